/*
 * Declares suspending Retrofit calls to the sso endpoints. exchange posts a request body, lookup
 * sends the email as a query parameter, and logout and validate pass the token in the x-token
 * header. validate returns no body.
 */
package unnamed

import retrofit2.http.Body as JsonBody
import retrofit2.http.GET as HttpGet
import retrofit2.http.Header as HeaderParam
import retrofit2.http.POST as HttpPost
import retrofit2.http.Query as QueryParam

interface SsoApi {
	@HttpPost("sso/exchange")
	suspend fun exchange(@JsonBody request: SsoExchangeRequest): SsoExchangeResponse

	@HttpGet("sso/lookup")
	suspend fun lookup(@QueryParam("email") email: String): SsoLookupResponse

	@HttpGet("sso/logout")
	suspend fun logout(@HeaderParam("x-token") xToken: String): SsoLogoutResponse

	@HttpGet("sso/validate")
	suspend fun validate(@HeaderParam("x-token") xToken: String)
}
