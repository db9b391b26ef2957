package unnamed

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.gateway.authentication.AuthStateHolder
import kotlinx.coroutines.channels.ProducerScope

/**
 * authStateHolder is accepted but not stored.
 */
class AuthUserPublisher(
    @JvmField val sink: ProducerScope<AuthState>,
    authStateHolder: AuthStateHolder,
) : FirebaseAuth.AuthStateListener {

    /**
     * Each call sends exactly one auth state to the sink.
     */
    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val firebaseUser = firebaseAuth.currentUser
        // no current user is published as signed out
        sink.trySend(if (firebaseUser == null) SignedOut else SignedIn(firebaseUser.uid))
    }
}
