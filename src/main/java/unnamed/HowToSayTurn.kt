package unnamed

/**
 * The How to Say sheet's voice turn over the chat transport: [start] opens it, [finish] sends the
 * translated text for it, [cancel] discards it, [release] lets it go when its owner is cleared.
 * [isTransportRecorded] says whether the transport records the turn (otherwise the local recorder does).
 */
interface HowToSayTurn {
    suspend fun start(): Result<Unit>

    suspend fun finish(service: String): Result<Unit>

    suspend fun cancel()

    fun release()

    suspend fun isTransportRecorded(): Boolean
}
