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
         * jc must be an AuthRepositoryImpl, or the cast throws ClassCastException. When z is true,
         * the auth state is followed and only signed-in states give an id. Otherwise the holder's
         * current user id is followed.
         */
        fun observeAuthState(jc: AuthGateway, z: Boolean): Flow<String?> {
            val authStateHolder = (jc as AuthRepositoryImpl).authStateHolder
            if (z) {
                val flow = authStateHolder.authState
                return flow.filterIsInstance<SignedIn>().map { it.userId }
            } else {
                val source = authStateHolder.currentUser
                return source
            }
        }
}
