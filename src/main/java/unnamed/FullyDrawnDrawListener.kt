/*
 * Runs a pending callback on the window's next draw, then removes itself once the activity's fully
 * drawn reporter is closed or the deadline passes with nothing pending. execute stores the
 * runnable and forces a redraw while registered; otherwise it falls back to the next animation
 * frame. onDraw runs the runnable, and run does the removal.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

class FullyDrawnDrawListener(
        private val activity: ComponentActivity,
    ) : DrawListenerRegistrar, ViewTreeObserver.OnDrawListener, Runnable {

        /* Deadline after which the draw listener is removed regardless. */
        private val deadline: Long = SystemClock.uptimeMillis() + 10000L
        private var registered: Boolean = false
        private var pendingRunnable: Runnable? = null

        fun register(view: View) {
            if (!registered) {
                registered = true
                view.viewTreeObserver.addOnDrawListener(this)
            }
        }

        override fun execute(runnable: Runnable) {
            pendingRunnable = runnable
            val decorView = activity.window.decorView
            if (registered) {
                // invalidate may only be called on the main thread; other threads request the
                // redraw with postInvalidate.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    decorView.invalidate()
                } else {
                    decorView.postInvalidate()
                }
                return
            }
            decorView.postOnAnimation {
                pendingRunnable?.run()
                pendingRunnable = null
            }
        }

        override fun onDraw() {
            val runnable = pendingRunnable
            if (runnable != null) {
                runnable.run()
                pendingRunnable = null
                val reporter = activity.fullyDrawnReporter
                val closed = synchronized(reporter.lock) { reporter.isClosed }
                if (closed) {
                    registered = false
                    // Removal is posted because a ViewTreeObserver does not allow removing an
                    // OnDrawListener while it dispatches onDraw.
                    activity.window.decorView.post(this)
                }
            } else if (SystemClock.uptimeMillis() > deadline) {
                registered = false
                activity.window.decorView.post(this)
            }
        }

        override fun run() {
            activity.window.decorView
                .viewTreeObserver
                .removeOnDrawListener(this)
        }
    }
