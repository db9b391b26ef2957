package com.rentavo.avatar.ml.core.impl

import unnamed.TimedValueStore

/** One decode batch as [RecordDecodeBatch] samples it: its time in ms and its row count. */
internal data class DecodeSample(val ms: Double, val batch: Int)

/**
 * The frame decoder's batch timings, which [RecordDecodeBatch] folds each batch into: the raw
 * samples, the per-row times after the first batch, and the decode costs store ([metrics], the
 * engine factory's recorder) where their mean is kept.
 */
internal class DecodeTimings(val metrics: TimedValueStore?) {
    val samples = ArrayList<DecodeSample>()
    val stats = ArrayList<Double>()
    @Volatile var primed = false
    @Volatile var recorded = false
}
