/*
 * Compose screens for the personalization conversation, in compiled form, where each function
 * takes the composer and an int of change bits, and RetryButton also takes a default mask.
 * PersonalizationConversationTail chooses what to show. On error it shows
 * PersonalizationTailAction, which shows RetryButton when a retry is allowed. Otherwise it may
 * show ConversationWithDirection, which sets the layout direction from the state before drawing
 * its content. ConversationList, ConversationMessageItem and StaticMessageBubble cache lambdas
 * through N() and j0() against the nu1.a marker, and the two bubble functions pass bundles of
 * callbacks to MessageBubble. Each function runs its body only when a Q check over its change bits
 * passes, calls T otherwise, and ends by handing its arguments to the scope returned by r().
 */
package com.rentavo.presentation.features.personalization.views;

import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;
import com.rentavo.presentation.features.chat.views.messageBubble.MessageBubbleKt;
import com.rentavo.presentation.features.personalization.PersonalizationConversationRole;
import com.rentavo.presentation.features.personalization.PersonalizationPhase;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import unnamed.ag6;
import unnamed.aq1;
import unnamed.aw2;
import unnamed.b58;
import unnamed.b97;
import unnamed.bl8;
import unnamed.bm5;
import unnamed.c58;
import unnamed.cb3;
import unnamed.d06;
import unnamed.d87;
import unnamed.da0;
import unnamed.dq8;
import unnamed.dt7;
import unnamed.dz5;
import unnamed.en1;
import unnamed.ep8;
import unnamed.f1a;
import unnamed.f87;
import unnamed.f9;
import unnamed.fa0;
import unnamed.fr7;
import unnamed.g87;
import unnamed.g8b;
import unnamed.g91;
import unnamed.g97;
import unnamed.gb6;
import unnamed.gu;
import unnamed.h87;
import unnamed.h97;
import unnamed.hi8;
import unnamed.i06;
import unnamed.i87;
import unnamed.ik9;
import unnamed.iq1;
import unnamed.j06;
import unnamed.j82;
import unnamed.j87;
import unnamed.jg8;
import unnamed.jq7;
import unnamed.jr6;
import unnamed.k11;
import unnamed.k87;
import unnamed.ks0;
import unnamed.ku1;
import unnamed.l22;
import unnamed.l76;
import unnamed.m82;
import unnamed.mm5;
import unnamed.ms0;
import unnamed.n28;
import unnamed.n58;
import unnamed.nf4;
import unnamed.ni6;
import unnamed.nu1;
import unnamed.o76;
import unnamed.ou1;
import unnamed.oy6;
import unnamed.p58;
import unnamed.pq3;
import unnamed.pr7;
import unnamed.qw0;
import unnamed.r57;
import unnamed.r72;
import unnamed.rl9;
import unnamed.rw5;
import unnamed.t84;
import unnamed.ti5;
import unnamed.u40;
import unnamed.ub4;
import unnamed.uu5;
import unnamed.wx3;
import unnamed.x34;
import unnamed.x40;
import unnamed.xq1;
import unnamed.y81;
import unnamed.ym5;
import unnamed.yn0;
import unnamed.yq1;
import unnamed.z09;
import unnamed.z67;

/**
 * Holds only static members: two fixed lists built in the static initializer and nine composable
 * functions.
 */
public abstract class PersonalizationConversationViewsKt {

    /**
     * Three fixed d87 entries with keys "1" to "3": a Rentavo opener, a User reply and a Rentavo
     * question, each with a null fourth argument and an empty list.
     */
    public static final List initialMessages;
    /**
     * Three b97 options with ascending ints 10, 20 and 30 and keys more_advanced, good and easier.
     * Each g97 holds an English label and a Spanish one, and the easier option has null in the
     * Spanish slot.
     */
    public static final List levelOptions;

    static {
        d87[] messages = new d87[3];
        PersonalizationConversationRole role;
        EmptyList empty;

        // role and empty are assigned inside this first constructor call and reused for the later
        // messages, so all three share one EmptyList.a.
        messages[0] = new d87("1", role = PersonalizationConversationRole.Rentavo,
                "Hey Alex, let's personalise your lesson experience.", null, empty = EmptyList.a);
        messages[1] = new d87("2", PersonalizationConversationRole.User, "The level is great", null, empty);
        messages[2] = new d87("3", role, "Does my English level feel right for you?", null, empty);

        initialMessages = aq1.i(messages);

        levelOptions = aq1.i(new b97[]{new b97(10, "more_advanced", new g97("Make it more advanced", "Hazlo más avanzado")),
                new b97(20, "good", new g97("The level is great", "El nivel está genial")),
                new b97(30, "easier", new g97("Make it easier", null))});
    }

    /**
     * Lays out the xq1.a container and puts RetryButton, aligned by cb3.u, inside it only when
     * canRetry is true; otherwise the container is emitted empty. Parameter order is unusual: i
     * first, then composer, onRetry and canRetry, with canRetry in the 4/2 change slot and onRetry
     * in 32/16.
     */
    public static final void PersonalizationTailAction(final int i, ou1 composer, Function0 onRetry, final boolean canRetry) {
        final pq3 composerImpl = (pq3) composer;

        composerImpl.b0(-63800190);
        // Example with i = 0: canRetry unchanged (2) and onRetry changed (32) give 34, and 34 & 19
        // is 2, not 18, so the body runs. Only when both report unchanged (2 + 16) does i2 & 19
        // equal 18 and T run instead.
        int i2 = (composerImpl.g(canRetry) ? 4 : 2) | i | (composerImpl.h(onRetry) ? 32 : 16);

        if (composerImpl.Q(i2 & 1, (i2 & 19) != 18)) {
            final yq1 column = xq1.a(x40.c, cb3.t, composerImpl, 0);
            final int hashCode = Long.hashCode(composerImpl.T);
            final z67 locals = composerImpl.l();
            final o76 materialized = androidx.compose.ui.b.c(composerImpl, l76.a);

            ku1.N.getClass();
            final Function0 factory = d.b;
            // S chooses between k(factory) and m0(). Either way the same five f1a calls follow,
            // writing column, locals, hashCode and materialized through the d setters, and p(true)
            // closes this after the children.
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.m0();
            }

            f1a.e(composerImpl, column, d.f);
            f1a.e(composerImpl, locals, d.e);
            f1a.c(composerImpl, hashCode, d.g);
            f1a.d(composerImpl, d.h_2);
            f1a.e(composerImpl, materialized, d.d);

            // Each branch, even the empty one, calls Z with its own key and then p(false), so the
            // distinct keys tell the two outcomes apart.
            if (canRetry) {
                composerImpl.Z(-889316387);

                final ks0 alignment = cb3.u;
                // (i2 >> 3) & 14 moves onRetry's 32/16 bits down into RetryButton's first slot
                // (4/2), so RetryButton sees whether onRetry changed; default mask 0 means the x34
                // modifier is used as given.
                RetryButton(onRetry, new x34(alignment), composerImpl, (i2 >> 3 & 14), 0);

                composerImpl.p(false);
            } else {
                composerImpl.Z(-889150134);
                composerImpl.p(false);
            }

            composerImpl.p(true);
        } else {
            composerImpl.T();
        }

        final dt7 scope = composerImpl.r();
        if (scope != null) {
            // The yn0 carries canRetry, onRetry and the original i, the exact values this call
            // received.
            scope.d = new yn0(canRetry, onRetry, i, (byte) 1);
        }
    }

    /**
     * Picks Rtl when uiState.k is true and Ltr otherwise, wraps it with o.n.a and gives it to
     * wx3.b with content from l22.v0 that captures modifier, uiState and onAction in an i87. Mask
     * 147 covers bit 1 plus the slots of uiState (4/2), onAction (32/16) and modifier (256/128);
     * 146 is the all-unchanged pattern 2 + 16 + 128.
     */
    public static final void ConversationWithDirection(final h97 uiState, final Function1 onAction,
            final o76 modifier, ou1 composer, final int i) {
        final pq3 composerImpl = (pq3) composer;

        composerImpl.b0(-1737400256);
        int i2 = (composerImpl.f(uiState) ? 4 : 2) | i | (composerImpl.h(onAction) ? 32 : 16)
                | (composerImpl.f(modifier) ? 256 : 128);

        if (composerImpl.Q(i2 & 1, (i2 & 147) != 146)) {
            final LayoutDirection ld = uiState.k ? LayoutDirection.Rtl : LayoutDirection.Ltr;

            final int p2 = 1246995712;
            wx3.b(o.n.a(ld), l22.v0(p2, new i87(modifier, uiState, onAction), composerImpl), composerImpl, 56);
        } else {
            composerImpl.T();
        }

        final dt7 scope = composerImpl.r();
        if (scope != null) {
            // This i87 takes four arguments in a different order from the three-argument i87 used
            // as content above.
            scope.d = new i87(uiState, onAction, modifier, i);
        }
    }

    /**
     * Passes listState and a cached gu content lambda to rw5.i. Change bits are computed for
     * uiState, messages, listState, bottomSpacing and onTranslate; onAction's slot (16384/8192)
     * keeps whatever i holds. Mask 74899 is bit 1 plus each slot's unchanged bit, and 74898 = 2 +
     * 16 + 128 + 1024 + 8192 + 65536 is the all-unchanged pattern.
     */
    public static final void ConversationList(h97 uiState, List messages,
            androidx.compose.foundation.lazy.b listState, float bottomSpacing,
            Function1 onAction, Function1 onTranslate, ou1 composer, final int i) {
        final pq3 composerImpl = (pq3) composer;

        composerImpl.b0(1436901810);
        int i2 = i | (composerImpl.f(uiState) ? 4 : 2) | (composerImpl.h(messages) ? 32 : 16)
                | (composerImpl.f(listState) ? 256 : 128) | (composerImpl.c(bottomSpacing) ? 2048 : 1024)
                | (composerImpl.h(onTranslate) ? 131072 : 65536);

        if (composerImpl.Q(i2 & 1, (i2 & 74899) != 74898)) {
            final o76 fillModifier = dq8.d(l76.a, 1.0f);
            // bottomSpacing is the only caller-supplied value among the four floats; the other
            // three stay 20, 266 and 20.
            final oy6 oy = new oy6(20.0f, 266.0f, 20.0f, bottomSpacing);
            // Rebuild test for the cached content: true when messages is a different instance,
            // when uiState's bits read 4 or when onTranslate's bits under 458752 read 131072.
            // Non-short-circuit | makes h(messages) run every time.
            final boolean invalid = composerImpl.h(messages) | (i2 & 14) == 4 | (i2 & 458752) == 131072;
            Object value = composerImpl.N();
            if (invalid || value == nu1.a) {
                final gu content = new gu(messages, uiState, onTranslate, onAction, (byte) 12);
                composerImpl.j0(content);
                value = content;
            }

            // i2 >> 3 & 112 shifts listState's 256/128 bits down into the callee's second slot
            // (32/16), and | 6 sets the first slot's bits for fillModifier.
            rw5.i(fillModifier, listState, oy, null, null, null, false, null, (Function1) value, composerImpl,
                    i2 >> 3 & 112 | 6, 504);
        } else {
            composerImpl.T();
        }

        final dt7 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ym5(uiState, messages, listState, bottomSpacing,
                    onAction, onTranslate, i);
        }
    }

    /**
     * Shows a retry action when uiState.l is non-null and the direction-wrapped conversation when
     * the static bot message applies. Otherwise it shows nothing.
     */
    public static final void PersonalizationConversationTail(final h97 uiState, final Function1 onAction,
            ou1 composer, final int i) {
        final pq3 composerImpl = (pq3) composer;

        composerImpl.b0(326874060);
        int i2 = (composerImpl.f(uiState) ? 4 : 2) | i | (composerImpl.h(onAction) ? 32 : 16);

        if (composerImpl.Q(i2 & 1, (i2 & 19) != 18)) {
            // Example: phase Question, h true and l null gives showStaticBotMessage true. Any
            // non-null l makes the error branch win, which hides the static message even in the
            // Question phase.
            final boolean hasError = uiState.l != null;
            final PersonalizationPhase phase = uiState.a;
            final boolean showStaticBotMessage = phase == PersonalizationPhase.Question && uiState.h && !hasError;

            // gb is recreated holding false whenever uiState.b or the phase ordinal changes, so
            // each new key or phase starts with the flag off before the block below receives it.
            final boolean keyChanged = composerImpl.f(uiState.b);
            final boolean stateChanged = composerImpl.d(phase.ordinal()) | keyChanged;
            Object value1 = composerImpl.N();
            final hi8 empty = nu1.a;
            if (stateChanged || value1 == empty) {
                value1 = l.g(Boolean.FALSE);
                composerImpl.j0(value1);
            }

            final gb6 gb = (gb6) value1;
            final Boolean showKey = showStaticBotMessage;
            // The block is rebuilt when gb is a new instance or showStaticBotMessage changes, and
            // nf4.i is keyed on that same boolean, boxed as showKey.
            final boolean z2 = composerImpl.f(gb) | composerImpl.g(showStaticBotMessage);
            Object value2 = composerImpl.N();
            if (z2 || value2 == empty) {
                value2 = new PersonalizationConversationViewKt$PersonalizationConversationTail$1$1(null, gb, showStaticBotMessage);
                composerImpl.j0(value2);
            }

            nf4.i(composerImpl, showKey, (Function2) value2);
            // jq7.H reads gb.getValue(), so value3 follows the flag; only the static-message
            // branch uses its modifier.
            final z09 value3 = jq7.H(0, 126, composerImpl, null, (Boolean) gb.getValue());

            if (hasError) {
                composerImpl.Z(593379062);

                final boolean canRetry = uiState.m;
                // (i2 & 112) == 32 means onAction's slot is marked changed, which forces a new ni6
                // around the current onAction; otherwise the cached one is reused.
                final boolean actionChanged = (i2 & 112) == 32;

                Object value = composerImpl.N();
                if (actionChanged || value == empty) {
                    value = new ni6(onAction, (byte) 4);

                    composerImpl.j0(value);
                }

                PersonalizationTailAction(0, composerImpl, (Function0) value, canRetry);

                composerImpl.p(false);
            } else if (showStaticBotMessage) {
                composerImpl.Z(593384274);
                // i2 & 126 forwards both parameter slots, so ConversationWithDirection sees the
                // same change bits, while its modifier slot stays zero.
                ConversationWithDirection(uiState, onAction, (o76) value3.getValue(), composerImpl, i2 & 126);
                composerImpl.p(false);
            } else {
                composerImpl.Z(1215178038);
                composerImpl.p(false);
            }
        } else {
            composerImpl.T();
        }

        final dt7 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new h87(uiState, onAction, i);
        }
    }

    /**
     * Builds one conversation bubble: it finds the "place your thumb" range, uses message.d as the
     * thumb span and bundles seven callbacks into a d06 for MessageBubble. Change bits cover
     * message (4/2), showAvatar (32/16), showTail (256/128) and onAction (2048/1024); 9362 is
     * their all-unchanged pattern.
     */
    public static final void ConversationMessageItem(final d87 message, final boolean showAvatar,
            final boolean showTail, final Function1 onAction, final o76 modifier, ou1 composer, final int i) {
        final String text = message.c;
        final pq3 composerImpl = (pq3) composer;

        composerImpl.b0(-1939762556);
        int i2 = i | (composerImpl.f(message) ? 4 : 2) | (composerImpl.g(showAvatar) ? 32 : 16)
                | (composerImpl.g(showTail) ? 256 : 128) | (composerImpl.h(onAction) ? 2048 : 1024);

        if (composerImpl.Q(i2 & 1, (i2 & 9363) != 9362)) {
            // l.j wraps showAvatar and showTail into gb6 states, and these go into the i06 model
            // instead of the raw booleans.
            final gb6 showAvatarState = l.j(showAvatar, composerImpl);
            final gb6 showFooterState = l.j(showTail, composerImpl);
            final String translateTitle = jg8.O(composerImpl, R.string.chat_translate_title);
            final String normalRateLabel = jg8.O(composerImpl, R.string.normal_speed);
            final String slowRateLabel = jg8.O(composerImpl, R.string.slow_speed);
            final boolean textChanged = composerImpl.f(text);
            Object value1 = composerImpl.N();
            final hi8 empty = nu1.a;
            // The cached range is recomputed only when text changes or nothing is cached. A
            // negative start caches null, while a match at index 5 yields fr7.i(5, 21).
            if (textChanged || value1 == empty) {
                // Range of the 16-character phrase "place your thumb" in the text, if it occurs
                final int start = StringsKt.J(text, "place your thumb", 0, true, 2);
                if (start >= 0) {
                    value1 = fr7.i(start, start + 16);
                } else {
                    value1 = null;
                }
                composerImpl.j0(value1);
            }

            final IntRange thumbKeywordRange = (IntRange) value1;
            // Equal a values give equal hash codes, so such messages share a bubble key.
            final int messageKey = message.a.hashCode();
            final String text2 = message.c;
            final da0 thumbPauseSpan = message.d;
            // A non-null d sets both showThumbView and hasThumbPause; a null d leaves both false
            // and passes null as the span.
            final boolean showThumbView = thumbPauseSpan != null;
            final EmptyList emptyList = EmptyList.a;
            final ms0 alignment = cb3.k;
            // jr6(21) and the three ag6 callbacks use no arguments, so each is built only when N()
            // returns nu1.a and is reused after that.
            Object value2 = composerImpl.N();
            if (value2 == empty) {
                value2 = new jr6((byte) 21);
                composerImpl.j0(value2);
            }

            final Function0 function0 = (Function0) value2;
            final int actionBits = i2 & 7168;
            final int messageBits = i2 & 14;

            // The two f87 callbacks and r57 close over onAction and message, so each is rebuilt
            // when message's bits read 4 under mask 14 or onAction's read 2048 under mask 7168.
            final boolean invalid1 = (actionBits == 2048) | (messageBits == 4);
            Object value3 = composerImpl.N();
            if (invalid1 || value3 == empty) {
                value3 = new f87(onAction, message, (byte) 0);
                composerImpl.j0(value3);
            }

            final Function0 function02 = (Function0) value3;
            final boolean invalid2 = (messageBits == 4) | (actionBits == 2048);
            Object value4 = composerImpl.N();
            if (invalid2 || value4 == empty) {
                value4 = new f87(onAction, message, (byte) 1);
                composerImpl.j0(value4);
            }

            final Function0 function03 = (Function0) value4;
            final boolean invalid3 = (messageBits == 4) | (actionBits == 2048);
            Object value5 = composerImpl.N();
            if (invalid3 || value5 == empty) {
                value5 = new r57(onAction, message, (byte) 2);
                composerImpl.j0(value5);
            }

            final Function1 function1 = (Function1) value5;
            Object value6 = composerImpl.N();
            if (value6 == empty) {
                value6 = new ag6((byte) 26);
                composerImpl.j0(value6);
            }

            final Function1 function12 = (Function1) value6;
            Object value7 = composerImpl.N();
            if (value7 == empty) {
                value7 = new ag6((byte) 27);
                composerImpl.j0(value7);
            }

            final Function1 function13 = (Function1) value7;
            Object value8 = composerImpl.N();
            if (value8 == empty) {
                value8 = new ag6((byte) 28);
                composerImpl.j0(value8);
            }

            final Function1 function14 = (Function1) value8;
            // After three nulls, d06 takes the callbacks in order: jr6, the two f87 instances,
            // r57, then the three ag6.
            final d06 d06 = new d06(null, null, null, function0, function02, function03, function1,
                    function12, function13, function14);
            final boolean hasThumbPause = message.d != null;

            // The i06 carries the keyword range, span and alignment cb3.k. j06 gathers fa0 theme
            // values and the ic_replay drawable, and dz5 carries the three labels.
            MessageBubbleKt.MessageBubble(new i06(messageKey, text2, thumbKeywordRange, thumbPauseSpan, showThumbView, false,
                    false, emptyList, null, null, null, null, alignment, showAvatarState, showFooterState,
                    d06, true, false, hasThumbPause, false, false, 2097664),
                    new j06(fa0.G(composerImpl).h, fa0.M(composerImpl).n, fa0.P(composerImpl).A0, fa0.P(composerImpl).x0,
                    fa0.P(composerImpl).x0, fa0.P(composerImpl).y0, fa0.G(composerImpl).u, fa0.G(composerImpl).n,
                    new oy6(0.0f, 8.0f, 0.0f, 0.0f), R.drawable.ic_replay), modifier, null,
                    new dz5(translateTitle, normalRateLabel, slowRateLabel), composerImpl, 384, 8);
        } else {
            composerImpl.T();
        }

        final dt7 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new g87(message, showAvatar, showTail, onAction, modifier, i);
        }
    }

    /**
     * Unlike ConversationWithDirection, it always uses Ltr. Each change slot is computed only when
     * the caller left it zero: (i & 6) == 0 for uiState and (i & 48) == 0 for onAction. Bits a
     * caller already set are kept as given.
     */
    public static final void ConversationContent(final h97 uiState, final Function1 onAction,
            ou1 composer, final int i) {
        int i2;

        final pq3 composerImpl = (pq3) composer;

        composerImpl.b0(452382027);
        if ((i & 6) == 0) {
            i2 = (composerImpl.f(uiState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }

        if ((i & 48) == 0) {
            i2 |= composerImpl.h(onAction) ? 32 : 16;
        }

        if (composerImpl.Q(i2 & 1, (i2 & 19) != 18)) {
            final int p2 = -433896949;
            wx3.b(o.n.a(LayoutDirection.Ltr), l22.v0(p2, new h87(uiState, onAction), composerImpl), composerImpl, 56);
        } else {
            composerImpl.T();
        }

        final dt7 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new j87(uiState, onAction, i, (byte) 0);
        }
    }

    /**
     * i2 is a default mask, not change bits. Bit 2 set means modifier was omitted, so 48 is forced
     * into i3's modifier slot and l76.a replaces it once the body runs.
     */
    public static final void RetryButton(final Function0 onRetry, final o76 modifier,
            ou1 composer, final int i, final int i2) {
        int i3;

        final pq3 composerImpl = (pq3) composer;

        composerImpl.b0(-1240533150);
        if ((i & 6) == 0) {
            i3 = i | (composerImpl.h(onRetry) ? 4 : 2);
        } else {
            i3 = i;
        }

        final boolean defaulted = (i2 & 2) != 0;

        o76 resolvedModifier = modifier;
        if (defaulted) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.f(modifier) ? 32 : 16;
        }

        if (composerImpl.Q(i3 & 1, (i3 & 19) != 18)) {
            if (defaulted) {
                resolvedModifier = l76.a;
            }
            // Chain from resolvedModifier: g8b.q with the 8-unit c58 shape, ti5.s with r72.c and
            // pr7.h, en1.d carrying onRetry, then k11.c0 with 24 and 12.
            final o76 buttonModifier = k11.c0(en1.d(ti5.s(g8b.q(resolvedModifier, c58.a(8.0f)), r72.c, pr7.h), false, null,
                    null, onRetry, 15), 24.0f, 12.0f);

            final uu5 uu = qw0.c(cb3.l, false);
            final int hashCode = Long.hashCode(composerImpl.T);
            final z67 locals = composerImpl.l();
            final o76 materialized = androidx.compose.ui.b.c(composerImpl, buttonModifier);

            ku1.N.getClass();
            final Function0 function0 = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.m0();
            }

            f1a.e(composerImpl, uu, d.f);
            f1a.e(composerImpl, locals, d.e);
            f1a.c(composerImpl, hashCode, d.g);
            f1a.d(composerImpl, d.h_2);
            f1a.e(composerImpl, materialized, d.d);

            final String label = jg8.O(composerImpl, R.string.str_retry);
            final rl9 textStyle = ((j82) composerImpl.j(m82.a)).p1;
            // The str_retry label is drawn in r72.a with text style p1 read from m82.a.
            ik9.b(label, null, r72.a, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131066);

            composerImpl.p(true);
        } else {
            composerImpl.T();
        }

        final dt7 scope = composerImpl.r();
        if (scope != null) {
            // bm5 receives resolvedModifier with the same i and i2, so the default mask still
            // applies if the call is repeated.
            scope.d = new bm5(onRetry, resolvedModifier, i, i2, (byte) 1);
        }
    }

    /**
     * A MessageBubble with no keyword range, no thumb span and all flags false, aligned by
     * cb3.m_2, styled by g91.r and given no dz5 labels. One false state, showFooterState, fills
     * both state slots that ConversationMessageItem fills from showAvatar and showTail. Only
     * uiModel's bits are computed; modifier's slot keeps what i brings.
     */
    public static final void StaticMessageBubble(final d87 uiModel, final o76 modifier, ou1 composer, final int i) {
        final pq3 composerImpl = (pq3) composer;

        composerImpl.b0(-329749317);

        final int i4 = (composerImpl.f(uiModel) ? 4 : 2) | i;

        if (composerImpl.Q(i4 & 1, (i4 & 19) != 18)) {
            final gb6 showFooterState = l.j(Boolean.FALSE, composerImpl);
            final int messageKey = uiModel.a.hashCode();
            final String text2 = uiModel.c;
            final EmptyList emptyList = EmptyList.a;
            final ms0 alignment = cb3.m_2;

            // None of the seven callbacks depends on the arguments; each is built only when N()
            // returns nu1.a and is reused after that.
            Object value2 = composerImpl.N();
            final hi8 empty = nu1.a;
            if (value2 == empty) {
                value2 = new jr6((byte) 22);

                composerImpl.j0(value2);
            }

            final Function0 function0 = (Function0) value2;
            Object value3 = composerImpl.N();

            if (value3 == empty) {
                value3 = new jr6((byte) 23);

                composerImpl.j0(value3);
            }

            final Function0 function02 = (Function0) value3;
            Object value4 = composerImpl.N();

            if (value4 == empty) {
                value4 = new jr6((byte) 24);

                composerImpl.j0(value4);
            }

            final Function0 function03 = (Function0) value4;
            Object value5 = composerImpl.N();

            if (value5 == empty) {
                value5 = new k87((byte) 0);

                composerImpl.j0(value5);
            }

            final Function1 function04 = (Function1) value5;
            Object value6 = composerImpl.N();

            if (value6 == empty) {
                value6 = new ag6((byte) 23);

                composerImpl.j0(value6);
            }

            final Function1 function05 = (Function1) value6;
            Object value7 = composerImpl.N();
            if (value7 == empty) {
                value7 = new ag6((byte) 24);
                composerImpl.j0(value7);
            }

            final Function1 function06 = (Function1) value7;
            Object value = composerImpl.N();
            if (value == empty) {
                value = new ag6((byte) 25);
                composerImpl.j0(value);
            }

            final Function1 function07 = (Function1) value;
            final d06 d06 = new d06(null, null, null, function0, function02,
                    function03, function04, function05, function06, function07);

            MessageBubbleKt.MessageBubble(new i06(messageKey, text2, null, null, false, false,
                    false, emptyList, null, null, null, null, alignment, showFooterState, showFooterState, d06, false,
                    false, false, false, false, 2097668), g91.r(composerImpl), modifier, null, null, composerImpl, 384, 24);
        } else {
            composerImpl.T();
        }

        final dt7 scope = composerImpl.r();
        if (scope != null) {
            // mm5 gets tag 7 ahead of i, uiModel and modifier.
            scope.d = new mm5((byte) 7, i, uiModel, modifier);
        }
    }

    /**
     * Draws a row that responds to clicks through onClick. It uses a 16-unit c58 shape with a
     * shadow, and shows an ic_translate icon and the title. Only title (4/2) and onClick (32/16)
     * get change bits; modifier's 256/128 slot keeps what i holds, so mask 147 against 146 checks
     * all three.
     */
    public static final void TranslateButton(final int i, final ou1 composer, final o76 modifier, final String title,
            final Function0 onClick) {
        final pq3 composerImpl = (pq3) composer;

        composerImpl.b0(-175182524);
        final int i2 = i | (composerImpl.f(title) ? 4 : 2) | (composerImpl.h(onClick) ? 32 : 16);

        if (composerImpl.Q(i2 & 1, (i2 & 147) != 146)) {
            final b58 containerShape = c58.a(16f);
            final o76 clipped = g8b.q(modifier, containerShape);
            // The shadow color is r72.b passed through iq1.b with 0.12f.
            final long shadowColor = iq1.b(r72.b, 0.12f, 0.0f, 0.0f, 0.0f, 14);
            // Packs the shadow offset (x = 0, y = 1) into a single long
            final int offsetXBits = Float.floatToRawIntBits(0.0f);
            // x sits in the high 32 bits and y in the low 32, so the zero x adds nothing and the
            // long equals the raw bits of 1.0f masked to 32 bits.
            final long shadowOffset = Float.floatToRawIntBits(1.0f) & 0xffffffffL | (long) offsetXBits << 32;
            final bl8 shadow = new bl8(shadowColor, shadowOffset);
            // The clipped modifier gets ep8 with the same shape and shadow, then ti5.s with
            // r72.n1, ub4.k with 1.0f and r72.a on that shape, en1.d with onClick, and k11.c0 with
            // 9 and 6.
            final o76 rowModifier = k11.c0(en1.d(ub4.k(ti5.s(clipped.then(new ep8(containerShape, shadow)), r72.n1, pr7.h),
                    1.0f, r72.a, containerShape), false, null, new n28(0), onClick, 11), 9.0f, 6.0f);
            final aw2 spacingAlignment = new aw2((byte) 25);
            // u40 sets a 4-unit spacing with aw2(25), and n58.a combines it with cb3.r into the
            // row layout.
            final p58 row = n58.a(new u40(4.0f, true, spacingAlignment), cb3.r, composerImpl, 54);
            final int hashCode = Long.hashCode(composerImpl.T);
            final z67 locals = composerImpl.l();
            final o76 materialized = androidx.compose.ui.b.c(composerImpl, rowModifier);

            ku1.N.getClass();
            final Function0 factory = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.m0();
            }

            f1a.e(composerImpl, row, d.f);
            f1a.e(composerImpl, locals, d.e);
            f1a.c(composerImpl, hashCode, d.g);
            f1a.d(composerImpl, d.h_2);
            f1a.e(composerImpl, materialized, d.d);

            final androidx.compose.ui.graphics.painter.a painter = y81.R(R.drawable.ic_translate, composerImpl, 0);
            final long contentColor = r72.x;
            // The icon is 16 units and tinted contentColor, the same color as the title; title's
            // own change bits (i2 & 14) go to ik9.b.
            t84.b(painter, null, dq8.l(l76.a, 16.0f), contentColor, composerImpl, 440, 0);
            ik9.b(title, null, contentColor, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((j82) composerImpl.j(m82.a)).p1, composerImpl, i2 & 14, 0, 131066);

            composerImpl.p(true);
        } else {
            composerImpl.T();
        }

        final dt7 scope = composerImpl.r();
        if (scope != null) {
            // f9 gets tag 2 after title, onClick, modifier and i.
            scope.d = new f9(title, onClick, modifier, i, (byte) 2);
        }
    }
}
