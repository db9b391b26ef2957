package unnamed

import com.rentavo.domain.feature_toggles.IBaseEndpointFeature
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The address of the SSO sign-in page for a school, on the backend's base address: the school, the
 * login hint and the PKCE challenge (S256) go in the query.
 */
class SsoUrlProvider(private val baseEndpoint: IBaseEndpointFeature) {
    suspend fun buildLoginUrl(loginHint: String, schoolId: String, pkce: PKCEParams): String {
        val base = checkNotNull(baseEndpoint.getBaseUrl()) { "no base URL for the SSO login" }
        return base.toHttpUrl().newBuilder()
            .addPathSegments("sso/login")
            .addQueryParameter("school_id", schoolId)
            .addQueryParameter("login_hint", loginHint)
            .addQueryParameter("code_challenge", pkce.codeChallenge)
            .addQueryParameter("code_challenge_method", "S256")
            .build()
            .toString()
    }
}
