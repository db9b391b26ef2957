package unnamed

/**
 * Plans switches into clips: a bridge is one window of the model ([ExportMetadata.windowSize]
 * rows) whose last rows are the target clip's first ones (the model's landing suffix, at least
 * [minSuffixRows] and at most the clip), so the clip continues right after them.
 */
class SwitchPlanner(private val config: ExportMetadata, private val minSuffixRows: Int) {
    fun planSwitch(index: Int, clip: Clip): SwitchPlan {
        val suffix = maxOf(config.suffixFramesMInference, minSuffixRows).coerceAtMost(minOf(clip.frameCount, config.windowSize))
        require(suffix > 0) { "clip $index has no rows to land on" }
        return SwitchPlan(startFrame = suffix, bridgeRows = config.windowSize - suffix, suffixRows = suffix)
    }
}
