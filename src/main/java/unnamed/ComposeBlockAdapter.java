/*
 * Packs nine Compose content blocks, three discount-offer constructors and one text-selection
 * constructor behind a single four-argument invoke, with the type byte choosing the branch.
 * Branches 0 to 8 take content data in the first two arguments, the composer third and an Integer
 * of change bits fourth. Most of them test or reshape those bits before handing them on to shared
 * helpers such as Text, ComposeHelpers and ModifierExtensions. Branch 0 returns a remembered
 * value, and the other content branches return Unit. Branches 9 to 11 and the default only build
 * an object from the four values.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.selection.SelectedTextType;

import com.rentavo.analytics.AnalyticsEvent$DiscountOfferType;
import com.rentavo.app.R;
import com.rentavo.presentation.ui.composeviews.timepicker.RentavoSpinnerTimePickerViewKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class ComposeBlockAdapter implements SuspendFunction4 {
    /**
     * Fixed per instance. Values 0 to 11 select their own case, and any other value reaches the
     * default constructor call.
     */
    public final byte type;

    public ComposeBlockAdapter(byte type) {
        this.type = type;
    }

    @Override // unnamed.SuspendFunction4
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // Shared by branches 1 and 7 as the base that the fill and height modifiers are built on.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (this.type) {
            case 0:
                boolean booleanValue = ((Boolean) first).booleanValue();
                Function0 action = (Function0) second;
                ou1 composer0 = (ou1) third;
                int changed0 = ((Integer) fourth).intValue();
                // getClass serves only as a null check: a null action throws NullPointerException
                // here, before the composer is touched.
                action.getClass();
                pq3 composerImpl = (pq3) composer0;
                composerImpl.Z(-1124298301);
                // The flag word is rebuilt for the callee: bits 4 to 6 of changed0 move up to bits
                // 19 to 21, bits 1 to 3 stay in place, and everything else is dropped. For
                // changed0 = 0x32, (0x32 << 15) & 0x380000 = 0x180000 and 0x32 & 0xe = 0x2, giving
                // 0x180002.
                Object rememberedState = DescriptorFactory.rememberState(((changed0 << 15) & 0x380000) | (changed0 & 0xe), 62, composerImpl, action, booleanValue);
                composerImpl.p(false);
                // Unlike the other content branches, this one returns the value from rememberState
                // instead of Unit.
                return rememberedState;
            case 1:
                ScopeReceiver scopeReceiver = (ScopeReceiver) first;
                AvatarSlotUi avatarSlotUi = (AvatarSlotUi) second;
                ou1 composer = (ou1) third;
                ((Integer) fourth).getClass();
                scopeReceiver.getClass();
                avatarSlotUi.getClass();
                AvatarState avatarState = avatarSlotUi.renderer;
                Integer num = avatarSlotUi.placeholderRes;
                // A null placeholderRes falls back to the bundled frame drawable, so each path
                // below receives a resource id.
                int drawableRes = num != null ? num.intValue() : R.drawable.frame_000001_00_realsil;
                // There are three outcomes in priority order. A renderer draws at full size.
                // Without one, a resolved placeholder shows the icon across the full width.
                // Otherwise a generic placeholder fills the width.
                if (avatarState != null) {
                    pq3 composerImpl2 = (pq3) composer;
                    // Each of the three paths calls Z with its own constant and p(false) after
                    // drawing, so the two calls stay paired on every path.
                    composerImpl2.Z(885093806);
                    avatarState.render(drawableRes, 6, composerImpl2, ModifierExtensions.fillMaxSize(modifierCompanion, 1.0f));
                    composerImpl2.p(false);
                } else if (avatarSlotUi.placeholderResolved) {
                    pq3 composerImpl3 = (pq3) composer;
                    composerImpl3.Z(885098983);
                    PlaceholderIcon.show(drawableRes, 48, composerImpl3, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f));
                    composerImpl3.p(false);
                } else {
                    pq3 composerImpl4 = (pq3) composer;
                    composerImpl4.Z(885101298);
                    ModifierHelpers.placeholder(composerImpl4, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f));
                    composerImpl4.p(false);
                }
                return Unit.INSTANCE;
            case 2:
                ScopeReceiver scopeReceiver2 = (ScopeReceiver) first;
                LessonTakeawayDisplayData lessonTakeawayDisplayData = (LessonTakeawayDisplayData) second;
                ou1 composer2 = (ou1) third;
                int changed2 = ((Integer) fourth).intValue();
                scopeReceiver2.getClass();
                // A null display value draws the placeholder; only a non-null value reaches
                // showTakeaway.
                if (lessonTakeawayDisplayData == null) {
                    pq3 composerImpl5 = (pq3) composer2;
                    composerImpl5.Z(-1266400183);
                    ComposeHelpers3.showPlaceholder(composerImpl5, 0);
                    composerImpl5.p(false);
                } else {
                    pq3 composerImpl6 = (pq3) composer2;
                    composerImpl6.Z(-1266340942);
                    // Bits 4 to 6 of changed2 shift down to bits 1 to 3 for the callee. For
                    // example, changed2 = 0x30 gives (0x30 >> 3) & 0xe = 0x6.
                    ComposeHelpers3.showTakeaway(lessonTakeawayDisplayData, composerImpl6, (changed2 >> 3) & 0xe);
                    composerImpl6.p(false);
                }
                return Unit.INSTANCE;
            case 3:
                bx0 columnScope = (bx0) first;
                Modifier2 modifier2 = (Modifier2) second;
                ou1 composer3 = (ou1) third;
                int changed3 = ((Integer) fourth).intValue();
                columnScope.getClass();
                modifier2.getClass();
                // When bits 4 and 5 are both clear, one of them is set from the result of f on the
                // modifier: 32 when true, 16 when false. The test below therefore always sees one
                // of them.
                if ((changed3 & 0x30) == 0) {
                    changed3 |= ((pq3) composer3).f(modifier2) ? 32 : 16;
                }
                // 0x91 covers bits 0, 4 and 7. shouldRun3 is false only for the pattern 144, which
                // has bits 4 and 7 set and bit 0 clear. For changed3 = 0x90 the test yields false;
                // for 0x91 or 0xA0 it yields true.
                boolean shouldRun3 = (changed3 & 0x91) != 144;
                pq3 composerImpl7 = (pq3) composer3;
                // When Q returns false, nothing is drawn and T is called instead.
                if (composerImpl7.Q(changed3 & 1, shouldRun3)) {
                    RentavoSpinnerTimePickerViewKt.selectionOverlay(modifier2, composerImpl7, (changed3 >> 3) & 0xe);
                } else {
                    composerImpl7.T();
                }
                return Unit.INSTANCE;
            // Same flag handling as branch 3, drawing moonIcon instead of selectionOverlay.
            case 4:
                bx0 columnScope2 = (bx0) first;
                Modifier2 modifier3 = (Modifier2) second;
                ou1 composer4 = (ou1) third;
                int changed4 = ((Integer) fourth).intValue();
                columnScope2.getClass();
                modifier3.getClass();
                if ((changed4 & 0x30) == 0) {
                    changed4 |= ((pq3) composer4).f(modifier3) ? 32 : 16;
                }
                boolean shouldRun4 = (changed4 & 0x91) != 144;
                pq3 composerImpl8 = (pq3) composer4;
                if (composerImpl8.Q(changed4 & 1, shouldRun4)) {
                    RentavoSpinnerTimePickerViewKt.moonIcon(modifier3, composerImpl8, (changed4 >> 3) & 0xe);
                } else {
                    composerImpl8.T();
                }
                return Unit.INSTANCE;
            case 5:
                bx0 columnScope3 = (bx0) first;
                Modifier2 modifier4 = (Modifier2) second;
                ou1 composer5 = (ou1) third;
                int changed5 = ((Integer) fourth).intValue();
                columnScope3.getClass();
                modifier4.getClass();
                // Only bits 0 and 7 are tested, because this branch never fills in the modifier
                // bits. 128 with bit 0 clear makes shouldRun5 false. No content is drawn on either
                // path.
                boolean shouldRun5 = (changed5 & 0x81) != 128;
                pq3 composerImpl9 = (pq3) composer5;
                if (!composerImpl9.Q(changed5 & 1, shouldRun5)) {
                    composerImpl9.T();
                }
                return Unit.INSTANCE;
            case 6:
                ScopeReceiver scopeReceiver3 = (ScopeReceiver) first;
                char charValue = ((Character) second).charValue();
                ou1 composer6 = (ou1) third;
                ((Integer) fourth).getClass();
                scopeReceiver3.getClass();
                // The single character becomes a one-character string so it can go through the
                // regular Text renderer.
                String string = String.valueOf(charValue);
                Codec codec = CodecHolder.CODEC;
                // Starts from the letterStyle of the CustomTypography read from the composer with
                // CodecHolder.CODEC, and uses the result of rl9.a on it as the text style.
                rl9 style = rl9.a(((CustomTypography) ((pq3) composer6).j(codec)).letterStyle, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, 16711615);
                Text.render(string, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, style, composer6, 0, 0, 130046);
                return Unit.INSTANCE;
            case 7:
                ScopeReceiver scopeReceiver4 = (ScopeReceiver) first;
                Pair pair = (Pair) second;
                ou1 composer7 = (ou1) third;
                ((Integer) fourth).getClass();
                scopeReceiver4.getClass();
                // The pair carries a loading flag first and a label second. While loading, a
                // 16-high Divider is shown; otherwise the label is drawn filling the available
                // size in labelStyle.
                boolean loading = ((Boolean) pair.a).booleanValue();
                String str = (String) pair.b;
                if (loading) {
                    pq3 composerImpl11 = (pq3) composer7;
                    composerImpl11.Z(-160276265);
                    ComposeHelpers.Divider(ModifierExtensions.height(modifierCompanion, 16.0f), 2.0f, 0L, 0L, false, composerImpl11, 54, 28);
                    composerImpl11.p(false);
                } else {
                    pq3 composerImpl12 = (pq3) composer7;
                    composerImpl12.Z(-160042184);
                    rl9 textStyle = ((CustomTypography) composerImpl12.j(CodecHolder.CODEC)).labelStyle;
                    Text.render(str, ModifierExtensions.fillMaxSize(modifierCompanion, 1.0f), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl12, 48, 0, 131068);
                    composerImpl12.p(false);
                }
                return Unit.INSTANCE;
            case 8:
                ScopeReceiver scopeReceiver5 = (ScopeReceiver) first;
                String message = (String) second;
                ou1 composer8 = (ou1) third;
                ((Integer) fourth).getClass();
                scopeReceiver5.getClass();
                // A null message throws NullPointerException here, before any styling work.
                message.getClass();
                Codec codec2 = CodecHolder.CODEC;
                pq3 textComposer = (pq3) composer8;
                SpanStyleSpec baseStyle = ((CustomTypography) textComposer.j(codec2)).bodySpanStyle;
                long defaultColor = ColorConstants.defaultColor;
                // Both span styles are copied with the same ColorConstants.defaultColor argument,
                // so plain and bold runs match on that value.
                SpanStyleSpec spanStyleSpec = SpanStyleSpec.copy(baseStyle, defaultColor, 0L, null, null, null, 65534);
                SpanStyleSpec spanStyleSpec2 = SpanStyleSpec.copy(((CustomTypography) textComposer.j(codec2)).boldSpanStyle, defaultColor, 0L, null, null, null, 65534);
                // text between ** markers is rendered with the bold style
                Regex regex = new Regex("\\*\\*(.+?)\\*\\*");
                AnnotatedStringBuilder annotatedStringBuilder = new AnnotatedStringBuilder();
                // The base style is pushed first and popped only after the loop, so it spans the
                // whole message and each bold run nests inside it.
                annotatedStringBuilder.pushAnnotatedRange(spanStyleSpec);
                MappedSequence matches = Regex.c(regex, message);
                // matchEnd marks the first message index not yet appended. Plain text is copied
                // from here up to each match start.
                int matchEnd = 0;
                StateIterator stateIterator = new StateIterator(matches);
                while (stateIterator.hasNext()) {
                    MatchResult matchResult = (MatchResult) stateIterator.next();
                    // Skips the plain append when a match begins right where the previous one
                    // ended, as in "**a****b**", so no empty text runs are added.
                    if (matchResult.b().a > matchEnd) {
                        annotatedStringBuilder.appendText(message.substring(matchEnd, matchResult.b().a));
                    }
                    annotatedStringBuilder.pushAnnotatedRange(spanStyleSpec2);
                    annotatedStringBuilder.appendText((String) matchResult.a().get(1));
                    annotatedStringBuilder.pop();
                    // Moves past the closing markers. For "Hi **Bob**!", the loop appends "Hi "
                    // plain and "Bob" bold, and the tail "!" is added after the loop.
                    matchEnd = matchResult.b().b + 1;
                }
                // Appends any text after the last match, or the whole message when nothing
                // matched. A lone "**" with no closing pair therefore stays as literal text.
                if (matchEnd < message.length()) {
                    annotatedStringBuilder.appendText(message.substring(matchEnd));
                }
                annotatedStringBuilder.pop();
                Text.renderAnnotated(annotatedStringBuilder.build(), null, 0L, 0L, 0L, new ImeActionValue(3), 0L, 2, false, 0, 0, null, null, null, composer8, 0, 384, 519166);
                return Unit.INSTANCE;
            case 9:
                AnalyticsEvent$DiscountOfferType offerType = (AnalyticsEvent$DiscountOfferType) first;
                Long expiresAt = (Long) second;
                int discount = ((Integer) third).intValue();
                String label = (String) fourth;
                // Only the popup branch null-checks the offer type. Branches 10 and 11 pass the
                // four values straight to their constructors.
                offerType.getClass();
                return new DiscountOfferPopup(offerType, expiresAt, discount, label);
            case 10:
                AnalyticsEvent$DiscountOfferType offerType2 = (AnalyticsEvent$DiscountOfferType) first;
                Long expiresAt2 = (Long) second;
                int discount2 = ((Integer) third).intValue();
                String label2 = (String) fourth;
                return new DiscountOfferDismissBtn(offerType2, expiresAt2, discount2, label2);
            case 11:
                AnalyticsEvent$DiscountOfferType offerType3 = (AnalyticsEvent$DiscountOfferType) first;
                Long expiresAt3 = (Long) second;
                int discount3 = ((Integer) third).intValue();
                String label3 = (String) fourth;
                return new DiscountOfferRedeemNowBtn(offerType3, expiresAt3, discount3, label3);
            default:
                // Any type outside 0 to 11 builds the selection object from a coroutine context,
                // an Android Context, a SelectedTextType and a TextToolbarCallback, in that
                // argument order.
                return new androidx.compose.foundation.text.selection.a((CoroutineContext) first, (Context) second, (SelectedTextType) third, (TextToolbarCallback) fourth);
        }
    }
}
