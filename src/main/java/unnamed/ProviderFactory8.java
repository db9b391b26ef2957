/*
 * Function0 that builds one value per call, chosen by the kind byte. Kind 0 returns Unit, kinds 2
 * to 8 and 10 to 13 delegate to static methods on the imported companion and URI action classes,
 * and kind 9 builds a Typography. The remaining kinds build objects around serializers, except
 * kind 22, which returns a companion serializer directly. Enum kinds pass each enum's values()
 * with its fully qualified name to an EnumArraySerializer. Nothing is cached, so every case that
 * constructs an object creates a new one on each call.
 */
package unnamed;

import com.braze.storage.TriggerDataStoreProvider$Companion;
import com.braze.ui.actions.UriAction;
import com.rentavo.domain.KeyTakeawayVariant;
import com.rentavo.domain.LessonGoalsVariant;
import com.rentavo.domain.LessonVariant;
import com.rentavo.domain.OnboardingStep;
import com.rentavo.domain.StreakConfigurationVariant;
import com.rentavo.domain.entities.ChatInfrastructure;
import com.rentavo.domain.entities.DismissersDiscountArm;
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants;
import com.rentavo.domain.entities.enums.PaywallVideoVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory8 implements Function0 {
    /**
     * Values 0 to 28 have their own case. 29, any larger value and negative bytes fall to the
     * default, a DefaultedHolder around IntSerializer.
     */
    public final byte kind;

    public ProviderFactory8(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
    case 0:
        return Unit.INSTANCE;
    case 1:
        // Kinds 1, 21 and 25 build identical holders around StringSerializer, but each call
        // returns a new instance.
        return new DefaultedHolder(StringSerializer.INSTANCE, (byte) 0);
    case 2:
        return TriggerDataStoreProvider$Companion.e();
    case 3:
        return TriggerDataStoreProvider$Companion.i();
    case 4:
        return TriggerDataStoreProvider$Companion.h();
    case 5:
        return TriggerDataStoreProvider$Companion.g();
    case 6:
        return TriggerDataStoreProvider$Companion.d();
    case 7:
        return TriggerDataStoreProvider$Companion.c();
    case 8:
        return TriggerDataStoreProvider$Companion.j();
    case 9:
        return new Typography();
    case 10:
        return UriAction.b();
    case 11:
        return UriAction.h();
    case 12:
        return UriAction.m();
    case 13:
        return UriAction.l();
    case 14:
        // The enum's class name is written as a literal, so it does not follow the class if the
        // enum is renamed or moved.
        LessonVariant[] lessonVariants = LessonVariant.values();
        lessonVariants.getClass();
        return new EnumArraySerializer("com.rentavo.domain.LessonVariant", lessonVariants);
    case 15:
        LessonGoalsVariant[] lessonGoalsVariants = LessonGoalsVariant.values();
        lessonGoalsVariants.getClass();
        return new EnumArraySerializer("com.rentavo.domain.LessonGoalsVariant", lessonGoalsVariants);
    case 16:
        ChatInfrastructure[] infrastructures = ChatInfrastructure.values();
        infrastructures.getClass();
        return new EnumArraySerializer("com.rentavo.domain.entities.ChatInfrastructure", infrastructures);
    case 17:
        KeyTakeawayVariant[] keyTakeawayVariants = KeyTakeawayVariant.values();
        keyTakeawayVariants.getClass();
        return new EnumArraySerializer("com.rentavo.domain.KeyTakeawayVariant", keyTakeawayVariants);
    case 18:
        StreakConfigurationVariant[] streakVariants = StreakConfigurationVariant.values();
        streakVariants.getClass();
        return new EnumArraySerializer("com.rentavo.domain.StreakConfigurationVariant", streakVariants);
    case 19:
        return new DefaultedHolder(OnboardingScreenCompositionSerializer.INSTANCE, (byte) 0);
    case 20:
        PaywallCTAFooterVariants[] footerVariants = PaywallCTAFooterVariants.values();
        footerVariants.getClass();
        return new EnumArraySerializer("com.rentavo.domain.entities.enums.PaywallCTAFooterVariants", footerVariants);
    case 21:
        return new DefaultedHolder(StringSerializer.INSTANCE, (byte) 0);
    case 22:
        return DismissersDiscountArm.Companion.serializer();
    case 23:
        PaywallVideoVariant[] videoVariants = PaywallVideoVariant.values();
        videoVariants.getClass();
        return new EnumArraySerializer("com.rentavo.domain.entities.enums.PaywallVideoVariant", videoVariants);
    case 24:
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Builds an outer ArrayListSerializer from StringSerializer and an inner
        // ArrayListSerializer of two StringSerializers, both tagged with byte 1.
        return new ArrayListSerializer(stringSerializer, new ArrayListSerializer(stringSerializer, stringSerializer, (byte) 1), (byte) 1);
    case 25:
        return new DefaultedHolder(StringSerializer.INSTANCE, (byte) 0);
    case 26:
        return new DefaultedHolder(ItemSerializer.INSTANCE, (byte) 0);
    case 27:
        StringSerializer keySerializer = StringSerializer.INSTANCE;
        // Has the same shape as kind 24's inner serializer, with no outer level.
        return new ArrayListSerializer(keySerializer, keySerializer, (byte) 1);
    case 28:
        OnboardingStep[] steps = OnboardingStep.values();
        steps.getClass();
        return new EnumArraySerializer("com.rentavo.domain.OnboardingStep", steps);
    default:
        return new DefaultedHolder(IntSerializer.INSTANCE, (byte) 0);
}
    }
}
