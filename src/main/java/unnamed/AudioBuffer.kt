package unnamed

/** The frames a [VadEngine] takes: [frameSize] samples at [sampleRate]; silence longer than
 *  [silenceThresholdMillis] ends speech. */
class AudioBuffer(val silenceThresholdMillis: Long, val sampleRate: Int, val frameSize: Int)
