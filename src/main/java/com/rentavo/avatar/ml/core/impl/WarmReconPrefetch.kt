package com.rentavo.avatar.ml.core.impl

/** One recon prefetch for warmReconHeads. */
private class WarmReconPrefetch(
  private val session: FrameCaptureSession,
  private val frame: Int,
) {
  /**
   * Returns prefetchChunk's result for frame unchanged; no retry happens here.
   */
  suspend operator fun invoke(): Boolean = session.prefetchChunk(frame)
}
