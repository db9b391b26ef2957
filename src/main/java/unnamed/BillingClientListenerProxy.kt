/*
 * InvocationHandler for a proxied Play Billing setup listener, working through reflection. A
 * successful setup result with response code 0 marks BillingClientWrapper connected and runs
 * setupCallback, while a disconnect clears the flag. Once CrashGuard lists this handler as
 * crashing, calls are ignored, and any throwable is handed to CrashGuard.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal class BillingClientListenerProxy(
    private val setupCallback: Runnable
) : InvocationHandler {

    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        if (CrashGuard.crashingObjects.contains(this)) {
            return null
        }
        try {
            if ("onBillingSetupFinished" == method.name) {
                val result = args?.itemOrNull(0)
                val billingResultClass = "com.android.billingclient.api.BillingResult".loadClass()
                if (billingResultClass != null) {
                    val getResponseCode = billingResultClass.findMethod("getResponseCode")
                    if (getResponseCode != null) {
                        // The response code is read reflectively from the first argument. If the
                        // class or the method can't be found, the update is skipped.
                        val responseCode = billingResultClass.invokeMethod(result, getResponseCode)
                        if (responseCode == 0) {
                            BillingClientWrapper.isConnected.set(true)
                            setupCallback.run()
                        }
                    }
                }
            } else if (kotlin.text.d.i(method.name, "onBillingServiceDisconnected", false)) {
                BillingClientWrapper.isConnected.set(false)
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }

        return null
    }
}
