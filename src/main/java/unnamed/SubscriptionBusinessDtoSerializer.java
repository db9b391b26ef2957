/*
 * Converts a subscription business record to and from kotlinx.serialization formats, with element
 * names and order fixed in the static descriptor. The first three elements are required strings;
 * the other six are optional and nullable. deserialize accepts elements in whatever order the
 * decoder reports them and passes a bitmask of those it saw to the BusinessDto constructor.
 * serialize always writes the three strings and writes each optional field only when it is
 * non-null or structure.E(desc) returns true. Both directions use the same element serializers,
 * with course_ids resolved lazily from BusinessDto.childSerializers.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SubscriptionBusinessDtoSerializer implements GeneratedSerializer {
   public static final SubscriptionBusinessDtoSerializer INSTANCE = new SubscriptionBusinessDtoSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The count 9 matches the nine addElement calls. The second argument marks an element
      // optional, so only business_id, business_name and admin_full_name must be present.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.SubscriptionDto.BusinessDto", INSTANCE, 9);
      generatedDescriptor.addElement("business_id", false);
      generatedDescriptor.addElement("business_name", false);
      generatedDescriptor.addElement("admin_full_name", false);
      generatedDescriptor.addElement("expires_at_ts", true);
      generatedDescriptor.addElement("business_logo", true);
      generatedDescriptor.addElement("business_app_icon", true);
      generatedDescriptor.addElement("group_id", true);
      generatedDescriptor.addElement("course_ids", true);
      generatedDescriptor.addElement("unit_id", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      LazyValue[] childSerializers = BusinessDto.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Entries follow the descriptor indices; index 7 comes from the lazy value in
      // BusinessDto.childSerializers, and the six optional elements are wrapped as nullable.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(LongSerializer2.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)childSerializers[7].getValue()), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      // getClass() throws NullPointerException when decoder is null.
      decoder.getClass();
      SerialDescriptor desc = descriptor;
      ElementDecoder structure = decoder.beginStructure(desc);
      LazyValue[] childSerializers = BusinessDto.childSerializers;
      boolean readNext = true;
      // Bit n records that element n was read; for example, input holding business_id,
      // business_name, admin_full_name and unit_id gives 1|2|4|256 = 263.
      int presentMask = 0;
      String businessId = null;
      String businessName = null;
      String adminFullName = null;
      Long expiresAtTs = null;
      String businessLogo = null;
      String businessAppIcon = null;
      String groupId = null;
      List courseIds = null;
      String unitId = null;

      while (readNext) {
         int index = structure.decodeElementIndex(desc);
         switch (index) {
            // -1 means the decoder has no more elements and ends the loop; elements before it may
            // arrive in any order.
            case -1:
               readNext = false;
               break;
            case 0:
               businessId = structure.decodeStringElement(desc, 0);
               presentMask |= 1;
               break;
            case 1:
               businessName = structure.decodeStringElement(desc, 1);
               presentMask |= 2;
               break;
            case 2:
               adminFullName = structure.decodeStringElement(desc, 2);
               presentMask |= 4;
               break;
            case 3:
               // The current value goes in as the previous value, so a repeated element is decoded
               // again and the later result is kept.
               expiresAtTs = (Long)structure.decodeNullableSerializableElement(desc, 3, LongSerializer2.INSTANCE, expiresAtTs);
               presentMask |= 8;
               break;
            case 4:
               businessLogo = (String)structure.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, businessLogo);
               presentMask |= 16;
               break;
            case 5:
               businessAppIcon = (String)structure.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, businessAppIcon);
               presentMask |= 32;
               break;
            case 6:
               groupId = (String)structure.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, groupId);
               presentMask |= 64;
               break;
            case 7:
               courseIds = (List)structure.decodeNullableSerializableElement(desc, 7, (DeserializationStrategy)childSerializers[7].getValue(), courseIds);
               presentMask |= 128;
               break;
            case 8:
               unitId = (String)structure.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, unitId);
               presentMask |= 256;
               break;
            default:
               // An index outside 0..8 is passed to CoroutineErrors.throwUnknownField, and null is
               // returned if that call comes back.
               CoroutineErrors.throwUnknownField(index);
               return null;
         }
      }

      structure.endStructure(desc);
      // Required fields absent from the input are still null here; presentMask lets the
      // constructor tell which fields arrived.
      return new BusinessDto(presentMask, businessId, businessName, adminFullName, expiresAtTs, businessLogo, businessAppIcon, groupId, courseIds, unitId);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      BusinessDto dto = (BusinessDto)value;
      encoder.getClass();
      // Both getClass() calls throw NullPointerException on a null encoder or value before
      // anything is written.
      dto.getClass();
      SerialDescriptor desc = descriptor;
      CompositeEncoder structure = encoder.beginStructure(desc);
      LazyValue[] childSerializers = BusinessDto.childSerializers;
      String businessId = dto.businessId;
      String unitId = dto.unitId;
      List courseIds = dto.courseIds;
      String groupId = dto.groupId;
      String businessAppIcon = dto.businessAppIcon;
      String businessLogo = dto.businessLogo;
      Long expiresAtTs = dto.expiresAtTs;
      // The three required strings are written every time, in index order.
      structure.encodeStringElement(desc, 0, businessId);
      structure.encodeStringElement(desc, 1, dto.businessName);
      structure.encodeStringElement(desc, 2, dto.adminFullName);
      // An optional field is left out when it is null and structure.E(desc) returns false; for
      // example, a null businessLogo then produces no business_logo entry.
      if (structure.E(desc) || expiresAtTs != null) {
         structure.encodeNullableSerializableElement(desc, 3, LongSerializer2.INSTANCE, expiresAtTs);
      }

      if (structure.E(desc) || businessLogo != null) {
         structure.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, businessLogo);
      }

      if (structure.E(desc) || businessAppIcon != null) {
         structure.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, businessAppIcon);
      }

      if (structure.E(desc) || groupId != null) {
         structure.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, groupId);
      }

      if (structure.E(desc) || courseIds != null) {
         structure.encodeNullableSerializableElement(desc, 7, (KSerializer)childSerializers[7].getValue(), courseIds);
      }

      if (structure.E(desc) || unitId != null) {
         structure.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, unitId);
      }

      structure.endStructure(desc);
   }
}
