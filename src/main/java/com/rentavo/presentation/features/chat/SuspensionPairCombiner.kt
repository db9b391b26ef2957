/*
 * True if reply or vad is true, and false only if both are false.
 */
package com.rentavo.presentation.features.chat

internal object SuspensionPairCombiner : suspend (Boolean, Boolean) -> Boolean {
  override suspend operator fun invoke(reply: Boolean, vad: Boolean): Boolean = reply || vad
}
