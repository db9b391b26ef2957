package unnamed

import android.app.Activity
import androidx.compose.runtime.snapshots.SnapshotStateList

interface SignInHandler {
    val messages: SnapshotStateList<String>
    val isSignedIn: Boolean
    /**
     * Unlike signIn, this takes no account filter flag and no callbacks.
     */
    suspend fun signInSilently(
        serverClientId: String,
        activity: Activity
    ): Result<Unit>

    /**
     * The callbacks default to no-ops, so callers may rely on the returned Result alone.
     */
    suspend fun signIn(
        serverClientId: String,
        filterByAuthorizedAccounts: Boolean,
        activity: Activity,
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {}
    ): Result<Unit>


    fun signOut()
}
