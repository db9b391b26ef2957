/*
 * A kotlinx-serialization serializer for a DTO with a card type and three strings. The static
 * descriptor names the four elements in index order, and childSerializers returns their
 * serializers in that same order. deserialize accepts elements in whatever order the decoder
 * yields them and records each index seen as a bit in a mask passed to the DTO constructor.
 * serialize writes in index order and may omit the card type when it holds its default value.
 */
package unnamed;

import com.rentavo.data.network.entities.dto.CardType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MyMessageGrammarDtoSerializer implements GeneratedSerializer {
  public static final MyMessageGrammarDtoSerializer INSTANCE = new MyMessageGrammarDtoSerializer();
  private static final SerialDescriptor descriptor;

  static {
    // The element count of 4 must match the four addElement calls and the array built in
    // childSerializers.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.MyMessageGrammarDto", INSTANCE, 4);
    // The boolean marks optionality: only type is optional, while title, student_message and
    // improved_message are required.
    pluginGeneratedSerialDescriptor.addElement("type", true);
    pluginGeneratedSerialDescriptor.addElement("title", false);
    pluginGeneratedSerialDescriptor.addElement("student_message", false);
    pluginGeneratedSerialDescriptor.addElement("improved_message", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  public MyMessageGrammarDtoSerializer() {
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Slot i serves descriptor element i. The three string slots share one StringSerializer
    // instance.
    KSerializer[] serializers = new KSerializer[4];
    serializers[0] = CardTypeSerializer.INSTANCE;
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    serializers[1] = stringSerializer;
    serializers[2] = stringSerializer;
    serializers[3] = stringSerializer;
    return serializers;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    decoder.getClass();
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder decodeStructure = decoder.beginStructure(serialDescriptor);
    boolean reading = true;
    // This is the mask of decoded elements: bit 1 for type, 2 for title, 4 for student_message, 8
    // for improved_message. For example, reading title and both messages but no type gives 2|4|8 =
    // 14.
    int i = 0;
    CardType cardType = null;
    String title = null;
    String studentMessage = null;
    String improvedMessage = null;
    while (reading) {
      // The loop stops only when this returns -1. A repeated index overwrites the earlier value
      // and sets the same bit again.
      int decodeElementIndex = decodeStructure.decodeElementIndex(serialDescriptor);
      if (decodeElementIndex == -1) {
        reading = false;
      } else if (decodeElementIndex == 0) {
        // The current cardType is passed as the previous value, so a repeated type element decodes
        // with the earlier one in hand.
        cardType = (CardType) decodeStructure.decodeSerializableElement(serialDescriptor, 0, CardTypeSerializer.INSTANCE, cardType);
        i |= 1;
      } else if (decodeElementIndex == 1) {
        title = decodeStructure.decodeStringElement(serialDescriptor, 1);
        i |= 2;
      } else if (decodeElementIndex == 2) {
        studentMessage = decodeStructure.decodeStringElement(serialDescriptor, 2);
        i |= 4;
      } else if (decodeElementIndex == 3) {
        improvedMessage = decodeStructure.decodeStringElement(serialDescriptor, 3);
        i |= 8;
      } else {
        // Any index outside 0 to 3 goes to throwUnknownIndex. The null return is reached only if
        // that call returns normally.
        ErrorUtils.throwUnknownIndex(decodeElementIndex);
        return null;
      }
    }
    decodeStructure.endStructure(serialDescriptor);
    // A field whose element never appeared stays null here, and its bit is clear in the mask.
    return new MyMessageGrammarDto(i, cardType, title, studentMessage, improvedMessage);
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    MyMessageGrammarDto myMessageGrammarDto = (MyMessageGrammarDto) obj;
    // These getClass calls reject a null encoder or a null value with NullPointerException.
    encoder.getClass();
    myMessageGrammarDto.getClass();
    CardType cardType = myMessageGrammarDto.type;
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
    // The type is written when the encoder asks for defaults or the type differs from
    // MY_MESSAGE_GRAMMAR. Otherwise it is left out, and a later deserialize sees no bit 1 for it.
    if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || cardType != CardType.MY_MESSAGE_GRAMMAR) {
      beginStructure.encodeSerializableElement(serialDescriptor, 0, CardTypeSerializer.INSTANCE, cardType);
    }
    // The three strings are always written, in index order after the optional type.
    beginStructure.encodeStringElement(serialDescriptor, 1, myMessageGrammarDto.title);
    beginStructure.encodeStringElement(serialDescriptor, 2, myMessageGrammarDto.studentMessage);
    beginStructure.encodeStringElement(serialDescriptor, 3, myMessageGrammarDto.improvedMessage);
    beginStructure.endStructure(serialDescriptor);
  }
}
