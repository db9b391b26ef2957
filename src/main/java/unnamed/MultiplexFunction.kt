/*
 * Several unrelated one-argument functions share one class: the kind byte picks a branch, and
 * payload supplies the captured value that the branch casts to the type it expects. The branches
 * fill a price into a plan option, update plan or trial view-model state, add three elements to a
 * descriptor builder, forward to library helpers, compare bitmap timestamps, or parse a
 * Matroska/WebM asset into VP9 frame data. If payload or the argument has the wrong type for the
 * chosen kind, the cast fails with ClassCastException. Branches that only change state return
 * Unit, and any kind outside 0 to 8 reaches the final branch.
 */
package unnamed

import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.models.IBrazeLocation
import com.braze.ui.UserJavascriptInterfaceBase
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans.TrialPlansViewModel
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial.TrialViewModel
import kotlinx.coroutines.flow.update
import kotlin.collections.CollectionsKt
import kotlin.reflect.KTypeProjection
import kotlin.jvm.internal.TypeReference
import kotlin.text.StringsKt

/**
 * Both properties are vals, so one instance always takes the same branch on every call.
 */
class MultiplexFunction(
    val payload: Any?,
    val kind: Byte,
) : (Any?) -> Any? {

    /**
     * The type that p1 must have depends on kind, just as payload's type does.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val price = payload as PlanPrice
                val basePlanState = p1 as PlanState

                // Only a Monthly or Weekly option whose price is still null receives the payload
                // price, in a new option that copies its label and details. An option that already
                // has a price, or any other option type, is returned unchanged, so a second call
                // with a different price keeps the first price.
                return when {
                    basePlanState.option is MonthlyPlanOption && (basePlanState.option as MonthlyPlanOption).price == null -> {
                        basePlanState.copy(
                            option = MonthlyPlanOption(
                                (basePlanState.option as MonthlyPlanOption).label,
                                price,
                                (basePlanState.option as MonthlyPlanOption).details,
                            )
                        )
                    }

                    basePlanState.option is WeeklyPlanOption && (basePlanState.option as WeeklyPlanOption).price == null -> {
                        basePlanState.copy(
                            option = WeeklyPlanOption(
                                (basePlanState.option as WeeklyPlanOption).label,
                                price,
                                (basePlanState.option as WeeklyPlanOption).details,
                            )
                        )
                    }

                    else -> {
                        basePlanState
                    }
                }
            }

            // Stores the argument as the selected plan and returns Unit, so the object can serve
            // as a callback.
            1 -> {
                (payload as TrialPlansViewModel).selectedPlan.value = p1 as TrialPlansContentUiState
                return Unit
            }

            2 -> {
                val trialViewModel = payload as TrialViewModel
                val syncState = p1 as SyncState
                // update reruns the lambda if uiState changes concurrently; the new state keeps
                // the current openingContext and takes its offering from the sync state.
                trialViewModel.uiState.update { TrialUiState(it.openingContext, syncState.offering) }
                return Unit
            }

            // Adds the elements first, second and third in that order, each with its serializer's
            // descriptor, an empty annotation list and the same false flag.
            3 -> {
                (p1 as DescriptorBuilder).run {
                    element(
                        "first",
                        (payload as SerializerTriple).firstSerializer.descriptor,
                        emptyList(),
                        false,
                    )
                    element(
                        "second",
                        (payload as SerializerTriple).secondSerializer.descriptor,
                        emptyList(),
                        false,
                    )
                    element(
                        "third",
                        (payload as SerializerTriple).thirdSerializer.descriptor,
                        emptyList(),
                        false,
                    )
                }
                return Unit
            }

            // Kinds 4, 5 and 8 and the final branch pass payload and argument directly to static
            // helpers and return their result.
            4 -> {
                return TypeReference.a(
                    payload as TypeReference,
                    p1 as KTypeProjection
                )
            }

            5 -> {
                return UserJavascriptInterfaceBase.C(payload as Gender, p1 as BrazeUser)
            }

            // Returns null when there is no codec id or no asset bytes. It also returns null after
            // calling failRequirement when a Cluster comes before the tracks, when no usable VP9
            // track is found, or when no packets are found. Otherwise it returns Vp9VideoData.
            6 -> {
                val parser = payload as VideoAssetProvider
                // The Int argument, together with the current config's videoFiles, yields a codec
                // id string; a null result ends the call with null.
                val codecId = CollectionsKt.O(p1 as Int, parser.currentConfig().videoFiles) as String? ?: return null
                // From here on the local payload hides the class property and holds the raw asset
                // bytes that the walk below reads.
                val payload = parser.readAsset(codecId) ?: return null
                return payload.let { p ->
                    // Walks the Matroska/WebM element tree and collects the VP9 video track's frames.
                    val reader = VarIntReader(p)

                    // Fallback values apply when Info or the track entry leaves a value out;
                    // timecodeScale starts at 1,000,000 and scales every Cluster timecode.
                    var timecodeScale = 1_000_000L
                    // videoTrack stays negative until a qualifying track is accepted, and the
                    // Cluster branch checks it.
                    var videoTrack: Long = -1
                    var pixelWidth = 0
                    var pixelHeight = 0
                    var defaultDurationNs = 0L
                    var isBroadcastRange = false
                    var hasAlpha = false
                    var matrixCoefficients: Int? = null

                    // Each entry pairs one frame's bytes with its BlockAdditional data or null;
                    // 256 is only the starting capacity.
                    val packetRevisions = ArrayList<BytePair>(256)

                    // Each pass reads one top-level header and always jumps to that element's end,
                    // so top-level elements other than Segment are skipped without being parsed.
                    while (reader.position < p.size) {
                        val (idValue, sz, off) = reader.readElement(p.size)
                        // A size of -1 counts as unknown and extends to the end of the buffer;
                        // otherwise the end is offset plus size, so offset 12 and size 100 end at
                        // 112.
                        val childEnd = if (sz == -1) p.size else (off + sz)

                        when (idValue) {
                            0x18538067L -> {
                                // Segment.
                                reader.position = off
                                while (reader.position < childEnd) {
                                    val (cid, csz, coff) = reader.readElement(childEnd)
                                    val cend = if (csz == -1) childEnd else (coff + csz)
                                    when (cid) {
                                        0x1549A966L -> {
                                            // Info.
                                            reader.position = coff
                                            while (reader.position < cend) {
                                                val (iid, isz, ioff) = reader.readElement(cend)
                                                when (iid) {
                                                    // Only TimecodeScale is read from Info, and it
                                                    // affects only Clusters parsed after it, so an Info
                                                    // placed after the Clusters leaves their timecodes
                                                    // unscaled by it.
                                                    0x2AD7B1L -> timecodeScale = reader.readUnsigned(ioff, isz) // TimecodeScale
                                                }
                                                // Jumping to each child's end skips Info children
                                                // that are not read.
                                                reader.position = ioff + isz
                                            }
                                        }

                                        0x1654AE6BL -> {
                                            // Tracks.
                                            reader.position = coff
                                            while (reader.position < cend) {
                                                val (tid, tsz, toff) = reader.readElement(cend)
                                                when (tid) {
                                                    0xAEL -> { // TrackEntry
                                                        reader.position = toff
                                                        // Each entry's values start fresh, so nothing leaks
                                                        // from one TrackEntry into the next; they are copied
                                                        // out only if the entry qualifies.
                                                        val entryEnd = toff + tsz
                                                        var codec = ""
                                                        var duration = 0L
                                                        var height = 0
                                                        var width = 0
                                                        var broadcastRange = false
                                                        var trackNumber = -1L
                                                        var trackType = -1L
                                                        var alpha = false
                                                        var matrix: Int? = null
                                                        while (reader.position < entryEnd) {
                                                            val (eid, esz, eoff) = reader.readElement(entryEnd)
                                                            when (eid) {
                                                                0xD7L -> trackNumber = reader.readUnsigned(eoff, esz)
                                                                0x83L -> trackType = reader.readUnsigned(eoff, esz)
                                                                // The codec id is decoded from the element bytes and
                                                                // passed through f0 with a space and a NUL
                                                                // character; the track qualifies only if the result
                                                                // equals V_VP9.
                                                                0x86L -> codec = StringsKt.f0(
                                                                    String(reader.bytes, eoff, esz, Charsets.c),
                                                                    ' ',
                                                                    '\u0000',
                                                                )

                                                                0x23E383L -> duration = reader.readUnsigned(eoff, esz)
                                                                0xE0L -> { // Video
                                                                    // Video is walked as a nested list bounded by its
                                                                    // own end, so width, height, alpha and Colour can
                                                                    // appear in any order.
                                                                    val videoEnd = eoff + esz
                                                                    reader.position = eoff
                                                                    while (reader.position < videoEnd) {
                                                                        val (vid, vsz, voff) = reader.readElement(videoEnd)
                                                                        when (vid) {
                                                                            0xB0L -> width = reader.readUnsigned(voff, vsz).toInt()
                                                                            0xBAL -> height = reader.readUnsigned(voff, vsz).toInt()
                                                                            // Only a stored value of exactly 1 sets alpha or
                                                                            // broadcastRange; 0, 2 or any other value leaves
                                                                            // them false.
                                                                            0x53C0L -> alpha = reader.readUnsigned(voff, vsz) == 1L
                                                                            0x55B0L -> { // Colour
                                                                                val colourEnd = voff + vsz
                                                                                reader.position = voff
                                                                                while (reader.position < colourEnd) {
                                                                                    val (colId, colSz, colOff) = reader.readElement(colourEnd)
                                                                                    when (colId) {
                                                                                        0x55B9L -> broadcastRange = reader.readUnsigned(colOff, colSz) == 1L
                                                                                        0x55B1L -> matrix = reader.readUnsigned(colOff, colSz).toInt()
                                                                                    }
                                                                                    reader.position = colOff + colSz
                                                                                }
                                                                            }
                                                                        }
                                                                        // Jumping past each Video child, including Colour
                                                                        // after its own walk, keeps position aligned even
                                                                        // when a child was only partly read.
                                                                        reader.position = voff + vsz
                                                                    }
                                                                }
                                                            }
                                                            reader.position = eoff + esz
                                                        }
                                                        // Only the first VP9 video track is used.
                                                        if (trackType == 1L && codec == "V_VP9" && videoTrack < 0L) {
                                                            videoTrack = trackNumber
                                                            pixelWidth = width
                                                            pixelHeight = height
                                                            defaultDurationNs = duration
                                                            hasAlpha = alpha
                                                            isBroadcastRange = broadcastRange
                                                            matrixCoefficients = matrix
                                                        }
                                                    }
                                                }
                                                reader.position = toff + tsz
                                            }
                                        }

                                        0x1F43B675L -> {
                                            // Cluster.
                                            if (videoTrack < 0) {
                                                failRequirement("cluster before a VP9 track")
                                                return null
                                            }
                                            reader.position = coff
                                            // Reset for each Cluster; a block read before this
                                            // Cluster's timecode element gets 0.
                                            var clusterTimecode = 0L
                                            while (reader.position < cend) {
                                                val elStart = reader.position
                                                val (elId, elSz, elOff) = reader.readElement(cend)
                                                when (elId) {
                                                    // A Cluster ID here means the current Cluster had an
                                                    // unknown size and the next one starts at elStart.
                                                    0x1F43B675L -> {
                                                        reader.position = elStart
                                                        break
                                                    }
                                                    // Stored already scaled: a raw value of 500 with the
                                                    // default scale of 1,000,000 becomes 500,000,000.
                                                    0xE7L -> clusterTimecode = reader.readUnsigned(elOff, elSz) * timecodeScale
                                                    // A block that parseBlock returns is added without
                                                    // additional data; a null result adds nothing.
                                                    0xA3L -> parseBlock(reader, p, videoTrack, timecodeScale, elOff, elSz, clusterTimecode)?.let {
                                                        packetRevisions.add(BytePair(it.third, null))
                                                    }

                                                    0xA0L -> { // BlockGroup
                                                        val end = elOff + elSz
                                                        reader.position = elOff
                                                        // A BlockGroup yields at most one packet: the result
                                                        // of its last Block child, paired with the
                                                        // additional data chosen below.
                                                        var blockData: Triple<Long, Long, ByteArray>? = null
                                                        var additionalData: ByteArray? = null
                                                        while (reader.position < end) {
                                                            val (ch, s, o) = reader.readElement(end)
                                                            when (ch) {
                                                                0xA1L -> blockData = // Block
                                                                    parseBlock(reader, p, videoTrack, timecodeScale, o, s, clusterTimecode)

                                                                0xFBL -> Unit // ReferenceBlock
                                                                0x75A1L -> { // BlockAdditions
                                                                    val inner = o + s
                                                                    reader.position = o
                                                                    while (reader.position < inner) {
                                                                        val (ai, ais, aio) = reader.readElement(inner)
                                                                        when (ai) {
                                                                            0xA6L -> { // BlockMore
                                                                                val bInner = aio + ais
                                                                                reader.position = aio
                                                                                // addId defaults to 1 when BlockMore has no id
                                                                                // element, so data without an id is kept while an id
                                                                                // of 2 drops it; if several BlockMore entries
                                                                                // qualify, the last one wins.
                                                                                var addId = 1L
                                                                                var addData: ByteArray? = null
                                                                                while (reader.position < bInner) {
                                                                                    val (bi, bis, bio) = reader.readElement(bInner)
                                                                                    when (bi) {
                                                                                        0xEEL -> addId = reader.readUnsigned(bio, bis) // BlockAddID
                                                                                        0xA5L -> addData = p.copyOfRange(bio, bio + bis) // BlockAdditional
                                                                                    }
                                                                                    reader.position = bio + bis
                                                                                }
                                                                                if (addId == 1L && addData != null) {
                                                                                    additionalData = addData
                                                                                }
                                                                            }
                                                                        }
                                                                        reader.position = aio + ais
                                                                    }
                                                                }
                                                            }
                                                            reader.position = o + s
                                                        }
                                                        // A packet is added only if a Block parsed;
                                                        // additional data without a Block is discarded.
                                                        blockData?.let { packetRevisions.add(BytePair(it.third, additionalData)) }
                                                    }
                                                }
                                                // Jumping to each child's end skips unread Cluster
                                                // children; the break above bypasses this and leaves
                                                // position on the next Cluster header.
                                                reader.position = elOff + elSz
                                            }
                                        }
                                    }
                                    // An unknown-size Cluster leaves the position at the next
                                    // Cluster. For any other unknown size, cend equals childEnd, so
                                    // this ends the Segment loop.
                                    if (cid != 0x1F43B675L || csz != -1) reader.position = cend
                                }
                            }
                        }
                        // With an unknown-size Segment this is the buffer end, so the top-level
                        // loop stops.
                        reader.position = childEnd
                    }

                    // A track with a missing or zero width or height is treated the same as having
                    // no VP9 track.
                    if (videoTrack < 0 || pixelWidth <= 0 || pixelHeight <= 0) {
                        failRequirement("no VP9 video track found"); return null
                    }
                    if (packetRevisions.isEmpty()) {
                        failRequirement("no video packets found"); return null
                    }
                    // defaultDurationNs is the track's raw duration value and is not multiplied by
                    // timecodeScale; matrixCoefficients stays null when Colour leaves it out.
                    Vp9VideoData(
                        pixelWidth,
                        pixelHeight,
                        defaultDurationNs,
                        isBroadcastRange,
                        hasAlpha,
                        packetRevisions,
                        matrixCoefficients,
                    )
                }
            }

            7 -> {
                // True when the payload's timestamp is the same as or later than the entry value's
                // timestamp, so 1000 against 1000 gives true.
                return (payload as BitmapEntry).timestampMillis >= (p1 as Map.Entry<*, BitmapEntry>).value.timestampMillis
            }

            8 -> {
                return com.braze.managers.o.a(
                    payload as com.braze.managers.o,
                    p1 as IBrazeLocation
                )
            }

            else -> {
                // Every kind other than 0 to 8, including negative bytes, ends up here and needs a
                // String argument.
                return com.braze.storage.r2.a(payload as com.braze.storage.r2, p1 as String)
            }
        }
    }
}
