/*
 * True when reply or vad is false, or when suspended, textFocus or provisioning is true.
 */
package com.rentavo.presentation.features.chat

internal object SuspensionFiveCombiner : suspend (Boolean, Boolean, Boolean, Boolean, Boolean) -> Boolean {
  override suspend operator fun invoke(reply: Boolean, vad: Boolean, suspended: Boolean, textFocus: Boolean, provisioning: Boolean): Boolean =
    !reply || !vad || suspended || textFocus || provisioning
}
