package unnamed

/**
 * Holds the PKCE code verifier of the SSO sign-in under way: set when the login URL is built,
 * taken (and cleared) when the provider's code comes back, cleared when it sends an error.
 * Callers read and write it under the store's monitor.
 */
class CodeVerifierStore {
    var codeVerifier: String? = null
}
