/*
 * Serializer for a response DTO with nine elements, written and read by index 0 to 8 in the order
 * the static descriptor declares them. serialize writes all nine through the composite encoder;
 * deserialize reads elements in whatever order the decoder reports them, records each one seen in
 * a bit mask and hands the mask with the values to the DTO constructor. The blanks element uses a
 * serializer held lazily on the DTO class, and result uses TakeawayResultSerializer.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TakeawayFillMissingAudioRecordingResponseDtoSerializer implements GeneratedSerializer {
   public static final TakeawayFillMissingAudioRecordingResponseDtoSerializer INSTANCE;
   /**
    * Built once in the static block; the element names there are the wire names, such as
    * practice_text for practiceText.
    */
   private static final SerialDescriptor descriptor;

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      TakeawayFillMissingAudioRecordingResponseDto value = (TakeawayFillMissingAudioRecordingResponseDto) o;
      SerialDescriptor it = descriptor;
      CompositeEncoder composite = encoder.c(it);
      // Lazily created serializers held by the DTO class; only slot 4, for blanks, is used here.
      LazyValue[] childSerializers = TakeawayFillMissingAudioRecordingResponseDto.childSerializers;
      composite.encodeStringElement(it, 0, value.type);
      composite.encodeStringElement(it, 1, value.title);
      composite.encodeStringElement(it, 2, value.instructions);
      composite.encodeStringElement(it, 3, value.practiceText);
      composite.encodeSerializableElement(it, 4, (KSerializer)childSerializers[4].getValue(), value.blanks);
      composite.encodeSerializableElement(it, 5, TakeawayResultSerializer.INSTANCE, value.result);
      composite.encodeStringElement(it, 6, value.studentAudioUrl);
      composite.encodeStringElement(it, 7, value.hint);
      composite.encodeBooleanElement(it, 8, value.starred);
      // Each of the nine elements is written unconditionally, including starred when it is false.
      composite.endStructure(it);
   }

   /**
    * Order must match the element indices: strings at 0 to 3 and 6 to 7, blanks at 4, result at 5
    * and the boolean at 8.
    */
   @Override
   public final KSerializer[] childSerializers() {
      LazyValue[] childSerializers = TakeawayFillMissingAudioRecordingResponseDto.childSerializers;
      return new KSerializer[]{StringSerialDescriptor.INSTANCE, StringSerialDescriptor.INSTANCE, StringSerialDescriptor.INSTANCE, StringSerialDescriptor.INSTANCE, (KSerializer)childSerializers[4].getValue(), TakeawayResultSerializer.INSTANCE, StringSerialDescriptor.INSTANCE, StringSerialDescriptor.INSTANCE, BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor it = descriptor;
      ElementDecoder composite = decoder.c(it);
      LazyValue[] childSerializers = TakeawayFillMissingAudioRecordingResponseDto.childSerializers;
      String type = null;
      // Bit i is set when element i is read; reading all nine gives 511, and a missing hint leaves
      // bit 128 clear, giving 383.
      int mask = 0;
      String title = null;
      String instructions = null;
      String practiceText = null;
      List blanks = null;
      TakeawayResult result = null;
      String studentAudioUrl = null;
      String hint = null;
      // Stays false, as an absent string stays null, when its element never arrives; the mask
      // tells the constructor which ones arrived.
      boolean starred = false;
      boolean notDone = true;

      while(notDone) {
         int index = composite.decodeElementIndex(it);
         switch (index) {
            // -1 is the decoder's signal that no elements remain (DECODE_DONE in
            // kotlinx.serialization).
            case -1:
               notDone = false;
               break;
            case 0:
               mask |= 1;
               type = composite.decodeStringElement(it, 0);
               break;
            case 1:
               mask |= 2;
               title = composite.decodeStringElement(it, 1);
               break;
            case 2:
               mask |= 4;
               instructions = composite.decodeStringElement(it, 2);
               break;
            case 3:
               mask |= 8;
               practiceText = composite.decodeStringElement(it, 3);
               break;
            case 4:
               mask |= 16;
               Object blanksSerializer = childSerializers[4].getValue();
               // The previous value is passed in, so a repeated blanks element is decoded with the
               // earlier list as its starting value; result is handled the same way.
               blanks = (List)composite.decodeSerializableElement(it, 4, (DeserializationStrategy)blanksSerializer, blanks);
               break;
            case 5:
               mask |= 32;
               result = (TakeawayResult)composite.decodeSerializableElement(it, 5, TakeawayResultSerializer.INSTANCE, result);
               break;
            case 6:
               mask |= 64;
               studentAudioUrl = composite.decodeStringElement(it, 6);
               break;
            case 7:
               mask |= 128;
               hint = composite.decodeStringElement(it, 7);
               break;
            case 8:
               starred = composite.decodeBooleanElement(it, 8);
               mask |= 256;
               break;
            default:
               // An index outside 0 to 8 is reported and decoding stops with null, without calling
               // endStructure.
               CoroutineErrors.reportUnknownIndex(index);
               return null;
         }
      }

      composite.endStructure(it);
      return new TakeawayFillMissingAudioRecordingResponseDto(mask, type, title, instructions, practiceText, blanks, result, studentAudioUrl, hint, starred);
   }

   static {
      TakeawayFillMissingAudioRecordingResponseDtoSerializer instance = new TakeawayFillMissingAudioRecordingResponseDtoSerializer();
      INSTANCE = instance;
      // INSTANCE is assigned before the descriptor is built because the descriptor receives it; 9
      // is the element count.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.TakeawayFillMissingAudioRecordingResponseDto", instance, 9);
      // The false flag marks each element as not optional.
      serialDescriptor.addElement("type", false);
      serialDescriptor.addElement("title", false);
      serialDescriptor.addElement("instructions", false);
      serialDescriptor.addElement("practice_text", false);
      serialDescriptor.addElement("blanks", false);
      serialDescriptor.addElement("result", false);
      serialDescriptor.addElement("student_audio_url", false);
      serialDescriptor.addElement("hint", false);
      serialDescriptor.addElement("starred", false);
      descriptor = serialDescriptor;
   }
}
