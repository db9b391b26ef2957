/*
 * Data class holding one session identifier, with generated equality, hashing and copying.
 */
package unnamed

data class SessionDetails(val sessionId: String)
