/*
 * Reads one block header at offset, made of a variable-length track number, a signed 16-bit
 * relative timecode and a flags byte. It returns the time, the flags and a copy of the payload, or
 * null for laced blocks and for other tracks.
 */
package unnamed

import kotlin.jvm.internal.Ref

abstract class MkvBlockParser {
    companion object {
        @JvmStatic
        fun parseBlock(
            reader: VarIntReader,
            blockData: ByteArray,
            targetTrackId: Ref.LongRef,
            timecodeScale: Ref.LongRef,
            offset: Int,
            length: Int,
            clusterTimecodeUs: Long
        ): Triple<Long, Long, ByteArray>? {
            reader.position = offset
            val trackId = reader.readVarInt(true)
            val pos = reader.position
            // Big-endian and signed: bytes 0xFF 0xFE give -2, so with a scale of 1000 and a
            // cluster time of 5,000,000 the time is 4,998,000.
            val timecodeOffsetRel = ((blockData[pos].toInt() shl 8) or (blockData[pos + 1].toInt() and 0xFF)).toShort()
            val flags = blockData[pos + 2].toInt() and 0xFF
            reader.position = pos + 3

            // Checked before the track match, so laced blocks from any track are logged.
            if ((blockData[pos + 2].toInt() and 0x6) != 0) {
                ParserLog.report("laced block at ${pos + 3} unsupported")
                return null
            }

            if (trackId != targetTrackId.element) {
                return null
            }
            val timeUs = timecodeOffsetRel * timecodeScale.element + clusterTimecodeUs
            val framePayload = ByteArrays.copyRange(blockData, reader.position, offset + length)
            return Triple(timeUs, flags.toLong(), framePayload)
        }
    }
}
