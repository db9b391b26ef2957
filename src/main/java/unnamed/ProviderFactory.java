/*
 * Function0 whose result depends on the variant byte fixed at construction, so one class serves
 * many zero-argument providers. Variants 0 to 6 wrap a serializer in DefaultedHolder, 7 gives a
 * DefaultModel, and 8 and 9 give a serializer. Variant 10 samples memory, 11 to 18 report
 * PermissionUtils checks, and 19 to 28 return Unit.
 */
package unnamed;

import com.braze.support.PermissionUtils;
import com.rentavo.domain.entities.DismissersDiscountType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final byte variant;

    public ProviderFactory(byte variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new DefaultedHolder(StringSerializer.INSTANCE, (byte) 0);
            case 1:
                return new DefaultedHolder(ProfileFieldSerializer.INSTANCE, (byte) 0);
            case 2:
                return new DefaultedHolder(UserGoalVerticalsSerializer2.INSTANCE, (byte) 0);
            case 3:
                return new DefaultedHolder(UserInterestsSerializer.INSTANCE, (byte) 0);
            case 4:
                return new DefaultedHolder(AcquisitionSourcesSerializer.INSTANCE, (byte) 0);
            case 5:
                return new DefaultedHolder(UserGoalVerticalsSerializer.INSTANCE, (byte) 0);
            case 6:
                return new DefaultedHolder(ProfileOptionSerializer.INSTANCE, (byte) 0);
            case 7:
                return new DefaultModel();
            case 8:
                return DismissersDiscountType.Companion.serializer();
            case 9:
                return DismissersDiscountType.Companion.serializer();
            case 10:
                // Used heap bytes are totalMemory minus freeMemory, so 67108864 total with
                // 16777216 free gives 50331648; a fresh sample is taken on every call.
                Runtime runtime = Runtime.getRuntime();
                return Long.valueOf(runtime.totalMemory() - runtime.freeMemory());
            case 11:
                // Each permission variant calls its own PermissionUtils method and boxes the
                // answer as a Boolean.
                return Boolean.valueOf(PermissionUtils.i());
            case 12:
                return Boolean.valueOf(PermissionUtils.j());
            case 13:
                return Boolean.valueOf(PermissionUtils.g());
            case 14:
                return Boolean.valueOf(PermissionUtils.c());
            case 15:
                return Boolean.valueOf(PermissionUtils.l());
            case 16:
                return Boolean.valueOf(PermissionUtils.a());
            case 17:
                return Boolean.valueOf(PermissionUtils.e());
            case 18:
                return Boolean.valueOf(PermissionUtils.k());
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return Unit.INSTANCE;
            // Any variant outside 0 to 28, including negative bytes, lands here and returns
            // IoDispatcher2.instance.
            default: {
                BackgroundDispatcher defaultDispatcher = SdkDefaults.defaultDispatcher;
                return IoDispatcher2.instance;
            }
        }
    }
}
