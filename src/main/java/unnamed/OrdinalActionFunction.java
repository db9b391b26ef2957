/*
 * One Kotlin single-argument function class serving many unrelated lambdas, selected by an opcode
 * byte fixed at construction. Each branch casts its argument to the type that lambda expects. Some
 * branches only perform that cast and return Unit. Others derive a value, such as a base context,
 * a changed chat message or a feature flag, or run a side effect such as logging, semantics
 * updates or a database delete.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.material3.SheetValue;

import com.rentavo.avatar.ml.core.api.AvatarPhase;
import com.rentavo.data.manager.AppLocalDataStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class OrdinalActionFunction implements Function1 {
    public final byte opcode;

    /**
     * The opcode never changes after construction, so each instance always runs the same branch.
     */
    public OrdinalActionFunction(byte b) {
        this.opcode = b;
    }

    @Override
    public final Object invoke(Object p1) {
        Object context2;
        Unit unit = Unit.INSTANCE;
        // Opcodes 0 to 28 have explicit branches, and every other byte value, including negative
        // ones, falls to the database delete.
        switch (this.opcode) {
            case 0:
                // Branches that only cast throw ClassCastException for a wrong argument type,
                // while null passes through.
                SemanticsPropertyReceiver c = (SemanticsPropertyReceiver) p1;
                context2 = unit;
                break;
            case 1:
                SemanticsPropertyReceiver c2 = (SemanticsPropertyReceiver) p1;
                context2 = unit;
                break;
            case 2:
                Context context = (Context) p1;
                // Only unwraps one level: a plain Context yields null rather than itself.
                context2 = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                break;
            case 3:
                long lastEventMillis = ((Long) p1).longValue();
                context2 = unit;
                break;
            case 4: {
                // True for anything that is not a SpeechMarkNode, including a null argument.
                context2 = Boolean.valueOf((SpeechNode) p1 instanceof SpeechMarkNode ? false : true);
                break;
            }
            case 5: {
                LocalAnnotation annEntry = (LocalAnnotation) p1;
                // Returns the entry's value under the saved-words key, cast to String.
                context2 = (String) annEntry.get(AppLocalDataStore.SAVED_WORDS);
                break;
            }
            case 6:
                ConstraintScope c3 = (ConstraintScope) p1;
                context2 = unit;
                break;
            case 7: {
                context2 = (CoilState) p1;
                break;
            }
            case 8: {
                Throwable t = (Throwable) p1;
                // The result is null when the throwable has no cause.
                context2 = t.getCause();
                break;
            }
            case 9:
                SpanGroup sg = (SpanGroup) p1;
                context2 = unit;
                break;
            case 10: {
                ChatMessageData d = (ChatMessageData) p1;
                // Branches 10, 12 and 15 build identical copies marked READY; 13 differs only in
                // passing 30 as its last argument.
                context2 = ChatMessageData.copy(d, AvatarPhase.READY, null, false, null, false, 26);
                break;
            }
            case 11: {
                ChatMessageData d2 = (ChatMessageData) p1;
                // Marks the message FAILED with 10 as the last argument.
                context2 = ChatMessageData.copy(d2, AvatarPhase.FAILED, null, false, null, false, 10);
                break;
            }
            case 12: {
                ChatMessageData d3 = (ChatMessageData) p1;
                context2 = ChatMessageData.copy(d3, AvatarPhase.READY, null, false, null, false, 26);
                break;
            }
            case 13: {
                ChatMessageData d4 = (ChatMessageData) p1;
                context2 = ChatMessageData.copy(d4, AvatarPhase.READY, null, false, null, false, 30);
                break;
            }
            case 14: {
                ChatMessageData d5 = (ChatMessageData) p1;
                // The only copy that passes true and marks the message STREAMING.
                context2 = ChatMessageData.copy(d5, AvatarPhase.STREAMING, null, true, null, false, 26);
                break;
            }
            case 15: {
                ChatMessageData d6 = (ChatMessageData) p1;
                context2 = ChatMessageData.copy(d6, AvatarPhase.READY, null, false, null, false, 26);
                break;
            }
            case 16:
                String msg = (String) p1;
                // Forwards the text to the shared logger and returns Unit.
                Logger.instance.log(msg);
                context2 = unit;
                break;
            case 17:
                ConstraintScope it = (ConstraintScope) p1;
                context2 = unit;
                break;
            case 18: {
                Long it2 = (Long) p1;
                it2.longValue();
                // Returns the same boxed Long it received; the unboxing only checks it is
                // non-null.
                context2 = it2;
                break;
            }
            case 19: {
                ProfileImageOption opt = (ProfileImageOption) p1;
                // Gives the option's hash code as a boxed Integer.
                context2 = Integer.valueOf(opt.hashCode());
                break;
            }
            case 20:
                PropertyScope p = (PropertyScope) p1;
                // the upper 32 bits of the packed size hold the width
                p.set(PropertyKeys.INT_PROPERTY, (int) (p.getSize().getPackedValue() >> 32));
                // Pairs the width with a float property fixed at 0.
                p.set(PropertyKeys.FLOAT_PROPERTY, 0.0F);
                context2 = unit;
                break;
            case 21:
                SpanGroup tsg = (SpanGroup) p1;
                context2 = unit;
                break;
            case 22:
                SpanGroup tsg2 = (SpanGroup) p1;
                context2 = unit;
                break;
            case 23:
                androidx.compose.ui.node.i node = (androidx.compose.ui.node.i) p1;
                node.a();
                context2 = unit;
                break;
            case 24: {
                SheetValue it3 = (SheetValue) p1;
                // Accepts every sheet value, whatever its state.
                context2 = Boolean.TRUE;
                break;
            }
            case 25:
                ConstraintScope c4 = (ConstraintScope) p1;
                context2 = unit;
                break;
            case 26:
                ConstraintScope c5 = (ConstraintScope) p1;
                context2 = unit;
                break;
            case 27: {
                CompositionLocalConsumer it4 = (CompositionLocalConsumer) p1;
                // Reads the current Context from the composition local and picks FeaturePresent
                // when the device reports the leanback feature, FeatureAbsent otherwise.
                context2 = !((Context) CompositionLocalConsumerModifierNodeKt.currentValueOf(it4, androidx.compose.ui.platform.g.b)).getPackageManager().hasSystemFeature("android.software.leanback") ? FeatureAbsent.DEFAULT : FeaturePresent.DEFAULT;
                break;
            }
            case 28:
                SemanticsPropertyReceiver s = (SemanticsPropertyReceiver) p1;
                // Applies the semantics setter with 0 to the receiver.
                androidx.compose.ui.semantics.f.k(s, 0);
                context2 = unit;
                break;
            default:
                ChatDatabaseConnection connection = (ChatDatabaseConnection) p1;
                // Deletes the row whose id is -1, if one exists.
                String str = "DELETE FROM ChatDBEntity WHERE id = -1";
                SqliteStatement statement = connection.prepare(str);
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                context2 = unit;
        }
        return context2;
    }
}
