/*
 * Composable callback that shows the stored Icon through AppUtil.showIcon, with changed flags
 * derived from 49. The kind 0 case and every other kind make the same call.
 */
package unnamed;

import android.graphics.drawable.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconActionLambda implements Function2 {
    public final byte kind;
    public final Icon icon;
    public final AppUtil handler;

    public IconActionLambda(AppUtil appUtil, Icon icon, int flags, byte kind) {
        this.kind = kind;
        this.handler = appUtil;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Icon icon = this.icon;
        AppUtil appUtil = this.handler;
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0: {
                appUtil.showIcon(icon, composer, ComposeUtils2.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
        }
        appUtil.showIcon(icon, composer, ComposeUtils2.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
