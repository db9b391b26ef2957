/*
 * Draws a block of the daily words screen inside a Compose composition: a row holding a title from
 * the my_daily_words string resource, a spacer and the index value in the accent colour, followed
 * by a column with one WordItem per entry of words, each shown with its first letter capitalised.
 * invoke builds each layout node by hand, starting or reusing a node and then setting its measure
 * policy, composition locals, key hash, init block and modifier in that order. When shouldExecute
 * says no, the whole block is skipped.
 */
package unnamed;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.main.userprofile.OwnedWordUI;
import com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard.AllDailyWordsFragment;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class DailyWordsContent implements InvokeFunction3 {
    /**
     * Shown as plain text after the title, converted with String.valueOf.
     */
    public final int index;
    public final List words;
    public final Function1 onWordClick;
    public final AllDailyWordsFragment fragment;

    public DailyWordsContent(int i, List list, AllDailyWordsFragment allDailyWordsFragment, Function1 function1) {
        this.index = i;
        this.words = list;
        this.fragment = allDailyWordsFragment;
        this.onWordClick = function1;
    }

    @Override
    public final Object invoke(Object o, Object obj, Object obj2) {
        TwoAnchorHolder twoAnchorHolder = (TwoAnchorHolder) o;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Only checks that the receiver is non-null; a null argument throws a NullPointerException
        // here.
        twoAnchorHolder.getClass();
        // Derived from the Integer flags, e.g. 16 gives changed false and skipFlag 0, while 17
        // gives changed true and skipFlag 1; both go to shouldExecute.
        boolean changed = (intValue & 17) != 16;
        int skipFlag = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipFlag, changed)) {
            Modifier fillFraction = ModifierExtensions.fillFraction(ModifierCompanion.INSTANCE, 1.0f);

            // Header row: title and word count
            Modifier rowModifier = PaddingExtensions.padding(ModifierExtensions.fillFraction(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 10.0f, 0.0f, 15.0f, 5);
            VerticalAlignment centerVertically = AlignmentConstants.CENTER_VERTICAL;
            RowMeasurePolicy rowMeasurePolicy = RowMeasurePolicies.rowMeasurePolicy(ArrangementConstants.ROW_ARRANGEMENT, centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext rowLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rowComposedModifier = androidx.compose.ui.b.c(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            // While the composer is inserting, a new node is created from constructor; otherwise
            // the existing node at this position is reused.
            if (composerImpl.inserting)
                composerImpl.createNode(constructor);
            else
                composerImpl.useNode();

            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            Function2 setResolvedCompositionLocals = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, rowLocalMap, setResolvedCompositionLocals);
            Integer rowKeyHashValue = rowKeyHash;
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setInt(composerImpl, rowKeyHashValue, setCompositeKeyHash);
            Function1 initBlock = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.init(composerImpl, initBlock);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, rowComposedModifier, setModifier);

            String title = StringResources_androidKt.stringResource(R.string.my_daily_words, composerImpl, 0);
            LocalKey typographyKey = CodecHolder.CODEC;
            TextStyle titleStyle = ((CustomTypography) composerImpl.consume(typographyKey)).heading;
            TextKt.text(title, new StateElement(1.0f, true), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131068);

            ModifierHelpers.Spacer(composerImpl, ModifierExtensions.height(ModifierCompanion.INSTANCE, 5f));
            String str  = String.valueOf(index);
            TextStyle textStyle = TextStyle.copy(((CustomTypography) composerImpl.consume(typographyKey)).heading, ((CustomColorScheme) composerImpl.consume(CustomColorSchemeHolder.LOCAL_COLORS)).accent, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
            TextKt.text(str, ModifierExtensions.fillWidth(ModifierCompanion.INSTANCE, null, 3), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 48, 0, 131068);
            // Closes the row node opened by startReusableNode above before the column starts.
            composerImpl.endGroup(true);

            Modifier innerModifier = fillFraction;

            // Column layout with ArrangementConstants.TOP and AlignmentConstants.START, using the
            // fillFraction(1.0f) modifier saved before the row.
            final ColumnMeasurePolicy columnMeasurePolicy = PairMemo.rememberPair(ArrangementConstants.TOP, AlignmentConstants.START, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionLocalMap2 = composerImpl.currentCompositionLocalMap();

            Modifier composedModifier = androidx.compose.ui.b.c(composerImpl, innerModifier);

            composerImpl.startReusableNode();
            if (composerImpl.inserting)
                composerImpl.createNode(constructor);
            else
                composerImpl.useNode();

            ComposeNodeUpdater.set(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, compositionLocalMap2, setResolvedCompositionLocals);
            // Does for the column what the separate key-hash and init calls did for the row, with
            // the same setter and init block.
            ComposeNodeHelpers.setKeyHashAndInit(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, initBlock);

            ComposeNodeUpdater.set(composerImpl, composedModifier, setModifier);
            // Opens a group with a fixed key around the word loop; endGroup(false) below closes it
            // before endGroup(true) closes the column.
            composerImpl.startReplaceableGroup(692951902);

            for (final Object word : this.words) {
                // Each entry must be an OwnedWordUI, or the cast throws a ClassCastException.
                String capitalizedWord = ((OwnedWordUI) word).text;

                // Empty text is passed on unchanged, since charAt(0) would fail on it.
                if (capitalizedWord.length() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    char firstChar = capitalizedWord.charAt(0);
                    String upperCaseFirstChar;

                    // Only a lowercase first character is converted, through CharsKt.c with the
                    // default locale; for apple the a is converted and pple appended as is, while
                    // Zebra is rebuilt from the same characters.
                    if (Character.isLowerCase(firstChar)) {
                        Locale currentLocale = Locale.getDefault();
                        upperCaseFirstChar = CharsKt.c(firstChar, currentLocale);
                    } else {upperCaseFirstChar = String.valueOf(firstChar);}
                    String remainingChars = capitalizedWord.substring(1);
                    capitalizedWord = stringBuilder.append(upperCaseFirstChar).append(remainingChars).toString();
                }
                // Every word, capitalised or not, goes to WordItem with the same onWordClick
                // callback.
                fragment.WordItem(capitalizedWord, onWordClick, composerImpl, 0);
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            // Taken when shouldExecute returns false; no node is started or updated in this call.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
