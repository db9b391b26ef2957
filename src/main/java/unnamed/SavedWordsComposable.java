/*
 * One composable lambda class with three behaviours, picked by the kind byte that each constructor
 * fixes. Kind 0 draws a saved-words header and list, kind 1 turns a modifier into an animated
 * shimmer gradient, and any other kind draws a search-field decoration. primary, secondary and
 * intArg hold the per-kind inputs: intArg is the word count, the tween duration or the placeholder
 * string resource id. invoke casts its arguments per kind: a modifier or content lambda, the
 * composer, and Compose changed-flags. Every branch opens and closes composer groups in matching
 * pairs, so any added emission must keep that nesting.
 */
package unnamed;

import androidx.compose.animation.core.RepeatMode;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.main.userprofile.allsavedwords.AllSavedWordsFragment;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import androidx.compose.animation.core.AnimationSpecKt;

/**
 * The switch in invoke relies on kind alone, so the constructor used decides which casts of
 * primary and secondary are valid.
 */
public final class SavedWordsComposable implements InvokeFunction3 {
    /**
     * 0 for the saved-words list, 1 for the shimmer, 2 for the search field; invoke's default
     * branch also catches any other value.
     */
    public final byte kind;
    public final int intArg;
    /**
     * Holds the fragment (kind 0), the interpolator (kind 1) or the query string (kind 2).
     */
    public final Object primary;
    /**
     * Holds the word click callback (kind 0), the gradient color list (kind 1) or the clear
     * callback (kind 2).
     */
    public final Object secondary;

    /**
     * Kind 0: i is the count shown next to the title, and the words themselves come from the
     * fragment's args.
     */
    public SavedWordsComposable(int i, AllSavedWordsFragment allSavedWordsFragment, Function1 function1) {
        this.kind = (byte) 0;
        this.intArg = i;
        this.primary = allSavedWordsFragment;
        this.secondary = function1;
    }

    /**
     * Kind 2: str is the current query, and i is a string resource id for the placeholder shown
     * when str is empty.
     */
    public SavedWordsComposable(String str, int i, Function1 function1) {
        this.kind = (byte) 2;
        this.primary = str;
        this.secondary = function1;
        this.intArg = i;
    }

    /**
     * Kind 1: i is passed to tween as the animation duration in milliseconds, eased by the
     * interpolator.
     */
    public SavedWordsComposable(int i, Interpolator2 interpolator, List list) {
        this.kind = (byte) 1;
        this.intArg = i;
        this.primary = interpolator;
        this.secondary = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        EmptyValue empty = AppSessionTracker.EMPTY;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        int changedBit = 4;
        int intArg = this.intArg;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                // Header with the saved words count, followed by the list of words
                AllSavedWordsFragment fragment = (AllSavedWordsFragment) primary;
                Function1 onWordClick = (Function1) secondary;
                int changedFlags = (Integer) obj3;
                // Composition is skippable only when the masked flags equal 16; for example flags
                // 0x10 give false and flags 0x11 give true, and shouldExecute combines this with
                // the low bit.
                boolean shouldCompose = (changedFlags & 0x11) != 16;
                ComposerRuntime composer = (ComposerRuntime) obj2;
                if (composer.shouldExecute(changedFlags & 1, shouldCompose)) {
                    UiModifier rowModifier = AppHelpers.paddingOrDefault(ModifierExtensions.fillMaxWidth(companion, 1.0F), 0.0F, 10.0F, 0.0F, 15.0F, 5);
                    RowAlignment rowAlignment = AlignmentHolder.SHAPE;
                    RowPolicy rowPolicy = PairRemember.rememberPair(ArrangementConstants.CENTER, rowAlignment, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValuesMap localMap = composer.currentLocalMap();
                    UiModifier materialized = androidx.compose.ui.b.c(composer, rowModifier);
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    // A node is created on first insertion and reused on recomposition; this row
                    // node stays open until the endGroup(true) after the count text.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = androidx.compose.ui.node.d.f;
                    // Layout policy, composition locals, compound key and modifier are written
                    // into the current node in this order.
                    ComposeNodeUpdater.set(composer, rowPolicy, setPolicy);
                    Function2 setLocals = androidx.compose.ui.node.d.e;
                    ComposeNodeUpdater.set(composer, localMap, setLocals);
                    Integer keyHash = hashCode;
                    Function2 setKeyHash = androidx.compose.ui.node.d.g;
                    ComposeNodeUpdater.setCompoundKey(composer, keyHash, setKeyHash);
                    Function1 update = androidx.compose.ui.node.d.h_2;
                    ComposeNodeUpdater.setBlock(composer, update);
                    Function2 setModifier = androidx.compose.ui.node.d.d;
                    ComposeNodeUpdater.set(composer, materialized, setModifier);
                    String title = ResourceUtils.stringResource(composer, R.string.str_my_saved_words);
                    LocalKey typographyKey = CodecHolder.CODEC;
                    TextStyleSpec titleStyle = ((CustomTypography) composer.consume(typographyKey)).largePrimaryBoldUrbanistText;
                    AppUtils4.Text(title, new StateElement(1.0F, true), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0,
                            0, 131068);
                    ModifierHelpers.Spacer(composer, ModifierExtensions.height(companion, 5.0F));
                    // The count is intArg in decimal, so 12 is rendered as "12".
                    String count = String.valueOf(intArg);
                    // Same typography as the title but recoloured with the scheme's accent color,
                    // so title and count differ only by color.
                    TextStyleSpec countStyle = TextStyleSpec.copy(((CustomTypography) composer.consume(typographyKey)).largePrimaryBoldUrbanistText,
                            ((CustomColorScheme) composer.consume(LocalCustomColors.CUSTOM)).textAccent, 0L, null, null, null, 0L, null, null,
                            0, 0, 0L, null, 16777214);
                    AppUtils4.Text(count, ModifierExtensions.fill(companion, null, 3), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer,
                            48, 0, 131068);
                    // Closes the header row so the column that follows is its sibling, not its
                    // child.
                    composer.endGroup(true);
                    UiModifier columnModifier = ModifierExtensions.fillMaxWidth(companion, 1.0F);
                    ColumnPolicy columnPolicy = PairMemo.rememberPair(ArrangementConstants.TOP, AlignmentHolder.CENTER_HORIZONTAL, composer, 0);
                    int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                    LocalValuesMap localMap1 = composer.currentLocalMap();
                    UiModifier materialized1 = androidx.compose.ui.b.c(composer, columnModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(composer, columnPolicy, setPolicy);
                    ComposeNodeUpdater.set(composer, localMap1, setLocals);
                    NodeKeyUpdater.updateKeyAndBlock(hashCode1, composer, setKeyHash, composer, update);
                    ComposeNodeUpdater.set(composer, materialized1, setModifier);
                    // A keyed replace group wraps the loop so the varying number of word items
                    // sits in its own group; it is closed with endGroup(false) right after the
                    // loop.
                    composer.startReplaceGroup(569165050);
                    // Words come from the fragment's navigation args rather than from intArg, so
                    // the shown count and the list length are not tied together here.
                    String[] words = ((AllSavedWordsArgs) fragment.args.getValue()).getWords();
                    for (String word : words) {
                        // Capitalize the first letter of the word
                        if (word.length() > 0) {
                            StringBuilder builder = new StringBuilder();
                            char first = word.charAt(0);
                            String head;
                            // Only a lowercase first character goes through CharsKt.c with the
                            // default locale; other characters are kept, so "apple" changes its
                            // head while "Apple" and "1st" keep theirs.
                            if (Character.isLowerCase(first)) {
                                Locale locale = Locale.getDefault();
                                head = CharsKt.c(first, locale);
                            } else {
                                head = String.valueOf(first);
                            }
                            word = builder.append(head).append(word.substring(1)).toString();
                        }
                        fragment.wordItem(word, onWordClick, composer, 0);
                    }
                    composer.endGroup(false);
                    // Closes the column node opened for the list.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Shimmer modifier: a gradient sweeping across the measured width
                Interpolator2 interpolator = (Interpolator2) primary;
                List colors = (List) secondary;
                UiModifier modifier = (UiModifier) obj;
                ComposerRuntime composer = (ComposerRuntime) obj2;
                // Everything in this branch lives in one replace group closed before returning the
                // modifier.
                composer.startReplaceGroup(-1594262354);
                Object rememberedValue = composer.rememberedValue();
                // The empty sentinel means nothing is stored yet, so a size state starting at
                // PackedSize(0) is created once and kept across recompositions.
                if (rememberedValue == empty) {
                    rememberedValue = androidx.compose.runtime.l.g(new PackedSize(0L));
                    composer.updateRememberedValue(rememberedValue);
                }
                MutableValue sizeState = (MutableValue) rememberedValue;
                // Width is the high 32 bits of the packed size, and the offset animates from -2 to
                // +2 widths: width 300 gives -600 to 600, restarting on each repeat. Before the
                // first size arrives the width is 0 and both bounds are 0.
                AnimatedValue offset = AnimationHelpers.animateFloat(AnimationHelpers.rememberInfiniteTransition("", composer, 0),
                        -2.0F * (int) (((PackedSize) sizeState.getValue()).packedValue >> 32),
                        2.0F * (int) (((PackedSize) sizeState.getValue()).packedValue >> 32),
                        ComponentButtons.repeatableSpec(AnimationSpecKt.tween(intArg, 0, interpolator), RepeatMode.Restart, 4),
                        "Shimmer loading animation", composer, 28680, 0);
                // Start point packed as x in the high 32 bits and y in the low 32 bits, with x at
                // the animated offset and y at 0.
                long start = (long) Float.floatToRawIntBits(((Number) offset.getValue()).floatValue()) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                // End point is one width to the right of the offset at the full height; width 300,
                // height 40 and offset 100 give a gradient from (100, 0) to (400, 40).
                float endX = ((Number) offset.getValue()).floatValue() + (int) (((PackedSize) sizeState.getValue()).packedValue >> 32);
                float endY = (int) (((PackedSize) sizeState.getValue()).packedValue & 0xffffffffL);
                long end = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
                UiModifier withBackground = BackgroundHelpers.background(modifier, new GradientBrush(colors, null, start, end));
                // The size callback wraps sizeState and is remembered once, so onSizeChanged sees
                // the same instance on every recomposition.
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new StateSetter(sizeState, (byte) 6);
                    composer.updateRememberedValue(rememberedValue2);
                }
                UiModifier result = ModifierHelpers.onSizeChanged(withBackground, (Function1) rememberedValue2);
                composer.endGroup(false);
                return result;
            }
            default: {
                // Search field decoration: icon, placeholder or content, and a trailing button while text is present
                String query = (String) primary;
                Function1 onClear = (Function1) secondary;
                Function2 content = (Function2) obj;
                int changedFlags = (Integer) obj3;
                // When the caller left the content bits unset, they are filled here: 4 if the
                // content lambda instance changed, 2 if not.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= !((ComposerRuntime) obj2).changedInstance(content) ? 2 : changedBit;
                }
                // Skippable only when the masked flags equal 18 (content unchanged, bit 4 set, low
                // bit clear); flags 0x12 give false, and 0x14 give true.
                boolean shouldCompose = (changedFlags & 0x13) != 18;
                int forceFlag = changedFlags & 1;
                ComposerRuntime composer = (ComposerRuntime) obj2;
                if (composer.shouldExecute(forceFlag, shouldCompose)) {
                    UiModifier rowModifier = AppHelpers.paddingHVOrDefault(12.0F, ModifierExtensions.heightIn(ModifierExtensions.fillMaxWidth(companion, 1.0F), 48.0F), 0.0F, 2);
                    RowAlignment rowAlignment = AlignmentHolder.SHAPE;
                    RowPolicy rowPolicy = PairRemember.rememberPair(ArrangementConstants.START, rowAlignment, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValuesMap localMap = composer.currentLocalMap();
                    UiModifier materialized = androidx.compose.ui.b.c(composer, rowModifier);
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = androidx.compose.ui.node.d.f;
                    ComposeNodeUpdater.set(composer, rowPolicy, setPolicy);
                    Function2 setLocals = androidx.compose.ui.node.d.e;
                    ComposeNodeUpdater.set(composer, localMap, setLocals);
                    Integer keyHash = hashCode;
                    Function2 setKeyHash = androidx.compose.ui.node.d.g;
                    ComposeNodeUpdater.setCompoundKey(composer, keyHash, setKeyHash);
                    Function1 update = androidx.compose.ui.node.d.h_2;
                    ComposeNodeUpdater.setBlock(composer, update);
                    Function2 setModifier = androidx.compose.ui.node.d.d;
                    ComposeNodeUpdater.set(composer, materialized, setModifier);
                    // Build the search icon once and cache it
                    VectorIcon searchIcon = ResourceUtils.searchIcon;
                    if (searchIcon == null) {
                        // 24 by 24 size and viewport, so the path coordinates below are in 0..24
                        // units.
                        VectorIconBuilder iconBuilder = new VectorIconBuilder("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        EmptyList emptyNodes = PathDefaults.EMPTY_NODES;
                        SolidFill fill = new SolidFill(ColorConstants.DEFAULT_FILL);
                        PathBuilder path = new PathBuilder((byte) 2);
                        path.moveTo(15.5F, 14.0F);
                        path.horizontalLineToRelative(-0.79F);
                        path.lineToRelative(-0.28F, -0.27F);
                        path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                        path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                        path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                        path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                        path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                        path.lineToRelative(0.27F, 0.28F);
                        path.verticalLineToRelative(0.79F);
                        path.lineToRelative(5.0F, 4.99F);
                        path.lineTo(20.49F, 19.0F);
                        path.lineToRelative(-4.99F, -5.0F);
                        path.close();
                        path.moveTo(9.5F, 14.0F);
                        path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                        path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                        path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                        path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                        path.close();
                        VectorIconBuilder.addPath(iconBuilder, path.nodes, fill);
                        searchIcon = iconBuilder.build();
                        ResourceUtils.searchIcon = searchIcon;
                    }
                    UiModifier iconModifier = ModifierExtensions.size(companion, 24.0F);
                    // The hint color is shared by the icon and the placeholder text.
                    long hint = ColorPalette.HINT;
                    IconRenderer.Icon(searchIcon, null, iconModifier, hint, composer, 432, 0);
                    ModifierHelpers.Spacer(composer, ModifierExtensions.height(companion, 8.0F));
                    StateElement weight = new StateElement(1.0F, true);
                    BoxPolicy boxPolicy = BoxPolicies.rememberBoxPolicy(AlignmentHolder.BOX_CONTENT, false);
                    int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                    LocalValuesMap localMap1 = composer.currentLocalMap();
                    UiModifier materialized1 = androidx.compose.ui.b.c(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(composer, boxPolicy, setPolicy);
                    ComposeNodeUpdater.set(composer, localMap1, setLocals);
                    NodeKeyUpdater.updateKeyAndBlock(hashCode1, composer, setKeyHash, composer, update);
                    ComposeNodeUpdater.set(composer, materialized1, setModifier);
                    // Each branch uses its own group key so the composer can tell the placeholder
                    // and no-placeholder states apart; the placeholder text comes from the
                    // resource id in intArg.
                    if (query.length() == 0) {
                        composer.startReplaceGroup(1953537202);
                        AppUtils4.Text(ResourceUtils.stringResource(composer, intArg), null, hint, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((CustomTypography) composer.consume(CodecHolder.CODEC)).regularText, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1953825347);
                        composer.endGroup(false);
                    }
                    // The content lambda always runs inside the box, and only its own change bits
                    // (mask 0xe) are forwarded.
                    content.invoke(composer, changedFlags & 0xe);
                    // Closes the box node so the trailing button is placed in the row, after the
                    // box.
                    composer.endGroup(true);
                    if (query.length() > 0) {
                        composer.startReplaceGroup(1089991909);
                        // The click callback is rebuilt when onClear changes or nothing is
                        // remembered yet, otherwise the cached one is reused.
                        boolean changed = composer.changed(onClear);
                        Object callback = composer.rememberedValue();
                        if (changed || callback == empty) {
                            callback = new ClickCallback(onClear, (byte) 21);
                            composer.updateRememberedValue(callback);
                        }
                        ModifierHelpers.IconButton((Function0) callback, ModifierExtensions.size(companion, 36.0F), false, null, null, ComposableLambdas.TRAILING_ICON, composer, 1572912, 60);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1090537757);
                        composer.endGroup(false);
                    }
                    // Closes the outer row node.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
