/*
 * Parses each data-channel message into a data packet and drops repeats per sender by sequence
 * number. It then dispatches on the payload kind. User, speaker and transcription packets update
 * participant state and raise events on the room held in room.e_2. RPC packets go to
 * currentRoom.y, and stream packets go to currentRoom.k. When room.e_2 is null, each of these
 * kinds is dropped after the sequence check.
 */
package unnamed

import com.google.protobuf.ByteString
import io.livekit.android.util.LoggingLevel
import livekit.LivekitModels.DataPacket.ValueCase
import livekit.org.webrtc.DataChannel

internal class RoomDataPacketHandler(
    private val room: io.livekit.android.room.d,
    private val dataChannel: DataChannel
) : DataChannel.Observer {

    override fun onBufferedAmountChange(previousAmount: Long) {
        // Do nothing
    }

    override fun onStateChange() {
        // Do nothing
    }

    override fun onMessage(buffer: DataChannel.Buffer) {
        val dataPacket = DataPacketMessage.parseFrom(ByteString.h(buffer.a))
        // The duplicate check applies only to packets with a positive sequence and a non-empty
        // identity, and room.E is touched only under room.B. Example: with 5 stored for an
        // identity, sequences 3 and 5 are dropped, while 6 is accepted and stored.
        if (dataPacket.sequence > 0 && dataPacket.participantIdentity.length > 0) {
            synchronized(room.B) {
                val lastSequence = room.E[dataPacket.participantIdentity]
                if (lastSequence != null && dataPacket.sequence <= lastSequence) {
                    return
                }
                // The sequence is stored before dispatch, so a packet of any value kind advances
                // the stored number.
                room.E[dataPacket.participantIdentity] = dataPacket.sequence
            }
        }

        when (dataPacket.valueCase) {
            ValueCase.USER -> {
                val currentRoom = room.e_2 ?: return
                val userPacket = dataPacket.user
                // The sender may be missing or not a participant.c. In that case only the
                // room-level event is raised.
                val participant = currentRoom.m(userPacket.participantIdentity)
                        as? io.livekit.android.room.participant.c

                val userPacketEvent = UserPacketEvent(
                    room = currentRoom,
                    data = userPacket.payload.y(),
                    topic = if (userPacket.hasTopic()) userPacket.topic else null
                )
                // The room-level event is raised before the participant update, whether or not the
                // sender was found.
                currentRoom.p.a(userPacketEvent, currentRoom.o)

                if (participant != null) {
                    participant.d_2.a(ParticipantUpdate(participant), participant.c)
                }
            }

            ValueCase.SPEAKER -> {
                val currentRoom = room.e_2 ?: return
                // droppedSpeakers collects, in update order, the listed speakers that m finds in
                // the room.
                val droppedSpeakers = ArrayList<io.livekit.android.room.participant.b>()
                val speakerSids: MutableSet<ParticipantSid> = LinkedHashSet()
                val localParticipant = currentRoom.y

                for (info in dataPacket.speakerUpdates.speakersList) {
                    // The sid is added before the lookup, so it counts as speaking even when no
                    // participant matches.
                    speakerSids.add(ParticipantSid(info.sid))
                    val participant = currentRoom.m(info.sid) ?: continue
                    participant.g(info.level)
                    participant.h(true)
                    droppedSpeakers.add(participant)
                }

                // A local participant whose sid is missing from the update gets level 0 and
                // h(false).
                if (!speakerSids.contains(ParticipantSid(localParticipant.a_2))) {
                    localParticipant.g(0.0f)
                    localParticipant.h(false)
                }

                // Every participant in k() whose sid is missing from the update is reset the same
                // way.
                currentRoom.k().values.filter {
                    !speakerSids.contains(ParticipantSid(it.a_2))
                }.forEach {
                    it.g(0.0f)
                    it.h(false)
                }

                val properties = io.livekit.android.room.f.I
                // The list is stored in currentRoom.B under properties[6] and then read back, so
                // the event carries the stored value.
                currentRoom.B.setValue(droppedSpeakers.toList(), properties[6])
                currentRoom.p.a(
                    ParticipantsChangedEvent(
                        currentRoom,
                        currentRoom.B.getValue(properties[6]) as List<*>
                    ), currentRoom.o
                )
            }

            ValueCase.TRANSCRIPTION -> {
                val event = room.e_2 ?: return
                val transcription = dataPacket.transcription
                // event.G keeps each segment id's first-receipt time across packets. Example: a
                // non-final segment s1 first seen at time 100 keeps 100 on later updates. When s1
                // arrives final, it still reports 100 and its entry is removed.
                val firstReceivedTimes = event.G
                val segments =
                    if (transcription.segmentsList.isNotEmpty()) transcription.segmentsList.map {
                        TranscriptSegment(
                            firstReceivedTime = firstReceivedTimes[it.id] ?: HashUtils.now(),
                            id = it.id,
                            text = it.text,
                            language = it.language,
                            isFinal = it.isFinal
                        )
                    } else {
                        // An empty segment list only logs at DEBUG, when that level is enabled,
                        // and ends handling without any events.
                        val level = LoggingLevel.DEBUG
                        if (level >= LoggingConfig.minimumLevel) {
                            LivekitLogging.log(level, null, "Received transcription segments are empty.")
                        }
                        return
                    }
                segments.forEach {
                    if (it.isFinal) {
                        firstReceivedTimes.remove(it.id)
                    } else {
                        firstReceivedTimes[it.id] = it.firstReceivedTime
                    }
                }

                val participantIdentity = transcription.participantIdentity
                val identity = ParticipantIdentity(participantIdentity)
                // The sender is the local participant when its identity matches event.y.c().
                // Otherwise it is looked up in k(), and it may be null.
                val participant = if (identity == event.y.c()) {
                    event.y
                } else {
                    event.k()[identity]
                }

                val trackId = transcription.trackId
                // Null when either the participant or a track under trackId in its d() map is
                // missing.
                val fromId = participant?.d()?.get(trackId)
                // This event is raised even when neither the participant nor the track is found.
                event.p.a.b(TranscriptionReceivedEvent())
                if (participant != null) {
                    participant.d_2.a(ParticipantUpdate(participant), participant.c)
                }
                if (fromId != null) {
                    fromId.events.a.b(TrackTranscriptionEvent())
                }
            }

            ValueCase.RPC_REQUEST,
            ValueCase.RPC_ACK,
            ValueCase.RPC_RESPONSE -> {
                val currentRoom = room.e_2 ?: return
                currentRoom.y.s(dataPacket)
            }

            ValueCase.STREAM_HEADER,
            ValueCase.STREAM_CHUNK,
            ValueCase.STREAM_TRAILER -> {
                val engine = room.e_2 ?: return
                val streams = engine.k
                // Dispatches again on the same value case; only the header handler also receives
                // the sender identity.
                when (dataPacket.valueCase) {
                    ValueCase.STREAM_HEADER -> {
                        streams.onHeader(dataPacket.streamHeader, dataPacket.senderIdentity)
                    }
                    ValueCase.STREAM_CHUNK -> {
                        streams.onChunk(dataPacket.streamChunk)
                    }
                    ValueCase.STREAM_TRAILER -> {
                        streams.onTrailer(dataPacket.streamTrailer)
                    }
                    else -> {}
                }
            }

            // Packets without a value are only logged at VERBOSE, yet their sequence was already
            // recorded above.
            null,
            ValueCase.VALUE_NOT_SET -> {
                val level = LoggingLevel.VERBOSE
                if (level >= LoggingConfig.minimumLevel) {
                    LivekitLogging.log(level, null, "invalid value for data packet")
                }
            }

            else -> {}
        }
    }
}
