/*
 * Hand-written kotlinx.serialization serializer for StreakMilestonesDto, a structure with one
 * optional element, milestones. deserialize reads element indexes until DECODE_DONE and uses an
 * empty list when the field is absent. serialize writes the field only when it differs from the
 * empty list or when E on the encoder returns true. Both take the list serializer from
 * StreakMilestonesDto.childSerializers.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StreakMilestonesDtoSerializer : GeneratedSerializer<StreakMilestonesDto> {
    /**
     * Passing true to addElement marks milestones as optional, so input without it still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.rentavo.data.network.entities.response.user_config.StreakMilestonesDto",
            this,
            1,
        ).apply { addElement("milestones", true) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StreakMilestonesDto.childSerializers[0].value)

    override fun deserialize(decoder: Decoder): StreakMilestonesDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val typeArr = StreakMilestonesDto.childSerializers
        var hasFields = true
        var elementIndex: Int
        var milestones: List<StreakMilestone>? = null

        // A repeated milestones key is decoded again, with the earlier value passed as
        // previousValue.
        while (hasFields) {
            elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // Any index other than 0 or DECODE_DONE, for example 1, ends decoding with
            // UnknownFieldException.
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> hasFields = false
                0 -> {
                    milestones =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            typeArr[0].value,
                            milestones,
                        ) as List<StreakMilestone>?
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Null here means the key never appeared, so the result gets an empty list.
        return StreakMilestonesDto(milestones ?: emptyList())
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: StreakMilestonesDto,
    ) {
        val milestones = value.milestones
        val compositeEncoder = encoder.beginStructure(descriptor)
        val typeArr = StreakMilestonesDto.childSerializers
        // With E false, a list equal to emptyList() writes nothing, so it decodes back as an empty
        // list through the missing-key path.
        val shouldEncode =
            compositeEncoder.E(descriptor) || milestones != emptyList<StreakMilestone>()
        if (shouldEncode) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                typeArr[0].value as KSerializer<List<StreakMilestone>>,
                milestones,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
