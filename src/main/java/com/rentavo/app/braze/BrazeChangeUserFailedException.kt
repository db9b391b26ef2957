/*
 * Exception for a failed Braze user change, whose message embeds the nullable userId.
 */
package com.rentavo.app.braze

private data class BrazeChangeUserFailedException(val userId: String?) :
    Exception("Failed to change Braze userId, $userId")
