package backend

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * RevenueCat's server (the purchases SDK's calls, `/v1/...`): the test host points the SDK's proxy
 * address at the backend's, and the SDK puts its calls at that address's root. The current offering
 * `default` holds the packages of the data file's `revenuecat_packages`, each a Play product's base
 * plan that unlocks its entitlements. A subscriber is the app user id in the path, first seen at
 * its first call here; nobody has bought anything (no receipt is taken), so no entitlement is active.
 */
fun Routes.revenueCat() {
    val firstSeen = ConcurrentHashMap<String, String>()
    val now = { Instant.now().truncatedTo(ChronoUnit.SECONDS).toString() }
    fun customerInfo(appUserId: String) = buildJsonObject {
        put("request_date", now())
        putJsonObject("subscriber") {
            put("original_app_user_id", appUserId)
            put("first_seen", firstSeen.computeIfAbsent(appUserId) { now() })
            put("original_application_version", JsonNull)
            put("original_purchase_date", JsonNull)
            put("management_url", JsonNull)
            putJsonObject("entitlements") {}
            putJsonObject("subscriptions") {}
            putJsonObject("non_subscriptions") {}
            putJsonObject("other_purchases") {}
        }
    }
    val packages = { Data.list("revenuecat_packages").map { it.jsonObject } }
    fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content

    get("v1/subscribers/{app_user_id}") { customerInfo(path.getValue("app_user_id")) }
    // Logging in as another app user id: 201 when that subscriber is new here.
    post("v1/subscribers/identify") {
        val appUserId = body?.jsonObject?.get("new_app_user_id")?.jsonPrimitive?.content ?: throw Refused(400, "no new_app_user_id")
        val created = !firstSeen.containsKey(appUserId)
        MockResponse().setResponseCode(if (created) 201 else 200).setHeader("Content-Type", "application/json")
            .setBody(customerInfo(appUserId).toString())
    }
    // The subscriber's attributes ($email ...) are taken; nothing here reads them.
    post("v1/subscribers/{app_user_id}/attributes") {}
    get("v1/subscribers/{app_user_id}/offerings") {
        buildJsonObject {
            put("current_offering_id", "default")
            putJsonArray("offerings") {
                add(buildJsonObject {
                    put("identifier", "default")
                    put("description", "The plans")
                    putJsonArray("packages") {
                        packages().forEach { p ->
                            add(buildJsonObject {
                                put("identifier", p.text("package"))
                                put("platform_product_identifier", p.text("product_identifier"))
                                put("platform_product_plan_identifier", p.text("base_plan_id"))
                            })
                        }
                    }
                })
            }
        }
    }
    get("v1/product_entitlement_mapping") {
        buildJsonObject {
            putJsonObject("product_entitlement_mapping") {
                packages().forEach { p ->
                    putJsonObject("${p.text("product_identifier")}:${p.text("base_plan_id")}") {
                        put("product_identifier", p.text("product_identifier"))
                        put("base_plan_id", p.text("base_plan_id"))
                        put("entitlements", p.getValue("entitlements"))
                    }
                }
            }
        }
    }
}
