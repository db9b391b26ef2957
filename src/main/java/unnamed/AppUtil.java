/*
 * Bundles several small, unrelated strategy implementations in one class, exposed as seven shared
 * instances that differ only in the kind byte. It covers an identity request-body conversion,
 * window-insets padding, zero spacing, drawing a Drawable or an Icon in Compose, constant strings
 * for token refresh and an error message, empty scroll callbacks, space-between arrangement and
 * key pair generator lookup. Apart from toString, none of the shown methods reads kind, so every
 * instance behaves the same in them.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.view.View;

import androidx.compose.ui.unit.LayoutDirection;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import okhttp3.RequestBody;

public final class AppUtil implements ConverterFactory, kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>, KeyPairGeneratorFactory, TokenRefreshSpec, Tint, ArrangementSpacing, WindowInsetsCallback, SpacedArrangement, ExpectedValueDescription, RequestBodyConverter {
    public final byte kind;
    public static boolean verbose;
    public static final AppUtil PRIMARY = new AppUtil((byte) 0);
    public static final AppUtil SECONDARY = new AppUtil((byte) 1);
    public static final AppUtil TERTIARY = new AppUtil((byte) 2);
    public static final AppUtil QUATERNARY = new AppUtil((byte) 3);
    public static final AppUtil QUINARY = new AppUtil((byte) 4);
    public static final AppUtil SENARY = new AppUtil((byte) 5);
    public static final AppUtil SEPTENARY = new AppUtil((byte) 6);

    public AppUtil(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object obj) {
        // The value is only cast, so any argument that is not a RequestBody fails with
        // ClassCastException.
        return (RequestBody) obj;
    }

    @Override
    public ThrowableCause onApplyInsets(View view, ThrowableCause insets, RelativePadding padding) {
        // Insets are added in place to the passed padding object, which keeps the sums afterwards;
        // the top padding is never adjusted.
        padding.bottom += insets.getBottom();
        // getLayoutDirection returns 1 for View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = view.getLayoutDirection() == 1;
        int left = insets.getLeft();
        int right = insets.getRight();
        // In right-to-left layouts the start edge is the right side.
        padding.start += isRtl ? right : left;
        // Example: in a right-to-left view with left inset 10 and right inset 30, start grows by
        // 30 and end by 10.
        padding.end += isRtl ? left : right;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        // The same insets object it received is returned.
        return insets;
    }

    @Override
    public float getSpacing() {
        return 0.0f;
    }

    public void drawImage(Drawable drawable, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(257732500);
        // The changed bits are 4 when drawable is a different instance than in the last
        // composition and 2 when it is the same, OR'd with the caller's bits in i.
        int flags = (composerImpl.changedInstance(drawable) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Modifier modifier = SizeModifiers.size(ModifierCompanion.INSTANCE, IconDimensions.defaultSize);
            boolean changed = composerImpl.changedInstance(drawable);
            Object remembered = composerImpl.rememberedValue();
            // The draw lambda is rebuilt only when drawable changes or the slot is still empty, so
            // recompositions with the same drawable reuse it.
            if (changed || remembered == ComposerValues.EMPTY) {
                remembered = new ActionLambda2(drawable, (byte) 27);
                composerImpl.updateRememberedValue(remembered);
            }
            BoxComposables.box(UiUtils2.chainWithMask(modifier, (Function1) remembered), composerImpl, 0);
        } else {
            // When no work is needed, the earlier output of this group is kept as it was.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda lets the runtime recompose this function on its own with the same
            // drawable and flags.
            recomposeScope.updateBlock = new ComposeLambda2((byte) 25, i, this, drawable);
        }
    }

    @Override
    public String expectedValueMessage() {
        return "expected an Int value";
    }

    public void drawIcon(Icon icon, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2116504409);
        int flags = (composerImpl.changedInstance(icon) ? 4 : 2) | i;
        RecomposeScope recomposeScope;
        IconActionLambda restart;
        if (composerImpl.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.g.b);
            // Uses | rather than ||, so both changed calls always run; each records its argument
            // in the slot table, and skipping one would misalign later slots.
            boolean changed = composerImpl.changed(icon) | composerImpl.changed(context);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerValues.EMPTY) {
                // loadDrawable may return null; the result, null included, is cached until the
                // icon or the context changes.
                remembered = icon.loadDrawable(context);
                composerImpl.updateRememberedValue(remembered);
            }
            Drawable drawable = (Drawable) remembered;
            // With no drawable nothing is drawn, and the group ends early with its own restart
            // lambda (variant 0) so a later recomposition can try again.
            if (drawable == null) {
                recomposeScope = composerImpl.endRestartGroup();
                if (recomposeScope != null) {
                    restart = new IconActionLambda(this, icon, i, (byte) 0);
                    recomposeScope.updateBlock = restart;
                    return;
                }
                return;
            }
            drawImage(drawable, composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        // The normal exit registers variant 1 of the restart lambda, unlike the early
        // null-drawable exit.
        restart = new IconActionLambda(this, icon, i, (byte) 1);
        recomposeScope.updateBlock = restart;
    }

    @Override
    public String grantType() {
        return "ig_refresh_token";
    }

    @Override
    public String endpoint() {
        return "refresh_access_token";
    }

    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    @Override
    public void arrangeHorizontal(Density2 density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Both branches use space-between placement; the last argument is true only for
        // right-to-left layouts.
        if (layoutDirection == LayoutDirection.Ltr) {
            ArrangementConstants.placeSpaceBetween(totalSize, sizes, outPositions, false);
            return;
        }
        ArrangementConstants.placeSpaceBetween(totalSize, sizes, outPositions, true);
    }

    @Override
    public Object createGenerator(Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default JCA provider lookup; otherwise only the given provider
        // is asked.
        if (provider == null) {
            return KeyPairGenerator.getInstance("SHA-512");
        }
        return KeyPairGenerator.getInstance("SHA-512", provider);
    }

    @Override
    public void arrangeVertical(Density2 density, int totalSize, int[] sizes, int[] outPositions) {
        // Vertical placement has no layout direction, so it always passes false.
        ArrangementConstants.placeSpaceBetween(totalSize, sizes, outPositions, false);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                return "Arrangement#SpaceBetween";
            default:
                return super.toString();
        }
    }
}
