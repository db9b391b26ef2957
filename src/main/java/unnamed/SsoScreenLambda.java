/*
 * Composable callback that calls SsoMethodCard again with the arguments it captured. This lets the
 * card be recomposed later with the same provider, texts, loading and error state, and sign-in
 * actions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.rentavo.presentation.ui.screens.authorization.sso.SsoMethodSelectionViewKt;

public final class SsoScreenLambda implements Function2 {
    /**
     * The fields follow SsoMethodCard's parameters in call order and are fixed at construction.
     */
    public final int $lastAuthProvider;
    public final int $titleRes;
    public final int $subtitleRes;
    public final boolean $isLoading;
    public final boolean $error;
    public final Function0 $onGoogle;
    public final Function0 $onApple;
    public final Modifier2 $modifier;

    public SsoScreenLambda(int lastAuthProvider, int titleRes, int subtitleRes, boolean isLoading, boolean error, Function0 onGoogle, Function0 onApple, Modifier2 modifier, int changed) {
        super();
        this.$lastAuthProvider = lastAuthProvider;
        this.$titleRes = titleRes;
        this.$subtitleRes = subtitleRes;
        this.$isLoading = isLoading;
        this.$error = error;
        this.$onGoogle = onGoogle;
        this.$onApple = onApple;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        UiComposer composer;
        composer = (UiComposer) arg0;
        ((Integer) arg1).intValue();
        // The flags come from a fixed constant rather than a captured changed value, so every call
        // passes the same flags to SsoMethodCard.
        int changedFlags = ComposeUtils2.updateChangedFlags(12779521);
        SsoMethodSelectionViewKt.SsoMethodCard(this.$lastAuthProvider, this.$titleRes, this.$subtitleRes, this.$isLoading, this.$error, this.$onGoogle, this.$onApple, this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
