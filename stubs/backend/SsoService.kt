package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Single sign-on (SsoApi): a business's sign-in is looked up by the email's domain in the data
 * file's `sso_businesses`; the businesses' identity providers are not rebuilt, so no code is ever
 * issued here and every exchange is refused; a token is valid while it names a user the backend
 * knows, and a logout has no business page to send to.
 */
fun Routes.sso() {
    get("sso/lookup") {
        val domain = query("email").substringAfter('@', "").lowercase()
        val business = Data.find("sso_businesses", "domain", domain)
        buildJsonObject {
            put("enabled", business != null)
            business?.get("businessId")?.let { put("businessId", it) }
        }
    }
    post("sso/exchange") {
        body?.jsonObject?.get("code")?.jsonPrimitive?.content ?: throw Refused(422, "no code")
        throw Refused(401, "the code was not issued by a sign-in of this backend")
    }
    get("sso/logout") { user; JsonObject(emptyMap()) }
    get("sso/validate") { if (!store.has(store.userIdOf(token) ?: "")) throw Refused(401, "unknown user") }
}
