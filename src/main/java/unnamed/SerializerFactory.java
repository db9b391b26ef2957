/*
 * Produces one value per call, chosen by the index byte fixed at construction. Most of indexes 0
 * to 23 return serializers: DefaultedHolder wrappers around an element serializer, py3 instances
 * built from a StringSerializer and a second serializer, y33 built from a serial name and an
 * enum's values, and the DismissersDiscountType companion serializer. Indexes 10 to 15 return
 * Unit, except 13, which returns Boolean.TRUE. Index 24 and above return values from the
 * FeatureFlag and FeatureFlagsDataStoreProvider companion helpers.
 */
package unnamed;

import com.braze.models.FeatureFlag;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;
import com.rentavo.data.network.entities.response.home.DialogType;
import com.rentavo.domain.entities.DismissersDiscountArm;
import com.rentavo.domain.entities.DismissersDiscountType;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SerializerFactory implements Function0 {
   public final byte index;

   public SerializerFactory(byte index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Object result;
      y33 enumSerializer;
      // index is a byte, so any value from -128 to -1 or from 29 to 127 falls to the default
      // branch.
      switch (this.index) {
         case 0:
            // Branches that call new build a fresh object on every invocation; this class caches
            // nothing.
            result = new DefaultedHolder(ListItemSerializer.INSTANCE, (byte)0);
            break;
         case 1:
            // Here the second serializer goes through vv6.B, unlike index 3, which passes
            // DeviceRemoteConfigSupportMenuMetadataSerializer directly.
            result = new py3(StringSerializer.INSTANCE, vv6.B(ConfigValueSerializer.INSTANCE), (byte)1);
            break;
         case 2:
            result = new DefaultedHolder(ConfigItemSerializer.INSTANCE, (byte)0);
            break;
         case 3:
            result = new py3(StringSerializer.INSTANCE, DeviceRemoteConfigSupportMenuMetadataSerializer.INSTANCE, (byte)1);
            break;
         case 4:
            result = new DefaultedHolder(ConfigOptionSerializer.INSTANCE, (byte)0);
            break;
         case 5:
            enumSerializer = new y33("com.rentavo.data.network.entities.response.home.DialogType", DialogType.values());
            result = enumSerializer;
            break;
         case 6:
            enumSerializer = new y33("com.rentavo.domain.entities.DismissersDiscountArm", DismissersDiscountArm.values());
            result = enumSerializer;
            break;
         case 7:
            // Indexes 7 and 8 make the identical call.
            result = DismissersDiscountType.Companion.serializer();
            break;
         case 8:
            result = DismissersDiscountType.Companion.serializer();
            break;
         case 9:
            // Passes DismissersDiscountType.values() along with the names timer and onetime and
            // one null annotation array per name, all in matching order.
            result = DescriptorFactory.k("com.rentavo.domain.entities.DismissersDiscountType", DismissersDiscountType.values(), new String[]{"timer", "onetime"}, new Annotation[][]{null, null});
            break;
         case 10:
            result = Unit.INSTANCE;
            break;
         case 11:
            result = Unit.INSTANCE;
            break;
         case 12:
            result = Unit.INSTANCE;
            break;
         case 13:
            result = Boolean.TRUE;
            break;
         case 14:
            result = Unit.INSTANCE;
            break;
         case 15:
            result = Unit.INSTANCE;
            break;
         case 16:
            result = new DefaultedHolder(EnglishLevelEnDtoSerializer.instance, (byte)0);
            break;
         case 17:
            result = new DefaultedHolder(ExampleWordsItemDtoSerializer.INSTANCE, (byte)0);
            break;
         case 18:
            result = new DefaultedHolder(StringSerializer.INSTANCE, (byte)0);
            break;
         case 19:
            result = new DefaultedHolder(kg4.a, (byte)0);
            break;
         case 20:
            result = new DefaultedHolder(kg4.a, (byte)0);
            break;
         case 21:
            result = new py3(StringSerializer.INSTANCE, StringSerializer.INSTANCE, (byte)1);
            break;
         case 22:
            result = new py3(StringSerializer.INSTANCE, PlaybackAssetsSerializer.INSTANCE, (byte)1);
            break;
         case 23:
            result = new py3(StringSerializer.INSTANCE, StringSerializer.INSTANCE, (byte)1);
            break;
         case 24:
            // From index 24 on, results come from FeatureFlag and companion helper calls rather
            // than from objects built in this class.
            result = FeatureFlag.d();
            break;
         case 25:
            result = FeatureFlagsDataStoreProvider$Companion.h();
            break;
         case 26:
            result = FeatureFlagsDataStoreProvider$Companion.a();
            break;
         case 27:
            result = FeatureFlagsDataStoreProvider$Companion.d();
            break;
         case 28:
            result = FeatureFlagsDataStoreProvider$Companion.e();
            break;
         default:
            result = FeatureFlagsDataStoreProvider$Companion.j();
      }

      return result;
   }
}
