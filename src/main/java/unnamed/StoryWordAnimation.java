/*
 * Composable content lambda with three variants chosen by the byte. Variant 0 and the default draw
 * a full-width BasePhraseView for the stored text, using a story animation resource, top padding
 * 40 and the theme title style at weight 700. They differ only in the resource and the size: 24sp
 * on 33.6sp lines, or 32sp on 44.8sp lines, both a 1.4 ratio. Variant 1, which the two-argument
 * constructor selects, emits a centered column showing the number returned by the callback above
 * the text in upper case.
 */
package unnamed;

import com.rentavo.app.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryWordAnimation implements InvokeFunction3 {

    /**
     * Value 0, value 1 and any other value select the three branches of invoke.
     */
    public final byte variant;
    public final String text;
    /**
     * In variant 1 the callback must return a Number; the other variants pass it unchanged to
     * BasePhraseView.
     */
    public final Function0 callback;

    public StoryWordAnimation(String str, Function0 function0, byte b) {
        this.variant = b;
        this.callback = function0;
        this.text = str;
    }

    public StoryWordAnimation(String str, Function0 function0) {
        this.variant = 1;
        this.callback = function0;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        boolean shouldCompose = false;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (b) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                columnScope.getClass();
                // Masking with 17 keeps bits 0 and 4. Only the value 16 (bit 4 set, bit 0 clear)
                // allows a skip, so changed=16 may skip while changed=17 or 0 forces composing.
                if ((changed & 17) != 16) {
                    shouldCompose = true;
                }
                int i = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, shouldCompose)) {
                    // Of the four padding values only the second, 40, is non-zero.
                    Modifier2 paddedModifier = AppHelpers.paddingWithDefaults(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 40.0f, 0.0f, 0.0f, 13);
                    long fontSize = TextUnitFactory.spFromInt(24);
                    // 33.6 is 1.4 times the 24sp font size.
                    long lineHeight = TextUnitFactory.spFromDouble(33.6d);
                    Codec codec = CodecHolder.CODEC;
                    // The style copy overrides size, weight, font style and line height on the
                    // title style read from the typography composition local.
                    com.rentavo.presentation.ui.screens.home.stories.basephrase.BasePhraseViewKt.BasePhraseView(R.raw.story_perfect_response, this.text, TextStyle.copy(((CustomTypography) composerImpl.consume(codec)).titleStyle, 0L, fontSize, FontWeight.W700, new FontStyleValue(1), null, 0L, null, null, 0, 0, lineHeight, null, 16646129), this.callback, paddedModifier, composerImpl, 24576);
                } else {
                    // Skipping keeps the group's earlier output when its inputs did not change.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                FontScope fontScope = (FontScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).intValue();
                fontScope.getClass();
                // Horizontal padding 45 and vertical padding 50 around the centered column.
                Modifier2 paddedModifier2 = AppHelpers.paddingSymmetric(modifierCompanion, 45.0f, 50.0f);
                ColumnMeasurePolicy measurePolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.centerArrangement, AlignmentHolder.centerHorizontally, composer2, 54);
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                // Captured before the node starts so the same hash can be handed to the node's
                // key-hash setter below.
                int keyHash = Long.hashCode(composerImpl2.compoundKeyHash);
                LocalValuesMap localValues = composerImpl2.currentCompositionLocalMap();
                Modifier2 materializedModifier = androidx.compose.ui.b.c(composer2, paddedModifier2);
                ComposeUiNode.Companion.getClass();
                Function0 function0 = androidx.compose.ui.node.d.b;
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                composerImpl3.startReusableNode();
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(function0);
                } else {
                    composerImpl3.useNode();
                }
                // The node's measure policy, locals, key hash and modifier are applied while the
                // node opened above is still current.
                ComposeNodeUpdater.set(composer2, measurePolicy, androidx.compose.ui.node.d.f);
                ComposeNodeUpdater.set(composer2, localValues, androidx.compose.ui.node.d.e);
                ComposeNodeUpdater.setKeyHash(composer2, keyHash, androidx.compose.ui.node.d.g);
                ComposeNodeUpdater.invokeSetter(composer2, androidx.compose.ui.node.d.h_2);
                ComposeNodeUpdater.set(composer2, materializedModifier, androidx.compose.ui.node.d.d);
                // The callback runs on every composition and its result is shown as text; a result
                // that is not a Number fails the cast.
                String countText = String.valueOf(((Number) this.callback.invoke()).intValue());
                Codec codec2 = CodecHolder.CODEC;
                Text.render(countText, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl3.consume(codec2)).extraLargePrimaryBoldUrbanistTexte, composer2, 0, 0, 131070);
                // Locale.ROOT keeps the upper-casing independent of the device language, so 'i'
                // becomes 'I' even under a Turkish locale.
                String upperCase = this.text.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                Text.render(upperCase, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl3.consume(codec2)).captionStyle, composer2, 0, 0, 131070);
                // Closes the node opened by startReusableNode; the two calls must stay paired.
                composerImpl2.end(true);
                return Unit.INSTANCE;
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                columnScope2.getClass();
                if ((changed2 & 17) != 16) {
                    shouldCompose = true;
                }
                int i2 = changed2 & 1;
                ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                if (composerImpl4.shouldExecute(i2, shouldCompose)) {
                    Modifier2 paddedModifier3 = AppHelpers.paddingWithDefaults(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 40.0f, 0.0f, 0.0f, 13);
                    // 44.8 is again 1.4 times the 32sp font size.
                    long fontSize2 = TextUnitFactory.spFromInt(32);
                    long lineHeight2 = TextUnitFactory.spFromDouble(44.8d);
                    Codec codec3 = CodecHolder.CODEC;
                    com.rentavo.presentation.ui.screens.home.stories.basephrase.BasePhraseViewKt.BasePhraseView(R.raw.story_impressive_word, this.text, TextStyle.copy(((CustomTypography) composerImpl4.consume(codec3)).titleStyle, 0L, fontSize2, FontWeight.W700, new FontStyleValue(1), null, 0L, null, null, 0, 0, lineHeight2, null, 16646129), this.callback, paddedModifier3, composerImpl4, 24576);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
