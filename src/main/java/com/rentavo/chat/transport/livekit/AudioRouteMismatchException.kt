/*
 * Extends IllegalStateException, so handlers catching that or RuntimeException also receive it.
 */
package com.rentavo.chat.transport.livekit

class AudioRouteMismatchException(message: String) : IllegalStateException(message)
