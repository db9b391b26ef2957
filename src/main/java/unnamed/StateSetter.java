/*
 * Function1 that writes its argument, or a value derived from it, into a Compose MutableState.
 * kind selects among cases 0 to 28, and a default covers any other value. Most cases cast the
 * argument and store it. Others invoke a function held in the state, build a new Pair, log image
 * loads, set a semantics property, or return a ContextBinding. Every case returns Unit except 21
 * and 23.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StateSetter implements Function1 {
    public final byte kind;
    public final MutableState state;

    public StateSetter(MutableState mutableState, byte kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.state.setValue(
                        (LayoutCoordinates) obj);
                return Unit.INSTANCE;
            // Kinds 1, 5, 6, 11 and similar cases call getClass, so a null argument throws before
            // the state is touched. Kinds 0, 2, 20 and 27, and the default, store the cast value
            // even when it is null.
            case 1:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                layoutCoordinates.getClass();
                this.state.setValue(layoutCoordinates);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(
                        (LayoutCoordinates) obj);
                return Unit.INSTANCE;
            case 3:
                TextSubstitutionValue textSubstitutionValue =
                        (TextSubstitutionValue) obj;
                // Stores the substitution text when isShowingSubstitution is set, and otherwise
                // the original text.
                this.state.setValue(
                        textSubstitutionValue.isShowingSubstitution
                                ? textSubstitutionValue.substitution
                                : textSubstitutionValue.original);
                return Unit.INSTANCE;
            case 4:
                List list = (List) obj;
                // Only kind 4 checks whether state is null; in that case it does nothing.
                if (this.state != null) {
                    this.state.setValue(list);
                }
                return Unit.INSTANCE;
            case 5:
                Bitmap bitmap = (Bitmap) obj;
                bitmap.getClass();
                this.state.setValue(bitmap);
                LogHolder.logger.debug(
                        "Captured bitmap " + bitmap);
                return Unit.INSTANCE;
            case 6:
                LayoutCoordinates sizedCoordinates =
                        (LayoutCoordinates) obj;
                sizedCoordinates.getClass();
                long size = sizedCoordinates.getSize();
                // The packed size returned by getSize is stored boxed in a LongValue.
                this.state.setValue(new LongValue(size));
                return Unit.INSTANCE;
            case 7:
                SemanticsReceiver semanticsReceiver = (SemanticsReceiver) obj;
                // The semantics property is set only when StringsKt.K returns false for the
                // state's current string.
                if (!(StringsKt.K((CharSequence)
                        this.state.getValue()))) {
                    semanticsReceiver.set(androidx.compose.ui.semantics.d.M, (String)
                            this.state.getValue());
                }
                return Unit.INSTANCE;
            case 8:
                Float fraction = (Float) obj;
                fraction.getClass();
                ((Function1) this.state.getValue()).invoke(fraction);
                return Unit.INSTANCE;
            case 9:
                ((LoadedImage) obj).getClass();
                LogHolder.logger.debug("image loaded");
                // Kinds 9 and 10 are identical: they log the load and set the state to true.
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 10:
                ((LoadedImage) obj).getClass();
                LogHolder.logger.debug("image loaded");
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 11:
                TextLayoutInfo textLayoutResult =
                        (TextLayoutInfo) obj;
                textLayoutResult.getClass();
                this.state.setValue(
                        textLayoutResult);
                return Unit.INSTANCE;
            case 12:
                ((LoadedImage) obj).getClass();
                LogHolder.logger.info(
                        "GoldLeagueEndingViewToShare: avatar image loaded");
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 13:
                Boolean flag = (Boolean) obj;
                flag.getClass();
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 14:
                UiEvent uiEvent = (UiEvent) obj;
                ((Function1) this.state.getValue()).invoke(uiEvent);
                return Unit.INSTANCE;
            case 15:
                Integer first = (Integer) obj;
                first.getClass();
                // Kinds 15 and 17 pass the new integer in Pair.a's first value slot with 2 as the
                // last argument. Kinds 16 and 18 pass it in the second slot with 1.
                this.state.setValue(Pair.a((Pair)
                        this.state.getValue(), first, null, 2));
                return Unit.INSTANCE;
            case 16:
                Integer second = (Integer) obj;
                second.getClass();
                this.state.setValue(Pair.a((Pair)
                        this.state.getValue(), null, second, 1));
                return Unit.INSTANCE;
            case 17:
                Integer otherFirst = (Integer) obj;
                otherFirst.getClass();
                this.state.setValue(Pair.a((Pair)
                        this.state.getValue(), otherFirst, null, 2));
                return Unit.INSTANCE;
            case 18:
                Integer otherSecond = (Integer) obj;
                otherSecond.getClass();
                this.state.setValue(Pair.a((Pair)
                        this.state.getValue(), null, otherSecond, 1));
                return Unit.INSTANCE;
            case 19:
                TextFieldValueState textFieldValueState =
                        (TextFieldValueState) obj;
                textFieldValueState.getClass();
                this.state.setValue(
                        textFieldValueState);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(
                        (LayoutCoordinates) obj);
                return Unit.INSTANCE;
            case 21:
                Context context = (Context) obj;
                context.getClass();
                // Kind 21 returns a ContextBinding that holds the context and this state, instead
                // of returning Unit.
                return new ContextBinding(
                        context, this.state);
            case 22:
                View view = (View) obj;
                view.getClass();
                this.state.setValue(view);
                return Unit.INSTANCE;
            case 23:
                Float input = (Float) obj;
                input.getClass();
                // Kind 23 applies the float function stored in the state and returns its result as
                // a float; for example, a doubling function turns 1.5 into 3.0.
                return ((Number)
                        ((Function1)
                                        this.state.getValue())
                                .invoke(input))
                .floatValue();
            case 24:
                TextLayoutInfo otherTextLayoutResult =
                        (TextLayoutInfo) obj;
                otherTextLayoutResult.getClass();
                this.state.setValue(
                        otherTextLayoutResult);
                return Unit.INSTANCE;
            case 25:
                LayoutCoordinates boundsCoordinates =
                        (LayoutCoordinates) obj;
                boundsCoordinates.getClass();
                this.state.setValue(boundsCoordinates);
                return Unit.INSTANCE;
            case 26:
                TextSelectionResult textSelectionResult =
                        (TextSelectionResult) obj;
                textSelectionResult.getClass();
                Function1 function1 =
                        (Function1)
                                this.state
                                        .getValue();
                // The selection callback in the state may be null, in which case the result is
                // dropped.
                if (function1 != null) {
                    function1.invoke(textSelectionResult);
                }
                return Unit.INSTANCE;
            case 27:
                this.state.setValue((SelectionInfo) obj);
                return Unit.INSTANCE;
            case 28:
                LayoutCoordinates childCoordinates =
                        (LayoutCoordinates) obj;
                childCoordinates.getClass();
                LayoutCoordinates parentCoordinates =
                        childCoordinates.getParentLayoutCoordinates();
                // The child's offset in its parent comes back packed in a long. Without a parent
                // it is 0, which decodes to 0.0 and stores 0. The float is truncated to an int, so
                // 37.8 becomes 37.
                long position = parentCoordinates != null
                        ? parentCoordinates.localPositionOf(
                        childCoordinates, 0L)
                        : 0L;
                // The low 32 bits of the packed offset hold the y coordinate.
                this.state.setValue((int)
                        Float.intBitsToFloat(
                                (int) (position & 4294967295L)));
                return Unit.INSTANCE;
            default:
                // Any other kind stores the argument as a DraftState.
                this.state.setValue(
                        (DraftState) obj);
                return Unit.INSTANCE;
        }
    }
}
