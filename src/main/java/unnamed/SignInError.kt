/*
 * Analytics event named signin_error carrying an error code, description, message and user info.
 * Its property map is built once at construction, with socialType fixed to firebase_signin first
 * and then the four values under their wire keys. Equality compares only the four values. Hashing
 * and the text form also include the fixed social type.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.SignInError.SocialType

class SignInError(
    val code: Int,
    val description: String,
    val errorMsg: String,
    val userInfo: String,
) : AnalyticsEvent2, AnalyticsEventWithLoginMethod {
    override val properties: Map<String, Any?> = buildMap {
        put("socialType", "firebase_signin")
        put("code", code)
        put("description", description)
        put("error_msg", errorMsg)
        put("userInfo", userInfo)
    }

    override val name: String
        get() = "signin_error"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SignInError) {
            return false
        }
        return code == other.code &&
            description == other.description &&
            errorMsg == other.errorMsg &&
            userInfo == other.userInfo
    }

    override fun hashCode(): Int {
        val socialTypeHash = SocialType.firebase_signin.hashCode() * 31
        // 961 is 31 times 31, so one field position between social type and description adds
        // nothing. That position matches the isGoogleIdTokenFailedValidationError entry that
        // toString always prints as null.
        val combined = (((code * 31 + socialTypeHash) * 961 + description.hashCode()) * 31 + errorMsg.hashCode()) * 31
        return userInfo.hashCode() + combined
    }

    override fun toString(): String {
        val sb = StringBuilder("SignInError(socialType=")
        sb.append(SocialType.firebase_signin)
        sb.append(", code=")
        sb.append(code)
        sb.append(", isGoogleIdTokenFailedValidationError=null, description=")
        sb.append(description).append(", errorMsg=").append(errorMsg).append(", userInfo=")
        return sb.append(userInfo).append(")").toString()
    }
}
