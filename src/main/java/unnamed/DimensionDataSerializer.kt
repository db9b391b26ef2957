/*
 * Encodes and decodes DimensionData for kotlinx.serialization as a three-element structure of
 * width, height and discriminator. The descriptor is built once when the object initialises, and
 * childSerializers lists the element serializers in the same index order. Decoding accepts
 * elements in any order the format supplies, records each one in a bitmask and rejects input that
 * lacks width or height. Encoding always writes both sizes, and writes discriminator only when
 * needed.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DimensionDataSerializer : GeneratedSerializer<DimensionData> {

    override val descriptor: SerialDescriptor

    init {
        // The element count of 3 must match both the number of addElement calls and the length of
        // the childSerializers array.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.mixpanel.android.sessionreplay.models.SessionEventData.DimensionData", this, 3)
        serialDescriptor.addElement("width", false)
        serialDescriptor.addElement("height", false)
        // Marked optional, so input may leave it out; deserialize then uses the constructor default.
        serialDescriptor.addElement("discriminator", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Int.serializer(), Int.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): DimensionData {
        val descriptor = this.descriptor
        val uu = decoder.beginStructure(descriptor)
        var decode = true
        var seen1 = 0
        var width = 0
        var height = 0
        var discriminator: String? = null
        while (decode) {
            // Indices arrive in whatever order the input holds them; -1 ends the loop, and any
            // index above 2 fails with UnknownFieldException.
            when (val index = uu.decodeElementIndex(descriptor)) {
                -1 -> decode = false
                0 -> {
                    width = uu.decodeIntElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    height = uu.decodeIntElement(descriptor, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    discriminator = uu.decodeStringElement(descriptor, 2)
                    seen1 = seen1 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        uu.endStructure(descriptor)
        // The seen mask tells which elements were actually present; width and height are required.
        if ((seen1 and 3) != 3) throwMissingFieldException(seen1, 3, descriptor)
        // Worked case: {width: 4, height: 2} leaves mask 3, passes the check above and keeps
        // discriminator null, so it takes this first branch. {width: 4} alone leaves mask 1, and 1
        // and 3 is 1, so the check throws.
        return if (discriminator == null) DimensionData(width = width, height = height)
        else DimensionData(width = width, height = height, discriminator = discriminator)
    }

    override fun serialize(encoder: Encoder, value: DimensionData) {
        val serialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        val discriminator = value.discriminator
        compositeEncoder.encodeIntElement(serialDescriptor, 0, value.width)
        compositeEncoder.encodeIntElement(serialDescriptor, 1, value.height)
        // The discriminator is skipped only when it equals "dimension" and the format does not ask
        // for defaults; any other value is always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || discriminator != "dimension") {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, discriminator)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
