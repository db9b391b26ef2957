/*
 * Converts ArticleResponse objects to and from any kotlinx.serialization format through a fixed
 * ten-element descriptor. The static block fixes each element's index and serial name. serialize,
 * deserialize and childSerializers all address elements by those same indices, so this order must
 * stay in step with ArticleResponse.childSerializers and with the constructor call. Indices 0 to 5
 * are plain strings, 6 to 8 use lazily created serializers held by ArticleResponse, and 9 uses
 * AudioInfoSerializer.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ArticleResponseSerializer implements GeneratedSerializer {
   /**
    * Shared stateless instance. It is assigned before the static block runs, because static
    * initializers run in textual order, so the descriptor can name it as its owning serializer.
    */
   public static final ArticleResponseSerializer INSTANCE = new ArticleResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The last argument is the element count. Every addElement below passes false, which marks
      // all ten keys as required rather than optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.ArticleResponse", INSTANCE, 10);
      serialDescriptor.addElement("item_id", false);
      serialDescriptor.addElement("title", false);
      serialDescriptor.addElement("text", false);
      serialDescriptor.addElement("image_url", false);
      serialDescriptor.addElement("opener", false);
      serialDescriptor.addElement("image_url_small", false);
      serialDescriptor.addElement("english_levels", false);
      serialDescriptor.addElement("interests", false);
      serialDescriptor.addElement("extracted_topics", false);
      serialDescriptor.addElement("audio_info", false);
      descriptor = serialDescriptor;
   }

   /**
    * Returns one serializer per element, in index order. Entries 6 to 8 come from
    * ArticleResponse's lazy array, and calling getValue here forces them to be created.
    */
   @Override
   public final KSerializer[] childSerializers() {
      LazySerializer[] lazySerializers = ArticleResponse.childSerializers;
      KSerializer[] serializers = new KSerializer[]{
         (KSerializer)StringSerializer.INSTANCE,
         (KSerializer)StringSerializer.INSTANCE,
         (KSerializer)StringSerializer.INSTANCE,
         (KSerializer)StringSerializer.INSTANCE,
         (KSerializer)StringSerializer.INSTANCE,
         (KSerializer)StringSerializer.INSTANCE,
         (KSerializer)lazySerializers[6].getValue(),
         (KSerializer)lazySerializers[7].getValue(),
         (KSerializer)lazySerializers[8].getValue(),
         (KSerializer)AudioInfoSerializer.INSTANCE
      };
      return serializers;
   }

   /**
    * Reads elements in whatever order the decoder reports them and records each index seen as bit
    * 1 << index in mask. For example, input missing only "opener" (index 4) ends with mask 1023 -
    * 16 = 1007. The mask, together with any fields still null, goes to the ArticleResponse
    * constructor.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ArticleResponseSerializer.descriptor;
      CompositeDecoder composite = decoder.c(descriptor);
      LazySerializer[] lazySerializers = ArticleResponse.childSerializers;
      AudioInfoDto audioInfo = null;
      List extractedTopics = null;
      int reading = 1;
      List interests = null;
      int mask = 0;
      String itemId = null;
      String title = null;
      String text = null;
      String imageUrl = null;
      String opener = null;
      String imageUrlSmall = null;
      List englishLevels = null;

      // decodeElementIndex returns -1 once the structure has no more elements, which ends the
      // loop.
      while (reading != 0) {
         int index = composite.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = 0;
               break;
            case 0:
               itemId = composite.decodeStringElement(descriptor, 0);
               mask |= 1;
               break;
            case 1:
               title = composite.decodeStringElement(descriptor, 1);
               mask |= 2;
               break;
            case 2:
               text = composite.decodeStringElement(descriptor, 2);
               mask |= 4;
               break;
            case 3:
               imageUrl = composite.decodeStringElement(descriptor, 3);
               mask |= 8;
               break;
            case 4:
               opener = composite.decodeStringElement(descriptor, 4);
               mask |= 16;
               break;
            case 5:
               imageUrlSmall = composite.decodeStringElement(descriptor, 5);
               mask |= 32;
               break;
            case 6:
               // The current list is passed as the previous value, so if the same key appears
               // twice the decoder receives the earlier value along with the new element.
               englishLevels = (List)composite.decodeSerializableElement(descriptor, 6, (DeserializationStrategy)lazySerializers[6].getValue(), englishLevels);
               mask |= 64;
               break;
            case 7:
               interests = (List)composite.decodeSerializableElement(descriptor, 7, (DeserializationStrategy)lazySerializers[7].getValue(), interests);
               mask |= 128;
               break;
            case 8:
               extractedTopics = (List)composite.decodeSerializableElement(descriptor, 8, (DeserializationStrategy)lazySerializers[8].getValue(), extractedTopics);
               mask |= 256;
               break;
            case 9:
               audioInfo = (AudioInfoDto)composite.decodeSerializableElement(descriptor, 9, AudioInfoSerializer.INSTANCE, audioInfo);
               mask |= 512;
               break;
            default:
               // An index outside 0 to 9 is handed to SerializationErrors.unknownFieldIndex, and
               // this method returns null without building a response.
               SerializationErrors.unknownFieldIndex(index);
               return null;
         }
      }

      // endStructure must follow the last element read, so the decoder finishes the object before
      // the caller continues.
      composite.endStructure(descriptor);
      return new ArticleResponse(mask, itemId, title, text, imageUrl, opener, imageUrlSmall, englishLevels, interests, extractedTopics, audioInfo);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Writes all ten elements in index order with no presence checks, so the output always carries
    * every key, and then closes the structure.
    */
   @Override
   public final void serialize(Encoder encoder, Object value) {
      ArticleResponse response = (ArticleResponse)value;
      SerialDescriptor descriptor = ArticleResponseSerializer.descriptor;
      CompositeEncoder composite = encoder.c(descriptor);
      LazySerializer[] lazySerializers = ArticleResponse.childSerializers;
      composite.encodeStringElement(descriptor, 0, response.itemId);
      composite.encodeStringElement(descriptor, 1, response.title);
      composite.encodeStringElement(descriptor, 2, response.text);
      composite.encodeStringElement(descriptor, 3, response.imageUrl);
      composite.encodeStringElement(descriptor, 4, response.opener);
      composite.encodeStringElement(descriptor, 5, response.imageUrlSmall);
      composite.encodeSerializableElement(descriptor, 6, (KSerializer)lazySerializers[6].getValue(), response.englishLevels);
      composite.encodeSerializableElement(descriptor, 7, (KSerializer)lazySerializers[7].getValue(), response.interests);
      composite.encodeSerializableElement(descriptor, 8, (KSerializer)lazySerializers[8].getValue(), response.extractedTopics);
      composite.encodeSerializableElement(descriptor, 9, AudioInfoSerializer.INSTANCE, response.audioInfo);
      composite.endStructure(descriptor);
   }
}
