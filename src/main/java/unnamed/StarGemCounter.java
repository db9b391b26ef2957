/*
 * Emits one full-width Compose row: a star icon with the star count, a 32-high background strip,
 * then a gem icon with the gem count. stars and gems are the only inputs, and there are no
 * branches apart from the node create-or-reuse step, so each call emits the same structure.
 */
package unnamed;

import com.rentavo.app.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StarGemCounter implements InvokeFunction3 {
    public final int stars;
    public final int gems;

    public StarGemCounter(int stars, int gems) {
        this.stars = stars;
        this.gems = gems;
    }

    @Override
    public final Object invoke(Object paddings, Object composer, Object changedFlags) {
        FontScope pd = (FontScope) paddings;
        Composer sc = (Composer) composer;
        ((Integer) changedFlags).getClass();
        pd.getClass();

        // The row fills the full width, and 40 is passed as the fourth padding value.
        Modifier2 mod = AppHelpers.paddingOrDefault(ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 0.0f, 0.0f, 40.0f, 7);

        // The row's measure policy comes from the shared horizontal arrangement and vertical
        // alignment.
        BoxMeasurePolicy measurePolicy = PairRemember.rememberPair(ArrangementConstants.horizontalArrangement, AlignmentHolder.verticalAlignment, sc, 54);
        ComposerImpl cc = (ComposerImpl) sc;
        int hashCode = Long.hashCode(cc.compoundKeyHash);
        LocalValuesMap compositionContext = cc.currentCompositionLocalMap();
        Modifier2 composedMod = androidx.compose.ui.b.c(sc, mod);

        ComposeUiNode.Companion.getClass();
        Function0 factory = androidx.compose.ui.node.d.b;
        ComposerImpl sc2 = (ComposerImpl) sc;
        // A node is created from the factory only while the composer is inserting; on
        // recomposition the existing node is reused.
        sc2.startReusableNode();

        if (sc2.inserting) {
            sc2.createNode(factory);
        } else {
            sc2.useNode();
        }

        // These calls push the measure policy, composition locals, compound key hash and modifier
        // into the node, which must happen before the children are emitted.
        ComposeNodeUpdater.set(sc, measurePolicy, androidx.compose.ui.node.d.f);
        ComposeNodeUpdater.set(sc, compositionContext, androidx.compose.ui.node.d.e);
        ComposeNodeUpdater.setInt(sc, hashCode, androidx.compose.ui.node.d.g);
        ComposeNodeUpdater.update(sc, androidx.compose.ui.node.d.h_2);
        ComposeNodeUpdater.set(sc, composedMod, androidx.compose.ui.node.d.d);

        Painter2 starPainter = PainterResolver.painterResource(R.drawable.ic_story_star, sc, 0);
        AsyncResultBase.image(starPainter, ModifierExtensions.size(ModifierCompanion.INSTANCE, 32.0f), null, null, 0.0f, null, sc, 440, 120);

        // toUpperCase with Locale.ROOT leaves the digits and minus sign of the count as they are,
        // so 12 stays "12".
        String starsStr = String.valueOf(this.stars).toUpperCase(Locale.ROOT);
        starsStr.getClass();
        // The style copies the bold text style from the theme typography and changes only its
        // color.
        TextStyle starsStyle = TextStyle.copy(
                ((CustomTypography) sc2.consume(CodecHolder.CODEC)).bigPrimaryBoldUrbanistText,
                ColorConstants.starCountColor, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214
        );
        Text.render(
                starsStr, AppHelpers.paddingOrDefault(ModifierCompanion.INSTANCE, 5.0f, 0.0f, 20.0f, 0.0f, 10), 0L, null,
                0L, null, null, 0L, null,
                0L, 0, false, 0, 0, starsStyle, sc, 48, 0, 131068
        );

        long bgColor = ColorConstants.dividerColor;
        // The strip is 32 high with 20 of end padding and takes its color from dividerColor,
        // separating the star part from the gem part.
        ComposeUiHelper.drawPaddedBackground(AppHelpers.paddingOrDefault(ModifierExtensions.height(ModifierCompanion.INSTANCE, 32.0f), 0.0f, 0.0f, 20.0f, 0.0f, 11), 1.0f, bgColor, sc, 54, 0);

        Painter2 gemPainter = PainterResolver.painterResource(R.drawable.ic_gem, sc, 0);
        AsyncResultBase.image(gemPainter, ModifierExtensions.size(ModifierCompanion.INSTANCE, 32.0f), null, null, 0.0f, null, sc, 440, 120);

        String gemsStr = String.valueOf(this.gems).toUpperCase(Locale.ROOT);
        gemsStr.getClass();
        TextStyle gemsStyle = TextStyle.copy(
                ((CustomTypography) sc2.consume(CodecHolder.CODEC)).bigPrimaryBoldUrbanistText,
                ColorConstants.gemCountColor, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214
        );
        Text.render(
                gemsStr, AppHelpers.paddingOrDefault(ModifierCompanion.INSTANCE, 5.0f, 0.0f, 0.0f, 0.0f, 14), 0L, null,
                0L, null, null, 0L, null, 0L,
                0, false, 0, 0, gemsStyle, sc, 48, 0, 131068
        );

        // end(true) closes the node opened by startReusableNode, after all the children have been
        // emitted.
        sc2.end(true);
        return Unit.INSTANCE;
    }
}
