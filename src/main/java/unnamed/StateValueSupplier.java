/*
 * Function that reads a shared state holder's current value and converts it according to a byte
 * kind chosen at construction. Depending on the kind, the value is returned as it is, unboxed and
 * boxed again, compared with zero, tested for a completed load, or returned with its first letter
 * adjusted. Each invoke reads the holder again, so the result follows the state's latest value.
 */
package unnamed;

import com.rentavo.presentation.parcelable.savedwords.WordUiState;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharsKt;

public final class StateValueSupplier implements Function0 {
    public final byte kind;
    public final StateHolder6 stateHolder;

    public StateValueSupplier(StateHolder6 stateHolder, byte b) {
        this.kind = b;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        // z starts false and is set to true only by the positive-value checks in the float cases.
        boolean z = false;
        StateHolder6 holder = this.stateHolder;
        switch (b) {
            case 0:
                return ((AvatarStateUi) holder.getValue()).avatarLayoutType;
            case 1:
                return Integer.valueOf(((Number) holder.getValue()).intValue());
            case 2:
                // Kind 2 inverts the zero test: a value of 0 gives TRUE, and any other number
                // gives FALSE.
                if (((Number) holder.getValue()).intValue() != 0) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 3:
                return (Boolean) holder.getValue();
            case 4:
                return Float.valueOf(((Number) holder.getValue()).floatValue());
            case 5: {
                String word = ((WordUiState) holder.getValue()).word;
                // Empty words are returned unchanged. Otherwise a lowercase first char goes
                // through CharsKt.c with the default locale, any other first char is kept, and the
                // rest of the word is appended as it is.
                if (word.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char charAt = word.charAt(0);
                    String first;
                    if (Character.isLowerCase(charAt)) {
                        Locale locale = Locale.getDefault();
                        first = CharsKt.c(charAt, locale);
                    } else {
                        first = String.valueOf(charAt);
                    }
                    sb.append(first);
                    sb.append(word.substring(1));
                    word = sb.toString();
                }
                return word;
            }
            case 6:
                return (Offset) holder.getValue();
            // Kind 7 returns the same Offset value as kind 6.
            case 7: {
                OffsetConverter converter = OffsetConverters.DEFAULT;
                return (Offset) holder.getValue();
            }
            case 8:
                // Gives TRUE only when the current load state is a LoadStateDone instance.
                return Boolean.valueOf(((LoadState) holder.getValue()) instanceof LoadStateDone);
            case 9:
                if (((Number) holder.getValue()).floatValue() > 0.0F) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // Every byte not matched above, negative values included, behaves like kind 9: TRUE
            // only when the value is strictly above 0.0, so zero, negative numbers and NaN give
            // FALSE.
            default:
                if (((Number) holder.getValue()).floatValue() > 0.0F) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
