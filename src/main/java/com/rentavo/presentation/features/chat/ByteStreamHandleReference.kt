/*
 * Exposes receiver.h() as a no-argument suspend function, passing its Result through unchanged.
 */
package com.rentavo.presentation.features.chat

internal class ByteStreamHandleReference(private val receiver: ConsoleStateLambda) :
  suspend () -> Result<Any?> {
  override suspend operator fun invoke(): Result<Any?> = receiver.h()
}
