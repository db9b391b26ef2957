/*
 * Function1 whose behaviour is picked by kind and set by one captured boolean. Most kinds use the
 * argument only for a type cast and return the flag or its negation. Kind 7 builds a Compose
 * animation transition whose direction depends on the flag, and kinds 8 to 10 return a new
 * VadInputs with the flag placed in one field.
 */
package unnamed;

import com.rentavo.chat.transport.livekit.VadInputs;

import kotlin.jvm.functions.Function1;

public final class FlagPredicate implements Function1 {
    public final byte kind;
    public final boolean flag;

    public FlagPredicate(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Each cast throws ClassCastException if the argument has the wrong type for its kind, even
     * when the value is not otherwise read. Kinds 0 and 5 return the flag as it is. Kinds 1 to 4,
     * 6, 11, 12 and any other value return its negation, so kind 3 with the flag true yields
     * false.
     */
    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        boolean flag = this.flag;
        switch (kind) {
            case 0: {
                DeviceRemoteConfig deviceRemoteConfig = (DeviceRemoteConfig) obj;
                return Boolean.valueOf(flag);
            }
            case 1: {
                FilterTarget filterTarget = (FilterTarget) obj;
                return Boolean.valueOf(!flag);
            }
            case 2: {
                PracticeInfo practiceInfo = (PracticeInfo) obj;
                return Boolean.valueOf(!flag);
            }
            case 3: {
                InterestsData interestsData = (InterestsData) obj;
                return Boolean.valueOf(!flag);
            }
            case 4: {
                FlagTarget flagTarget = (FlagTarget) obj;
                return Boolean.valueOf(!flag);
            }
            case 5: {
                WordInfo wordInfo = (WordInfo) obj;
                return Boolean.valueOf(flag);
            }
            case 6: {
                HomeEntity homeEntity = (HomeEntity) obj;
                return Boolean.valueOf(!flag);
            }
            case 7: {
                ((androidx.compose.animation.c) obj).getClass();
                AnimatedTransition transition;
                // The flag chooses between two pairs of OffsetLambda kinds for the enter and exit
                // sides, 7 and 8 or 9 and 10. Both branches combine them with the same extra
                // animations and get the same sizing.
                if (flag) {
                    transition = androidx.compose.animation.a.n(androidx.compose.animation.i.m(new OffsetLambda((byte) 7), 1).a(androidx.compose.animation.i.b(null, 3)), androidx.compose.animation.i.p(new OffsetLambda((byte) 8)).a(androidx.compose.animation.i.c(null, 3)));
                } else {
                    transition = androidx.compose.animation.a.n(androidx.compose.animation.i.m(new OffsetLambda((byte) 9), 1).a(androidx.compose.animation.i.b(null, 3)), androidx.compose.animation.i.p(new OffsetLambda((byte) 10)).a(androidx.compose.animation.i.c(null, 3)));
                }
                transition.sizing = androidx.compose.animation.a.k(2, false);
                return transition;
            }
            case 8: {
                VadInputs vadInputs = (VadInputs) obj;
                vadInputs.getClass();
                // Only the flag and the existing payload carry over into the new object, and the
                // integer argument is passed to the constructor as given.
                return new VadInputs(118, flag, vadInputs.payload);
            }
            case 9: {
                VadInputs vadInputs = (VadInputs) obj;
                vadInputs.getClass();
                return VadInputs.copy(vadInputs, false, false, false, false, flag, false, null, 111);
            }
            case 10: {
                VadInputs vadInputs = (VadInputs) obj;
                vadInputs.getClass();
                return VadInputs.copy(vadInputs, false, false, false, false, false, flag, null, 95);
            }
            case 11: {
                StreakInfo streakInfo = (StreakInfo) obj;
                return Boolean.valueOf(!flag);
            }
            case 12: {
                StreakInfo streakInfo = (StreakInfo) obj;
                return Boolean.valueOf(!flag);
            }
            default: {
                StreakInfo streakInfo = (StreakInfo) obj;
                return Boolean.valueOf(!flag);
            }
        }
    }
}
