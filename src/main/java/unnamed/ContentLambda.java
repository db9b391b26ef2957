/*
 * Holds the arguments of one PrivacySettingsPanelKt.SettingsRow call, so the same row can be
 * invoked again later with a fresh Composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final Modifier2 $modifier;
    public final Function0 $onClick;
    public final Function0 $onClose;
    public final Function0 $onLongClick;
    public final boolean $selected;
    public final String $text;
    public final boolean $visible;

    public ContentLambda(String text, Modifier2 modifier, boolean enabled, Function0 onClick, Function0 onLongClick, Function0 onClose, boolean selected, boolean visible, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onClose = onClose;
        this.$selected = selected;
        this.$visible = visible;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags get their lowest bit set with | 1 before updateChangedFlags, while
        // every other captured value is passed through unchanged.
        PrivacySettingsPanelKt.SettingsRow(this.$text, this.$modifier, this.$enabled, this.$onClick, this.$onLongClick, this.$onClose, this.$selected, this.$visible, composer, ComposeUtils2.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
