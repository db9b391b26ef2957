package unnamed

import android.app.Activity
import androidx.compose.runtime.snapshots.SnapshotStateList

interface PermissionsDelegate {
    val messages: SnapshotStateList<String>
    val isSignedIn: Boolean
    /**
     * True when the permission was declined before and the system no longer offers a rationale.
     */
    suspend fun signInSilently(
        permission: String,
        activity: Activity
    ): Boolean

    /**
     * Records the answer to a permission request: a grant resets the denial count, a denial adds one.
     */
    suspend fun signIn(
        permission: String,
        isGranted: Boolean,
        activity: Activity,
        onGranted: () -> Unit,
        onPermanentlyDenied: () -> Unit
    )


    fun signOut()
}
