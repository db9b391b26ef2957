/*
 * Draws paged article text with one highlighted span. TextPager computes, once per new pages list,
 * each page's running end offset and the list from a page mapper, then finds the page holding the
 * selected range's start. An effect keyed on the range gets the pager state, that index and a
 * remembered scope. A second effect, keyed on the pager state, gets the page listener and an int
 * state seeded with the index. HighlightedText draws one string in two nested boxes, styling the
 * part inside the range.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk;

import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import unnamed.AlignmentHolder;
import unnamed.AnnotatedStringBuilder;
import unnamed.AppHelpers;
import unnamed.AppSessionTracker;
import unnamed.AppUtils6;
import unnamed.BaseDestination;
import unnamed.BoxComposables;
import unnamed.CollectionUtils;
import unnamed.ColorConstants;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CoroutineContextProvider;
import unnamed.InvokeFunction3;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.AnnotatedText;
import unnamed.MiscUtils;
import unnamed.MutableIntState;
import unnamed.ProfileNameFieldContent;
import unnamed.ReadOnlyList2;
import unnamed.RecomposeScope;
import unnamed.SpanStyleSpec;
import unnamed.StateHolder6;
import unnamed.TextPagerPageLambda;
import unnamed.TextPagerRestartLambda;
import unnamed.TextStyles;
import kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReadAndTalkTextKt
{
    public static final void HighlightedText(int i, Composer composer, StateHolder6 selectedRange, String text, Function1 onClick)
    {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1013948431);

        // Each argument has its own bit group: text uses 2/4 (mask 14), selectedRange 16/32 (mask
        // 112), onClick 128/256 (mask 896), with the higher bit set when f or h returns true for
        // it.
        int dirty = i | (composerImpl.f(text) ? 4 : 2) | (composerImpl.f(selectedRange) ? 32 : 16) | (composerImpl.h(onClick) ? 256 : 128);
        // 146 is the lower bit of each group with the lowest bit clear, so Q's second argument is
        // false only when all three checks returned false and the lowest bit of i is 0.
        if (composerImpl.Q(dirty & 1, (dirty & 147) != 146))
        {
            Modifier2 fillWidth = ModifierExtensions.e(ModifierCompanion.a, 1.0f);

            IntrinsicMeasurePolicy measurePolicy = BoxComposables.c(AlignmentHolder.h, false);

            int hashCode = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 outerModifier = androidx.compose.ui.b.c(composerImpl, fillWidth);
            ComposeUiNode.N.getClass();
            Function0 createNode = d.b;
            composerImpl.d0();
            if (composerImpl.S)
            {
                composerImpl.k(createNode);
            }
            else
            {
                composerImpl.m0();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.e(composerImpl, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.e(composerImpl, localMap, setLocalMap);
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.c(composerImpl, Integer.valueOf(hashCode), setKeyHash);
            Function1 updateNode = d.h_2;
            ComposeNodeUpdater.d(composerImpl, updateNode);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.e(composerImpl, outerModifier, setModifier);

            // The stored string is reused unless bit 4 of the text group is set, f reports a
            // change for the current range, or nothing is stored yet.
            boolean textChanged = (dirty & 14) == 4 | composerImpl.f((IntRange) selectedRange.getValue());
            Object annotated = composerImpl.N();
            if (textChanged || annotated == ComposerEmpty.a)
            {
                // The selected range gets its own style; text before and after it stays plain.
                IntRange intRange = (IntRange) selectedRange.getValue();
                AnnotatedStringBuilder annotatedStringBuilder = new AnnotatedStringBuilder();
                int start = intRange.a;
                int end = intRange.b;
                // Example: text "hello world" with a=6, b=11 gives plain "hello ", styled "world"
                // and no tail, since 11 equals the length; a range with a >= b, such as 3..3,
                // leaves the whole text plain.
                if (start < end)
                {
                    if (start > 0)
                    {
                        annotatedStringBuilder.appendText(text.substring(0, start));
                    }
                    int styleIndex = annotatedStringBuilder.pushAnnotatedRange(new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, ColorConstants.T0, null, null, 63487));
                    // popTo receives the index returned by pushAnnotatedRange even when substring
                    // throws, so the style is always closed.
                    try {
                        annotatedStringBuilder.appendText(text.substring(start, end));
                    } finally {
                        annotatedStringBuilder.popTo(styleIndex);
                    }
                    if (end < text.length())
                    {
                        annotatedStringBuilder.appendText(text.substring(end));
                    }
                }
                else
                {
                    annotatedStringBuilder.appendText(text);
                }
                annotated = annotatedStringBuilder.build();
                composerImpl.j0(annotated);
            }
            AnnotatedText annotatedText = (AnnotatedText) annotated;

            Modifier2 paddedModifier = AppHelpers.d0(30.0f, ModifierCompanion.a, 0.0f, 2);

            IntrinsicMeasurePolicy innerMeasurePolicy = BoxComposables.c(AlignmentHolder.h, false);

            int innerHashCode = Long.hashCode(composerImpl.T);
            CompositionContext innerLocalMap = composerImpl.l();
            Modifier2 innerModifier = androidx.compose.ui.b.c(composerImpl, paddedModifier);
            composerImpl.d0();
            if (composerImpl.S)
            {
                composerImpl.k(createNode);
            }
            else
            {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, innerMeasurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.e(composerImpl, innerLocalMap, setLocalMap);
            MiscUtils.x(innerHashCode, composerImpl, setKeyHash, composerImpl, updateNode);
            ComposeNodeUpdater.e(composerImpl, innerModifier, setModifier);

            // ((dirty << 15) & 29360128) moves onClick's group into the 8th argument's bits; for
            // example 256 << 15 = 8388608, which is then combined with 384.
            ComposeUtils.b(annotatedText, null, TextStyles.l, false, 0, 0, null, onClick, composerImpl, ((dirty << 15) & 29360128) | 384, 122);

            composerImpl.p(true);
            composerImpl.p(true);
        }
        else
        {
            composerImpl.T();
        }
        // When r() returns a scope, its d field receives an object holding this call's text,
        // selectedRange, onClick and i.
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null)
        {
            recomposeScope.d = new ProfileNameFieldContent(text, selectedRange, onClick, i);
        }
    }

    public static final void TextPager(androidx.compose.foundation.pager.d pagerState, ReadOnlyList2 pages, StateHolder6 selectedRange, Modifier2 modifier, Function1 onClick, InvokeFunction3 pageListener, BaseDestination pageMapper, Composer composer, int i)
    {
        // These calls throw NullPointerException for a null pagerState, pages or selectedRange
        // before anything is emitted.
        pagerState.getClass();
        pages.getClass();
        selectedRange.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1592889679);
        // Groups: pagerState 2/4, pages 16/32, selectedRange 128/256, onClick 8192/16384,
        // pageListener 65536/131072; 3072 and 524288 are always set. Mask 599187 keeps the lowest
        // bit and each lower group bit.
        int dirty = i | (composerImpl.f(pagerState) ? 4 : 2) | (composerImpl.f(pages) ? 32 : 16) | (composerImpl.f(selectedRange) ? 256 : 128) | 3072 | (composerImpl.h(onClick) ? 16384 : 8192) | (composerImpl.h(pageListener) ? 131072 : 65536) | 524288;
        if (composerImpl.Q(dirty & 1, ((599187 & dirty) != 599186)))
        {
            composerImpl.V();
            AppSessionTracker empty = ComposerEmpty.a;
            // When the lowest bit of i is 0 or z() returns true, pageMapper wraps the stored
            // TextPagerKt$TextPager$3$1.a and modifier becomes ModifierCompanion.a, whatever was
            // passed in.
            if ((i & 1) == 0 || composerImpl.z())
            {
                Object mapperFunction = composerImpl.N();
                if (mapperFunction == empty)
                {
                    mapperFunction = TextPagerKt$TextPager$3$1.a;
                    composerImpl.j0(mapperFunction);
                }
                pageMapper = new BaseDestination((Function1) mapperFunction);
                // -3670017 clears bits 524288, 1048576 and 2097152, the pageMapper group, in both
                // branches.
                dirty &= -3670017;
                modifier = ModifierCompanion.a;
            }
            else
            {
                composerImpl.T();
                dirty &= -3670017;
            }
            composerImpl.q();
            Object pageData = composerImpl.N();
            // Recomputed only when bit 32 for pages is set or nothing is stored, so the end
            // offsets and mapped list always change together.
            if ((dirty & 112) == 32 || pageData == empty)
            {
                Iterator it = pages.iterator();
                ArrayList arrayList = new ArrayList(CollectionUtils.p(pages, 10));
                int pageEnd = 0;
                // Example: pages "abc" and "de" give ends 4 and 7; an empty list gives no ends.
                while (it.hasNext())
                {
                    // Running end offset of each page, counting one separator character per page.
                    pageEnd += ((String) it.next()).length() + 1;
                    arrayList.add(Integer.valueOf(pageEnd));
                }
                ReadOnlyList2 pageEndList = ExtensionsKt.toImmutableList(arrayList);
                pageData = new Pair(pageEndList, (List) pageMapper.a.invoke(pages));
                composerImpl.j0(pageData);
            }
            Pair pair = (Pair) pageData;
            ReadOnlyList2 pageEnds = (ReadOnlyList2) pair.a;
            List mappedPages = (List) pair.b;

            boolean rangeChanged = composerImpl.f((IntRange) selectedRange.getValue());
            Object pageIndex = composerImpl.N();
            // Takes the first end offset greater than the range start. With ends 4 and 7, start 5
            // gives 1 and start 3 gives 0; start 9 passes every end and falls back to 0, as does a
            // null range.
            if (rangeChanged || pageIndex == empty)
            {
                // Index of the page that contains the start of the selected range.
                IntRange intRange = (IntRange) selectedRange.getValue();
                int index = 0;
                if (intRange != null)
                {
                    int start = intRange.a;
                    Iterator endIterator = pageEnds.iterator();
                    while (true)
                    {
                        if (endIterator.hasNext())
                        {
                            if (start < ((Number) endIterator.next()).intValue())
                            {
                                break;
                            }
                            index++;
                        }
                        else
                        {
                            index = -1;
                            break;
                        }
                    }
                    if (index < 0)
                    {
                        index = 0;
                    }
                }
                pageIndex = Integer.valueOf(index);
                composerImpl.j0(pageIndex);
            }
            int currentPage = ((Number) pageIndex).intValue();
            Object rememberedScope = composerImpl.N();
            if (rememberedScope == empty)
            {
                rememberedScope = ComposeUtils2.A(EmptyCoroutineContext.a, composerImpl);
                composerImpl.j0(rememberedScope);
            }
            CoroutineContextProvider coroutineContextProvider = (CoroutineContextProvider) rememberedScope;

            IntRange currentRange = (IntRange) selectedRange.getValue();
            // The scroll effect is rebuilt when bit 4 for pagerState is set or d or h reports a
            // change in the page index or scope; ComposeUtils2.i keys it on the current range.
            boolean scrollChanged = (dirty & 14) == 4 | composerImpl.d(currentPage) | composerImpl.h(coroutineContextProvider);
            Object scrollEffect = composerImpl.N();
            if (scrollChanged || scrollEffect == empty)
            {
                TextPagerKt$TextPager$5$1 newScrollEffect = new TextPagerKt$TextPager$5$1(pagerState, currentPage, coroutineContextProvider, null);
                scrollEffect = newScrollEffect;
                composerImpl.j0(newScrollEffect);
            }
            ComposeUtils2.i(composerImpl, currentRange, (Function2) scrollEffect);

            // Seeded with the page index only on the first pass; later index changes do not reset
            // it here.
            Object rememberedPage = composerImpl.N();
            if (rememberedPage == empty)
            {
                MutableIntState newPageState = l.d(currentPage);
                rememberedPage = newPageState;
                composerImpl.j0(newPageState);
            }
            MutableIntState mutableIntState = (MutableIntState) rememberedPage;

            // Rebuilt when bit 4 for pagerState or bit 131072 for pageListener is set, and keyed
            // on pagerState.
            boolean listenerChanged = (dirty & 14) == 4 | (dirty & 458752) == 131072;
            Object pageEffect = composerImpl.N();
            if (listenerChanged || pageEffect == empty)
            {
                TextPagerKt$TextPager$6$1 newPageEffect = new TextPagerKt$TextPager$6$1(pagerState, pageListener, mutableIntState, null);
                pageEffect = newPageEffect;
                composerImpl.j0(newPageEffect);
            }
            ComposeUtils2.i(composerImpl, pagerState, (Function2) pageEffect);

            Modifier2 fillWidth = ModifierExtensions.e(modifier, 1.0f);

            // Each page comes from a TextPagerPageLambda holding the pages, end offsets, mapped
            // pages, onClick and selectedRange.
            AppUtils6.VerticalPager(20.0f, 0, (dirty & 14) | 1769472, 16284, AlignmentHolder.q, composerImpl, null, fillWidth, null, null, null, null, null, pagerState, ComposableLambdaKt.rememberComposableLambda(98588624, true, new TextPagerPageLambda(pages, pageEnds, mappedPages, onClick, selectedRange), composerImpl, 54), null, false);
        }
        else
        {
            composerImpl.T();
        }
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null)
        {
            // Stores the modifier and pageMapper as they stand after the default branch above.
            recomposeScope.d = new TextPagerRestartLambda(pagerState, pages, selectedRange, modifier, onClick, pageListener, pageMapper, i);
        }
    }
}
