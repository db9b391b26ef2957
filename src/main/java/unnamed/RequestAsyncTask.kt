/*
 * Runs a RequestBatch on an AsyncTask. onPreExecute makes sure the batch has a callback Handler,
 * doInBackground runs the batch and waits for its result list, and onPostExecute logs an exception
 * kept from the background step.
 */
package unnamed

import android.os.AsyncTask
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log

internal class RequestAsyncTask(private val request: RequestBatch) :
    AsyncTask<Void?, Void?, List<*>?>() {

    private var exception: Exception? = null

    override fun onPreExecute() {
        // Objects that already crashed are skipped; any new throwable is reported instead of thrown
        if (CrashGuard.crashingObjects.contains(this)) {
            return
        }
        try {
            super.onPreExecute()
            if (request.callbackHandler == null) {
                // A Handler built without a looper binds to the current thread's looper, so a
                // HandlerThread caller keeps callbacks on its own thread. Any other thread gets
                // the main looper.
                request.callbackHandler = if (Thread.currentThread() is HandlerThread) {
                    Handler()
                } else {
                    Handler(Looper.getMainLooper())
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }

    protected override fun doInBackground(vararg args: Void?): List<*>? {
        if (CrashGuard.crashingObjects.contains(this)) {
            return null
        }
        try {
            try {
                return RequestExecutor.executeBatchAndWait(request)
            } catch (e: Exception) {
                // An Exception is stored for onPostExecute and the result becomes null; other
                // throwables go to CrashGuard.
                exception = e
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
        return null
    }

    override fun onPostExecute(result: List<*>?) {
        if (CrashGuard.crashingObjects.contains(this)) {
            return
        }
        try {
            super.onPostExecute(result)

            exception?.let { ex ->
                Log.d(
                    "RequestAsyncTask",
                    String.format(
                        "onPostExecute: exception encountered during request: %s",
                        ex.message,
                    ),
                )
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }

    /**
     * The connection part always prints null.
     */
    override fun toString(): String = "{RequestAsyncTask: " + " connection: " + null + ", requests: " + request + "}"
}
