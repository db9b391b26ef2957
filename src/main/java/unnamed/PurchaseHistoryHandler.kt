/*
 * InvocationHandler that runs in one of two modes, chosen by the constructor. In mode 0 it handles
 * a proxied billing callback: for onPurchaseHistoryResponse it turns each purchase record into
 * JSON and caches it by productId. It then either runs the listener at once or queues a
 * PurchaseHistoryTask with the collected ids. In mode 1 it backs a service interface proxy: each
 * Method resolves once to a MethodHandler cached in the ProxyRegistry and is invoked with a
 * RequestBuilder2.
 */
package unnamed

import com.facebook.appevents.iap.InAppPurchaseUtils
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import org.json.JSONObject

public class PurchaseHistoryHandler : InvocationHandler {
  /**
   * 0 comes from the billing constructor and 1 from the registry constructor; owner, target and
   * extra change meaning with it.
   */
  public val mode: Byte

  public val owner: Any

  public val target: Any

  public val extra: Serializable

  public constructor(billingManager: BillingManager, type: InAppPurchaseUtils.IAPProductType, listener: Runnable) {
    this.mode = 0
    this.owner = billingManager
    this.extra = type
    this.target = listener
  }

  public constructor(registry: ProxyRegistry, serviceClass: Class<*>) {
    this.mode = 1
    this.owner = registry
    this.target = serviceClass
    this.extra = arrayOfNulls<Any>(0)
  }

  public fun handlePurchaseHistory(proxy: Any, method: Method, args: Array<Any?>?) {
    val listener = target as Runnable
    val type = extra as InAppPurchaseUtils.IAPProductType
    val billingManager = owner as BillingManager
    // Objects listed in ReentrancyGuard.disabledObjects are skipped. The same check repeats for
    // this handler, the BillingManager class and the manager instance before each is used.
    if (ReentrancyGuard.disabledObjects.contains(this)) {
      return
    }
    try {
      if ("onPurchaseHistoryResponse" != method.name) {
        return
      }
      val arg = if (args != null) GenericInterceptor.safeGetArgument(1, args) else null
      if (arg !is List<*>) {
        return
      }
      val skuDetailsArray: MutableList<String> = ArrayList()
      for (itSkuDetails in arg) {
        try {
          val clazz: Class<*>? = if (!ReentrancyGuard.disabledObjects.contains(BillingManager::class.java)) {
            try {
              billingManager.apiClass
            } catch (e: Throwable) {
              ReentrancyGuard.report(BillingManager::class.java, e)
              null
            }
          } else {
            null
          }
          val apiMethod: Method? = if (!ReentrancyGuard.disabledObjects.contains(BillingManager::class.java)) {
            try {
              billingManager.apiMethod
            } catch (e: Throwable) {
              ReentrancyGuard.report(BillingManager::class.java, e)
              null
            }
          } else {
            null
          }
          // Class and method come from the manager and are null when disabled or failing. A result
          // that is not a String skips the record, and any exception only drops that one record.
          val propertiesStr = SdkUiHelpers.invokeMethod(clazz, itSkuDetails, apiMethod)
          if (propertiesStr is String) {
            val properties = JSONObject(propertiesStr)
            if (properties.has("productId")) {
              val sku = properties.getString("productId")
              skuDetailsArray.add(sku)
              if (type == InAppPurchaseUtils.IAPProductType.INAPP) {
                // Only the INAPP type goes to the in-app cache, and every other type uses the
                // subscriptions cache. A repeated productId overwrites the earlier entry.
                BillingManager.inAppCache()[sku] = properties
              } else {
                BillingManager.subsCache()[sku] = properties
              }
            }
          }
        } catch (e: Exception) {
          // do nothing
        }
      }
      // With no product ids, no task is queued and the listener runs directly.
      if (skuDetailsArray.isEmpty()) {
        listener.run()
        return
      }
      if (ReentrancyGuard.disabledObjects.contains(BillingManager::class.java)) {
        return
      }
      try {
        if (ReentrancyGuard.disabledObjects.contains(billingManager)) {
          return
        }
        try {
          billingManager.enqueue(PurchaseHistoryTask(billingManager, listener, type, skuDetailsArray, 1.toByte()))
        } catch (e: Throwable) {
          ReentrancyGuard.report(billingManager, e)
        }
      } catch (e: Throwable) {
        ReentrancyGuard.report(BillingManager::class.java, e)
      }
    } catch (e: Throwable) {
      // Failures are reported to ReentrancyGuard instead of propagating to the proxy caller.
      ReentrancyGuard.report(this, e)
    }
  }

  public override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
    when (mode.toInt()) {
      0 -> {
        // Returns Unit when handling ran, and null when this handler is disabled or threw.
        var unit: Unit? = null
        if (!ReentrancyGuard.disabledObjects.contains(this)) {
          try {
            handlePurchaseHistory(proxy, method, args)
            unit = Unit
          } catch (e: Throwable) {
            ReentrancyGuard.report(this, e)
          }
        }
        return unit
      }
      else -> {
        val serviceClass = target as Class<*>
        // Object methods such as equals and toString run on the handler itself, not through the
        // registry.
        if (method.declaringClass == Any::class.java) {
          return method.invoke(this, *(if (args == null) extra as Array<Any?> else args))
        }
        val callArgs: Array<Any?> = if (args == null) extra as Array<Any?> else args
        val tracker: AppSessionTracker = PlatformHolder.tracker
        // Only methods the tracker does not intercept use the handler cache; the rest go to
        // invokeUnsupported.
        if (!tracker.shouldIntercept(method)) {
          val registry = owner as ProxyRegistry
          while (true) {
            // A cache value is either a finished MethodHandler or a lock object placed by the
            // thread that is building one.
            var cached: Any? = registry.methodCache[method]
            var handler: MethodHandler? = null
            if (cached is MethodHandler) {
              handler = cached
            } else {
              if (cached == null) {
                val lock = Any()
                synchronized(lock) {
                  // putIfAbsent picks a single creator, which builds the handler while holding its
                  // own lock. On failure it removes the placeholder so a later call can retry.
                  cached = registry.methodCache.putIfAbsent(method, lock)
                  if (cached == null) {
                    val created: ServiceMethod
                    try {
                      created = MethodHandler.create(registry, serviceClass, method)
                    } catch (e: Throwable) {
                      registry.methodCache.remove(method)
                      throw e
                    }
                    handler = created
                    registry.methodCache[method] = created
                  }
                }
              }
              if (handler == null) {
                // Another thread is creating the handler; wait for it and re-read the cache.
                val current: Any? = synchronized(cached!!) {
                  registry.methodCache[method]
                }
                // Null means the creator failed and removed its entry, so the loop starts over and
                // this thread may become the creator.
                if (current == null) {
                  continue
                }
                handler = current as MethodHandler
              }
            }
            val serviceMethod = handler as ServiceMethod
            // The request builder joins the handler's kind, request factory and serializer with
            // the proxy and call arguments.
            return serviceMethod.invoke(RequestBuilder2(serviceMethod.kind, proxy, callArgs, serviceMethod.requestFactory, serviceMethod.serializer), callArgs)
          }
        }
        return tracker.invokeUnsupported(serviceClass, proxy, method, callArgs)
      }
    }
  }
}
