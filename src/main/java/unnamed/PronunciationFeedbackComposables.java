/*
 * Builds the pronunciation feedback UI for one word with Jetpack Compose. WordFeedbackCollapsible
 * draws a full-width box with a background chosen by isCorrect and a click action built from
 * onResult and index, then places WordSummaryRow and WordFeedbackExpandable inside it. When
 * isCorrect is true, WordFeedbackExpandable draws WordFeedbackContent: a header from
 * PhonesTableHeader, one SyllableFeedbackRow per syllable, and then WordFeedbackDetails. Each
 * syllable row goes down through PhoneColumn, LabeledText and PhoneFeedbackTable. Every function
 * first packs per-argument flag bits into an int, three bits per argument, and passes shifted
 * copies of those bits to the functions it calls. Every function ends by handing impl.r()'s result
 * a new object built from its own arguments and the caller's original flags.
 */
package unnamed;

import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.a;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static functions with no fields, so the functions share no state except the impl
 * object passed down from one call to the next.
 */
public abstract class PronunciationFeedbackComposables {
    /**
     * Draws a column with the table header, one row per syllable of word and then the details
     * block. It is called by WordFeedbackExpandable, which presets the modifier slot (0xc00000)
     * and passes its own bits for the other arguments.
     */
    public static final void WordFeedbackContent(int flags, ou1 composer, o76 modifier, gb6 expanded, gb6 isPlaying, PronunciationFeedbackUi.WordUi word, Integer index, Function1 onResult, boolean isHighlighted, boolean isDisabled) {
        pq3 impl = (pq3) composer;
        impl.b0(-89993860);
        // Each argument owns a three-bit slot: expanded 0xe, word 0x70, index 0x380, isPlaying
        // 0x1c00, isHighlighted 0xe000, isDisabled 0x70000, onResult 0x380000 and modifier
        // 0x1c00000. A slot is tested below only when the caller left it zero, and it then gets
        // the higher value (4, 32, …) or the lower value (2, 16, …) depending on the result of the
        // check.
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= impl.f(expanded) ? 4 : 2;
        }
        if ((flags & 0x30) == 0) {
            dirty |= impl.f(word) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= impl.f(index) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= impl.f(isPlaying) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= impl.g(isHighlighted) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= impl.g(isDisabled) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            dirty |= impl.h(onResult) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty |= impl.f(modifier) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 plus the lower value bit of every slot, and 4793490 is 0x492492.
        // The else branch is therefore reached only when bit 0 is clear and every slot holds its
        // lower value, for example expanded 2, word 16, index 128 and so on through 4194304.
        if (impl.Q(dirty & 1, (dirty & 0x492493) != 4793490)) {
            o76 fillParentWidth = dq8.e(modifier, 1.0f);
            yq1 rememberPair = xq1.a(x40.c, cb3.t, impl, 0);
            int compoundKeyHash = Long.hashCode(impl.T);
            z67 localMap = impl.l();
            o76 ui = b.c(impl, fillParentWidth);
            ku1.N.getClass();
            Function0 factory = d.b;
            impl.d0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.m0();
            }
            f1a.e(impl, rememberPair, d.f);
            f1a.e(impl, localMap, d.e);
            f1a.c(impl, compoundKeyHash, d.g);
            f1a.d(impl, d.h_2);
            f1a.e(impl, ui, d.d);
            // The second argument, 1, sets bit 1 of PhonesTableHeader's flags2, so the null
            // modifier is replaced there by l76.a.
            PhonesTableHeader(0, 1, impl, null);
            impl.Z(387234976);
            // An empty syllables list still draws the header and the details, just with no rows
            // between them.
            Iterator iterator = word.syllables.iterator();
            while (iterator.hasNext()) {
                // flags2 is 6, which has bit 4 set, so SyllableFeedbackRow ignores the 0.0f passed
                // here and uses 10.0f as its padding.
                SyllableFeedbackRow((PronunciationFeedbackUi.WordUi.SyllableUi) iterator.next(), null, 0.0f, impl, 0, 6);
            }
            impl.p(false);
            o76 padded = k11.b0(l76.a, 10.0f);
            // Moves each argument's slot to a new position for WordFeedbackDetails.content: word
            // 0x70 to 0xe, index 0x380 to 0x70, isPlaying 0x1c00 to 0x380 via the shift by 3, and
            // expanded 0xe to 0x1c00 via the shift left by 9. For example, expanded's value 4
            // becomes 0x800.
            int shifted = dirty >> 3;
            // The isHighlighted, isDisabled and onResult slots keep their positions unchanged, and
            // 0xc00000 is always set in the flags passed on.
            WordFeedbackDetails.content(shifted & 0x380 | (shifted & 0xe | 0xc00000 | shifted & 0x70) | dirty << 9 & 0x1c00 | dirty & 0xe000 | dirty & 0x70000 | dirty & 0x380000, impl, padded, isPlaying, expanded, word, index, onResult, isHighlighted, isDisabled);
            impl.p(true);
        } else {
            impl.T();
        }
        // The stored object receives the caller's flags, not dirty, so the bits computed in this
        // call do not carry over into it.
        dt7 validate = impl.r();
        if (validate != null) {
            validate.d = new WordFeedbackContentLambda(expanded, word, index, isPlaying, isHighlighted, isDisabled, onResult, modifier, flags);
        }
    }

    /**
     * Draws WordFeedbackContent with 20.0f passed to k11.d0, followed by a spacer, but only when
     * isCorrect is true. When isCorrect is false it emits nothing between the impl.Z and impl.p
     * calls.
     */
    public static final void WordFeedbackExpandable(gb6 expanded, PronunciationFeedbackUi.WordUi word, Integer index, boolean isCorrect, boolean isPlaying, boolean isHighlighted, boolean isDisabled, Function1 onResult, o76 modifier, ou1 composer, int flags) {
        pq3 impl = (pq3) composer;
        impl.b0(-324006579);
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= impl.f(expanded) ? 4 : 2;
        }
        if ((flags & 0x30) == 0) {
            dirty |= impl.f(word) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= impl.f(index) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= impl.g(isCorrect) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= impl.g(isPlaying) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= impl.g(isHighlighted) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            dirty |= impl.g(isDisabled) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty |= impl.h(onResult) ? 8388608 : 4194304;
        }
        // Bits 0x6000000 are always set here, so the modifier slot is never tested and never
        // affects the check below.
        int dirty2 = dirty | 0x6000000;
        o76 modifier2;
        // 38347922 is 0x2492492, the same lower-bit pattern as in WordFeedbackContent extended by
        // the forced modifier bit 0x2000000.
        if (impl.Q(dirty2 & 1, (dirty2 & 0x2492493) != 38347922)) {
            l76 companion = l76.a;
            // The expanded argument does not decide whether the content appears; isCorrect alone
            // does. expanded is only passed down to WordFeedbackContent.
            if (isCorrect) {
                impl.Z(-1688128312);
                o76 fillParent = dq8.e(companion, 1.0f);
                yq1 rememberPair = xq1.a(x40.c, cb3.t, impl, 0);
                int compoundKeyHash = Long.hashCode(impl.T);
                z67 localMap = impl.l();
                o76 ui = b.c(impl, fillParent);
                ku1.N.getClass();
                Function0 factory = d.b;
                impl.d0();
                if (impl.S) {
                    impl.k(factory);
                } else {
                    impl.m0();
                }
                f1a.e(impl, rememberPair, d.f);
                f1a.e(impl, localMap, d.e);
                f1a.c(impl, compoundKeyHash, d.g);
                f1a.d(impl, d.h_2);
                f1a.e(impl, ui, d.d);
                gb6 rememberedIsPlaying = androidx.compose.runtime.l.j(isPlaying, impl);
                o76 padded = k11.d0(20.0f, companion, 0.0f, 2);
                int shifted = dirty2 >> 3;
                // Passes expanded, word and index bits unchanged, and shifts the isHighlighted,
                // isDisabled and onResult slots right by 3 to this callee's layout. It sets
                // 0xc00000 for the modifier slot and leaves the isPlaying slot 0x1c00 at zero, so
                // WordFeedbackContent tests the rememberedIsPlaying value itself.
                WordFeedbackContent(shifted & 0x380000 | (dirty2 & 0xe | 0xc00000 | dirty2 & 0x70 | dirty2 & 0x380 | 0xe000 & shifted | 0x70000 & shifted), impl, padded, expanded, rememberedIsPlaying, word, index, onResult, isHighlighted, isDisabled);
                MissingFieldHelper.Spacer(0, 1, impl, null);
                impl.p(true);
                impl.p(false);
            } else {
                // Each branch passes its own constant to impl.Z, and both branches end with
                // impl.p(false).
                impl.Z(-1687593035);
                impl.p(false);
            }
            modifier2 = companion;
        } else {
            impl.T();
            modifier2 = modifier;
        }
        dt7 validate = impl.r();
        if (validate != null) {
            validate.d = new WordFeedbackExpandableLambda(expanded, word, index, isCorrect, isPlaying, isHighlighted, isDisabled, onResult, modifier2, flags, (byte) 1);
        }
    }

    /**
     * The outer entry point: a full-width box whose background and click action depend on the
     * arguments, containing the summary row and the expandable part. It uses the same slot layout
     * as WordFeedbackExpandable.
     */
    public static final void WordFeedbackCollapsible(gb6 expanded, PronunciationFeedbackUi.WordUi word, Integer index, boolean isCorrect, boolean isPlaying, boolean isHighlighted, boolean isDisabled, Function1 onResult, o76 modifier, ou1 composer, int flags) {
        // Calling getClass throws a NullPointerException at once when word is null, before
        // anything is drawn.
        word.getClass();
        pq3 impl = (pq3) composer;
        impl.b0(-1142206358);
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= impl.f(expanded) ? 4 : 2;
        }
        if ((flags & 0x30) == 0) {
            dirty |= impl.f(word) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= impl.f(index) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= impl.g(isCorrect) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= impl.g(isPlaying) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= impl.g(isHighlighted) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            dirty |= impl.g(isDisabled) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty |= impl.h(onResult) ? 8388608 : 4194304;
        }
        int dirty2 = dirty | 0x6000000;
        if (impl.Q(dirty2 & 1, (dirty2 & 0x2492493) != 38347922)) {
            l76 companion = l76.a;
            o76 fillParent = dq8.e(companion, 1.0f);
            long background;
            // A correct word gets the scheme's background color, and any other word gets
            // gradientStart. Both colors come from the same ColorSchemeLocal lookup.
            if (isCorrect) {
                impl.Z(1851334356);
                CustomColorScheme colors = (CustomColorScheme) impl.j(ColorSchemeLocal.localColorScheme);
                modifier = companion;
                background = colors.background;
                impl.p(false);
            } else {
                modifier = companion;
                impl.Z(1851336375);
                background = ((CustomColorScheme) impl.j(ColorSchemeLocal.localColorScheme)).gradientStart;
                impl.p(false);
            }
            o76 backgroundModifier = ti5.s(fillParent, background, pr7.h);
            // 8388608 is the higher value of the onResult slot and 256 is the higher value of the
            // index slot. The click object is rebuilt only when one of those slots shows that
            // value.
            boolean clickHandlerChanged = ((dirty2 & 0x1c00000) == 8388608) | ((dirty2 & 0x380) == 256);
            Object updatedClickHandler = impl.N();
            // Also rebuilt when impl.N() returns nu1.a. In every other case, the object returned
            // by impl.N() is reused unchanged.
            if (clickHandlerChanged || updatedClickHandler == nu1.a) {
                updatedClickHandler = new ClickEventAction(onResult, index, (byte) 2);
                impl.j0(updatedClickHandler);
            }
            o76 clickable = en1.d(backgroundModifier, false, null, null, (Function0) updatedClickHandler, 15);
            yq1 rememberPair = xq1.a(x40.c, cb3.t, impl, 0);
            int compoundKeyHash = Long.hashCode(impl.T);
            z67 localMap = impl.l();
            o76 ui = b.c(impl, clickable);
            ku1.N.getClass();
            Function0 factory = d.b;
            impl.d0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.m0();
            }
            f1a.e(impl, rememberPair, d.f);
            f1a.e(impl, localMap, d.e);
            f1a.c(impl, compoundKeyHash, d.g);
            f1a.d(impl, d.h_2);
            f1a.e(impl, ui, d.d);
            // Shifts the word slot 0x70 down to 0xe and the isCorrect slot 0x1c00 down to 0x70,
            // which are WordSummaryRow's slots for the same two arguments.
            WordSummaryRow(word, isCorrect, null, impl, ((dirty2 >> 3) & 0xe) | ((dirty2 >> 6) & 0x70));
            // 0x1fffffe keeps every argument slot from bit 1 through bit 24, which is the whole
            // layout the two functions share. It drops bit 0 and the modifier bits, which
            // WordFeedbackExpandable forces to 0x6000000 itself.
            WordFeedbackExpandable(expanded, word, index, isCorrect, isPlaying, isHighlighted, isDisabled, onResult, null, impl, 0x1fffffe & dirty2);
            impl.p(true);
        } else {
            impl.T();
        }
        o76 modifier2 = modifier;
        dt7 validate = impl.r();
        if (validate != null) {
            validate.d = new WordFeedbackExpandableLambda(expanded, word, index, isCorrect, isPlaying, isHighlighted, isDisabled, onResult, modifier2, flags, (byte) 0);
        }
    }

    /**
     * Draws one row per phone in phones, each showing that phone's feedback text colored by its
     * grade.
     */
    public static final void PhoneFeedbackTable(int flags, ou1 composer, o76 modifier, List phones) {
        pq3 impl = (pq3) composer;
        impl.b0(809897936);
        // Unlike most functions here, both slots are always tested whatever the caller passed.
        // modifier fills 0xe and phones fills 0x70.
        int dirty = flags | (impl.f(modifier) ? 4 : 2) | (impl.h(phones) ? 32 : 16);
        // 18 is 2 + 16, both lower values, so drawing is skipped only when bit 0 is clear and
        // neither check gave its higher value.
        if (impl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            o76 fillParent = dq8.e(modifier, 1.0f);
            yq1 rememberPair = xq1.a(x40.c, cb3.t, impl, 0);
            int compoundKeyHash = Long.hashCode(impl.T);
            z67 localMap = impl.l();
            o76 ui = b.c(impl, fillParent);
            ku1.N.getClass();
            Function0 factory = d.b;
            impl.d0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.m0();
            }
            f1a.e(impl, rememberPair, d.f);
            f1a.e(impl, localMap, d.e);
            f1a.c(impl, compoundKeyHash, d.g);
            f1a.d(impl, d.h_2);
            f1a.e(impl, ui, d.d);
            impl.Z(-336278759);
            // An empty list produces the outer column with no rows in it.
            for (PronunciationFeedbackUi.WordUi.SyllableUi.PhoneUi phoneUi : (List<PronunciationFeedbackUi.WordUi.SyllableUi.PhoneUi>) phones) {
                l76 companion = l76.a;
                o76 fillParent2 = dq8.e(companion, 1.0f);
                p58 measurePolicy = n58.a(x40.a, cb3.q, impl, 0);
                int hash = Long.hashCode(impl.T);
                z67 compositionLocalMapCurrent = impl.l();
                o76 rowUi = b.c(impl, fillParent2);
                ku1.N.getClass();
                Function0 rowFactory = d.b;
                impl.d0();
                if (impl.S) {
                    impl.k(rowFactory);
                } else {
                    impl.m0();
                }
                f1a.e(impl, measurePolicy, d.f);
                f1a.e(impl, compositionLocalMapCurrent, d.e);
                f1a.c(impl, hash, d.g);
                f1a.d(impl, d.h_2);
                f1a.e(impl, rowUi, d.d);
                String phoneLabel = phoneUi.feedback;
                // The cell style is a copy of tableCellStyle with its color taken from
                // ObjectHelpers.colorOf(phoneUi.grade, impl), so the text color follows the
                // phone's grade.
                rl9 textStyle = rl9.a(((CustomTypography) impl.j(CodecHolder.CODEC)).tableCellStyle, ObjectHelpers.colorOf(phoneUi.grade, impl), 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, 16711678);
                ik9.b(phoneLabel, k11.f0(companion, 10.0f, 0.0f, 0.0f, 0.0f, 14), 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 0, 0, textStyle, impl, 48, 384, 126972);
                impl.p(true);
            }
            impl.p(false);
            impl.p(true);
        } else {
            impl.T();
        }
        dt7 validate = impl.r();
        if (validate != null) {
            validate.d = new PhoneTableLambda(modifier, phones, flags);
        }
    }

    /**
     * Draws one header label using tableHeaderStyle, with 10.0f passed to k11.f0 on the caller's
     * modifier.
     */
    public static final void FeedbackText(int flags, ou1 composer, o76 modifier, String text) {
        pq3 impl = (pq3) composer;
        impl.b0(-132572068);
        // text fills slot 0xe and modifier fills slot 0x70. The text slot alone is passed on to
        // ik9.b as dirty & 0xe.
        int dirty = (impl.f(text) ? 4 : 2) | flags | (impl.f(modifier) ? 32 : 16);
        if (impl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            rl9 textStyle = ((CustomTypography) impl.j(CodecHolder.CODEC)).tableHeaderStyle;
            ik9.b(text, k11.f0(modifier, 10.0f, 0.0f, 0.0f, 0.0f, 14), 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, impl, dirty & 0xe, 24960, 110588);
        } else {
            impl.T();
        }
        dt7 validate = impl.r();
        if (validate != null) {
            validate.d = new FeedbackTextLambda(text, modifier, flags, (byte) 4);
        }
    }

    /**
     * Draws a full-width header 28.0f high, with the header color and rounded shape taken from the
     * theme, holding three column labels loaded from string resources.
     */
    public static final void PhonesTableHeader(int flags, int flags2, ou1 composer, o76 modifier) {
        pq3 impl = (pq3) composer;
        impl.b0(-1910343558);
        // Bit 1 of flags2 means no modifier was supplied. In that case l76.a is used, and the
        // modifier slot is marked with 6 so it is not tested.
        int useDefaultModifier = flags2 & 1;
        int dirty;
        if (useDefaultModifier != 0) {
            dirty = flags | 6;
        } else if ((flags & 6) == 0) {
            dirty = (impl.f(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if (impl.Q(dirty & 1, (dirty & 3) != 2)) {
            l76 companion = l76.a;
            if (useDefaultModifier != 0) {
                modifier = companion;
            }
            // The size, background and shape are all applied to the caller's modifier (or l76.a)
            // before the layout is built.
            o76 outerModifier = ti5.s(dq8.f(dq8.e(modifier, 1.0f), 28.0f), ((CustomColorScheme) impl.j(ColorSchemeLocal.localColorScheme)).chatPronunciationTableHeader, ((CustomShape) impl.j(ShapeLocal.localShape)).roundedChatPronunciationTableHeader);
            ls0 alignment = cb3.r;
            p58 columnPolicy = n58.a(x40.a, alignment, impl, 48);
            int hash = Long.hashCode(impl.T);
            z67 localMap = impl.l();
            o76 modifier4 = b.c(impl, outerModifier);
            ku1.N.getClass();
            Function0 factory = d.b;
            impl.d0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.m0();
            }
            f1a.e(impl, columnPolicy, d.f);
            f1a.e(impl, localMap, d.e);
            f1a.c(impl, hash, d.g);
            f1a.d(impl, d.h_2);
            f1a.e(impl, modifier4, d.d);
            // The labels pass 1.0f, 1.0f and 2.0f to q58.a. The rows pass 1.0f and 3.0f in
            // SyllableFeedbackRow and then 1.0f and 2.0f in PhoneColumn, so these values need to
            // change together.
            String phonetics = jg8.O(impl, R.string.chat_pronunciation_table_syllable_column);
            FeedbackText(0, impl, q58.a(companion, 1.0f), phonetics);
            String phonetics2 = jg8.O(impl, R.string.chat_pronunciation_table_phone_column);
            FeedbackText(0, impl, q58.a(companion, 1.0f), phonetics2);
            String feedback = jg8.O(impl, R.string.chat_pronunciation_table_feedback_column);
            FeedbackText(0, impl, q58.a(companion, 2.0f), feedback);
            impl.p(true);
        } else {
            impl.T();
        }
        dt7 validate = impl.r();
        if (validate != null) {
            validate.d = new PhonesTableHeaderLambda(modifier, flags, flags2);
        }
    }

    /**
     * Draws one row with the syllable's text beside a PhoneColumn of its phones, followed by a
     * spacer sized by arrowHorizontalPadding and 4.0f.
     */
    public static final void SyllableFeedbackRow(PronunciationFeedbackUi.WordUi.SyllableUi syllable, o76 modifier, float arrowHorizontalPadding, ou1 composer, int flags, int flags2) {
        // Throws a NullPointerException right away when syllable is null.
        syllable.getClass();
        pq3 impl = (pq3) composer;
        impl.b0(88984870);
        int dirty = (impl.f(syllable) ? 4 : 2) | flags;
        // The modifier slot 0x30 is always marked, so modifier is never tested. When bit 4 of
        // flags2 is set, 0x1b0 marks the padding slot 0x180 as well.
        int localParent = dirty | 0x30;
        int useDefaultPadding = flags2 & 4;
        if (useDefaultPadding != 0) {
            localParent = dirty | 0x1b0;
        } else if ((flags & 0x180) == 0) {
            localParent |= impl.c(arrowHorizontalPadding) ? 256 : 128;
        }
        o76 modifier2;
        // 146 is 2 + 16 + 128. Skipping requires the syllable's lower value along with the two
        // slots marked by default.
        if (impl.Q(localParent & 1, (localParent & 0x93) != 146)) {
            if (useDefaultPadding != 0) {
                // With bit 4 of flags2 set, any padding value the caller passed is replaced by
                // 10.0f. That new value is also the one stored in the object at the end.
                arrowHorizontalPadding = 10.0f;
            }
            l76 companion = l76.a;
            o76 columnMod = dq8.e(companion, 1.0f);
            yq1 columnPolicy = xq1.a(x40.c, cb3.t, impl, 0);
            int hash = Long.hashCode(impl.T);
            z67 localMap = impl.l();
            o76 modifier3 = b.c(impl, columnMod);
            ku1.N.getClass();
            Function0 factory = d.b;
            impl.d0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.m0();
            }
            Function2 set = d.f;
            f1a.e(impl, columnPolicy, set);
            Function2 set2 = d.e;
            f1a.e(impl, localMap, set2);
            Integer boxedHash = hash;
            Function2 set3 = d.g;
            f1a.c(impl, boxedHash, set3);
            Function1 set4 = d.h_2;
            f1a.d(impl, set4);
            Function2 set5 = d.d;
            f1a.e(impl, modifier3, set5);
            o76 heightMod = k11.d0(0.0f, dq8.e(companion, 1.0f), 4.0f, 1);
            p58 rowPolicy = n58.a(x40.a, cb3.q, impl, 0);
            int rowHash = Long.hashCode(impl.T);
            z67 rowLocalMap = impl.l();
            o76 modifier4 = b.c(impl, heightMod);
            impl.d0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.m0();
            }
            f1a.e(impl, rowPolicy, set);
            f1a.e(impl, rowLocalMap, set2);
            jm3.x(rowHash, impl, set3, impl, set4);
            f1a.e(impl, modifier4, set5);
            String text = syllable.text;
            rl9 style = ((CustomTypography) impl.j(CodecHolder.CODEC)).syllableStyle;
            ik9.b(text, k11.f0(q58.a(dq8.e(companion, 1.0f), 1.0f), 10.0f, 0.0f, 0.0f, 0.0f, 14).then(new SolidBackgroundElement()), 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 0, 0, style, impl, 0, 384, 126972);
            List phones = syllable.phones;
            // The phones take 3.0f against the syllable text's 1.0f in the same row.
            PhoneColumn(0, impl, q58.a(dq8.e(companion, 1.0f), 3.0f), phones);
            impl.p(true);
            // The spacer is placed after the row is closed, so it sits under the row inside the
            // column rather than beside the text.
            MissingFieldHelper.Spacer(0, 0, impl, k11.c0(companion, arrowHorizontalPadding, 4.0f));
            impl.p(true);
            modifier2 = companion;
        } else {
            impl.T();
            modifier2 = modifier;
        }
        dt7 validate = impl.r();
        if (validate != null) {
            validate.d = new SyllableRowLambda(syllable, modifier2, arrowHorizontalPadding, flags, flags2);
        }
    }

    /**
     * For each phone, draws a row with the phone label in textSecondary color, followed by a
     * PhoneFeedbackTable for that single phone.
     */
    public static final void PhoneColumn(int flags, ou1 composer, o76 modifier, List phones) {
        pq3 impl = (pq3) composer;
        impl.b0(572218336);
        // phones is tested with impl.h and modifier with impl.f. phones fills slot 0xe and
        // modifier fills slot 0x70.
        int dirty = (impl.h(phones) ? 4 : 2) | flags | (impl.f(modifier) ? 32 : 16);
        if (impl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            o76 fillParent = dq8.e(modifier, 1.0f);
            yq1 rememberPair = xq1.a(x40.c, cb3.t, impl, 0);
            int compoundKeyHash = Long.hashCode(impl.T);
            z67 localMap = impl.l();
            o76 ui = b.c(impl, fillParent);
            ku1.N.getClass();
            Function0 factory = d.b;
            impl.d0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.m0();
            }
            f1a.e(impl, rememberPair, d.f);
            f1a.e(impl, localMap, d.e);
            f1a.c(impl, compoundKeyHash, d.g);
            f1a.d(impl, d.h_2);
            f1a.e(impl, ui, d.d);
            impl.Z(2071990646);
            for (PronunciationFeedbackUi.WordUi.SyllableUi.PhoneUi phoneUi : (List<PronunciationFeedbackUi.WordUi.SyllableUi.PhoneUi>) phones) {
                l76 companion = l76.a;
                o76 fillMaxWidth = k11.d0(0.0f, dq8.e(companion, 1.0f), 4.0f, 1);
                p58 measurePolicy = n58.a(x40.a, cb3.q, impl, 0);
                int hash = Long.hashCode(impl.T);
                z67 compositionLocalMapCurrent = impl.l();
                o76 rowUi = b.c(impl, fillMaxWidth);
                ku1.N.getClass();
                Function0 rowFactory = d.b;
                impl.d0();
                if (impl.S) {
                    impl.k(rowFactory);
                } else {
                    impl.m0();
                }
                f1a.e(impl, measurePolicy, d.f);
                f1a.e(impl, compositionLocalMapCurrent, d.e);
                f1a.c(impl, hash, d.g);
                f1a.d(impl, d.h_2);
                f1a.e(impl, rowUi, d.d);
                LabeledText(phoneUi.phone, ((CustomColorScheme) impl.j(ColorSchemeLocal.localColorScheme)).textSecondary, q58.a(companion, 1.0f), null, impl, 0);
                // The result of a.c(phoneUi) is passed where PhoneFeedbackTable expects a List, so
                // each table receives one phone. Its row shows that phone's feedback text.
                PhoneFeedbackTable(0, impl, q58.a(companion, 2.0f), a.c(phoneUi));
                impl.p(true);
            }
            impl.p(false);
            impl.p(true);
        } else {
            impl.T();
        }
        dt7 validate = impl.r();
        if (validate != null) {
            validate.d = new PhoneTableLambda(phones, modifier, flags, (byte) 0);
        }
    }

    /**
     * Draws text in the given color with 10.0f passed to k11.f0 on modifier. It uses textStyle
     * only under the condition below, and tableCellStyle otherwise.
     */
    public static final void LabeledText(String text, long textColor, o76 modifier, rl9 textStyle, ou1 composer, int flags) {
        pq3 impl = (pq3) composer;
        impl.b0(1881099792);
        // text fills 0xe, textColor 0x70 and modifier 0x380, while 0x400 is always set in the
        // textStyle slot 0x1c00.
        int dirty = flags | (impl.f(text) ? 4 : 2) | (impl.e(textColor) ? 32 : 16) | (impl.f(modifier) ? 256 : 128) | 0x400;
        rl9 style;
        // 1170 is 0x492: bit 0 clear and the lower value in the text, textColor and modifier
        // slots, plus the forced 0x400.
        if (impl.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            impl.V();
            int dirty2;
            // Defaults are only skipped when the caller provided them and nothing invalidated them
            if ((flags & 1) != 0 && !impl.z()) {
                impl.T();
                // Both branches clear the textStyle slot, because the style actually used can
                // differ from the argument that was passed.
                dirty2 = dirty & ~0x1c00;
                style = textStyle;
            } else {
                style = ((CustomTypography) impl.j(CodecHolder.CODEC)).tableCellStyle;
                dirty2 = dirty & ~0x1c00;
            }
            impl.q();
            // Forwards the text slot unchanged and moves the textColor slot 0x70 up to 0x380 with
            // the shift by 3.
            ik9.b(text, k11.f0(modifier, 10.0f, 0.0f, 0.0f, 0.0f, 14), textColor, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style, impl, dirty2 & 0xe | dirty2 << 3 & 0x380, 24960, 110584);
        } else {
            impl.T();
            style = textStyle;
        }
        dt7 validate = impl.r();
        if (validate != null) {
            // Stores the resolved style, so after a default was applied it holds tableCellStyle
            // rather than the textStyle argument.
            validate.d = new LabeledTextLambda(text, textColor, modifier, style, flags);
        }
    }

    /**
     * Draws a row holding the word's text on one side and its score percentage with an arrow on
     * the other. When isCorrect is false, a spacer follows the row.
     */
    public static final void WordSummaryRow(PronunciationFeedbackUi.WordUi word, boolean isCorrect, o76 modifier, ou1 composer, int flags) {
        pq3 impl = (pq3) composer;
        impl.b0(-952741734);
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= impl.f(word) ? 4 : 2;
        }
        if ((flags & 0x30) == 0) {
            dirty |= impl.g(isCorrect) ? 32 : 16;
        }
        // 0x180 marks the modifier slot so it is never tested; the body uses l76.a instead.
        int dirty2 = dirty | 0x180;
        o76 modifier2;
        // Drawing is skipped only when word shows 2 and isCorrect shows 16, with bit 0 clear.
        if (impl.Q(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            l76 companion = l76.a;
            o76 fillParent = dq8.e(companion, 1.0f);
            yq1 rememberPair = xq1.a(x40.c, cb3.t, impl, 0);
            int compoundKeyHash = Long.hashCode(impl.T);
            z67 localMap = impl.l();
            o76 ui = b.c(impl, fillParent);
            ku1.N.getClass();
            Function0 factory = d.b;
            impl.d0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.m0();
            }
            Function2 set = d.f;
            f1a.e(impl, rememberPair, set);
            Function2 set2 = d.e;
            f1a.e(impl, localMap, set2);
            Integer boxedHash = compoundKeyHash;
            Function2 set3 = d.g;
            f1a.c(impl, boxedHash, set3);
            Function1 set4 = d.h_2;
            f1a.d(impl, set4);
            Function2 set5 = d.d;
            f1a.e(impl, ui, set5);
            // The row is given 49.0f through dq8.f and 30.0f through k11.d0 before its children
            // are added.
            o76 fillParent2 = k11.d0(30.0f, dq8.f(dq8.e(companion, 1.0f), 49.0f), 0.0f, 2);
            ls0 alignment = cb3.r;
            p58 rememberPair2 = n58.a(x40.g, alignment, impl, 54);
            int compoundKeyHash2 = Long.hashCode(impl.T);
            z67 localMap2 = impl.l();
            o76 ui2 = b.c(impl, fillParent2);
            impl.d0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.m0();
            }
            f1a.e(impl, rememberPair2, set);
            f1a.e(impl, localMap2, set2);
            jm3.x(compoundKeyHash2, impl, set3, impl, set4);
            f1a.e(impl, ui2, set5);
            String summaryText = word.text;
            yx2 typographyLocal = CodecHolder.CODEC;
            ik9.b(summaryText, null, 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((CustomTypography) impl.j(typographyLocal)).wordTitleStyle, impl, 0, 24960, 110590);
            p58 rememberPair3 = n58.a(x40.b, alignment, impl, 54);
            int compoundKeyHash3 = Long.hashCode(impl.T);
            z67 localMap3 = impl.l();
            o76 ui3 = b.c(impl, companion);
            impl.d0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.m0();
            }
            f1a.e(impl, rememberPair3, set);
            f1a.e(impl, localMap3, set2);
            jm3.x(compoundKeyHash3, impl, set3, impl, set4);
            f1a.e(impl, ui3, set5);
            // The score is concatenated with a percent sign, so a score of 85 shows as "85%", in
            // scoreStyle colored by ObjectHelpers.colorOf(word.grade, impl).
            ik9.b(word.score + "%", null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, rl9.a(((CustomTypography) impl.j(typographyLocal)).scoreStyle, ObjectHelpers.colorOf(word.grade, impl), 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214), impl, 0, 0, 131070);
            w10.m(impl, dq8.p(companion, 10.0f));
            // isCorrect picks ic_feedback_arrow_up and any other value picks
            // ic_feedback_arrow_down.
            u00.h(l9a.d(isCorrect ? R.drawable.ic_feedback_arrow_up : R.drawable.ic_feedback_arrow_down, impl, 6), null, null, null, impl, 48, 124);
            impl.p(true);
            impl.p(true);
            // Only incorrect words get the trailing spacer, and each branch passes its own
            // constant to impl.Z.
            if (!isCorrect) {
                impl.Z(1933368289);
                MissingFieldHelper.Spacer(0, 1, impl, null);
                impl.p(false);
            } else {
                impl.Z(1933415378);
                impl.p(false);
            }
            impl.p(true);
            modifier2 = companion;
        } else {
            impl.T();
            modifier2 = modifier;
        }
        dt7 validate = impl.r();
        if (validate != null) {
            // Stores the word, isCorrect, the modifier actually used (l76.a when drawn) and the
            // caller's original flags.
            validate.d = new WordSummaryRowLambda(word, isCorrect, modifier2, flags, (byte) 6);
        }
    }
}
