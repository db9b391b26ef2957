/*
 * kotlinx.serialization serializer for DailyWordRewardEntry with four elements: a required wordId
 * string, a generations list, a revokedTransactions set and an unknownGenerationRevoked flag.
 * deserialize reads elements in whatever order the format yields them and marks each one seen in a
 * bitmask. It then hands the mask and the possibly null values to the entry's constructor.
 * serialize always writes wordId and writes the other three only when they hold data or the format
 * asks for defaults. Both directions take the list and set serializers from
 * DailyWordRewardEntry.serializers at indices 1 and 2.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object DailyWordRewardEntrySerializer : GeneratedSerializer<DailyWordRewardEntry> {
  /**
   * The serial name and element order fix the wire layout. Index 0 is required, while indices 1 to
   * 3 are marked optional, so input may leave them out.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.rentavo.data.manager.DailyWordRewardEntry", this, 4).apply {
    addElement("wordId", false)
    addElement("generations", true)
    addElement("revokedTransactions", true)
    addElement("unknownGenerationRevoked", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val allValues: Array<Lazy<KSerializer<*>>> = DailyWordRewardEntry.serializers
    // Order must match descriptor indices 0 to 3; only slots 1 and 2 need the lazily built
    // collection serializers.
    return arrayOf(String.serializer(), allValues.get(1).value, allValues.get(2).value, Boolean.serializer())
  }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): DailyWordRewardEntry {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    val allValues: Array<Lazy<KSerializer<*>>> = DailyWordRewardEntry.serializers
    var reading: Boolean = true
    // One bit per element read: wordId 1, generations 2, revokedTransactions 4, flag 8. For
    // example, input holding only wordId and the flag gives a mask of 9.
    var seen: Int = 0
    var unknownGenerationRevoked: Boolean = false
    var wordId: String? = null
    var generations: List<String>? = null
    var revokedTransactions: Set<String>? = null
    while (reading) {
      val decodeElementIndex: Int = composite.decodeElementIndex(descriptor)
      when (decodeElementIndex) {
        -1 -> {
          reading = false
        }
        0 -> {
          wordId = composite.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          // The value decoded so far is passed as the previous value, so a repeated key hands the
          // format the earlier list.
          generations = composite.decodeSerializableElement(descriptor, 1, allValues.get(1).value as DeserializationStrategy<List<String>>, generations)
          seen = seen or 2
        }
        2 -> {
          revokedTransactions = composite.decodeSerializableElement(descriptor, 2, allValues.get(2).value as DeserializationStrategy<Set<String>>, revokedTransactions)
          seen = seen or 4
        }
        3 -> {
          unknownGenerationRevoked = composite.decodeBooleanElement(descriptor, 3)
          seen = seen or 8
        }
        else -> {
          throw UnknownFieldException(decodeElementIndex)
        }
      }
    }
    // Must follow the loop so the decoder can close the structure. A wordId missing from input
    // reaches the constructor as null with bit 1 unset.
    composite.endStructure(descriptor)
    return DailyWordRewardEntry(seen, wordId, generations, revokedTransactions, unknownGenerationRevoked)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, value: DailyWordRewardEntry) {
    val obj: Array<Lazy<KSerializer<*>>> = DailyWordRewardEntry.serializers
    val descriptor: SerialDescriptor = this.descriptor
    val encodeStructure: CompositeEncoder = encoder.beginStructure(descriptor)
    val wordId: String = value.wordId
    val unknownGenerationRevoked: Boolean = value.unknownGenerationRevoked
    val revokedTransactions: Set<String> = value.revokedTransactions
    val generations: List<String> = value.generations
    encodeStructure.encodeStringElement(descriptor, 0, wordId)
    // Empty collections and a false flag are skipped unless the format is set to encode defaults,
    // while wordId at index 0 is always written.
    if (encodeStructure.shouldEncodeElementDefault(descriptor, 1) || !value.generations.isEmpty()) {
      encodeStructure.encodeSerializableElement(descriptor, 1, obj.get(1).value as SerializationStrategy<List<String>>, generations)
    }
    if (encodeStructure.shouldEncodeElementDefault(descriptor, 2) || !value.revokedTransactions.isEmpty()) {
      encodeStructure.encodeSerializableElement(descriptor, 2, obj.get(2).value as SerializationStrategy<Set<String>>, revokedTransactions)
    }
    if (encodeStructure.shouldEncodeElementDefault(descriptor, 3) || value.unknownGenerationRevoked) {
      encodeStructure.encodeBooleanElement(descriptor, 3, unknownGenerationRevoked)
    }
    encodeStructure.endStructure(descriptor)
  }
}
