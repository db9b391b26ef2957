/*
 * Converts response messages to and from kotlinx.serialization encoders and decoders using one
 * static descriptor of 14 named elements. The element index ties everything together: descriptor
 * slot, childSerializers entry, decode branch, mask bit and encode call all use the same number
 * for the same field. Decoding gathers fields as they arrive, records which ones were seen in a
 * bit mask, and passes that mask to the object's constructor. Encoding always writes six fields
 * and skips the others while they are null, unless the encoder asks for defaults.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ResponseDtoSerializer implements GeneratedSerializer {
   public static final ResponseDtoSerializer INSTANCE = new ResponseDtoSerializer();
   /**
    * Shared by all three operations, so element order and names must stay in step with the index
    * constants used below.
    */
   private static final SerialDescriptor descriptor;

   static {
      // The third argument is the element count, which must equal the number of addElement calls
      // that follow.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.RentavoResponseDto", INSTANCE, 14);
      serialDescriptor.addElement("type", false);
      serialDescriptor.addElement("msg_index", false);
      serialDescriptor.addElement("msg_timestamp", false);
      serialDescriptor.addElement("text", false);
      // The boolean marks an element as optional. Speaker and every element from audio_url onward
      // are optional, and these are exactly the fields serialize may leave out.
      serialDescriptor.addElement("speaker", true);
      serialDescriptor.addElement("transaction_unique_id", false);
      serialDescriptor.addElement("html_text", false);
      serialDescriptor.addElement("audio_url", true);
      serialDescriptor.addElement("words", true);
      serialDescriptor.addElement("lesson_termination_reason", true);
      serialDescriptor.addElement("coachmark_type", true);
      serialDescriptor.addElement("lesson_feedback_info", true);
      serialDescriptor.addElement("tts_duration", true);
      serialDescriptor.addElement("voice_error", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      LazyValue[] lazySerializers = ResponseDto.childSerializers;
      StringSerializer string = StringSerializer.INSTANCE;
      KSerializer nullableString = BuiltinSerializersKt.getNullable(string);
      IntSerializer integer = IntSerializer.INSTANCE;
      // The array position must match the element index. Every entry is nullable, and slot 8 takes
      // its list serializer from the DTO's lazily created child serializers, the same one used
      // when decoding and encoding words.
      return new KSerializer[]{nullableString, BuiltinSerializersKt.getNullable(integer), BuiltinSerializersKt.getNullable(integer), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable((KSerializer)lazySerializers[8].getValue()), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(LessonFeedbackInfoDtoSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor descriptor = ResponseDtoSerializer.descriptor;
      // All element reads go through this structure decoder, and it must be closed with
      // endStructure after the loop.
      ElementDecoder elements = decoder.beginStructure(descriptor);
      LazyValue[] lazySerializers = ResponseDto.childSerializers;
      LessonFeedbackInfoDto lessonFeedbackInfo = null;
      String coachMarkType = null;
      String lessonTerminationReason = null;
      List words = null;
      Float ttsDurationSec = null;
      String audioUrl = null;
      // Bit n is set when element n is read. For example, input holding only type, text and
      // audio_url gives 1 | 8 | 128 = 137.
      int mask = 0;
      Boolean isVoiceError = null;
      Integer messageIndex = null;
      Integer messageTimestamp = null;
      String text = null;
      String speaker = null;
      String transactionUniqueId = null;
      String htmlText = null;
      boolean decoding = true;
      String type = null;

      while(decoding) {
         // The decoder may return indices in any order. A value of -1 means the structure has no
         // more elements.
         int index = elements.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               decoding = false;
               break;
            case 0:
               // The value read so far is passed back in, so if a key appears twice the decoder
               // receives the earlier value and the later one is what gets kept.
               type = (String)elements.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, type);
               mask |= 1;
               break;
            case 1:
               messageIndex = (Integer)elements.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, messageIndex);
               mask |= 2;
               break;
            case 2:
               messageTimestamp = (Integer)elements.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, messageTimestamp);
               mask |= 4;
               break;
            case 3:
               text = (String)elements.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, text);
               mask |= 8;
               break;
            case 4:
               speaker = (String)elements.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, speaker);
               mask |= 16;
               break;
            case 5:
               transactionUniqueId = (String)elements.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, transactionUniqueId);
               mask |= 32;
               break;
            case 6:
               htmlText = (String)elements.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, htmlText);
               mask |= 64;
               break;
            case 7:
               audioUrl = (String)elements.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, audioUrl);
               mask |= 128;
               break;
            case 8:
               words = (List)elements.decodeNullableSerializableElement(descriptor, 8, (ElementDeserializer)lazySerializers[8].getValue(), words);
               mask |= 256;
               break;
            case 9:
               lessonTerminationReason = (String)elements.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, lessonTerminationReason);
               mask |= 512;
               break;
            case 10:
               coachMarkType = (String)elements.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, coachMarkType);
               mask |= 1024;
               break;
            case 11:
               lessonFeedbackInfo = (LessonFeedbackInfoDto)elements.decodeNullableSerializableElement(descriptor, 11, LessonFeedbackInfoDtoSerializer.INSTANCE, lessonFeedbackInfo);
               mask |= 2048;
               break;
            case 12:
               ttsDurationSec = (Float)elements.decodeNullableSerializableElement(descriptor, 12, FloatSerializer.INSTANCE, ttsDurationSec);
               mask |= 4096;
               break;
            case 13:
               isVoiceError = (Boolean)elements.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer.INSTANCE, isVoiceError);
               mask |= 8192;
               break;
            // An index outside 0 to 13 is handed to throwUnknownField. The null return is reached
            // only if that call does not throw.
            default:
               CoroutineErrors.throwUnknownField(index);
               return null;
         }
      }

      elements.endStructure(descriptor);
      // Fields never seen stay null, and their absence is carried only by the mask that is passed
      // along.
      return new ResponseDto(mask, type, messageIndex, messageTimestamp, text, speaker, transactionUniqueId, htmlText, audioUrl, words, lessonTerminationReason, coachMarkType, lessonFeedbackInfo, ttsDurationSec, isVoiceError);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ResponseDto dto = (ResponseDto)value;
      encoder.getClass();
      dto.getClass();
      SerialDescriptor descriptor = ResponseDtoSerializer.descriptor;
      // Writing must be closed with endStructure, so every branch below falls through to the final
      // call.
      CompositeEncoder output = encoder.beginStructure(descriptor);
      LazyValue[] lazySerializers = ResponseDto.childSerializers;
      StringSerializer string = StringSerializer.INSTANCE;
      // Elements 0 to 3, 5 and 6 are always written, even when null.
      output.encodeNullableSerializableElement(descriptor, 0, string, dto.type);
      IntSerializer integer = IntSerializer.INSTANCE;
      output.encodeNullableSerializableElement(descriptor, 1, integer, dto.messageIndex);
      output.encodeNullableSerializableElement(descriptor, 2, integer, dto.messageTimestamp);
      output.encodeNullableSerializableElement(descriptor, 3, string, dto.text);
      // Optional fields are written when the encoder is configured to include defaults or when the
      // value is not null. A null optional field therefore produces no key in the default setup.
      if (output.shouldEncodeDefaults(descriptor) || dto.speaker != null) {
         output.encodeNullableSerializableElement(descriptor, 4, string, dto.speaker);
      }

      output.encodeNullableSerializableElement(descriptor, 5, string, dto.transactionUniqueId);
      output.encodeNullableSerializableElement(descriptor, 6, string, dto.htmlText);
      if (output.shouldEncodeDefaults(descriptor) || dto.audioUrl != null) {
         output.encodeNullableSerializableElement(descriptor, 7, string, dto.audioUrl);
      }

      if (output.shouldEncodeDefaults(descriptor) || dto.words != null) {
         // Uses the same lazily created list serializer as decoding, so the format of words stays
         // symmetric.
         output.encodeNullableSerializableElement(descriptor, 8, (KSerializer)lazySerializers[8].getValue(), dto.words);
      }

      if (output.shouldEncodeDefaults(descriptor) || dto.lessonTerminationReason != null) {
         output.encodeNullableSerializableElement(descriptor, 9, string, dto.lessonTerminationReason);
      }

      if (output.shouldEncodeDefaults(descriptor) || dto.coachMarkType != null) {
         output.encodeNullableSerializableElement(descriptor, 10, string, dto.coachMarkType);
      }

      if (output.shouldEncodeDefaults(descriptor) || dto.lessonFeedbackInfo != null) {
         output.encodeNullableSerializableElement(descriptor, 11, LessonFeedbackInfoDtoSerializer.INSTANCE, dto.lessonFeedbackInfo);
      }

      if (output.shouldEncodeDefaults(descriptor) || dto.ttsDurationSec != null) {
         output.encodeNullableSerializableElement(descriptor, 12, FloatSerializer.INSTANCE, dto.ttsDurationSec);
      }

      if (output.shouldEncodeDefaults(descriptor) || dto.isVoiceError != null) {
         output.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer.INSTANCE, dto.isVoiceError);
      }

      output.endStructure(descriptor);
   }
}
