/*
 * Splits one article into pages and shows them: ComposeUtils2.j receives the article text, the
 * box's maximum width and height and a layout effect built from the article, the scope, a
 * converted 61.0 value, the text style, speakState and the pages state. While pages is empty
 * nothing else is emitted; once it has items, TextPager shows them with the pager state, selected
 * range, click handler and content.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk;

import androidx.compose.foundation.pager.d;
import androidx.compose.ui.platform.o;

import com.rentavo.presentation.parcelable.lessons.ArticleItemUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.BoxWithConstraintsScope;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.InvokeFunction3;
import unnamed.MutableState;
import unnamed.PackedSizeInfo;
import unnamed.ReadOnlyList2;
import unnamed.TextLayoutProcessor;
import unnamed.TextStyle;
import unnamed.Density2;
import unnamed.StateHolder6;

public final class ReadAndTalkContentLambda implements InvokeFunction3
{
    public final ArticleItemUi article;
    public final TextLayoutProcessor speakState;
    public final d pagerState;
    public final StateHolder6 selectedRange;
    public final Function1 onClick;
    public final InvokeFunction3 content;
    public final TextStyle scope;
    public final MutableState pages;

    public ReadAndTalkContentLambda(ArticleItemUi article, TextLayoutProcessor speakState, d pagerState, StateHolder6 selectedRange, Function1 onClick, InvokeFunction3 content, TextStyle scope, MutableState pages)
    {
        this.article = article;
        this.speakState = speakState;
        this.pagerState = pagerState;
        this.selectedRange = selectedRange;
        this.onClick = onClick;
        this.content = content;
        this.scope = scope;
        this.pages = pages;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2)
    {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) p0;
        Composer composer = (Composer) p1;
        // When neither bit of mask 6 is set yet, bit 4 is added if composerImpl.f returns true for
        // the scope and bit 2 otherwise; the later (intValue & 14) test counts as a change only
        // when it equals 4.
        int intValue = ((Number) p2).intValue();
        boxWithConstraintsScope.getClass();
        long constraints = boxWithConstraintsScope.b;
        if ((intValue & 6) == 0)
        {
            intValue |= ((ComposerImpl) composer).f(boxWithConstraintsScope) ? 4 : 2;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.Q(intValue & 1, (intValue & 19) != 18))
        {
            float dp61 = ((Density2) composerImpl.j(o.h)).n0(61.0F);

            String text = this.article.text;
            Integer maxWidth = PackedSizeInfo.i(constraints);
            Integer maxHeight = PackedSizeInfo.h(constraints);
            // A new layout effect is built and stored with j0 when any check is true (article, bit
            // 4 for the scope, the converted 61.0 value, speakState) or when N yields
            // ComposerEmpty.a; otherwise the stored effect is reused.
            boolean changed = composerImpl.f(this.article) | ((intValue & 14) != 4 ? false : true) | composerImpl.c(dp61) | composerImpl.f(this.speakState);
            Object layoutEffect = composerImpl.N();
            if (changed || layoutEffect == ComposerEmpty.a)
            {
                ReadAndTalkScreenKt$ReadAndTalkScreen$11$3$2$1$1 newLayoutEffect =
                        new ReadAndTalkScreenKt$ReadAndTalkScreen$11$3$2$1$1(this.article, boxWithConstraintsScope, dp61, this.scope, this.speakState, this.pages, null);
                composerImpl.j0(newLayoutEffect);
                layoutEffect = newLayoutEffect;
            }
            ComposeUtils2.j(text, maxWidth, maxHeight, (Function2) layoutEffect, composerImpl);
            Object value = this.pages.getValue();
            // With no pages, the group opened by Z is closed at once and the pager is skipped, so
            // an empty list shows nothing.
            if (((ReadOnlyList2) value).isEmpty())
            {
                composerImpl.Z(-738919313);
                composerImpl.p(false);
                return Unit.INSTANCE;
            }
            else
            {
                composerImpl.Z(-739253741);
                ReadOnlyList2 pageList = (ReadOnlyList2) this.pages.getValue();
                ReadAndTalkTextKt.TextPager(this.pagerState, pageList, this.selectedRange, null, this.onClick, this.content, null, composerImpl, 0);
                composerImpl.p(false);
                return Unit.INSTANCE;
            }
        }
        // Reached when Q returns false: T is called and nothing is laid out or shown.
        composerImpl.T();
        return Unit.INSTANCE;
    }
}
