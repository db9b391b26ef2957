// Stands in for the Play Store's billing service (package com.android.vending, bound by the action
// com.android.vending.billing.InAppBillingService.BIND, interface
// com.android.vending.billing.IInAppBillingService), which no Robolectric device has. It answers the
// transactions that the Play Billing client (com.android.billingclient:billing 7.x) makes: every
// billing level is supported; product details come from a fixed catalogue of the app's three
// subscriptions (an id it lacks is not returned); the storefront is the US; no purchase is owned
// (purchases and history are empty); and every buy intent is refused (BILLING_UNAVAILABLE), so no
// purchase is ever made.
package com.android.vending.billing

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import org.json.JSONArray
import org.json.JSONObject

class PlayStoreBillingStandIn : Binder() {

    private class Plan(val id: String, val basePlan: String, val title: String, val period: String, val micros: Long)

    private val catalogue = listOf(
        Plan("rentavo_monthly", "monthly", "Monthly", "P1M", 9_990_000),
        Plan("rentavo_three_months", "three-months", "Three months", "P3M", 24_990_000),
        Plan("rentavo_annual", "annual", "Annual", "P1Y", 59_990_000),
    )

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == INTERFACE_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        val answer: Any = when (code) {
            IS_BILLING_SUPPORTED, IS_BILLING_SUPPORTED_EXTRA_PARAMS -> OK
            GET_SKU_DETAILS, GET_SKU_DETAILS_EXTRA_PARAMS -> {
                data.readInt()
                val packageName = data.readString().orEmpty()
                val type = data.readString()
                val ids = readBundle(data)?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                val found = catalogue.filter { type == "subs" && it.id in ids }
                response(OK).apply { putStringArrayList("DETAILS_LIST", ArrayList(found.map { details(it, packageName) })) }
            }
            GET_PURCHASES, GET_PURCHASES_EXTRA_PARAMS, GET_PURCHASE_HISTORY -> response(OK).apply {
                for (key in listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")) {
                    putStringArrayList(key, ArrayList())
                }
            }
            GET_BUY_INTENT, GET_BUY_INTENT_EXTRA_PARAMS -> response(BILLING_UNAVAILABLE)
            GET_BILLING_CONFIG -> {
                data.readInt()
                data.readString()
                readBundle(data)
                val config = response(OK).apply { putString("BILLING_CONFIG", JSONObject().put("countryCode", "US").toString()) }
                callBack(data.readStrongBinder(), BILLING_CONFIG_CALLBACK, config)
                return true
            }
            else -> return super.onTransact(code, data, reply, flags)
        }
        reply?.writeNoException()
        if (answer is Int) {
            reply?.writeInt(answer)
        } else {
            reply?.writeInt(1)
            (answer as Bundle).writeToParcel(reply ?: return true, 0)
        }
        return true
    }

    private fun readBundle(data: Parcel): Bundle? = if (data.readInt() == 0) null else Bundle.CREATOR.createFromParcel(data)

    private fun response(code: Int) = Bundle().apply { putInt("RESPONSE_CODE", code) }

    /** A product's details as the Play Store sends them: one base plan of one pricing phase. */
    private fun details(plan: Plan, packageName: String): String {
        val phase = JSONObject()
            .put("priceAmountMicros", plan.micros)
            .put("priceCurrencyCode", "USD")
            .put("formattedPrice", "$" + "%.2f".format(java.util.Locale.US, plan.micros / 1_000_000.0))
            .put("billingPeriod", plan.period)
            .put("recurrenceMode", 1)
        val offer = JSONObject()
            .put("basePlanId", plan.basePlan)
            .put("offerIdToken", "${plan.id}:${plan.basePlan}")
            .put("pricingPhases", JSONArray().put(phase))
            .put("offerTags", JSONArray())
        return JSONObject()
            .put("productId", plan.id)
            .put("type", "subs")
            .put("title", plan.title)
            .put("name", plan.title)
            .put("description", plan.title)
            .put("packageName", packageName)
            .put("skuDetailsToken", plan.id)
            .put("subscriptionOfferDetails", JSONArray().put(offer))
            .toString()
    }

    /** Answers a one-way request through the callback binder it carries (its first transaction). */
    private fun callBack(callback: IBinder?, descriptor: String, answer: Bundle) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(descriptor)
            data.writeInt(1)
            answer.writeToParcel(data, 0)
            callback?.transact(FIRST_CALL_TRANSACTION, data, reply, 0)
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    companion object {
        const val ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        const val PACKAGE = "com.android.vending"
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        private const val BILLING_CONFIG_CALLBACK = "com.android.vending.billing.IInAppBillingGetBillingConfigCallback"

        // The interface's transaction codes, as the client numbers them.
        private const val IS_BILLING_SUPPORTED = 1
        private const val GET_SKU_DETAILS = 2
        private const val GET_BUY_INTENT = 3
        private const val GET_PURCHASES = 4
        private const val GET_BUY_INTENT_EXTRA_PARAMS = 8
        private const val GET_PURCHASE_HISTORY = 9
        private const val IS_BILLING_SUPPORTED_EXTRA_PARAMS = 10
        private const val GET_PURCHASES_EXTRA_PARAMS = 11
        private const val GET_SKU_DETAILS_EXTRA_PARAMS = 901
        private const val GET_BILLING_CONFIG = 1301

        // BillingClient.BillingResponseCode's values.
        private const val OK = 0
        private const val BILLING_UNAVAILABLE = 3
    }
}
