package unnamed

/** One figure of the time goal's social proof (a sample of TimeGoalProofTable), shown as a stat. */
data class AudioData(val value: Int)

/** The table's untyped sample as the stat it shows. */
fun Any?.asAudioData(): AudioData = AudioData(this as Int)
