/*
 * Records each positive-size decode batch as a raw sample, up to 2000 samples, and keeps a per-row
 * average that skips the first batch.
 */
package com.rentavo.avatar.ml.core.impl

/** Folds one decode batch into [timings]. */
internal class RecordDecodeBatch(private val timings: DecodeTimings) : (Int, Long) -> Unit {
  override fun invoke(n: Int, elapsedNs: Long) {
    if (n <= 0) return
    synchronized(timings.samples) {
      if (timings.samples.size < 2000) timings.samples.add(DecodeSample(ms = elapsedNs / 1_000_000.0, batch = n))
    }
    when {
      // The first batch only sets primed; a later 40 ms batch of 8 rows adds 5 ms.
      !timings.primed -> timings.primed = true
      else -> {
        timings.stats.add(elapsedNs / 1_000_000.0 / n)
        timings.recorded = true
        timings.metrics?.putValue("decode_batch_per_row_ms", timings.stats.average())
      }
    }
  }
}
