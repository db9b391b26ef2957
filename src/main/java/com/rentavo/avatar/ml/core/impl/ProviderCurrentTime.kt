package com.rentavo.avatar.ml.core.impl

/** Current time: played position while playing, otherwise the audio session clock. */
private class ProviderCurrentTime(private val holder: ProviderHolder) : () -> Long? {
  override fun invoke(): Long? {
    // Reads provider once so the check and the returned time use one instance.
    val prov = holder.provider
    return if (prov.isPlaying) prov.playedNs else prov.audioSession.clockNs
  }
}
