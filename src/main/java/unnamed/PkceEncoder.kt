package unnamed

import android.util.Base64
import java.security.SecureRandom
import java.util.Random

/**
 * PKCE (RFC 7636) for the SSO sign-in: the random source of the code verifier, and the encoding of
 * the verifier and its challenge (base64url without padding).
 */
class PkceEncoder(val random: Random = SecureRandom()) {
    companion object {
        fun encode(bytes: ByteArray): String =
            Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}

/** The verifier kept for the token exchange, and the challenge sent with the login URL. */
data class PKCEParams(
    val codeVerifier: String,
    val codeChallenge: String,
)
