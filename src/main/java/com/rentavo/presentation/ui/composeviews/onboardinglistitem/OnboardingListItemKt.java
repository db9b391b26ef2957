/*
 * Draws the rows of an onboarding list with Jetpack Compose. ListItemContent picks a composable
 * from the runtime type of the item. Selectable items go to SelectableView when multiple choice is
 * on and to ClickableListItem otherwise; both wrap their content in a border and a click modifier,
 * then hand it to StatusText, TitleWithDetail, IconWithText or ImageWithText. Every call passes an
 * int of change flags in which each argument owns a 3-bit slot, and callers shift their own slots
 * so they line up with the callee's slot order. Each composable calls composer.b0 with its own
 * key, computes these flags, then either draws or calls composer.T(), and finally stores an object
 * holding its arguments and the caller's changed value on the scope from composer.r() when that
 * scope is non-null.
 */
package com.rentavo.presentation.ui.composeviews.onboardinglistitem;

import androidx.compose.animation.k;
import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;

import com.rentavo.app.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.MatchGroup;
import kotlin.text.Regex;

import unnamed.at6;
import unnamed.bt6;
import unnamed.c58;
import unnamed.cb3;
import unnamed.ct6;
import unnamed.ct8;
import unnamed.dq8;
import unnamed.dsa;
import unnamed.dt6;
import unnamed.dt7;
import unnamed.en1;
import unnamed.et6;
import unnamed.f1a;
import unnamed.fa0;
import unnamed.ft6;
import unnamed.g8b;
import unnamed.g91;
import unnamed.gb6;
import unnamed.gma;
import unnamed.gt6;
import unnamed.gy2;
import unnamed.haa;
import unnamed.hi8;
import unnamed.ht6;
import unnamed.i70;
import unnamed.ik0;
import unnamed.ik9;
import unnamed.iq1;
import unnamed.it6;
import unnamed.iw0;
import unnamed.j82;
import unnamed.ja6;
import unnamed.jg8;
import unnamed.jm3;
import unnamed.jt5;
import unnamed.jt6;
import unnamed.k11;
import unnamed.ka6;
import unnamed.kt6;
import unnamed.ku1;
import unnamed.l76;
import unnamed.ls0;
import unnamed.lt6;
import unnamed.m82;
import unnamed.n58;
import unnamed.nf4;
import unnamed.nu1;
import unnamed.nw;
import unnamed.o04;
import unnamed.o76;
import unnamed.ou1;
import unnamed.p21;
import unnamed.p33;
import unnamed.p58;
import unnamed.ph9;
import unnamed.pq3;
import unnamed.pw0;
import unnamed.q58;
import unnamed.q92;
import unnamed.r60;
import unnamed.rl9;
import unnamed.ru8;
import unnamed.s72;
import unnamed.s84;
import unnamed.t59;
import unnamed.t72;
import unnamed.t84;
import unnamed.ti5;
import unnamed.u00;
import unnamed.uz6;
import unnamed.w10;
import unnamed.wr3;
import unnamed.x40;
import unnamed.x72;
import unnamed.xp6;
import unnamed.xq1;
import unnamed.xr3;
import unnamed.xs8;
import unnamed.y72;
import unnamed.y81;
import unnamed.yp6;
import unnamed.yq1;
import unnamed.yx2;
import unnamed.z09;
import unnamed.z34;
import unnamed.z67;
import unnamed.zg9;
import unnamed.zh4;
import unnamed.zp6;
import unnamed.zs6;
import unnamed.zt6;

/**
 * Abstract and holding only static members, so its functions are reached through the class name.
 */
public abstract class OnboardingListItemKt {

    /**
     * Tests the concrete type of item against at6, jt6, bt6, kt6, et6, ht6, zs6 and it6 in that
     * order, and throws for anything else. Only the ht6 branch uses the choice flags, onLongClick
     * and onSelectScreen; et6 goes to dsa.e with onClick and isSingleChoiceEnabled, and the
     * remaining branches use at most item and modifier.
     */
    public static final void ListItemContent(o76 modifier, lt6 item, Function1 onClick, Function1 onLongClick,
            z09 singleChoiceSelectedId, boolean isSingleChoiceEnabled, boolean isMultipleChoiceEnabled,
            Function1 onSelectScreen, ou1 ou1Var, int changed) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(-1283907283);
        // Each argument takes a 3-bit slot starting at bit 1: modifier in bits 1-3, item in bits
        // 4-6, and so on up to onSelectScreen in bits 22-24. A slot gets the larger value when its
        // composer check returns true and the smaller one otherwise. Unlike the other composables
        // here, all eight checks run even when the caller already filled a slot, because changed
        // is simply ORed in.
        int dirty = changed | (composer.f(modifier) ? 4 : 2) | (composer.f(item) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128) | (composer.h(onLongClick) ? 2048 : 1024)
                | (composer.f(singleChoiceSelectedId) ? 16384 : 8192)
                | (composer.g(isSingleChoiceEnabled) ? 131072 : 65536)
                | (composer.g(isMultipleChoiceEnabled) ? 1048576 : 524288)
                | (composer.h(onSelectScreen) ? 8388608 : 4194304);
        // 0x492493 keeps bit 0 plus the low bit of every slot, and 4793490 is 0x492492, the
        // pattern where every slot holds its smaller value and bit 0 is clear. Any slot at its
        // larger value, or bit 0 set, makes the second argument true; for example, item reporting
        // 32 clears bit 4 and breaks the match.
        if (composer.Q(dirty & 1, (0x492493 & dirty) != 4793490)) {
            if (item instanceof at6) {
                composer.Z(2097341370);
                // (dirty >> 3) & 0xe moves item's slot from bits 4-6 down to bits 1-3, where
                // ItemText reads its first parameter. The modifier slot is left zero, so ItemText
                // runs its own check on the padded modifier built from 24.0F, 24.0F, 24.0F and
                // 5.0F.
                ItemText((at6) item, k11.e0(modifier, 24.0F, 24.0F, 24.0F, 5.0F), composer, (dirty >> 3) & 0xe);
                composer.p(false);
            } else if (item instanceof jt6) {
                composer.Z(2097556107);
                // Shifting left by 6 moves modifier's slot from bits 1-3 to bits 7-9, which is the
                // third slot FindOutRentavoTitle checks for its modifier.
                FindOutRentavoTitle(modifier, composer, (dirty << 6) & 0x380);
                composer.p(false);
            } else if (item instanceof bt6) {
                composer.Z(2097748121);
                // ResourceText packs its flags as textRes first and modifier second, even though
                // modifier is its last Java parameter. Modifier's slot is therefore shifted up by
                // 3 into bits 4-6, and the id's slot stays zero for ResourceText to check itself.
                ResourceText(((bt6) item).a, (dirty << 3) & 0x70, composer, modifier);
                composer.p(false);
            } else if (item instanceof kt6) {
                composer.Z(2097835851);
                // Passes item's slot down to bits 1-3, which is SectionHeader's only slot.
                SectionHeader((kt6) item, composer, (dirty >> 3) & 0xe);
                composer.p(false);
            } else if (item instanceof et6) {
                composer.Z(2097919675);
                // Rebuilds the flags in dsa.e's argument order. (dirty >> 3) & 0x7e moves item and
                // onClick from bits 4-9 to bits 1-6, (dirty << 6) & 0x380 moves modifier to bits
                // 7-9, and (dirty >> 6) & 0x1c00 moves isSingleChoiceEnabled from bits 16-18 to
                // bits 10-12.
                dsa.e((et6) item, onClick, modifier, isSingleChoiceEnabled, composer,
                        ((dirty >> 3) & 0x7e) | ((dirty << 6) & 0x380) | ((dirty >> 6) & 0x1c00));
                composer.p(false);
            } else if (item instanceof ht6) {
                composer.Z(2098198024);
                // Reads the value kept at this point. When it equals nu1.a, the same value
                // SelectableView treats as empty, p21.g(composer) supplies the interaction source;
                // otherwise the kept one is reused.
                Object remembered = composer.N();
                ka6 interactionSource = (ka6) (remembered == nu1.a ? p21.g(composer) : remembered);
                // isPressed is derived from interactionSource. The same source is later handed to
                // the click modifier built by en1.b in SelectableView or ClickableListItem, so
                // both refer to the same row.
                gb6 isPressed = androidx.compose.foundation.interaction.a.b(interactionSource, composer, 6);
                // Multiple choice routes to SelectableView, which also receives
                // singleChoiceSelectedId, onLongClick and onClick. Otherwise ClickableListItem is
                // used, and onSelectScreen is the only callback that reaches the row.
                if (isMultipleChoiceEnabled) {
                    composer.Z(2098380025);
                    // Packs flags in SelectableView's order. Item moves to bits 1-3,
                    // singleChoiceSelectedId moves from 13-15 to 4-6, onLongClick stays at 10-12,
                    // onClick moves from 7-9 to 13-15, and isSingleChoiceEnabled stays at 16-18.
                    // The modifier and isPressed slots stay zero for SelectableView to check,
                    // while the constant 0xc00000 fills the interactionSource slot so
                    // SelectableView skips that check.
                    SelectableView((ht6) item, singleChoiceSelectedId, k11.c0(modifier, 24.0F, 5.0F), onLongClick,
                            onClick, isSingleChoiceEnabled, isPressed, interactionSource, composer,
                            ((dirty >> 3) & 0xe) | 0xc00000 | ((dirty >> 9) & 0x70) | (dirty & 0x1c00)
                                    | ((dirty << 6) & 0xe000) | (0x70000 & dirty));
                    composer.p(false);
                } else {
                    composer.Z(2098869453);
                    ht6 selectableItem = (ht6) item;
                    // Packs flags in ClickableListItem's slot order. Item moves to bits 1-3, and
                    // 0x6000 fills the interactionSource slot so it is not rechecked.
                    // isSingleChoiceEnabled moves from bits 16-18 to 7-9 for enabled, and
                    // onSelectScreen moves from bits 22-24 to 16-18. The modifier and isPressed
                    // slots stay zero.
                    ClickableListItem(((dirty >> 3) & 0xe) | 0x6000 | ((dirty >> 9) & 0x380) | (0x70000 & (dirty >> 6)),
                            composer, k11.c0(modifier, 24.0F, 5.0F), interactionSource, selectableItem, isPressed,
                            onSelectScreen, isSingleChoiceEnabled);
                    composer.p(false);
                }
                // Pairs with the composer.Z call that opened the ht6 branch. Each inner branch has
                // already made its own Z and p pair, so every Z in this method meets exactly one
                // p.
                composer.p(false);
            } else if (item instanceof zs6) {
                composer.Z(2099310366);
                // This is the only branch that supplies its own text. The title comes from
                // R.string.app_language_title, and the modifier is passed through k11.d0 with
                // 40.0F. StyledTitle gets a flag argument of 0, so it checks both of its slots
                // itself.
                String title = jg8.O(composer, R.string.app_language_title);
                StyledTitle(0, composer, k11.d0(40.0F, modifier, 0.0F, 2), title);
                composer.p(false);
            } else {
                if (!(item instanceof it6)) {
                    // Any item that matches none of the listed types ends here. The throw is built
                    // by ph9.p, so nothing is drawn and no scope object is stored for that call.
                    throw ph9.p(composer, -1179269104, false);
                }
                composer.Z(-1179199267);
                // Spacer items carry no data, so only the fixed-height spacer is drawn, with flags
                // 0.
                VerticalSpacer(composer, 0);
                composer.p(false);
            }
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            // Captures the original changed value rather than dirty, along with every argument, so
            // r60 holds exactly the inputs this call received.
            scope.d = new r60(modifier, item, onClick, onLongClick, singleChoiceSelectedId, isSingleChoiceEnabled,
                    isMultipleChoiceEnabled, onSelectScreen, changed);
        }
    }

    /**
     * Draws the title from R.string.onboarding_find_out_rentavo_title, formatted with one
     * empty-string argument. The text is split by the t59.a pattern into group 1 and group 2 and
     * rendered as one styled text. The first flag slot tracks the resource id rather than a
     * parameter, and modifier sits in the third slot (bits 7-9). The test (dirty & 0x93) != 146
     * compares bit 0 and the low bit of all three slots.
     */
    public static final void FindOutRentavoTitle(o76 modifier, ou1 ou1Var, int changed) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(348724713);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(R.string.onboarding_find_out_rentavo_title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        String second = null;
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(null) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
            Regex pattern = t59.a;
            String empty = "";
            // Split the title into two styled parts using the shared pattern
            jt5 match = Regex.b(pattern, jg8.N(R.string.onboarding_find_out_rentavo_title, new Object[]{""}, composer));
            yx2 themeLocal = m82.a;
            uz6 baseStyle = ((j82) composer.j(themeLocal)).i0;
            // firstStyle and secondStyle both read theme field v1, so the two parts share one
            // style here. StyledTitle instead uses M and c0.
            ru8 firstStyle = ((j82) composer.j(themeLocal)).v1;
            ru8 secondStyle = ((j82) composer.j(themeLocal)).v1;
            MatchGroup group;
            String first;
            // If there is no match or group 1 is missing, first stays null and is then replaced by
            // an empty string, so the styled text never receives null.
            if (match != null && (group = match.c.c(1)) != null) {
                first = group.a;
            } else {
                first = null;
            }
            if (first == null) {
                first = "";
            }
            // Group 2 is read only from a non-null match. If it is absent, second stays null and
            // the empty string is used below, so text the pattern does not match yields two empty
            // parts.
            if (match != null) {
                MatchGroup group1 = match.c.c(2);
                if (group1 != null) {
                    second = group1.a;
                }
            }
            // After the fallback for second, k11.d0 applies 24.0F to the modifier. zg9(5) is the
            // same value ResourceText passes to its text call.
            ik9.c(com.rentavo.presentation.ui.composeviews.text.a.d(baseStyle, firstStyle, secondStyle, first,
                    second != null ? second : empty),
                    k11.d0(24.0F, modifier, 0.0F, 2), 0L, 0L, 0L, new zg9(5), 0L, 0, false, 0, 0, null, null, null,
                    composer, 0, 0, 523260);
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            scope.d = new pw0(modifier, changed, (byte) 6);
        }
    }

    /**
     * Draws title and detail as one styled text over base style m0. detail is first passed through
     * zt6.n with the separator " | ". Five slots (title, detail, isSelected, isPressed, modifier)
     * are tested with (dirty & 0x2493) != 9362, which becomes true when any slot holds its larger
     * value or bit 0 is set.
     */
    public static final void TitleWithDetail(String title, String detail, z09 isSelected, z09 isPressed, o76 modifier,
            ou1 ou1Var, int changed) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(1695814079);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(detail) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(isSelected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(isPressed) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        if (composer.Q(dirty & 1, (dirty & 0x2493) != 9362)) {
            Pair styles;
            // isSelected is read while drawing. Selected picks theme styles C1 and D1, otherwise
            // w1 and x1, and both styles are chosen together in a Pair that is unpacked below.
            // Each branch has its own Z and p pair with a distinct key.
            if ((Boolean) isSelected.getValue()) {
                composer.Z(-1702846267);
                ru8 titleStyle = fa0.P(composer).C1;
                ru8 detailStyle = fa0.P(composer).D1;
                styles = new Pair<>(titleStyle, detailStyle);
                composer.p(false);
            } else {
                composer.Z(-1702714889);
                ru8 titleStyle = fa0.P(composer).w1;
                ru8 detailStyle = fa0.P(composer).x1;
                styles = new Pair<>(titleStyle, detailStyle);
                composer.p(false);
            }
            ru8 titleStyle = (ru8) styles.a;
            ru8 detailStyle = (ru8) styles.b;
            // The text modifier is dq8.r(modifier, 3) wrapped by pressedAlpha, so the whole
            // combined line dims to 0.5 while isPressed is true.
            ik9.c(com.rentavo.presentation.ui.composeviews.text.a.d(fa0.P(composer).m0, titleStyle, detailStyle, title,
                    zt6.n(" | ", detail)),
                    pressedAlpha(dq8.r(modifier, 3), isPressed), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null,
                    composer, 0, 0, 524284);
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            scope.d = new i70(title, detail, isSelected, isPressed, modifier, changed);
        }
    }

    /**
     * Shows item.a in theme style M1. dirty & 0x70 forwards only modifier's slot (bits 4-6), which
     * matches modifier being ik9.b's second argument, and leaves the text slot zero. With two
     * slots, the skip test uses mask 0x13 against 18.
     */
    public static final void ItemText(at6 item, o76 modifier, ou1 ou1Var, int changed) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(-2013646750);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(item) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            ik9.b(item.a, modifier, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((j82) composer.j(m82.a)).M1, composer, dirty & 0x70, 0, 131068);
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            scope.d = new nw((byte) 18, changed, item, modifier);
        }
    }

    /**
     * Resolves textRes through jg8.O and draws it in theme style b1, with the modifier passed
     * through k11.d0 and 24.0F. The flags follow the order textRes then modifier, not the Java
     * parameter order, which is why ListItemContent shifts modifier into bits 4-6.
     */
    public static final void ResourceText(int textRes, int changed, ou1 ou1Var, o76 modifier) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(-696804432);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(textRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            String text = jg8.O(composer, textRes);
            rl9 style = ((j82) composer.j(m82.a)).b1;
            ik9.b(text, k11.d0(24.0F, modifier, 0.0F, 2), 0L, null, 0L, null, null, 0L, new zg9(5), 0L, 0, false, 0,
                    0, style, composer, 0, 0, 130044);
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            scope.d = new ik0((byte) 3, textRes, changed, modifier);
        }
    }

    /**
     * Lays out an icon followed by a label. The icon comes from iconRes, tinted colors.a when
     * isHighlighted is true and colors.c otherwise. The label is the string for titleRes when
     * titleRes is non-null, else text. Six slots are packed in parameter order, and 0x12493
     * against 74898 (0x12492) covers bit 0 and the low bit of each.
     */
    public static final void IconWithText(Integer titleRes, int iconRes, String text, z09 isHighlighted,
            z09 isPressed, o76 modifier, ou1 ou1Var, int changed) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(-2038598521);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(iconRes) ? 32 : 16;
        }
        // label is set to text on both paths below, so a null titleRes keeps the plain text.
        String label;
        if ((changed & 0x180) == 0) {
            label = text;
            dirty |= composer.f(text) ? 256 : 128;
        } else {
            label = text;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(isHighlighted) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(isPressed) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(modifier) ? 131072 : 65536;
        }
        if (composer.Q(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Opens a layout. n58.a builds the measure policy from x40.a and cb3.r with flags 54,
            // and composer.d0() starts the node. composer.S then selects composer.k(factory) or
            // composer.m0(), and five f1a calls pass the policy, locals, hash code, d.h_2 and the
            // materialized modifier. SectionHeader, StyledTitle, SelectableView, ImageWithText and
            // ClickableListItem open their layouts with the same sequence.
            ls0 center = cb3.r;
            p58 measurePolicy = n58.a(x40.a, center, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            z67 locals = composer.l();
            o76 materialized = androidx.compose.ui.b.c(composer, modifier);
            ku1.N.getClass();
            Function0 factory = d.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            f1a.e(composer, measurePolicy, d.f);
            f1a.e(composer, locals, d.e);
            f1a.c(composer, hashCode, d.g);
            f1a.d(composer, d.h_2);
            f1a.e(composer, materialized, d.d);
            // (dirty >> 3) & 0xe moves iconRes's slot from bits 4-6 down to bits 1-3, since the id
            // is y81.R's first argument.
            androidx.compose.ui.graphics.painter.a painter = y81.R(iconRes, composer, (dirty >> 3) & 0xe);
            s72 colors = (s72) composer.j(t72.a);
            // Reading isHighlighted here ties the tint to that state: colors.a when true, colors.c
            // when false.
            long tint = ((Boolean) isHighlighted.getValue()).booleanValue() ? colors.a : colors.c;
            l76 base = l76.a;
            // The icon size is dq8.l with 20.0F over k11.f0 with 10.0F in its third position,
            // dimmed by pressedAlpha. The content description is null and the flags are fixed at
            // 56.
            t84.b(painter, null, pressedAlpha(dq8.l(k11.f0(base, 0.0F, 0.0F, 10.0F, 0.0F, 11), 20.0F), isPressed),
                    tint, composer, 56, 0);
            // A non-null titleRes replaces label with its string. Each branch has its own Z and p
            // pair with a distinct key.
            if (titleRes != null) {
                composer.Z(20907586);
                label = jg8.O(composer, titleRes);
                composer.p(false);
            } else {
                composer.Z(20908500);
                composer.p(false);
            }
            j82 theme = (j82) composer.j(m82.a);
            // Highlighted rows use theme style V0 and others use Y0, the same choice StatusText
            // and ImageWithText make.
            rl9 style = ((Boolean) isHighlighted.getValue()).booleanValue() ? theme.V0 : theme.Y0;
            // The label modifier applies q58.a with 1.0F, then pressedAlpha, then dq8.r(…, 3), and
            // finally gma with the first-baseline value from androidx.compose.ui.layout.
            o76 textModifier = dq8.r(pressedAlpha(q58.a(base, 1.0F), isPressed), 3);
            z34 firstBaseline = androidx.compose.ui.layout.a.a;
            ik9.b(label, textModifier.then(new gma(firstBaseline)), 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, style, composer, 0, 0, 131068);
            // Pairs with the composer.d0() that opened this layout, after both the icon and the
            // label have been emitted.
            composer.p(true);
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            scope.d = new zh4(titleRes, iconRes, text, isHighlighted, isPressed, modifier, changed, (byte) 1);
        }
    }

    /**
     * Draws dq8.f(l76.a, 24.0F) through w10.m. Having no parameters of its own, the draw decision
     * rests only on changed, and o04 keeps just that value.
     */
    public static final void VerticalSpacer(ou1 ou1Var, int changed) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(-1016478358);
        if (composer.Q(changed & 1, changed != 0)) {
            w10.m(composer, dq8.f(l76.a, 24.0F));
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            scope.d = new o04(changed, (byte) 22);
        }
    }

    public static final void SectionHeader(kt6 item, ou1 ou1Var, int changed) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(1403662140);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(item) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // With a single slot, the skip test is (dirty & 3) != 2.
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            // Builds a layout from x40.c and cb3.t. Inside it, the string for resource id item.a
            // is drawn in theme style o1 with k11.f0 padding values 24.0F, 8.0F and 24.0F,
            // followed by jm3.A with 24.0F.
            yq1 measurePolicy = xq1.a(x40.c, cb3.t, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            z67 locals = composer.l();
            l76 base = l76.a;
            o76 materialized = androidx.compose.ui.b.c(composer, base);
            ku1.N.getClass();
            Function0 factory = d.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            f1a.e(composer, measurePolicy, d.f);
            f1a.e(composer, locals, d.e);
            f1a.c(composer, hashCode, d.g);
            f1a.d(composer, d.h_2);
            f1a.e(composer, materialized, d.d);
            String text = jg8.O(composer, item.a);
            rl9 style = ((j82) composer.j(m82.a)).o1;
            ik9.b(text, k11.f0(base, 24.0F, 8.0F, 24.0F, 0.0F, 8), 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, style, composer, 0, 0, 131068);
            jm3.A(base, 24.0F, composer, true);
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            scope.d = new p33(item, changed, (byte) 4);
        }
    }

    /**
     * Draws a single label: the string for textRes when one is resolved, otherwise text. It is
     * styled V0 or Y0 by isHighlighted, passed through rl9.a when emphasized, and dimmed by
     * pressedAlpha. Bit 8 of defaults means textRes uses its default.
     */
    public static final void StatusText(String text, z09 isHighlighted, z09 isPressed, Integer textRes, o76 modifier,
            boolean emphasized, ou1 ou1Var, int changed, int defaults) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(-847228424);
        int dirty;
        String label;
        if ((changed & 6) == 0) {
            label = text;
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            label = text;
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(isHighlighted) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(isPressed) ? 256 : 128;
        }
        int textResDefault = defaults & 8;
        Integer resolvedTextRes;
        if (textResDefault != 0) {
            // With the default bit set, the textRes slot is filled with 0xc00 so it is not
            // checked. The value is replaced by null only inside the draw branch below.
            dirty |= 0xc00;
            resolvedTextRes = textRes;
        } else if ((changed & 0xc00) == 0) {
            resolvedTextRes = textRes;
            dirty |= composer.f(textRes) ? 2048 : 1024;
        } else {
            resolvedTextRes = textRes;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(emphasized) ? 131072 : 65536;
        }
        if (composer.Q(dirty & 1, (0x12493 & dirty) != 74898)) {
            // For example, ClickableListItem passes null with defaults 8, so resolvedTextRes is
            // null and the plain text from item.b() is shown.
            if (textResDefault != 0) {
                resolvedTextRes = null;
            }
            // A string resource, when given, replaces the plain text
            if (resolvedTextRes != null) {
                composer.Z(1857278959);
                label = jg8.O(composer, resolvedTextRes);
                composer.p(false);
            } else {
                composer.Z(1857279873);
                composer.p(false);
            }
            j82 theme = (j82) composer.j(m82.a);
            rl9 style = ((Boolean) isHighlighted.getValue()).booleanValue() ? theme.V0 : theme.Y0;
            // emphasized swaps in a copy built by rl9.a from the chosen style; otherwise the style
            // is used unchanged.
            rl9 finalStyle = emphasized
                    ? rl9.a(style, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, 16711679)
                    : style;
            ik9.b(label, pressedAlpha(dq8.r(modifier, 3), isPressed), 0L, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, finalStyle, composer, 0, 0, 131068);
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            // Stores resolvedTextRes, which is still textRes when the draw branch did not run,
            // together with the original changed and defaults values.
            scope.d = new s84(text, isHighlighted, isPressed, resolvedTextRes, modifier, emphasized, changed, defaults);
        }
    }

    /**
     * Splits text with the t59.a pattern into group 1 and group 2 and renders them in theme styles
     * M and c0 over base i0, then calls jm3.A with 22.0F. Both flag slots are always computed from
     * the text and modifier checks. The slot order is text then modifier, unlike the parameter
     * order (changed, composer, modifier, text).
     */
    public static final void StyledTitle(int changed, ou1 ou1Var, o76 modifier, String text) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(40773974);
        int dirty = changed | (composer.f(text) ? 4 : 2) | (composer.f(modifier) ? 32 : 16);
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            // Split the title into two styled parts using the shared pattern
            jt5 match = Regex.b(t59.a, text);
            yq1 measurePolicy = xq1.a(x40.c, cb3.t, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            z67 locals = composer.l();
            o76 materialized = androidx.compose.ui.b.c(composer, modifier);
            ku1.N.getClass();
            Function0 factory = d.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            f1a.e(composer, measurePolicy, d.f);
            f1a.e(composer, locals, d.e);
            f1a.c(composer, hashCode, d.g);
            f1a.d(composer, d.h_2);
            f1a.e(composer, materialized, d.d);
            yx2 themeLocal = m82.a;
            uz6 baseStyle = ((j82) composer.j(themeLocal)).i0;
            ru8 firstStyle = ((j82) composer.j(themeLocal)).M;
            ru8 secondStyle = ((j82) composer.j(themeLocal)).c0;
            String second = null;
            MatchGroup group;
            String first;
            if (match != null && (group = match.c.c(1)) != null) {
                first = group.a;
            } else {
                first = null;
            }
            String empty = "";
            // Missing groups fall back to the empty string the same way as in FindOutRentavoTitle,
            // so text the pattern does not match shows as two empty parts.
            if (first == null) {
                first = "";
            }
            if (match != null) {
                MatchGroup group1 = match.c.c(2);
                if (group1 != null) {
                    second = group1.a;
                }
            }
            // No modifier is passed to the text here, because modifier was already given to the
            // enclosing layout above.
            ik9.c(com.rentavo.presentation.ui.composeviews.text.a.d(baseStyle, firstStyle, secondStyle, first,
                    second != null ? second : empty), null, 0L, 0L,
                    0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 524286);
            jm3.A(l76.a, 22.0F, composer, true);
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            scope.d = new q92(text, modifier, changed, (byte) 3);
        }
    }

    /**
     * Draws a bordered, clickable box around one selectable item, with the content's alpha driven
     * by a remembered value. A click runs the yp6 handler built from selectedState and the click
     * counter. The effect passed to nf4.i, keyed on that counter, holds onClick, onLongClick, item
     * and alpha. Content is chosen by item type (dt6, ct6, ft6, gt6); et6 draws nothing inside the
     * box, and any other type throws.
     */
    public static final void SelectableView(ht6 item, z09 selectedState, o76 modifier, Function1 onLongClick,
            Function1 onClick, boolean enabled, z09 isPressed, ka6 interactionSource, ou1 ou1Var, int changed) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(430706949);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(selectedState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onLongClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(isPressed) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.f(interactionSource) ? 8388608 : 4194304;
        }
        if (composer.Q(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // Remembered values are read with composer.N() in a fixed order: alpha, counter,
            // effect, click handler. These reads must keep that order. A value equal to nu1.a
            // means nothing is kept yet, so a new one is made and passed to composer.j0.
            Object rememberedAlpha = composer.N();
            hi8 empty = nu1.a;
            if (rememberedAlpha == empty) {
                // alpha starts from iw0.a(1.0F). Its current value, read through alpha.d(),
                // becomes the alpha of the content's graphics layer below.
                rememberedAlpha = iw0.a(1.0F);
                composer.j0(rememberedAlpha);
            }
            androidx.compose.animation.core.a alpha = (androidx.compose.animation.core.a) rememberedAlpha;
            Object rememberedCount = composer.N();
            if (rememberedCount == empty) {
                // The click counter starts at 0, and its value, read through xs8.h(), is the key
                // for the effect.
                rememberedCount = l.d(0);
                composer.j0(rememberedCount);
            }
            ja6 clickCount = (ja6) rememberedCount;
            Integer clickKey = ((xs8) clickCount).h();
            // (dirty & 0xe000) == 16384 is true when onClick's slot holds its larger value, and
            // (dirty & 0x1c00) == 2048 is true in the same way for onLongClick. The
            // non-short-circuit | makes both composer.h calls run on every pass.
            boolean effectChanged = (dirty & 0xe000) == 16384
                    | ((dirty & 0x1c00) == 2048 | composer.h(item) | composer.h(alpha));
            Object effect = composer.N();
            // Restarted whenever the click counter changes
            if (effectChanged || effect == empty) {
                OnBoardingListItemKt$SelectableView$3$1 newEffect = new OnBoardingListItemKt$SelectableView$3$1(
                        onLongClick, item, alpha, onClick, clickCount, null);
                composer.j0(newEffect);
                effect = newEffect;
            }
            nf4.i(composer, clickKey, (Function2) effect);
            s72 colors = (s72) composer.j(t72.a);
            // The border color is animated toward colors.h when the item's own state item.b is
            // true and toward colors.a otherwise; selectedState plays no part in the color.
            z09 borderColor = k.a(((Boolean) ((ct8) item.b).getValue()).booleanValue() ? colors.h : colors.a,
                    g91.L(50, 0, gy2.d, 2), "", composer, 384, 8);
            // Applies full width through dq8.e(modifier, 1.0F), then dq8.r with 3, then the
            // c58.a(8.0F) outline in the animated color from ti5.s, then g8b.q with a value from
            // the y72.a theme.
            o76 borderedModifier = g8b.q(ti5.s(dq8.r(dq8.e(modifier, 1.0F), 3), ((iq1) borderColor.getValue()).a,
                    c58.a(8.0F)), ((x72) composer.j(y72.a)).c);
            // The click handler is rebuilt only when selectedState's slot holds its larger value
            // (32) or nothing is kept yet. It receives selectedState and clickCount, not onClick.
            boolean selectedStateChanged = (dirty & 0x70) == 32;
            Object clickHandler = composer.N();
            if (selectedStateChanged || clickHandler == empty) {
                clickHandler = new yp6(selectedState, clickCount, (byte) 0);
                composer.j0(clickHandler);
            }
            // enabled reaches the click modifier, and interactionSource is the one made in
            // ListItemContent, the same source isPressed was derived from.
            o76 clickableModifier = en1.b(borderedModifier, interactionSource, null, enabled, null, null,
                    (Function0) clickHandler, 24);
            p58 measurePolicy = n58.a(x40.a, cb3.q, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            z67 locals = composer.l();
            o76 materialized = androidx.compose.ui.b.c(composer, clickableModifier);
            ku1.N.getClass();
            Function0 factory = d.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            f1a.e(composer, measurePolicy, d.f);
            f1a.e(composer, locals, d.e);
            f1a.c(composer, hashCode, d.g);
            f1a.d(composer, d.h_2);
            f1a.e(composer, materialized, d.d);
            if (item instanceof dt6) {
                composer.Z(671359610);
                dt6 option = (dt6) item;
                // (dirty >> 12) & 0x380 moves isPressed from bits 19-21 to bits 7-9, StatusText's
                // third slot. With defaults 0, option.e is used as given, and option.f decides the
                // emphasis.
                StatusText(option.d, option.b, isPressed, option.e,
                        androidx.compose.ui.graphics.d.c(k11.b0(new haa(), 16.0F), 0.0F, 0.0F,
                        ((Number) alpha.d()).floatValue(), 0.0F, 0.0F, 0L, null, 524283), option.f, composer,
                        (dirty >> 12) & 0x380, 0);
                composer.p(false);
            } else if (item instanceof ct6) {
                composer.Z(671374946);
                ct6 option = (ct6) item;
                // (dirty >> 9) & 0x1c00 moves isPressed to bits 10-12, TitleWithDetail's fourth
                // slot. option.b serves as the selected state.
                TitleWithDetail(option.d, option.e, option.b, isPressed,
                        androidx.compose.ui.graphics.d.c(k11.b0(new haa(), 16.0F), 0.0F, 0.0F,
                        ((Number) alpha.d()).floatValue(), 0.0F, 0.0F, 0L, null, 524283), composer,
                        (dirty >> 9) & 0x1c00);
                composer.p(false);
            } else {
                boolean isIconItem = item instanceof ft6;
                l76 base = l76.a;
                if (isIconItem) {
                    composer.Z(671389569);
                    ft6 option = (ft6) item;
                    // (dirty >> 6) & 0xe000 moves isPressed to bits 13-15, IconWithText's fifth
                    // slot. Here the alpha layer comes before haa and the 16.0F padding, the
                    // reverse of the dt6 and ct6 branches.
                    IconWithText(option.h, option.e, t59.c(option.d, composer), option.b, isPressed,
                            k11.b0(androidx.compose.ui.graphics.d.c(base, 0.0F, 0.0F, ((Number) alpha.d()).floatValue(),
                            0.0F, 0.0F, 0L, null, 524283).then(new haa()), 16.0F), composer, (dirty >> 6) & 0xe000);
                    composer.p(false);
                } else if (item instanceof gt6) {
                    composer.Z(-661249269);
                    gt6 option = (gt6) item;
                    int iconRes = option.e;
                    int selectedIconRes = option.f;
                    String text = option.d;
                    gb6 isHighlighted = option.b;
                    // (dirty >> 3) & 0x70000 moves isPressed to bits 16-18, ImageWithText's sixth
                    // slot. option.f is the icon shown while option.b is true.
                    ImageWithText(androidx.compose.ui.graphics.d.c(k11.b0(base, 16.0F), 0.0F, 0.0F,
                            ((Number) alpha.d()).floatValue(), 0.0F, 0.0F, 0L, null, 524283).then(new haa()),
                            iconRes, selectedIconRes, text, isHighlighted, isPressed, composer, (dirty >> 3) & 0x70000);
                    composer.p(false);
                } else {
                    // An et6 item gets an empty Z and p pair, so the box keeps only its border and
                    // click. Any type outside these five throws.
                    if (!(item instanceof et6)) {
                        throw ph9.p(composer, 671359603, false);
                    }
                    composer.Z(-660763251);
                    composer.p(false);
                }
            }
            // Pairs with the composer.d0() that opened this box's layout before the type dispatch.
            composer.p(true);
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            scope.d = new zp6(item, selectedState, modifier, onLongClick, onClick, enabled, isPressed,
                    interactionSource, changed);
        }
    }

    /**
     * Shows an image and a label in a layout from x40.a and cb3.r, at full width. The image is
     * selectedIconRes while isHighlighted is true and iconRes otherwise, drawn through u00.i at
     * 20.0F. The label uses theme style V0 or Y0 by the same state, so toggling isHighlighted
     * switches both the painter and the style together.
     */
    public static final void ImageWithText(o76 modifier, int iconRes, int selectedIconRes, String text,
            z09 isHighlighted, z09 isPressed, ou1 ou1Var, int changed) {
        pq3 composer = (pq3) ou1Var;
        composer.b0(-929828887);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(iconRes) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(selectedIconRes) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(text) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(isHighlighted) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(isPressed) ? 131072 : 65536;
        }
        if (composer.Q(dirty & 1, (0x12493 & dirty) != 74898)) {
            o76 rowModifier = dq8.e(modifier, 1.0F);
            ls0 center = cb3.r;
            p58 measurePolicy = n58.a(x40.a, center, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            z67 locals = composer.l();
            o76 materialized = androidx.compose.ui.b.c(composer, rowModifier);
            ku1.N.getClass();
            Function0 factory = d.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            f1a.e(composer, measurePolicy, d.f);
            f1a.e(composer, locals, d.e);
            f1a.c(composer, hashCode, d.g);
            f1a.d(composer, d.h_2);
            f1a.e(composer, materialized, d.d);
            androidx.compose.ui.graphics.painter.a painter = y81.R(
                    ((Boolean) isHighlighted.getValue()).booleanValue() ? selectedIconRes : iconRes, composer, 0);
            l76 base = l76.a;
            u00.i(painter, pressedAlpha(dq8.l(k11.f0(base, 0.0F, 0.0F, 10.0F, 0.0F, 11), 20.0F), isPressed), null,
                    null, 0.0F, null, composer, 56, 120);
            j82 theme = (j82) composer.j(m82.a);
            rl9 style = ((Boolean) isHighlighted.getValue()).booleanValue() ? theme.V0 : theme.Y0;
            o76 textModifier = dq8.r(pressedAlpha(q58.a(base, 1.0F), isPressed), 2);
            z34 firstBaseline = androidx.compose.ui.layout.a.a;
            // (dirty >> 9) & 0xe moves text's slot from bits 10-12 to bits 1-3, since text is
            // ik9.b's first argument.
            ik9.b(text, textModifier.then(new gma(firstBaseline)), 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, style, composer, (dirty >> 9) & 0xe, 0, 131068);
            composer.p(true);
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            scope.d = new xp6(modifier, iconRes, selectedIconRes, text, isHighlighted, isPressed, changed);
        }
    }

    /**
     * Draws a clickable, bordered row 54.0F tall whose click runs wr3 built from onSelectScreen
     * and item. ft6 items show an icon and title through IconWithText. Every other item shows
     * item.b() through StatusText, emphasized only for a dt6 whose option.f is set. The slot order
     * is item, modifier, enabled, isPressed, interactionSource, onSelectScreen, which matches how
     * ListItemContent packs its flags rather than the parameter list.
     */
    public static final void ClickableListItem(int changed, ou1 ou1Var, o76 modifier, ka6 interactionSource,
            ht6 item, z09 isPressed, Function1 onSelectScreen, boolean enabled) {
        // item.b is read before composer.b0 runs; it drives the border color and StatusText's
        // highlight below.
        gb6 isHighlighted = item.b;
        pq3 composer = (pq3) ou1Var;
        composer.b0(-1662797973);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(isPressed) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(interactionSource) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onSelectScreen) ? 131072 : 65536;
        }
        if (composer.Q(dirty & 1, (0x12493 & dirty) != 74898)) {
            s72 colors = (s72) composer.j(t72.a);
            z09 borderColor = k.a(((Boolean) ((ct8) isHighlighted).getValue()).booleanValue() ? colors.h : colors.a,
                    g91.L(50, 0, gy2.d, 2), "", composer, 384, 8);
            o76 borderedModifier = g8b.q(ti5.s(dq8.f(dq8.e(modifier, 1.0F), 54.0F),
                    ((iq1) borderColor.getValue()).a, c58.a(8.0F)),
                    ((x72) composer.j(y72.a)).c);
            // onSelectScreen's slot is bits 16-18, so 131072 means it holds its larger value.
            // composer.h(item) is evaluated on every pass because | does not short-circuit.
            boolean callbackChanged = (0x70000 & dirty) == 131072;
            boolean handlerChanged = composer.h(item) | callbackChanged;
            Object clickHandler = composer.N();
            if (handlerChanged || clickHandler == nu1.a) {
                clickHandler = new wr3(onSelectScreen, item, (byte) 1);
                composer.j0(clickHandler);
            }
            o76 clickableModifier = en1.b(borderedModifier, interactionSource, null, enabled, null, null,
                    (Function0) clickHandler, 24);
            p58 measurePolicy = n58.a(x40.a, cb3.q, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            z67 locals = composer.l();
            o76 materialized = androidx.compose.ui.b.c(composer, clickableModifier);
            ku1.N.getClass();
            Function0 factory = d.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            f1a.e(composer, measurePolicy, d.f);
            f1a.e(composer, locals, d.e);
            f1a.c(composer, hashCode, d.g);
            f1a.d(composer, d.h_2);
            f1a.e(composer, materialized, d.d);
            if (item instanceof ft6) {
                composer.Z(-1047706439);
                ft6 option = (ft6) item;
                // (dirty << 3) & 0xe000 moves isPressed from bits 10-12 to bits 13-15,
                // IconWithText's fifth slot.
                IconWithText(option.h, option.e, t59.c(option.d, composer), option.b, isPressed,
                        k11.b0(new haa(), 16.0F), composer, (dirty << 3) & 0xe000);
                composer.p(false);
            } else {
                composer.Z(-1047215647);
                // Passing null with defaults 8 makes StatusText treat textRes as defaulted. (dirty
                // >> 3) & 0x380 moves isPressed from bits 10-12 to bits 7-9.
                StatusText(item.b(), isHighlighted, isPressed, null, k11.b0(new haa(), 16.0F),
                        item instanceof dt6 ? ((dt6) item).f : false, composer, (dirty >> 3) & 0x380, 8);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.T();
        }
        dt7 scope = composer.r();
        if (scope != null) {
            scope.d = new xr3(item, modifier, enabled, isPressed, interactionSource, onSelectScreen, changed);
        }
    }

    // Dims the content to half opacity while it is pressed
    public static final o76 pressedAlpha(o76 modifier, z09 isPressed) {
        // TitleWithDetail, IconWithText, StatusText and ImageWithText all use this. Each of them
        // reads isPressed while drawing, and 1.0F is passed whenever the state is false.
        return jg8.o(modifier, ((Boolean) isPressed.getValue()).booleanValue() ? 0.5F : 1.0F);
    }
}
