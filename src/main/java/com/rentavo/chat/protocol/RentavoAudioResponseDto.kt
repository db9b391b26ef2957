package com.rentavo.chat.protocol

import kotlinx.serialization.Serializable
import unnamed.CaptionDto
import unnamed.OptionalIntHolder
import unnamed.VisemeDto

/**
 * Frame with a tutor message's audio (Base64) and its viseme and caption timings.
 */
@Serializable
internal data class RentavoAudioResponseDto(
    val type: String? = null,
    val messageIndex: Int? = null,
    val audioData: String? = null,
    val visemes: List<VisemeDto>? = null,
    val captions: List<CaptionDto>? = null,
    val resent: Boolean? = null,
) : OptionalIntHolder() {
    override fun getDefaultValue(): Int? = messageIndex

    // The Base64 payload is not printed.
    override fun toString(): String = "RentavoAudioResponseDto(messageIndex=$messageIndex, resent=$resent)"
}
