/*
 * Converts a fifteen-field request to and from kotlinx.serialization form. The static descriptor
 * fixes each field's element index and wire name, and childSerializers, deserialize and serialize
 * all depend on that same index order. The three list fields take their serializers from entries
 * 4, 6 and 8 of OnboardingFinishRequest.serializers, read through getValue. deserialize collects
 * fields in any order into locals plus a presence bitmask and passes both to the request's
 * constructor. serialize writes all fifteen elements in index order.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OnboardingFinishRequestSerializer implements GeneratedSerializer {
   /**
    * This initializer runs before the static block below, so INSTANCE is already set when the
    * descriptor receives it.
    */
   public static final OnboardingFinishRequestSerializer INSTANCE = new OnboardingFinishRequestSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // 15 is the element count and has to equal the number of addElement calls that follow.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.request.OnboardingFinishRequest", INSTANCE, 15);
      // Each element is added with the optional flag false. The order of these calls fixes indices
      // 0 to 14, which the switch and the writes below rely on.
      serialDescriptor.addElement("student_name", false);
      serialDescriptor.addElement("avatar_id", false);
      serialDescriptor.addElement("native_language", false);
      serialDescriptor.addElement("selected_app_language", false);
      serialDescriptor.addElement("user_goal_ids", false);
      serialDescriptor.addElement("level_evaluation", false);
      serialDescriptor.addElement("acquisition_sources", false);
      serialDescriptor.addElement("daily_practice_time", false);
      serialDescriptor.addElement("user_interest_ids", false);
      serialDescriptor.addElement("age_range", false);
      serialDescriptor.addElement("main_challenge", false);
      serialDescriptor.addElement("daily_speaking_goal", false);
      serialDescriptor.addElement("english_dialect", false);
      serialDescriptor.addElement("selected_voice", false);
      serialDescriptor.addElement("voice_speed", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer2[] serializers = OnboardingFinishRequest.serializers;
      // Entry i is the serializer for element i. Only elements 10 and 11 are wrapped to accept
      // null, and the list entries reuse serializers[4], [6] and [8], so those positions line up
      // with the element indices.
      return new KSerializer[]{
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         (KSerializer)serializers[4].getValue(),
         StringSerializer.INSTANCE,
         (KSerializer)serializers[6].getValue(),
         StringSerializer.INSTANCE,
         (KSerializer)serializers[8].getValue(),
         StringSerializer.INSTANCE,
         BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE
      };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      ElementDecoder input = decoder.beginStructure(serialDescriptor);
      KSerializer2[] serializers = OnboardingFinishRequest.serializers;
      // Every field starts as null, so an element missing from the input reaches the constructor
      // as null with its mask bit clear.
      Integer dailySpeakingGoal = null;
      Integer mainChallenge = null;
      List userGoalIds = null;
      String studentName = null;
      String avatarId = null;
      String nativeLanguage = null;
      String selectedAppLanguage = null;
      List acquisitionSources = null;
      String levelEvaluation = null;
      List userInterestIds = null;
      String dailyPracticeTime = null;
      String ageRange = null;
      String englishDialect = null;
      String selectedVoice = null;
      String voiceSpeed = null;
      // Bit i is set when element i is read. For example, reading only student_name and age_range
      // gives 1 | 512 = 513.
      int mask = 0;
      boolean reading = true;

      while (reading) {
         // The decoder decides the order, so elements may arrive in any sequence; -1 ends the
         // loop.
         int index = input.decodeElementIndex(serialDescriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               studentName = input.decodeStringElement(serialDescriptor, 0);
               mask |= 1;
               break;
            case 1:
               avatarId = input.decodeStringElement(serialDescriptor, 1);
               mask |= 2;
               break;
            case 2:
               nativeLanguage = input.decodeStringElement(serialDescriptor, 2);
               mask |= 4;
               break;
            case 3:
               selectedAppLanguage = input.decodeStringElement(serialDescriptor, 3);
               mask |= 8;
               break;
            case 4:
               // The list read so far is passed back as the previous value for the decoder to
               // build on if the element appears again.
               userGoalIds = (List)input.decodeSerializableElement(serialDescriptor, 4, (DeserializationStrategy)serializers[4].getValue(), userGoalIds);
               mask |= 16;
               break;
            case 5:
               levelEvaluation = input.decodeStringElement(serialDescriptor, 5);
               mask |= 32;
               break;
            case 6:
               acquisitionSources = (List)input.decodeSerializableElement(serialDescriptor, 6, (DeserializationStrategy)serializers[6].getValue(), acquisitionSources);
               mask |= 64;
               break;
            case 7:
               dailyPracticeTime = input.decodeStringElement(serialDescriptor, 7);
               mask |= 128;
               break;
            case 8:
               userInterestIds = (List)input.decodeSerializableElement(serialDescriptor, 8, (DeserializationStrategy)serializers[8].getValue(), userInterestIds);
               mask |= 256;
               break;
            case 9:
               ageRange = input.decodeStringElement(serialDescriptor, 9);
               mask |= 512;
               break;
            case 10:
               // Uses the nullable decode, so an explicit null is accepted here, unlike for the
               // string elements.
               mainChallenge = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, mainChallenge);
               mask |= 1024;
               break;
            case 11:
               dailySpeakingGoal = (Integer)input.decodeNullableSerializableElement(serialDescriptor, 11, IntSerializer.INSTANCE, dailySpeakingGoal);
               mask |= 2048;
               break;
            case 12:
               englishDialect = input.decodeStringElement(serialDescriptor, 12);
               mask |= 4096;
               break;
            case 13:
               selectedVoice = input.decodeStringElement(serialDescriptor, 13);
               mask |= 8192;
               break;
            case 14:
               voiceSpeed = input.decodeStringElement(serialDescriptor, 14);
               mask |= 16384;
               break;
            // Indices past 14 go to throwUnknownField, and the null return is reached only if that
            // call returns normally.
            default:
               ErrorUtils.throwUnknownField(index);
               return null;
         }
      }

      input.endStructure(serialDescriptor);
      // The mask comes first so the constructor can tell which fields were present; the other
      // arguments follow element index order.
      return new OnboardingFinishRequest(mask, studentName, avatarId, nativeLanguage, selectedAppLanguage, userGoalIds, levelEvaluation, acquisitionSources, dailyPracticeTime, userInterestIds, ageRange, mainChallenge, dailySpeakingGoal, englishDialect, selectedVoice, voiceSpeed);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for any other type, and the getClass calls make a null
      // encoder or value fail with NullPointerException before anything is written.
      OnboardingFinishRequest request = (OnboardingFinishRequest)value;
      encoder.getClass();
      request.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      KSerializer2[] serializers = OnboardingFinishRequest.serializers;
      // Every element is written unconditionally and in index order, including the two nullable
      // ints when they hold null.
      output.encodeStringElement(serialDescriptor, 0, request.studentName);
      output.encodeStringElement(serialDescriptor, 1, request.avatarId);
      output.encodeStringElement(serialDescriptor, 2, request.nativeLanguage);
      output.encodeStringElement(serialDescriptor, 3, request.selectedAppLanguage);
      output.encodeSerializableElement(serialDescriptor, 4, (KSerializer)serializers[4].getValue(), request.userGoalIds);
      output.encodeStringElement(serialDescriptor, 5, request.levelEvaluation);
      output.encodeSerializableElement(serialDescriptor, 6, (KSerializer)serializers[6].getValue(), request.acquisitionSources);
      output.encodeStringElement(serialDescriptor, 7, request.dailyPracticeTime);
      output.encodeSerializableElement(serialDescriptor, 8, (KSerializer)serializers[8].getValue(), request.userInterestIds);
      output.encodeStringElement(serialDescriptor, 9, request.ageRange);
      // One IntSerializer is shared by both nullable elements.
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      output.encodeNullableSerializableElement(serialDescriptor, 10, intSerializer, request.mainChallenge);
      output.encodeNullableSerializableElement(serialDescriptor, 11, intSerializer, request.dailySpeakingGoal);
      output.encodeStringElement(serialDescriptor, 12, request.englishDialect);
      output.encodeStringElement(serialDescriptor, 13, request.selectedVoice);
      output.encodeStringElement(serialDescriptor, 14, request.voiceSpeed);
      output.endStructure(serialDescriptor);
   }
}
