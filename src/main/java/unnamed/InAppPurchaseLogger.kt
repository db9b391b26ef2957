/*
 * Starts automatic logging of in-app purchases and subscriptions for one of two billing-client
 * version families, then sends what the purchase caches hold. initialize obtains a purchase
 * client, reusing a cached instance or creating one under the matching lock. It runs one or two
 * purchase queries and calls flushCachedPurchases from the last query's callback.
 * flushCachedPurchases hands the in-app and subscription caches of the chosen version to
 * AppSettings.flushPurchases and then empties them. Reads of the caches and settings are guarded
 * by CrashHandler.crashingObjects, and each method body passes any Throwable to
 * CrashHandler.handleThrowable instead of letting it escape.
 */
package unnamed

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.facebook.internal.FeatureManager
import java.util.concurrent.atomic.AtomicBoolean

internal object InAppPurchaseLogger {
    /**
     * Checked at the start of each initialize call; once true, initialize returns without doing
     * anything.
     */
    @JvmStatic
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun initialize(context: Context, billingClientVersion: BillingClientVersion) {
        // Stops at once if this object is already listed as crashing.
        if (CrashHandler.crashingObjects.contains(InAppPurchaseLogger::class.java)) {
            return
        }
        try {
            if (initialized.get()) {
                return
            }
            var purchaseQuery: Any? = null
            // V2_V4 reuses InAppPurchaseCache.instance when it can be read and otherwise asks
            // PurchaseClientFactory for a new client, holding InAppPurchaseCache.lock for both the
            // read and the creation.
            if (billingClientVersion == BillingClientVersion.V2_V4) {
                purchaseQuery = synchronized(InAppPurchaseCache.lock) {
                    var instance: Any? = null
                    if (!CrashHandler.crashingObjects.contains(InAppPurchaseCache::class.java)) {
                        try {
                            instance = InAppPurchaseCache.instance
                        } catch (t: Throwable) {
                            // A failed read leaves instance null, so the code falls through to
                            // creating a new client.
                            CrashHandler.handleThrowable(InAppPurchaseCache::class.java, t)
                        }
                    }
                    instance ?: PurchaseClientFactory.create(context)
                }
            } else if (billingClientVersion == BillingClientVersion.V5_V7) {
                // V5_V7 does the same with SubscriptionCache, locking on its billingWrapper and
                // creating the client through it when no instance is cached.
                val billingWrapper = SubscriptionCache.billingWrapper
                purchaseQuery = synchronized(billingWrapper) {
                    var instance: Any? = null
                    if (!CrashHandler.crashingObjects.contains(SubscriptionCache::class.java)) {
                        try {
                            instance = SubscriptionCache.instance
                        } catch (t: Throwable) {
                            CrashHandler.handleThrowable(SubscriptionCache::class.java, t)
                        }
                    }
                    instance ?: billingWrapper.createClient(context)
                }
            }
            // Reached when neither branch ran or the chosen branch yielded null; the flag is set
            // so later calls return at once and no query or flush happens.
            if (purchaseQuery == null) {
                initialized.set(true)
                return
            }
            // With subscription auto-logging enabled, the flag read below decides whether
            // subscriptions are queried as well.
            if (FeatureChecks.isEnabled(FeatureManager.Feature.AndroidIAPSubscriptionAutoLogging)) {
                var integrityEnabled = false
                // Stays false if the guard trips or the read throws, which selects the two-query
                // path below.
                if (!CrashHandler.crashingObjects.contains(com.facebook.appevents.integrity.a::class.java)) {
                    try {
                        integrityEnabled = com.facebook.appevents.integrity.a.b
                    } catch (t: Throwable) {
                        CrashHandler.handleThrowable(com.facebook.appevents.integrity.a::class.java, t)
                    }
                }
                // Worked cases: V2_V4 always takes this path when the feature is on, V5_V7 only
                // when the flag is false. The subscription query starts inside the in-app callback
                // and the flush inside the subscription callback, so flushing waits for both
                // queries to call back.
                if (!integrityEnabled || billingClientVersion == BillingClientVersion.V2_V4) {
                    (purchaseQuery as PurchaseClient).queryPurchases(IAPProductType.INAPP) {
                        (purchaseQuery as PurchaseClient).queryPurchases(IAPProductType.SUBS) {
                            flushCachedPurchases(billingClientVersion, context.packageName)
                        }
                    }
                    // Returning here keeps the in-app-only query below from also running.
                    return
                }
            }
            (purchaseQuery as PurchaseClient).queryPurchases(IAPProductType.INAPP) {
                // Feature off, or V5_V7 with the flag true: only in-app purchases are queried
                // before the flush.
                flushCachedPurchases(billingClientVersion, context.packageName)
            }
        } catch (t: Throwable) {
            // Any failure during setup, including a failed cast to PurchaseClient, goes to
            // CrashHandler instead of being thrown.
            CrashHandler.handleThrowable(InAppPurchaseLogger::class.java, t)
        }
    }

    /**
     * Receives the package name from initialize as its second argument and passes it unchanged to
     * each AppSettings.flushPurchases call.
     */
    fun flushCachedPurchases(billingClientVersion: BillingClientVersion, loggingBehavior: String?) {
        if (CrashHandler.crashingObjects.contains(this)) return
        try {
            var shouldFinishFlush = false
            if (!CrashHandler.crashingObjects.contains(AppSettings::class.java)) {
                try {
                    // True only when the shared preferences file lacks APP_HAS_BEEN_LAUNCHED_KEY;
                    // it stays false when the guard trips or the read throws.
                    shouldFinishFlush =
                        FacebookSdk.getApplicationContext()
                            .getSharedPreferences(
                                "com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", Context.MODE_PRIVATE)
                            .contains("APP_HAS_BEEN_LAUNCHED_KEY")
                            .not()
                } catch (t: Throwable) {
                    CrashHandler.handleThrowable(AppSettings::class.java, t)
                }
            }
            // When shouldFinishFlush is set, prepareFlush runs before all the flushes and
            // finishFlush after them.
            if (shouldFinishFlush) {
                AppSettings.prepareFlush()
            }
            // V2_V4: in-app purchases go out with false and subscriptions with true as the third
            // argument, both paired with the same product ID map.
            if (billingClientVersion == BillingClientVersion.V2_V4) {
                AppSettings.flushPurchases(
                    InAppPurchaseCache.inAppPurchases(),
                    InAppPurchaseCache.productIds(),
                    false,
                    loggingBehavior,
                    billingClientVersion,
                    shouldFinishFlush,
                )
                AppSettings.flushPurchases(
                    InAppPurchaseCache.subscriptionPurchases(),
                    InAppPurchaseCache.productIds(),
                    true,
                    loggingBehavior,
                    billingClientVersion,
                    shouldFinishFlush,
                )
                // Cleared only after both flushes, so each cache is sent before it is emptied.
                InAppPurchaseCache.inAppPurchases().clear()
                InAppPurchaseCache.subscriptionPurchases().clear()
            } else {
                val synchronousWrapper = SubscriptionCache.billingWrapper
                // V5_V7: each map is read under the SubscriptionCache guard and becomes null if
                // the guard trips or the read throws; a null is passed on to flushPurchases as it
                // is.
                val purchasesMap =
                    if (!CrashHandler.crashingObjects.contains(SubscriptionCache::class.java)) {
                        try {
                            SubscriptionCache.purchasesMap
                        } catch (ex: Throwable) {
                            CrashHandler.handleThrowable(SubscriptionCache::class.java, ex)
                            null
                        }
                    } else {
                        null
                    }
                val productIdMap =
                    if (!CrashHandler.crashingObjects.contains(SubscriptionCache::class.java)) {
                        try {
                            SubscriptionCache.productIdMap
                        } catch (ex: Throwable) {
                            CrashHandler.handleThrowable(SubscriptionCache::class.java, ex)
                            null
                        }
                    } else {
                        null
                    }
                AppSettings.flushPurchases(
                    purchasesMap,
                    productIdMap,
                    false,
                    loggingBehavior,
                    billingClientVersion,
                    shouldFinishFlush,
                )
                val subscriptionsMap =
                    if (!CrashHandler.crashingObjects.contains(SubscriptionCache::class.java)) {
                        try {
                            SubscriptionCache.subscriptionMap
                        } catch (ex: Throwable) {
                            CrashHandler.handleThrowable(SubscriptionCache::class.java, ex)
                            null
                        }
                    } else {
                        null
                    }
                // productIdMap is read again, so the subscription flush uses the map as it stands
                // after the in-app flush.
                val subscriptionProductIdMap =
                    if (!CrashHandler.crashingObjects.contains(SubscriptionCache::class.java)) {
                        try {
                            SubscriptionCache.productIdMap
                        } catch (ex: Throwable) {
                            CrashHandler.handleThrowable(SubscriptionCache::class.java, ex)
                            null
                        }
                    } else {
                        null
                    }
                AppSettings.flushPurchases(
                    subscriptionsMap,
                    subscriptionProductIdMap,
                    true,
                    loggingBehavior,
                    billingClientVersion,
                    shouldFinishFlush,
                )
                // The maps are read again after both flushes and then emptied.
                val purchasesToClear =
                    if (!CrashHandler.crashingObjects.contains(SubscriptionCache::class.java)) {
                        try {
                            SubscriptionCache.purchasesMap
                        } catch (ex: Throwable) {
                            CrashHandler.handleThrowable(SubscriptionCache::class.java, ex)
                            null
                        }
                    } else {
                        null
                    }
                purchasesToClear!!.clear()
                val subscriptionsToClear =
                    if (!CrashHandler.crashingObjects.contains(SubscriptionCache::class.java)) {
                        try {
                            SubscriptionCache.subscriptionMap
                        } catch (ex: Throwable) {
                            CrashHandler.handleThrowable(SubscriptionCache::class.java, ex)
                            null
                        }
                    } else {
                        null
                    }
                subscriptionsToClear!!.clear()
            }
            if (shouldFinishFlush) {
                AppSettings.finishFlush()
            }
        } catch (t: Throwable) {
            // Failures go to CrashHandler with this object as the source; a failure before the end
            // also skips finishFlush.
            CrashHandler.handleThrowable(this, t)
        }
    }

}
