/*
 * Function2 used as composable content, whose kind byte picks which screen piece to draw from four
 * stored objects and one flag. Kinds 1, 2, 3, 5, 6 and any other value cast arg1 to the composer
 * and forward the stored values to a named composable, ignoring arg2. Kinds 0 and 4 read arg2 as
 * change bits and ask composer.Q whether to emit. They then either lay out their content inline or
 * call composer.T. Each constructor fixes the kind and which slot holds which value, and invoke
 * casts the slots back by that mapping.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Each dedicated constructor sets this itself. Kind 2, and any value of 7 or more, come only
     * from the general constructor that takes kind as a parameter.
     */
    public final byte kind;
    /**
     * The four object slots have no fixed meaning, and their types depend on kind. In kind 0,
     * first is the current Language, second the kept one, value the switch callback and extra the
     * keep callback.
     */
    public final Object first;
    /**
     * In kind 0, false hands off to LanguageSettingsItem and true draws the card inline. In kind 4
     * it chooses value text, style and line colour over the hint ones.
     */
    public final boolean flag;
    public final Object second;
    public final Object value;
    public final Object extra;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte kind = this.kind;
        s40 column = x40.c;
        hi8 empty = nu1.a;
        boolean flag = this.flag;
        Object extra = this.extra;
        Object value = this.value;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Language current = (Language) first;
                Language kept = (Language) second;
                Function1 onSwitch = (Function1) value;
                Function0 onKeep = (Function0) extra;
                int changed = (Integer) arg2;
                // Example: arg2 = 2 gives shouldRun false and forced 0, while arg2 = 3 gives
                // shouldRun true and forced 1. When Q returns false, the branch emits nothing and
                // T is called instead.
                boolean shouldRun = (changed & 3) != 2;
                int forced = changed & 1;
                pq3 composer = (pq3) arg1;
                if (composer.Q(forced, shouldRun)) {
                    if (!flag) {
                        // Each branch opens with Z and its own constant and closes with p(false).
                        // Keep each pair intact when editing; in the inline branch, that p(false)
                        // comes after the node's p(true).
                        composer.Z(-227738988);
                        AppUtils5.LanguageSettingsItem(current, kept, onSwitch, onKeep, SettingsViews.screenModifier(), composer, 0);
                        composer.p(false);
                    } else {
                        composer.Z(-227374490);
                        o76 fillWidth = dq8.e(dq8.r(SettingsViews.screenModifier(), 3), 1.0F);
                        long accent = AppColors.accent;
                        o76 padded = k11.c0(ti5.s(fillWidth, accent, ((AppShapes) composer.j(AppShapesLocal.local)).card), 50.0F, 30.0F);
                        // From here the code opens a layout node: d0 runs first, then k(factory)
                        // when composer.S is set or m0 otherwise. The measure policy, locals, key
                        // hash and modifier are then written through f1a in this order. The node
                        // is closed by the p(true) after the keep link, so the title, subtitle,
                        // button and link are all emitted between the two.
                        yq1 measurePolicy = xq1.a(column, cb3.u, composer, 48);
                        int keyHash = Long.hashCode(composer.T);
                        z67 locals = composer.l();
                        o76 materialized = androidx.compose.ui.b.c(composer, padded);
                        Function0 factory = androidx.compose.ui.node.d.b;
                        composer.d0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.m0();
                        }
                        f1a.e(composer, measurePolicy, androidx.compose.ui.node.d.f);
                        f1a.e(composer, locals, androidx.compose.ui.node.d.e);
                        f1a.c(composer, keyHash, androidx.compose.ui.node.d.g);
                        f1a.d(composer, androidx.compose.ui.node.d.h_2);
                        f1a.e(composer, materialized, androidx.compose.ui.node.d.d);
                        // Texts come from string resources. The subtitle, switch label and keep
                        // label take a language name as their format argument.
                        String title = jg8.O(composer, com.rentavo.app.R.string.settings_app_language);
                        yx2 typographyLocal = AppTypographyLocal.local;
                        rl9 titleStyle = ((AppTypography) composer.j(typographyLocal)).title;
                        ik9.b(title, null, 0L, null, 0L, null, null, 0L, new zg9(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                                130046);
                        l76 modifier = l76.a;
                        w10.m(composer, dq8.f(modifier, 10.0F));
                        String subtitle;
                        if (flag) {
                            composer.Z(1418691476);
                            subtitle = jg8.N(com.rentavo.app.R.string.app_language_subtitle_home, new Object[]{current.name}, composer);
                            composer.p(false);
                        } else {
                            composer.Z(1418696936);
                            subtitle = jg8.N(com.rentavo.app.R.string.app_language_subtitle, new Object[]{current.name}, composer);
                            composer.p(false);
                        }
                        rl9 bodyStyle = ((AppTypography) composer.j(typographyLocal)).body;
                        ik9.b(subtitle, null, 0L, null, 0L, null, null, 0L, new zg9(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0,
                                130046);
                        w10.m(composer, dq8.f(modifier, 15.0F));
                        String switchLabel = jg8.N(com.rentavo.app.R.string.switch_button, new Object[]{current.name}, composer);
                        long buttonText = AppColors.buttonText;
                        o76 buttonModifier = dq8.f(modifier, 55.0F);
                        // A single | makes both composer.f and composer.h run on every pass,
                        // instead of stopping at the first true result.
                        boolean changedArgs = composer.f(onSwitch) | composer.h(current);
                        Object onClick = composer.N();
                        // A new CallbackLambda of kind 1 is made and stored with j0 only when a
                        // check reports a change or the slot holds the empty marker. Otherwise the
                        // stored one is reused.
                        if (changedArgs || onClick == empty) {
                            onClick = new CallbackLambda(onSwitch, current, (byte) 1);
                            composer.j0(onClick);
                        }
                        AppButtons.PrimaryButton(switchLabel, accent, true, false, buttonModifier, null, 0L, buttonText, (Function0) onClick, null, null, 0L, 0L, 0L, null,
                                composer, 28032, 0, 32352);
                        w10.m(composer, dq8.f(modifier, 20.0F));
                        String keepLabel = jg8.N(com.rentavo.app.R.string.keep_button, new Object[]{kept.name}, composer);
                        rl9 linkStyle = ((AppTypography) composer.j(typographyLocal)).link;
                        // The link's interaction source is the slot value, or p21.g(composer) when
                        // the slot holds the empty marker.
                        Object remembered = composer.N();
                        // The keep label's modifier is built by en1.b from the interaction source
                        // and onKeep.
                        ik9.b(keepLabel,
                                en1.b(modifier, (ka6) (remembered == empty ? p21.g(composer) : remembered), null, false, null, null, onKeep, 28),
                                0L, null, 0L, null, null, 0L, new zg9(3), 0L, 0, false, 0, 0, linkStyle, composer, 0, 0, 130044);
                        // p(true) closes the node opened above, and p(false) then closes the
                        // branch group opened by Z(-227374490).
                        composer.p(true);
                        composer.p(false);
                    }
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ou1 composer = (ou1) arg1;
                // Forwarding kinds read no change bits from arg2 and pass nf4.Y of a fixed
                // constant: 1 here and in kinds 2, 3 and 5, 7 in kind 6, and 114822145 in the
                // default.
                int changed = nf4.Y(1);
                com.rentavo.presentation.ui.screens.lessons.articles.ArticlesWithCategories.ArticleCategorySection((String) first, (List) second,
                        (Function1) value, this.flag, (Function1) extra, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ou1 composer = (ou1) arg1;
                int changed = nf4.Y(1);
                com.rentavo.presentation.ui.screens.home.ui.HomeScreenViews.HomeContent((HomeSection) first, this.flag, (HomeState) second,
                        (Function1) value, (o76) extra, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                ou1 composer = (ou1) arg1;
                int changed = nf4.Y(1);
                // The slots are not in argument order: extra holds the Function0 and value the
                // RowStyle, matching the kind 3 constructor.
                FormViews.ValueRow((String) first, (String) second, this.flag, (Function0) extra, (RowStyle) value, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                // In kind 4, first is the focus object, second an optional message, value the
                // state, and extra the text shown when flag is set.
                wj3 focus = (wj3) first;
                String message = (String) second;
                gb6 state = (gb6) value;
                String text = (String) extra;
                int changed = (Integer) arg2;
                boolean shouldRun = (changed & 3) != 2;
                int forced = changed & 1;
                pq3 composer = (pq3) arg1;
                if (composer.Q(forced, shouldRun)) {
                    l76 modifier = l76.a;
                    o76 tagged = dq8.e(g91.H(modifier, "parentConsentView.dob.button"), 1.0F);
                    Object remembered = composer.N();
                    // This uses the same slot pattern as the keep link in kind 0.
                    ka6 interactionSource = (ka6) (remembered == empty ? p21.g(composer) : remembered);
                    // The click handler is a StateLambda of kind 6 capturing focus and state. It
                    // is rebuilt only when composer.h(focus) reports a change or the slot holds
                    // the empty marker.
                    boolean focusChanged = composer.h(focus);
                    Object onClick = composer.N();
                    if (focusChanged || onClick == empty) {
                        onClick = new StateLambda(focus, state, (byte) 6);
                        composer.j0(onClick);
                    }
                    o76 clickable = en1.b(tagged, interactionSource, null, false, null, null, (Function0) onClick, 28);
                    yq1 measurePolicy = xq1.a(column, cb3.t, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    z67 locals = composer.l();
                    o76 materialized = androidx.compose.ui.b.c(composer, clickable);
                    Function0 factory = androidx.compose.ui.node.d.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.m0();
                    }
                    f1a.e(composer, measurePolicy, androidx.compose.ui.node.d.f);
                    f1a.e(composer, locals, androidx.compose.ui.node.d.e);
                    f1a.c(composer, keyHash, androidx.compose.ui.node.d.g);
                    f1a.d(composer, androidx.compose.ui.node.d.h_2);
                    f1a.e(composer, materialized, androidx.compose.ui.node.d.d);
                    // Without a chosen date the hint is shown instead of the value
                    if (flag) {
                        // The passed text is kept, and an empty Z/p pair is still emitted so both
                        // branches open and close one group.
                        composer.Z(213474208);
                        composer.p(false);
                    } else {
                        text = p21.n(composer, 213474580, com.rentavo.app.R.string.str_date_of_birth_hint, composer, false);
                    }
                    // Declared outside the branches and set in both, so Java's definite assignment
                    // lets the caption below reuse it.
                    yx2 typographyLocal;
                    rl9 textStyle;
                    if (flag) {
                        composer.Z(-1972151682);
                        typographyLocal = AppTypographyLocal.local;
                        textStyle = ((AppTypography) composer.j(typographyLocal)).valueText;
                        composer.p(false);
                    } else {
                        composer.Z(-1972041663);
                        typographyLocal = AppTypographyLocal.local;
                        textStyle = ((AppTypography) composer.j(typographyLocal)).hintText;
                        composer.p(false);
                    }
                    ik9.b(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131070);
                    o76 line = dq8.f(k11.f0(dq8.e(modifier, 1.0F), 0.0F, 5.0F, 0.0F, 0.0F, 13), 1.0F);
                    long lineColor;
                    // The flag also picks the underline colour from the colour scheme: filledLine
                    // when set, emptyLine when not.
                    if (flag) {
                        composer.Z(-1971651838);
                        lineColor = ((AppColorScheme) composer.j(AppColorSchemeLocal.local)).filledLine;
                        composer.p(false);
                    } else {
                        composer.Z(-1971545539);
                        lineColor = ((AppColorScheme) composer.j(AppColorSchemeLocal.local)).emptyLine;
                        composer.p(false);
                    }
                    qw0.a(ti5.s(line, lineColor, pr7.h), composer, 0);
                    // This closes the clickable column, so the message caption below is emitted
                    // after it rather than inside it.
                    composer.p(true);
                    // A null message skips the caption. Otherwise the caption is drawn in
                    // AppColors.error with the caption style.
                    if (message != null) {
                        composer.Z(-1532985262);
                        long errorColor = AppColors.error;
                        rl9 captionStyle = ((AppTypography) composer.j(typographyLocal)).caption;
                        ik9.b(message, k11.f0(dq8.e(modifier, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13), errorColor, null, 0L, null, null, 0L,
                                new zg9(5), 0L, 0, false, 0, 0, captionStyle, composer, 48, 0, 130040);
                        composer.p(false);
                    } else {
                        composer.Z(-1532603311);
                        composer.p(false);
                    }
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ou1 composer = (ou1) arg1;
                int changed = nf4.Y(1);
                FormViews.OptionList((o76) first, (List) second, (String) value, (String) extra, this.flag, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                ou1 composer = (ou1) arg1;
                int changed = nf4.Y(7);
                SettingsViews.SelectableRow((o76) first, this.flag, (Function0) extra, (Function0) second, (rl9) value, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // The default case casts first to material3 p and calls its a method with the flag
                // and the other three slots.
                androidx.compose.material3.p target = (androidx.compose.material3.p) first;
                ou1 composer = (ou1) arg1;
                int changed = nf4.Y(114822145);
                target.a(this.flag, (ka6) second, (ni9) value, (hl8) extra, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0, with the two languages in first and second and the two callbacks in value and
     * extra.
     */
    public ScreenContentLambda2(boolean flag, Language first, Language second, Function1 value, Function0 extra) {
        this.kind = (byte) 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Sets kind 3. Here extra takes the Function0 and value the RowStyle.
     */
    public ScreenContentLambda2(String first, String second, boolean flag, Function0 extra, RowStyle value, int changed) {
        this.kind = (byte) 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.extra = extra;
        this.value = value;
    }

    /**
     * Serves any kind, including 2 and the default, which no other constructor sets. Slot types
     * must match the casts in that kind's case, or invoke fails with ClassCastException.
     */
    public ScreenContentLambda2(Object first, boolean flag, Object second, Object value, Object extra, int changed, byte kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Sets kind 6. invoke passes first, flag, extra, second and value to SelectableRow in that
     * order.
     */
    public ScreenContentLambda2(o76 first, boolean flag, Function0 extra, Function0 second, rl9 value, int changed) {
        this.kind = (byte) 6;
        this.first = first;
        this.flag = flag;
        this.extra = extra;
        this.second = second;
        this.value = value;
    }

    /**
     * Sets kind 5, keeping the modifier, list and two strings in parameter order.
     */
    public ScreenContentLambda2(o76 first, List second, String value, String extra, boolean flag, int changed) {
        this.kind = (byte) 5;
        this.first = first;
        this.second = second;
        this.value = value;
        this.extra = extra;
        this.flag = flag;
    }

    /**
     * Sets kind 1, storing the string, list and two Function1 values that ArticleCategorySection
     * receives.
     */
    public ScreenContentLambda2(String first, List second, Function1 value, boolean flag, Function1 extra, int changed) {
        this.kind = (byte) 1;
        this.first = first;
        this.second = second;
        this.value = value;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Sets kind 4. extra is the text shown when flag is true, and the hint replaces it when flag
     * is false.
     */
    public ScreenContentLambda2(wj3 first, String second, gb6 value, boolean flag, String extra) {
        this.kind = (byte) 4;
        this.first = first;
        this.second = second;
        this.value = value;
        this.flag = flag;
        this.extra = extra;
    }
}
