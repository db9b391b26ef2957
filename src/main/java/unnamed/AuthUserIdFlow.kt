package unnamed

import com.rentavo.data.gateway.authentication.AuthRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's id as Braze follows it.
 */
object AuthUserIdFlow {
        /**
         * authGateway must be an AuthRepositoryImpl, or the cast throws ClassCastException. When
         * followAuthState is true, the auth state is followed and only signed-in states give an id.
         * Otherwise the holder's current user id is followed.
         */
        fun observeAuthState(authGateway: AuthGateway, followAuthState: Boolean): Flow<String?> {
            val authStateHolder = (authGateway as AuthRepositoryImpl).authStateHolder
            if (followAuthState) {
                return authStateHolder.authState.filterIsInstance<SignedIn>().map { it.userId }
            } else {
                return authStateHolder.currentUser
            }
        }
}
