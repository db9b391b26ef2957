package unnamed

/** Where Firebase sign-in stands: not known yet, signed out, or signed in (SignedIn). */
sealed interface AuthState

/** Before Firebase has told the first state. */
data object Loading : AuthState

/** No Firebase user. */
data object SignedOut : AuthState
