/*
 * A Function1 whose behaviour is picked by the kind byte fixed at construction. Every branch uses
 * the stored text. Kind 0 combines text with a string argument. Kinds 1 and 12 set semantics
 * values on a ConstrainScope. Kinds 2 to 11 pass the text and a BrazeUser to static methods of
 * UserJavascriptInterfaceBase and return their result. Kinds 13 and 14 log thumbnail loading
 * progress. Every other value, including anything above 14, logs a thumbnail error.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TextAction implements Function1 {
    public final byte kind;
    public final String text;

    public TextAction(String str, byte b) {
        this.kind = b;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String input = (String) obj;
                input.getClass();
                String result = this.text;
                // When K(input) is true, the longer of input and text wins, with ties going to
                // input. For example, text "ab" and input "abc" give "abc". When K is false, the
                // result is text followed by input.
                if (StringsKt.K(input)) {
                    if (input.length() >= result.length()) {
                        result = input;
                    }
                } else {
                    result = result.concat(input);
                }
                return result;
            case 1:
                DelegatedProperty[] delegatedProperties = androidx.compose.ui.semantics.f.a_2;
                ((ConstrainScope) obj).set(androidx.compose.ui.semantics.d.M, this.text);
                return Unit.INSTANCE;
            case 2:
                return UserJavascriptInterfaceBase.D(this.text, (BrazeUser) obj);
            case 3:
                return UserJavascriptInterfaceBase.u(this.text, (BrazeUser) obj);
            case 4:
                return UserJavascriptInterfaceBase.x(this.text, (BrazeUser) obj);
            case 5:
                return UserJavascriptInterfaceBase.k(this.text, (BrazeUser) obj);
            case 6:
                return UserJavascriptInterfaceBase.r(this.text, (BrazeUser) obj);
            case 7:
                return UserJavascriptInterfaceBase.z(this.text, (BrazeUser) obj);
            case 8:
                return UserJavascriptInterfaceBase.G(this.text, (BrazeUser) obj);
            case 9:
                return UserJavascriptInterfaceBase.c(this.text, (BrazeUser) obj);
            case 10:
                return UserJavascriptInterfaceBase.B(this.text, (BrazeUser) obj);
            case 11:
                return UserJavascriptInterfaceBase.n(this.text, (BrazeUser) obj);
            case 12:
                ConstrainScope constrainScope = (ConstrainScope) obj;
                androidx.compose.ui.semantics.f.e(constrainScope, this.text);
                androidx.compose.ui.semantics.f.k(constrainScope, 5);
                return Unit.INSTANCE;
            case 13:
                ((LoadingPainterState) obj).getClass();
                LogHolder.logger.log(StringUtils3.concat("Loading video thumbnail: ", this.text));
                return Unit.INSTANCE;
            case 14:
                ((LoadedPainterState) obj).getClass();
                LogHolder.logger.log(StringUtils3.concat("Successfully loaded video thumbnail: ", this.text));
                return Unit.INSTANCE;
            default:
                PainterErrorState errorState = (PainterErrorState) obj;
                errorState.getClass();
                // The logged error carries the failed result's throwable together with the text.
                LogHolder.logger.logError(errorState.result.throwable, StringUtils3.concat("Failed showing thumbnail for the video: ", this.text));
                return Unit.INSTANCE;
        }
    }
}
