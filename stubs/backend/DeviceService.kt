package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * The device config (SupportApi.uploadDeviceMetadata), asked before anyone signs in: the config for
 * the device that asked, its minimum supported version being the version it sent, so no forced
 * update follows, unless the run sets `-Dbackend.min_app_version=VERSION` (a walk or a test asks
 * for a forced update); the existing user's sign-in on where the run turns it on; the other fields
 * keep the app's defaults (features off).
 */
fun Routes.device() {
    get("metadata/{device_id}") {
        val minimum = System.getProperty("backend.min_app_version")?.takeIf { it.isNotBlank() } ?: query["app_version"].orEmpty()
        buildJsonObject {
            putJsonObject("dataConfig") {
                put("minSupportedAppVersion", minimum)
                if (existingUserLoginOn()) put("enableExistingUserLoginFlow", true)
            }
        }
    }
}

/** Whether the existing user's sign-in is on: off unless the run sets `-Dbackend.existing_user_login`. */
fun existingUserLoginOn(): Boolean = System.getProperty("backend.existing_user_login") != null
