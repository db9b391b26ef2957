package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Shows (visible = true) or hides the status and navigation bars over the activity's content; a
 * screen that hides them hides them while its view exists and shows them again when it goes.
 */
fun Activity.makeSystemBarsTransparent(visible: Boolean) {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (visible) {
        controller.show(WindowInsetsCompat.Type.systemBars())
    } else {
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
