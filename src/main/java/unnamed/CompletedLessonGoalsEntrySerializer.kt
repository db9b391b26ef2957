/*
 * Converts CompletedLessonGoalsEntry to and from any kotlinx.serialization format by listing its
 * six elements explicitly. The descriptor fixes element names and indices, and childSerializers,
 * deserialize and serialize all address elements by those same indices. The nested serializers
 * come from the entry's childSerializers array. Decoding records which elements were present in a
 * bit mask that goes to the entry's constructor, and encoding leaves out optional collections that
 * are empty unless the format asks for defaults.
 */
package unnamed

import kotlin.collections.emptyMap
import kotlin.collections.emptySet
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object CompletedLessonGoalsEntrySerializer : GeneratedSerializer<CompletedLessonGoalsEntry> {
	/**
	 * The order of these calls defines indices 0 to 5 used below. Only lessonUuid and ids are
	 * required; the other four may be absent from the input.
	 */
	public override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.rentavo.data.manager.CompletedLessonGoalsEntry", this, 6).apply {
			this.addElement(name = "lessonUuid", isOptional = false)
			this.addElement(name = "ids", isOptional = false)
			this.addElement(name = "seededIds", isOptional = true)
			this.addElement(name = "earningGenerations", isOptional = true)
			this.addElement(name = "revokedTransactions", isOptional = true)
			this.addElement(name = "unknownGenerationRevokedIds", isOptional = true)
		}

	/**
	 * Slot 0 uses the plain String serializer. The other slots reuse the entry's shared
	 * serializers, so encoding and decoding agree.
	 */
	public override fun childSerializers(): Array<KSerializer<*>> {
		val serializers = CompletedLessonGoalsEntry.childSerializers
		return arrayOf(String.serializer(), serializers[1].value, serializers[2].value, serializers[3].value, serializers[4].value, serializers[5].value)
	}

	public override fun deserialize(decoder: Decoder): CompletedLessonGoalsEntry {
		val composite = decoder.beginStructure(this.descriptor)
		val serializers = CompletedLessonGoalsEntry.childSerializers
		// index is a presence mask in which bit n is set when element n is read. For example,
		// input holding only lessonUuid and ids gives 0b11 = 3.
		var loop = true
		var index = 0
		var lessonUuid: String? = null
		var ids: Set<String>? = null
		var seededIds: Set<String>? = null
		var earningGenerations: Map<String, String>? = null
		var revokedTransactions: Map<String, String>? = null
		var unknownGenerationRevokedIds: Set<String>? = null
		// Elements may arrive in any order, so the loop keeps asking for the next index until the
		// decoder reports DECODE_DONE. A repeated key is decoded again with the earlier value
		// passed as previousValue.
		while (loop) {
			when (val decodedIndex = composite.decodeElementIndex(this.descriptor)) {
				0 -> {
					lessonUuid = composite.decodeStringElement(this.descriptor, 0)
					index = index or 0x00000001
				}

				1 -> {
					ids = composite.decodeSerializableElement(
						descriptor = this.descriptor, index = 1, deserializer = serializers[1].value,
						previousValue = ids,
					)
					index = index or 0x00000002
				}

				2 -> {
					seededIds = composite.decodeSerializableElement(
						descriptor = this.descriptor, index = 2, deserializer = serializers[2].value,
						previousValue = seededIds,
					)
					index = index or 0x00000004
				}

				3 -> {
					earningGenerations = composite.decodeSerializableElement(
						descriptor = this.descriptor, index = 3, deserializer = serializers[3].value,
						previousValue = earningGenerations,
					)
					index = index or 0x00000008
				}

				4 -> {
					revokedTransactions = composite.decodeSerializableElement(
						descriptor = this.descriptor, index = 4, deserializer = serializers[4].value,
						previousValue = revokedTransactions,
					)
					index = index or 0x00000010
				}

				5 -> {
					unknownGenerationRevokedIds = composite.decodeSerializableElement(
						descriptor = this.descriptor, index = 5, deserializer = serializers[5].value,
						previousValue = unknownGenerationRevokedIds,
					)
					index = index or 0x00000020
				}

				CompositeDecoder.DECODE_DONE -> loop = false
				else -> CoroutineErrors.failUnknownIndex(decodedIndex)
			}
		}
		// endStructure has to follow the loop so the decoder can finish the object. Elements that
		// were missing stay null, and their mask bits stay clear when handed to the constructor.
		composite.endStructure(this.descriptor)
		return CompletedLessonGoalsEntry(
			seen1 = index,
			lessonUuid = lessonUuid,
			ids = ids,
			seededIds = seededIds,
			earningGenerations = earningGenerations,
			revokedTransactions = revokedTransactions,
			unknownGenerationRevokedIds = unknownGenerationRevokedIds,
		)
	}

	public override fun serialize(encoder: Encoder, value: CompletedLessonGoalsEntry) {
		val composite = encoder.beginStructure(this.descriptor)
		val serializers = CompletedLessonGoalsEntry.childSerializers
		// lessonUuid and ids are always written, since decoding requires them.
		composite.encodeStringElement(this.descriptor, 0, value.lessonUuid)
		composite.encodeSerializableElement(this.descriptor, 1, serializers[1].value, value.ids)
		// An optional set or map is skipped when empty unless shouldEncodeElementDefault asks for
		// defaults. Set and map equality goes by content, so any empty collection matches. An
		// empty seededIds is therefore omitted and decodes back with bit 2 clear.
		if (composite.shouldEncodeElementDefault(this.descriptor, 2) || value.seededIds != emptySet<String>()) {
			composite.encodeSerializableElement(this.descriptor, 2, serializers[2].value, value.seededIds)
		}
		if (composite.shouldEncodeElementDefault(this.descriptor, 3) || value.earningGenerations != emptyMap<String, String>()) {
			composite.encodeSerializableElement(this.descriptor, 3, serializers[3].value, value.earningGenerations)
		}
		if (composite.shouldEncodeElementDefault(this.descriptor, 4) || value.revokedTransactions != emptyMap<String, String>()) {
			composite.encodeSerializableElement(this.descriptor, 4, serializers[4].value, value.revokedTransactions)
		}
		if (composite.shouldEncodeElementDefault(this.descriptor, 5) || value.unknownGenerationRevokedIds != emptySet<String>()) {
			composite.encodeSerializableElement(this.descriptor, 5, serializers[5].value, value.unknownGenerationRevokedIds)
		}
		composite.endStructure(this.descriptor)
	}
}
