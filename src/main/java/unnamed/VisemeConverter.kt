package unnamed

/**
 * Converts the timing entries of an audio frame into the app's models.
 */
object VisemeConverter {
    fun toViseme(dto: VisemeDto): Viseme = Viseme(dto.startTimeSec, dto.endTimeSec, dto.type)

    /** Seconds become whole milliseconds, rounded down. */
    fun toCaption(dto: CaptionDto): Caption =
        Caption((dto.startTimeSec * 1000).toLong(), (dto.endTimeSec * 1000).toLong(), dto.word)
}
