package unnamed

import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/** The views of activity_main that MainActivity uses: the root and its two Compose overlays. */
class ActivityMainBinding(
    private val rootView: FrameLayout,
    val ssoErrorDialog: ComposeView,
    val ssoSignInLoadingOverlay: ComposeView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
