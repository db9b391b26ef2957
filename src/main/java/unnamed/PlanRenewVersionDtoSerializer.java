/*
 * Serializes and deserializes PlanRenewVersionDto, made of one nullable PlanMetadata and seven
 * nullable strings, with kotlinx.serialization. The static block builds a shared descriptor that
 * lists the eight elements in a fixed order. childSerializers, deserialize and serialize all use
 * the same indexes 0 to 7, so that order must stay identical in all four places. Decoding records
 * which elements arrived in a bit mask handed to the DTO constructor, and encoding writes an
 * element only when it is non-null or defaults are to be encoded.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PlanRenewVersionDtoSerializer implements GeneratedSerializer
{
	/**
	 * Single shared instance, created in the static block before the descriptor that refers to it.
	 */
	public static final PlanRenewVersionDtoSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	@Override
	public final KSerializer[] childSerializers()
	{
		// One serializer per element in descriptor order: index 0 for PlanMetadata and indexes 1
		// to 7 for strings, each wrapped to accept null.
		KSerializer nullableSerializer = BuiltinSerializersKt.getNullable(PlanMetadataSerializer.INSTANCE);
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		return new KSerializer[]{nullableSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
	}

	@Override
	public final Object deserialize(Decoder decoder)
	{
		decoder.getClass();
		SerialDescriptor descriptor = PlanRenewVersionDtoSerializer.descriptor;
		ElementDecoder compositeDecoder = decoder.c(descriptor);
		boolean decoding = true;
		// Bit n is set when element n is read, so input holding only discount and error yields 2 |
		// 64 = 66.
		int seenFlags = 0;
		PlanMetadata planMetadata = null;
		String discount = null;
		String englishMatters = null;
		String keepImproving = null;
		String renewRentavo = null;
		String renewNow = null;
		String error = null;
		String pricesDisclaimer = null;

		// Reads element indexes in whatever order the input supplies until the decoder reports -1.
		while (decoding)
		{
			int index = compositeDecoder.decodeElementIndex(descriptor);
			switch (index)
			{
			case -1:
				decoding = false;
				break;
			case 0:
				// The value read so far is passed back as the previous value, so a key that
				// appears twice is decoded again with the earlier result available.
				planMetadata = (PlanMetadata) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, PlanMetadataSerializer.INSTANCE, planMetadata);
				seenFlags |= 1;
				break;
			case 1:
				discount = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, discount);
				seenFlags |= 2;
				break;
			case 2:
				englishMatters = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, englishMatters);
				seenFlags |= 4;
				break;
			case 3:
				keepImproving = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, keepImproving);
				seenFlags |= 8;
				break;
			case 4:
				renewRentavo = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, renewRentavo);
				seenFlags |= 16;
				break;
			case 5:
				renewNow = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, renewNow);
				seenFlags |= 32;
				break;
			case 6:
				error = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, error);
				seenFlags |= 64;
				break;
			case 7:
				pricesDisclaimer = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, pricesDisclaimer);
				seenFlags |= 128;
				break;
			// An index outside 0 to 7 goes to throwUnknownIndex; the null return runs only if that
			// call returns, and endStructure is skipped on this path.
			default:
				CoroutineErrors.throwUnknownIndex(index);
				return null;
			}
		}

		// Elements that never appeared stay null in the DTO, and their bits stay clear in the
		// mask.
		compositeDecoder.endStructure(descriptor);
		return new PlanRenewVersionDto(seenFlags, planMetadata, discount, englishMatters, keepImproving, renewRentavo, renewNow, error, pricesDisclaimer);
	}

	@Override
	public final SerialDescriptor getDescriptor()
	{
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object value)
	{
		PlanRenewVersionDto input = (PlanRenewVersionDto) value;
		encoder.getClass();
		input.getClass();
		String pricesDisclaimer = input.pricesDisclaimer;
		String error = input.error;
		String renewNow = input.renewNow;
		String renewRentavo = input.renewRentavo;
		String keepImproving = input.keepImproving;
		String englishMatters = input.englishMatters;
		String discount = input.discount;
		PlanMetadata meta = input.planMetadata;
		SerialDescriptor descriptor = PlanRenewVersionDtoSerializer.descriptor;
		CompositeEncoder localCompositeEncoder = encoder.c(descriptor);

		// A null element is left out of the output unless the encoder asks for defaults to be
		// written; a non-null value is always written.
		if (localCompositeEncoder.shouldEncodeElementDefault(descriptor) || meta != null)
		{
			localCompositeEncoder.encodeNullableSerializableElement(descriptor, 0, PlanMetadataSerializer.INSTANCE, meta);
		}

		if (localCompositeEncoder.shouldEncodeElementDefault(descriptor) || discount != null)
		{
			localCompositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, discount);
		}

		if (localCompositeEncoder.shouldEncodeElementDefault(descriptor) || englishMatters != null)
		{
			localCompositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, englishMatters);
		}

		if (localCompositeEncoder.shouldEncodeElementDefault(descriptor) || keepImproving != null)
		{
			localCompositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, keepImproving);
		}

		if (localCompositeEncoder.shouldEncodeElementDefault(descriptor) || renewRentavo != null)
		{
			localCompositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, renewRentavo);
		}

		if (localCompositeEncoder.shouldEncodeElementDefault(descriptor) || renewNow != null)
		{
			localCompositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, renewNow);
		}

		if (localCompositeEncoder.shouldEncodeElementDefault(descriptor) || error != null)
		{
			localCompositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, error);
		}

		if (localCompositeEncoder.shouldEncodeElementDefault(descriptor) || pricesDisclaimer != null)
		{
			localCompositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, pricesDisclaimer);
		}

		// Closes the structure after all eight checks, whichever elements were written.
		localCompositeEncoder.endStructure(descriptor);
	}

	static
	{
		PlanRenewVersionDtoSerializer serializer = new PlanRenewVersionDtoSerializer();
		INSTANCE = serializer;
		// Eight is the element count, matching the eight addElement calls and the indexes 0 to 7.
		PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.apptext.MetaResponse.PlanRenewVersionDto", (GeneratedSerializer) serializer, 8);
		// The true argument marks each element optional, so input may omit any of them.
		generatedDescriptor.addElement("planMetadata", true);
		generatedDescriptor.addElement("discount", true);
		generatedDescriptor.addElement("englishMatters", true);
		generatedDescriptor.addElement("keepImproving", true);
		generatedDescriptor.addElement("renewRentavo", true);
		generatedDescriptor.addElement("renewNow", true);
		generatedDescriptor.addElement("error", true);
		generatedDescriptor.addElement("pricesDisclaimer", true);
		descriptor = (SerialDescriptor) generatedDescriptor;
	}
}
