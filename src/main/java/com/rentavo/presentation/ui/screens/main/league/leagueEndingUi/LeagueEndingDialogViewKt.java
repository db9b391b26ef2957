/*
 * Builds the end-of-league dialog as composable functions that each open a restart group, decide
 * from per-parameter change bits whether to redraw, emit layout nodes and register a restart
 * lambda that holds their arguments. LeagueEndingDialog hands onDismiss and a ResultSectionLambda
 * to the window call. LeagueResultSection then picks one of three card layouts from the league
 * name and rank, and overlays the win animation for ranks up to 3. LeagueEndingBody assembles the
 * header, dividers, an avatar row with star count and ranking label, and caller-supplied action
 * content, while LeagueEndingResultContent draws the medal view. Every function casts its composer
 * to UiComposerImpl, so callers must pass that type, and change bits flow downward by shifting the
 * caller's slots into the callee's argument positions.
 */
package com.rentavo.presentation.ui.screens.main.league.leagueEndingUi;

import androidx.compose.runtime.l;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.s;

import com.rentavo.app.R;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ActionLambda;
import unnamed.AlignmentValues;
import unnamed.AnimationComposition;
import unnamed.AppColors;
import unnamed.AppShapes;
import unnamed.AppTypography;
import unnamed.Arrangements;
import unnamed.AvatarImages;
import unnamed.BackgroundModifiers;
import unnamed.BasicColors;
import unnamed.BasicComposables;
import unnamed.BasicShapes;
import unnamed.BodyRestartLambda;
import unnamed.BorderModifiers;
import unnamed.BoxAlign;
import unnamed.BoxContentScope;
import unnamed.BoxLayouts;
import unnamed.ButtonStyles;
import unnamed.ClickableModifiers;
import unnamed.ClipModifiers;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposeFactories;
import unnamed.ComposeOutlines;
import unnamed.ComposerEmpty;
import unnamed.ContentScales;
import unnamed.DialogOptions;
import unnamed.DialogRestartLambda;
import unnamed.Dividers;
import unnamed.EffectComposables;
import unnamed.EmptyValue;
import unnamed.HeaderRestartLambda;
import unnamed.HorizontalAlign;
import unnamed.IconButtons;
import unnamed.ImageComposables;
import unnamed.IntRestartLambda;
import unnamed.LayoutPolicy;
import unnamed.LeagueEndingInfo;
import unnamed.LeagueIcons;
import unnamed.LocalKey;
import unnamed.LocalMap;
import unnamed.LocalizedStrings;
import unnamed.ModifierCompanion;
import unnamed.ModifierStateRestartLambda;
import unnamed.MutableValue;
import unnamed.NodeUpdateOutlines;
import unnamed.NodeUpdates;
import unnamed.PaddingModifiers;
import unnamed.PainterResources;
import unnamed.PressInteractionSource;
import unnamed.ProgressLambda;
import unnamed.RankingRestartLambda;
import unnamed.RawAnimationSpec;
import unnamed.RestartScope;
import unnamed.ResultActionsLambda;
import unnamed.ResultContentRestartLambda;
import unnamed.ResultSectionLambda;
import unnamed.RoundShape;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.ShapeLocals;
import unnamed.ShareButtonRestartLambda;
import unnamed.ShareFrameRestartLambda;
import unnamed.SharedArrangement;
import unnamed.SizeModifiers;
import unnamed.StringConcat;
import unnamed.StringIntLambda;
import unnamed.StringIntRestartLambda;
import unnamed.StringLambda;
import unnamed.StringResources;
import unnamed.TextAlignment;
import unnamed.TextButtonRestartLambda;
import unnamed.TextComposables;
import unnamed.TextStyleData;
import unnamed.TypographyLocals;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.VerticalAlign;

/**
 * Holds only static composables. Each changed argument packs three bits per parameter, with slot i
 * starting at bit 1 + 3*i, while bit 0 goes to shouldExecute on its own. In the checks below, 2 in
 * a slot means the value is the same, 4 means it differs, and 0 means the caller gave no answer,
 * so the callee compares the value itself. Constants such as 0x30 or 0x180 fill a slot with both
 * low bits set, which the skip masks read as unchanged.
 */
public abstract class LeagueEndingDialogViewKt {
    /**
     * Draws a one-unit horizontal divider in AppColors.divider. It has no inputs of its own, so
     * shouldExecute gets only bit 0 and whether changed is non-zero. LeagueEndingBody uses it
     * above and below the avatar row.
     */
    public static final void LeagueEndingPreview(UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(1387208065);
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            Dividers.horizontalDivider(null, 1.0F, AppColors.divider, impl, 48, 1);
        } else {
            impl.skipToGroupEnd();
        }
        // The restart lambda captures the caller's original changed value rather than the computed
        // one, so a restart repeats the call with the same flags.
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IntRestartLambda(changed, (byte) 11);
        }
    }

    /**
     * Renders text as a clickable label in the typography's link style, below 24 units of padding
     * on one edge, and calls onClick on press. Slot 0 is text and slot 1 is onClick. A slot the
     * caller leaves at 0 is filled here by comparing against the stored value, which lets
     * LeagueEndingResultContent forward onClose's bits while the label is compared here.
     */
    public static final void LeagueEndingTextButton(int changed, UiComposer composer, String text, Function0 onClick) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-1669470875);
        int textDirty;
        // A zero in bits 1-2 means the caller made no claim about text, so impl.changed picks 4
        // (different) or 2 (same).
        if ((changed & 6) == 0) {
            textDirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            textDirty = changed;
        }
        int dirty = (changed & 0x30) == 0 ? textDirty | (impl.changedInstance(onClick) ? 32 : 16) : textDirty;
        // Mask 0x13 keeps bit 0 and the low bit of slots 0 and 1, and 18 is exactly those two low
        // bits. The body is skipped only when nothing forces it and both arguments read as same.
        // Example: a new text gives slot 0 the value 4, so dirty & 0x13 is 16, not 18, and the
        // label recomposes.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The style is read through consume on the typography local, so a theme change reaches
            // this label.
            TextStyleData style = ((AppTypography) impl.consume(TypographyLocals.typography)).link;
            UiModifier modifier = SizeModifiers.wrapContentHeight(
                    PaddingModifiers.paddingEdges(ModifierCompanion.INSTANCE, 0.0F, 24.0F, 0.0F, 0.0F, 13), 2);
            // The stored value is reused as the press-interaction source. Only when the slot still
            // holds ComposerEmpty.VALUE does ComposeOutlines.createInteractionSource supply one.
            Object remembered = impl.rememberedValue();
            // dirty & 0xe hands text's slot to the text call's first slot; every other flag is a
            // fixed constant.
            TextComposables.text(text, ClickableModifiers.clickable(modifier,
                    (PressInteractionSource) (remembered == ComposerEmpty.VALUE
                            ? ComposeOutlines.createInteractionSource(impl) : remembered),
                    null, false, null, null, onClick, 28), 0L, null,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, impl, dirty & 0xe, 0, 131068);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextButtonRestartLambda(text, onClick, changed);
        }
    }

    /**
     * Draws a 55-unit-high primary button labelled from R.string.button_continue, in
     * AppColors.primary with onPrimary content, and calls onClick when pressed. Unlike the
     * multi-argument functions, it always compares onClick, and any caller bits are only ORed on
     * top.
     */
    public static final void ContinueButton(Function0 onClick, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(1170918551);
        int dirty = changed | (impl.changedInstance(onClick) ? 4 : 2);
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String label = StringResources.string(impl, R.string.button_continue);
            long primary = AppColors.primary;
            long onPrimary = AppColors.onPrimary;
            // dirty << 24 & 0xe000000 moves onClick's slot-0 bits to slot 8, which is onClick's
            // position among primaryButton's arguments. 0x6d80 equals 0x180 + 0xc00 + 0x6000,
            // filling slots 2, 3 and 4 (the two flags and the modifier) with both bits.
            ComposeFactories.primaryButton(label, primary, true, false,
                    SizeModifiers.height(ModifierCompanion.INSTANCE, 55.0F), null, 0L, onPrimary, onClick, null, null,
                    0L, 0L, 0L, null, impl, dirty << 24 & 0xe000000 | 0x6d80, 0, 32352);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Only onClick and the original flags are kept for a restart; the label is re-read
            // from resources each time.
            scope.updateBlock = new ActionLambda(onClick, changed, (byte) 5);
        }
    }

    /**
     * Shows the medal view. A 150-unit box holds a 110-unit box with a 96-unit circular avatar, a
     * 90-unit bordered ring and a 49-unit medal chosen by place, and confetti fills the outer box.
     * Below it come a place-specific title and message, a share button and a capitalized close
     * link. Its five parameters own slots checked at 0x6, 0x30, 0x180, 0xc00 and 0x6000, in
     * argument order.
     */
    public static final void LeagueEndingResultContent(String avatarUrl, int place, String userName, Function0 onShare,
            Function0 onClose, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-356989286);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(avatarUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInt(place) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(userName) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onShare) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changedInstance(onClose) ? 16384 : 8192;
        }
        // Mask 0x2493 takes bit 0 plus the low bit of slots 0 to 4, and 9362 (0x2492) is those
        // five low bits alone. A changed place, for instance, leaves bit 4 clear, so the test
        // differs and the body runs.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
            UiModifier columnModifier = PaddingModifiers.paddingSymmetric(modifierRoot, 20.0F, 30.0F);
            HorizontalAlign centerHorizontally = AlignmentValues.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, centerHorizontally, impl, 48);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap localMap = impl.currentLocalMap();
            UiModifier materialized = b.c(impl, columnModifier);
            Function0 constructor = d.b;
            // startReusableNode followed by createNode while inserting, or useNode while updating,
            // opens one layout node. The NodeUpdates calls then write the policy, locals, key hash
            // and materialized modifier onto it, and each later endGroup(true) closes one such
            // node. The same function objects taken from d are reused for every nested node below.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            NodeUpdates.set(impl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = d.e;
            NodeUpdates.set(impl, localMap, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = d.g;
            NodeUpdates.setCompositeKeyHash(impl, keyHashValue, setKeyHash);
            Function1 applyChanges = d.h_2;
            NodeUpdates.applyChanges(impl, applyChanges);
            Function2 setModifier = d.d;
            NodeUpdates.set(impl, materialized, setModifier);
            // The 150-unit outer box nests the 110-unit inner box. The medal box sits inside the
            // inner box at AlignmentValues.medalAlignment, and the confetti is added to the outer
            // box after the inner one closes.
            UiModifier outerModifier = SizeModifiers.size(modifierRoot, 150.0F);
            BoxAlign topStart = AlignmentValues.topStart;
            LayoutPolicy outerPolicy = BoxLayouts.boxPolicy(topStart, false);
            int outerKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap outerLocalMap = impl.currentLocalMap();
            UiModifier outerMaterialized = b.c(impl, outerModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(impl, outerPolicy, setMeasurePolicy);
            NodeUpdates.set(impl, outerLocalMap, setLocals);
            NodeUpdateOutlines.setKeyHashAndApply(outerKeyHash, impl, setKeyHash, impl, applyChanges);
            NodeUpdates.set(impl, outerMaterialized, setModifier);
            UiModifier innerModifier = SizeModifiers.size(modifierRoot, 110.0F);
            LayoutPolicy innerPolicy = BoxLayouts.boxPolicy(topStart, false);
            int innerKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap innerLocalMap = impl.currentLocalMap();
            UiModifier innerMaterialized = b.c(impl, innerModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(impl, innerPolicy, setMeasurePolicy);
            NodeUpdates.set(impl, innerLocalMap, setLocals);
            NodeUpdateOutlines.setKeyHashAndApply(innerKeyHash, impl, setKeyHash, impl, applyChanges);
            NodeUpdates.set(impl, innerMaterialized, setModifier);
            UiModifier avatarSize = SizeModifiers.size(modifierRoot, 96.0F);
            RoundShape circle = BasicShapes.circle;
            UiModifier clippedAvatar = ClipModifiers.clip(avatarSize, circle);
            long white = BasicColors.white;
            // dirty & 0xe | 0x30 forwards avatarUrl's slot and fills the modifier slot with both
            // bits.
            AvatarImages.avatar(avatarUrl, BorderModifiers.border(clippedAvatar, 1.0F, white, circle), impl,
                    dirty & 0xe | 0x30, 4088);
            // The 90-unit ring is an empty box with a white circular border, drawn after the
            // avatar in the same inner box.
            BoxLayouts.box(BorderModifiers.border(ClipModifiers.clip(SizeModifiers.size(modifierRoot, 90.0F), circle),
                    1.0F, white, circle), impl, 0);
            BoxAlign medalAlignment = AlignmentValues.medalAlignment;
            BoxContentScope boxScope = BoxContentScope.INSTANCE;
            UiModifier medalModifier = boxScope.align(modifierRoot, medalAlignment);
            LayoutPolicy medalPolicy = BoxLayouts.boxPolicy(topStart, false);
            int medalKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap medalLocalMap = impl.currentLocalMap();
            UiModifier medalMaterialized = b.c(impl, medalModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(impl, medalPolicy, setMeasurePolicy);
            NodeUpdates.set(impl, medalLocalMap, setLocals);
            NodeUpdateOutlines.setKeyHashAndApply(medalKeyHash, impl, setKeyHash, impl, applyChanges);
            NodeUpdates.set(impl, medalMaterialized, setModifier);
            // Place 1 selects gold_medal and place 2 silver_medal. Any other value, including 0 or
            // 4, falls through to bronze_medal.
            ImageComposables.image(PainterResources.painter(
                    place != 1 ? place != 2 ? R.drawable.bronze_medal : R.drawable.silver_medal : R.drawable.gold_medal,
                    impl, 0), SizeModifiers.size(modifierRoot, 49.0F), null, ContentScales.fit, 0.0F, null, impl, 25016,
                    104);
            // Closes the medal box; the next call closes the 110-unit box, so the confetti that
            // follows belongs to the 150-unit box and matchParentSize sizes it to that box.
            impl.endGroup(true);
            impl.endGroup(true);
            ImageComposables.image(PainterResources.painter(R.drawable.ic_confetti, impl, 0), boxScope.matchParentSize(),
                    null, null, 0.0F, null, impl, 56, 120);
            // Closes the 150-unit box; the texts and buttons after this are children of the outer
            // column.
            impl.endGroup(true);
            // The title uses the same three-way choice as the medal, so any place other than 1 or
            // 2 shows the third-place title.
            String title = StringResources.string(impl,
                    place != 1 ? place != 2 ? R.string.str_third_place_big_win : R.string.str_second_place_superstar
                    : R.string.str_number_one);
            LocalKey typographyLocal = TypographyLocals.typography;
            TextStyleData headline = ((AppTypography) impl.consume(typographyLocal)).headline;
            TextComposables.text(title, PaddingModifiers.paddingEdges(modifierRoot, 0.0F, 0.0F, 0.0F, 4.0F, 7), 0L, null,
                    0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, headline, impl, 48, 0, 130044);
            // The message starts from the first-place text and is replaced only when place is 2 or
            // 3.
            int messageRes = R.string.str_you_made_it_keep_talking;
            if (place != 1) {
                if (place != 2) {
                    if (place == 3) {
                        messageRes = R.string.str_reach_even_higher;
                    }
                } else {
                    messageRes = R.string.str_fantastic_finish_keep_the_moment;
                }
            }
            // userName is the only format argument, whichever of the three messages is chosen.
            String message = StringResources.formatted(messageRes, new Object[]{userName}, impl);
            TextStyleData body = ((AppTypography) impl.consume(typographyLocal)).body;
            TextComposables.text(message, null, 0L, null, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                    body, impl, 0, 0, 130046);
            // The share label comes from ComposeOutlines.spacerAndString, called with 20 units,
            // R.string.button_share_it and the base modifier.
            String shareLabel = ComposeOutlines.spacerAndString(20.0F, R.string.button_share_it, impl, impl, modifierRoot);
            long onPrimary = AppColors.onPrimary;
            // dirty >> 6 & 0x70 moves onShare from slot 3 (0xe00) to slot 1, its position in
            // outlinedButton; 0x180180 is a fixed part of the flags.
            BasicComposables.outlinedButton(shareLabel, onShare, SizeModifiers.height(modifierRoot, 56.0F), false,
                    onPrimary, 0L, ButtonStyles.secondary, null, null, null, false, false, null, null, impl,
                    dirty >> 6 & 0x70 | 0x180180, 0, 16296);
            String closeLabel = StringResources.string(impl, R.string.str_close);
            // Capitalize the first letter of the close label
            if (closeLabel.length() > 0) {
                String firstLetter = String.valueOf(closeLabel.charAt(0));
                String upperFirstLetter = firstLetter.toUpperCase(Locale.ROOT);
                closeLabel = upperFirstLetter + closeLabel.substring(1);
            }
            // onClose's slot-4 bits (0xe000) shifted right by 9 land in slot 1 (0x70), where
            // LeagueEndingTextButton keeps onClick. Slot 0 stays 0, so the capitalized label is
            // compared inside the callee.
            LeagueEndingTextButton(dirty >> 9 & 0x70, impl, closeLabel, onClose);
            // Closes the outer column opened at the start of the body.
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // All five arguments are captured, so a restart redraws the same place, name and
            // callbacks.
            scope.updateBlock = new ResultContentRestartLambda(avatarUrl, place, userName, onShare, onClose, changed);
        }
    }

    /**
     * Shows a 96-unit circular image with a white border, then title in the headline style and
     * subtitle in the body style. When imageUrl is null, the image is the league icon resource
     * that LeagueIcons.iconRes picks from leagueName; otherwise imageUrl is loaded through
     * AvatarImages.avatar. Slots 0 to 3 are title, subtitle, imageUrl and leagueName.
     */
    public static final void LeagueEndingHeader(String title, String subtitle, String imageUrl, String leagueName,
            UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(983765071);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(imageUrl) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(leagueName) ? 2048 : 1024;
        }
        // Mask 0x493 and 1170 (0x492) apply the same skip test to bit 0 and the low bits of four
        // slots.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
            if (imageUrl == null) {
                // Each branch opens a replace group with its own key, so switching between a null
                // and a non-null imageUrl replaces the earlier image content instead of updating
                // it in place.
                impl.startReplaceGroup(-1511478639);
                androidx.compose.ui.graphics.painter.a leagueIcon = PainterResources.painter(
                        LeagueIcons.iconRes(leagueName), impl, 0);
                UiModifier iconSize = SizeModifiers.size(modifierRoot, 96.0F);
                RoundShape circle = BasicShapes.circle;
                ImageComposables.image(leagueIcon,
                        BorderModifiers.border(ClipModifiers.clip(iconSize, circle), 1.0F, BasicColors.white, circle),
                        null, null, 0.0F, null, impl, 56, 120);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(-1511185968);
                UiModifier imageSize = SizeModifiers.size(modifierRoot, 96.0F);
                RoundShape circle = BasicShapes.circle;
                AvatarImages.avatar(imageUrl,
                        BorderModifiers.border(ClipModifiers.clip(imageSize, circle), 1.0F, BasicColors.white, circle),
                        impl, dirty >> 6 & 0xe | 0x30, 4088);
                impl.endGroup(false);
            }
            LocalKey typographyLocal = TypographyLocals.typography;
            TextStyleData headline = ((AppTypography) impl.consume(typographyLocal)).headline;
            // dirty & 0xe forwards title's slot, and 0x30 fills the padding modifier's slot.
            TextComposables.text(title, PaddingModifiers.paddingEdges(modifierRoot, 0.0F, 20.0F, 0.0F, 4.0F, 5), 0L, null,
                    0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, headline, impl, dirty & 0xe | 0x30, 0,
                    130044);
            TextStyleData body = ((AppTypography) impl.consume(typographyLocal)).body;
            // dirty >> 3 & 0xe moves subtitle's slot 1 into the text's slot 0.
            TextComposables.text(subtitle, PaddingModifiers.paddingEdges(modifierRoot, 0.0F, 0.0F, 0.0F, 16.0F, 7), 0L,
                    null, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, body, impl,
                    dirty >> 3 & 0xe | 0x30, 0, 130044);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HeaderRestartLambda(title, subtitle, imageUrl, leagueName, changed, (byte) 8);
        }
    }

    /**
     * With showFrame true, it draws the 56-unit ic_share_league_frame image and a 36-unit circular
     * avatar in one box; with false, it draws only a 42-unit avatar. avatarUrl is always compared,
     * even when the caller set slot 0, while showFrame is compared only when slot 1 is 0.
     */
    public static final void LeagueShareFrame(String avatarUrl, boolean showFrame, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(989674223);
        int textDirty = (impl.changed(avatarUrl) ? 4 : 2) | changed;
        int dirty = (changed & 0x30) == 0 ? textDirty | (impl.changedBoolean(showFrame) ? 32 : 16) : textDirty;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
            UiModifier frameModifier = PaddingModifiers.paddingEdges(SizeModifiers.wrapContentSize(modifierRoot, 3), 0.0F,
                    0.0F, 8.0F, 0.0F, 11);
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(AlignmentValues.topStart, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap localMap = impl.currentLocalMap();
            UiModifier materialized = b.c(impl, frameModifier);
            Function0 constructor = d.b;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(impl, boxPolicy, d.f);
            NodeUpdates.set(impl, localMap, d.e);
            NodeUpdates.setCompositeKeyHash(impl, keyHash, d.g);
            NodeUpdates.applyChanges(impl, d.h_2);
            NodeUpdates.set(impl, materialized, d.d);
            // The two branches use different replace-group keys, so toggling showFrame swaps the
            // whole content of the box.
            if (showFrame) {
                impl.startReplaceGroup(1712744908);
                ImageComposables.image(PainterResources.painter(R.drawable.ic_share_league_frame, impl, 0),
                        SizeModifiers.size(modifierRoot, 56.0F), null, null, 0.0F, null, impl, 440, 120);
                // dirty & 0xe forwards avatarUrl's slot; the other bits in 0x180030 are fixed.
                AvatarImages.avatar(avatarUrl, ClipModifiers.clip(SizeModifiers.size(modifierRoot, 36.0F),
                        BasicShapes.circle), impl, dirty & 0xe | 0x180030, 4024);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(1713246643);
                AvatarImages.avatar(avatarUrl, ClipModifiers.clip(SizeModifiers.size(modifierRoot, 42.0F),
                        BasicShapes.circle), impl, dirty & 0xe | 0x180030, 4024);
                impl.endGroup(false);
            }
            // Closes the box opened above.
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ShareFrameRestartLambda(changed, avatarUrl, showFrame);
        }
    }

    /**
     * Lays out the dialog card inside a root box and chooses the card's content from info.rank and
     * the goldLeague flag. Gold-league ranks up to 3 get LeagueEndingResultContent, gold-league
     * ranks 4 to 32 get LeagueEndingBody with fixed texts, and every other case gets
     * LeagueEndingBody with info's own title and subtitle plus the share-capable actions. The
     * animation is added for ranks of 3 or less.
     */
    public static final void LeagueResultSection(LeagueEndingInfo info, String leagueImageUrl, String avatarUrl,
            String userName, int shareReward, Function0 onClose, Function0 onShare, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-486886334);
        // All seven arguments are compared here, whatever the caller sent; the caller's bits are
        // only ORed into the result.
        int dirty = changed | (impl.changed(info) ? 4 : 2) | (impl.changed(leagueImageUrl) ? 32 : 16)
                | (impl.changed(avatarUrl) ? 256 : 128) | (impl.changed(userName) ? 2048 : 1024)
                | (impl.changedInt(shareReward) ? 16384 : 8192) | (impl.changedInstance(onClose) ? 131072 : 65536)
                | (impl.changedInstance(onShare) ? 1048576 : 524288);
        // Mask 0x92493 covers bit 0 and the low bits of slots 0 to 6, and 599186 is 0x92492, those
        // seven low bits, so any argument that differs triggers the body.
        if (impl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            int rank = info.rank;
            String title = info.title;
            String leagueName = info.leagueName;
            // The remembered value is built once from Boolean.TRUE and stored. On later passes the
            // same object is reused as the MutableValue that WinLeagueEndingAnimation receives.
            Object remembered = impl.rememberedValue();
            if (remembered == ComposerEmpty.VALUE) {
                remembered = l.g(Boolean.TRUE);
                impl.updateRememberedValue(remembered);
            }
            MutableValue playing = (MutableValue) remembered;
            // goldLeague comes from kotlin.text.d.j, called with leagueName, the literal "gold
            // league" and true. It gates the first two branches below.
            boolean goldLeague = kotlin.text.d.j(leagueName, "gold league", true);
            // This Boolean, read from s.a, decides whether the third branch shows info's raw title
            // and subtitle or the LocalizedStrings results.
            boolean inspectionMode = (Boolean) impl.consume(s.a);
            LayoutPolicy rootPolicy = BoxLayouts.boxPolicy(AlignmentValues.topStart, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap localMap = impl.currentLocalMap();
            ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
            UiModifier materialized = b.c(impl, modifierRoot);
            Function0 constructor = d.b;
            // This root box holds the card and, for ranks of 3 or less, the animation added after
            // the card.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            NodeUpdates.set(impl, rootPolicy, setMeasurePolicy);
            Function2 setLocals = d.e;
            NodeUpdates.set(impl, localMap, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = d.g;
            NodeUpdates.setCompositeKeyHash(impl, keyHashValue, setKeyHash);
            Function1 applyChanges = d.h_2;
            NodeUpdates.applyChanges(impl, applyChanges);
            Function2 setModifier = d.d;
            NodeUpdates.set(impl, materialized, setModifier);
            // The card fills the width, wraps its height and is painted AppColors.primary with the
            // dialog shape from the shapes local; its column centers the children both ways.
            UiModifier cardModifier = BackgroundModifiers.background(
                    SizeModifiers.fillMaxWidth(SizeModifiers.wrapContentHeight(modifierRoot, 2), 1.0F), AppColors.primary,
                    ((AppShapes) impl.consume(ShapeLocals.shapes)).dialog);
            HorizontalAlign centerHorizontally = AlignmentValues.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnCenter, centerHorizontally, impl,
                    54);
            int cardKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap cardLocalMap = impl.currentLocalMap();
            UiModifier cardMaterialized = b.c(impl, cardModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(impl, columnPolicy, setMeasurePolicy);
            NodeUpdates.set(impl, cardLocalMap, setLocals);
            NodeUpdateOutlines.setKeyHashAndApply(cardKeyHash, impl, setKeyHash, impl, applyChanges);
            NodeUpdates.set(impl, cardMaterialized, setModifier);
            // Podium places in the gold league get the dedicated result content
            if (goldLeague && rank <= 3) {
                impl.startReplaceGroup(63321802);
                int shiftedRight = dirty >> 3;
                // The flags are remapped to LeagueEndingResultContent's order. avatarUrl moves
                // from slot 2 to slot 0 (>>6), userName from slot 3 to slot 2 (>>3), onShare from
                // slot 6 to slot 3 (>>9) and onClose from slot 5 to slot 4 (>>3). Slot 1 stays 0
                // because place comes from info.rank and is compared in the callee.
                LeagueEndingResultContent(avatarUrl, rank, userName, onShare, onClose, impl,
                        dirty >> 6 & 0xe | shiftedRight & 0x380 | dirty >> 9 & 0x1c00 | 0xe000 & shiftedRight);
                impl.endGroup(false);
            } else if (goldLeague && 4 <= rank && rank < 33) {
                impl.startReplaceGroup(63782245);
                int staysInLeague;
                if (rank <= 30) {
                    staysInLeague = 1;
                } else {
                    staysInLeague = 0;
                }
                String heading = StringResources.string(impl,
                        staysInLeague != 0 ? R.string.str_you_can_do_it : R.string.str_dont_give_up);
                String description = StringResources.formatted(
                        staysInLeague != 0 ? R.string.str_league_no_podium : R.string.str_dropped_to_Crimson,
                        new Object[]{rank}, impl);
                // The avatar lambda wraps only avatarUrl and the actions lambda only onClose;
                // onShare and shareReward are not passed into this branch.
                androidx.compose.runtime.internal.a avatarContent = ComposeFactories.composableLambda(-1727784627,
                        new StringLambda(avatarUrl, (byte) 16), impl);
                androidx.compose.runtime.internal.a actionsContent = ComposeFactories.composableLambda(-1677099634,
                        new ActionLambda(onClose, (byte) 6), impl);
                int shiftedLeft = dirty << 3;
                // The flags are remapped to LeagueEndingBody's slots. leagueImageUrl moves from
                // slot 1 to slot 2 (<<3), info from slot 0 to slot 3 (<<9) and userName from slot
                // 3 to slot 4 (<<3). 0x1b0000 fills slots 5 and 6 with both bits, so the two
                // lambdas are not compared. Title and subtitle are left at 0 for the callee to
                // compare.
                LeagueEndingBody(heading, description, leagueImageUrl, info, userName, avatarContent, actionsContent, impl,
                        0x1b0000 | shiftedLeft & 0x380 | dirty << 9 & 0x1c00 | 0xe000 & shiftedLeft);
                impl.endGroup(false);
            } else {
                // Every remaining case lands here: any league not matched as gold, and gold-league
                // ranks of 33 or more.
                impl.startReplaceGroup(64691413);
                // Both flag values open a replace group, even the empty one, so each path has its
                // own keyed group.
                if (inspectionMode) {
                    impl.startReplaceGroup(64727931);
                } else {
                    impl.startReplaceGroup(64807074);
                    // When the flag is false, info.title is replaced by its LocalizedStrings text;
                    // when it is true, the raw title is shown.
                    title = LocalizedStrings.localize(title, impl);
                }
                impl.endGroup(false);
                String subtitle;
                if (inspectionMode) {
                    impl.startReplaceGroup(64957145);
                    impl.endGroup(false);
                    subtitle = info.subtitle;
                } else {
                    impl.startReplaceGroup(65044813);
                    // The subtitle formats info.subtitleKey with the rank as a decimal string and
                    // the localized league name; with the flag set, info.subtitle is shown as is.
                    subtitle = LocalizedStrings.localizeFormat(info.subtitleKey,
                            new Object[]{String.valueOf(info.rank), LocalizedStrings.localize(leagueName, impl)}, impl);
                    impl.endGroup(false);
                }
                // In this branch the avatar lambda also receives the rank, and the actions lambda
                // gets rank, shareReward, onShare and onClose.
                androidx.compose.runtime.internal.a avatarContent = ComposeFactories.composableLambda(-2022964371,
                        new StringIntLambda(avatarUrl, rank, (byte) 1), impl);
                androidx.compose.runtime.internal.a actionsContent = ComposeFactories.composableLambda(-1920487378,
                        new ResultActionsLambda(rank, shareReward, onShare, onClose), impl);
                int shiftedLeft = dirty << 3;
                LeagueEndingBody(title, subtitle, leagueImageUrl, info, userName, avatarContent, actionsContent, impl,
                        0x1b0000 | shiftedLeft & 0x380 | dirty << 9 & 0x1c00 | 0xe000 & shiftedLeft);
                impl.endGroup(false);
            }
            // Closes the card column; the animation group that follows is its sibling in the root
            // box.
            impl.endGroup(true);
            // This test checks rank only, so a rank of 3 or less in any league shows the
            // animation, placed with AlignmentValues.animationAlignment. The flag 48 fills slot 1
            // (playing) with both bits, so only the modifier is compared.
            if (rank <= 3) {
                impl.startReplaceGroup(-1943130316);
                BoxAlign animationAlignment = AlignmentValues.animationAlignment;
                WinLeagueEndingAnimation(48, impl, BoxContentScope.INSTANCE.align(modifierRoot, animationAlignment),
                        playing);
            } else {
                impl.startReplaceGroup(-107424614);
            }
            // Closes the replace group; the next call closes the root box.
            impl.endGroup(false);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ResultSectionLambda(info, leagueImageUrl, avatarUrl, userName, shareReward, onClose,
                    onShare, changed);
        }
    }

    /**
     * Passes onDismiss, properties and a composable lambda wrapping a ResultSectionLambda built
     * from the seven section arguments to androidx.compose.ui.window.b.a. onDismiss goes only to
     * that call; onClose and onShare go into the section.
     */
    public static final void LeagueEndingDialog(LeagueEndingInfo info, String leagueImageUrl, String avatarUrl,
            String userName, int shareReward, Function0 onDismiss, Function0 onClose, Function0 onShare,
            DialogOptions properties, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-1253243261);
        // The constant 0x6000000 fills slot 8 (properties) with both bits, so properties never
        // counts as changed here. The other eight arguments are compared on every call.
        int dirty = changed | (impl.changed(info) ? 4 : 2) | (impl.changed(leagueImageUrl) ? 32 : 16)
                | (impl.changed(avatarUrl) ? 256 : 128) | (impl.changed(userName) ? 2048 : 1024)
                | (impl.changedInt(shareReward) ? 16384 : 8192) | (impl.changedInstance(onDismiss) ? 131072 : 65536)
                | (impl.changedInstance(onClose) ? 1048576 : 524288)
                | (impl.changedInstance(onShare) ? 8388608 : 4194304) | 0x6000000;
        DialogOptions usedProperties;
        // 0x2492493 and 38347922 (0x2492492) extend the same skip test to nine slots.
        if (impl.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // Both paths use the caller's options, so they also reach the restart lambda.
            usedProperties = properties;
            // dirty >> 15 & 0xe moves onDismiss from slot 5 (0x70000) to slot 0, and 0x1b0 fills
            // slots 1 and 2 (the options and the content lambda) with both bits.
            androidx.compose.ui.window.b.a(onDismiss, usedProperties,
                    ComposeFactories.composableLambda(1187237914,
                            new ResultSectionLambda(info, leagueImageUrl, avatarUrl, userName, shareReward, onClose,
                                    onShare), impl), impl,
                    dirty >> 15 & 0xe | 0x1b0, 0);
        } else {
            impl.skipToGroupEnd();
            usedProperties = properties;
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // properties is captured together with the other eight arguments, so a restart
            // rebuilds the dialog with the same options.
            scope.updateBlock = new DialogRestartLambda(info, leagueImageUrl, avatarUrl, userName, shareReward, onDismiss,
                    onClose, onShare, usedProperties, changed);
        }
    }

    /**
     * Builds a column with the header, a divider, an 80-unit-high row holding avatarContent and a
     * details column (star count over ranking label), a second divider, a 20-unit spacer and then
     * actionsContent. The two lambdas come from the caller, which lets LeagueResultSection vary
     * the avatar and the buttons while reusing this body. Slots 0 to 6 follow argument order, from
     * title to actionsContent.
     */
    public static final void LeagueEndingBody(String title, String subtitle, String imageUrl, LeagueEndingInfo info,
            String userName, androidx.compose.runtime.internal.a avatarContent,
            androidx.compose.runtime.internal.a actionsContent, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-296576715);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(imageUrl) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(info) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(userName) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.changedInstance(avatarContent) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.changedInstance(actionsContent) ? 1048576 : 524288;
        }
        // This is the same seven-slot skip test as in LeagueResultSection.
        if (impl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
            UiModifier columnModifier = PaddingModifiers.paddingSymmetric(modifierRoot, 20.0F, 30.0F);
            HorizontalAlign centerHorizontally = AlignmentValues.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, centerHorizontally, impl, 48);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap localMap = impl.currentLocalMap();
            UiModifier materialized = b.c(impl, columnModifier);
            Function0 constructor = d.b;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            NodeUpdates.set(impl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = d.e;
            NodeUpdates.set(impl, localMap, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = d.g;
            NodeUpdates.setCompositeKeyHash(impl, keyHashValue, setKeyHash);
            Function1 applyChanges = d.h_2;
            NodeUpdates.applyChanges(impl, applyChanges);
            Function2 setModifier = d.d;
            NodeUpdates.set(impl, materialized, setModifier);
            // dirty & 0x3fe forwards bits 1 to 9 (the title, subtitle and imageUrl slots) and
            // drops bit 0. leagueName comes from info, so the header's slot 3 stays 0 and
            // LeagueEndingHeader compares it.
            LeagueEndingHeader(title, subtitle, imageUrl, info.leagueName, impl, dirty & 0x3fe);
            // The first divider; the second is drawn after the row closes.
            LeagueEndingPreview(impl, 0);
            UiModifier rowModifier = PaddingModifiers.paddingWithDefaults(0.0F,
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), 80.0F), 12.0F, 1);
            VerticalAlign centerVertically = AlignmentValues.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.rowStart, centerVertically, impl, 48);
            int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap rowLocalMap = impl.currentLocalMap();
            UiModifier rowMaterialized = b.c(impl, rowModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(impl, rowPolicy, setMeasurePolicy);
            NodeUpdates.set(impl, rowLocalMap, setLocals);
            NodeUpdateOutlines.setKeyHashAndApply(rowKeyHash, impl, setKeyHash, impl, applyChanges);
            NodeUpdates.set(impl, rowMaterialized, setModifier);
            // The avatar lambda receives its own slot, bits 16-18 shifted right by 15 into bits
            // 1-3. From LeagueResultSection this is the pair of bits set by 0x1b0000.
            avatarContent.invoke(impl, Integer.valueOf(dirty >> 15 & 0xe));
            // The details column uses spaceBetween and centers its children horizontally.
            UiModifier detailsModifier = PaddingModifiers.paddingWithDefaults(0.0F, modifierRoot, 5.0F, 1);
            ColumnPolicy detailsPolicy = ColumnPolicies.columnPolicy(Arrangements.spaceBetween, centerHorizontally, impl,
                    54);
            int detailsKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap detailsLocalMap = impl.currentLocalMap();
            UiModifier detailsMaterialized = b.c(impl, detailsModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(impl, detailsPolicy, setMeasurePolicy);
            NodeUpdates.set(impl, detailsLocalMap, setLocals);
            NodeUpdateOutlines.setKeyHashAndApply(detailsKeyHash, impl, setKeyHash, impl, applyChanges);
            NodeUpdates.set(impl, detailsMaterialized, setModifier);
            // userName's slot 4 (0xe000) shifted right by 12 lands in slot 0, where
            // LeagueStarCount keeps userName; stars comes from info and is compared in the callee.
            LeagueStarCount(info.stars, dirty >> 12 & 0xe, impl, userName);
            BasicComposables.spacer(impl, SizeModifiers.height(modifierRoot, 4.0F));
            int rank = info.rank;
            String leagueName = info.leagueName;
            // A changed value of 0 makes the callee compare rank, leagueName and diamonds. A null
            // diamonds hides the diamond row.
            LeagueRankingLabel(rank, 0, impl, info.diamonds, leagueName);
            // Closes the details column; the next call closes the 80-unit row.
            impl.endGroup(true);
            impl.endGroup(true);
            LeagueEndingPreview(impl, 0);
            BasicComposables.spacer(impl, SizeModifiers.height(modifierRoot, 20.0F));
            // Three nodes were opened above but only two endGroup(true) calls follow them. This
            // call gets actionsContent's slot 6 shifted right by 18 into bits 1-3, and true.
            ComposeOutlines.invokeAndEnd(dirty >> 18 & 0xe, actionsContent, impl, true);
        } else {
            impl.skipToGroupEnd();
        }
        // The restart lambda keeps both composable lambdas, so a restart redraws the same avatar
        // and action content.
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BodyRestartLambda(title, subtitle, imageUrl, info, userName, avatarContent,
                    actionsContent, changed);
        }
    }

    /**
     * Builds a full-width spaceBetween row. On the left is R.string.end_league_ranking formatted
     * with the rank and league name; on the right, when diamonds is non-null, a nested row with
     * the diamond icon and the count in the caption style tinted AppColors.diamond. All three
     * arguments are compared on every call, and the caller's bits are ORed in.
     */
    public static final void LeagueRankingLabel(int rank, int changed, UiComposer composer, Integer diamonds,
            String leagueName) {
        // displayedLeagueName keeps the raw name, and is replaced by LocalizedStrings.localize
        // only when the s.a flag is false.
        String displayedLeagueName = leagueName;
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(464901416);
        int dirty = changed | (impl.changedInt(rank) ? 4 : 2) | (impl.changed(leagueName) ? 32 : 16)
                | (impl.changed(diamonds) ? 256 : 128);
        // Mask 0x93 and 146 (0x92) test bit 0 and the low bits of the three slots.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean inspectionMode = (Boolean) impl.consume(s.a);
            ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
            VerticalAlign centerVertically = AlignmentValues.centerVertically;
            SharedArrangement spaceBetween = Arrangements.spaceBetween;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(spaceBetween, centerVertically, impl, 54);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap localMap = impl.currentLocalMap();
            UiModifier materialized = b.c(impl, rowModifier);
            Function0 constructor = d.b;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            NodeUpdates.set(impl, rowPolicy, setMeasurePolicy);
            Function2 setLocals = d.e;
            NodeUpdates.set(impl, localMap, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = d.g;
            NodeUpdates.setCompositeKeyHash(impl, keyHashValue, setKeyHash);
            Function1 applyChanges = d.h_2;
            NodeUpdates.applyChanges(impl, applyChanges);
            Function2 setModifier = d.d;
            NodeUpdates.set(impl, materialized, setModifier);
            if (inspectionMode) {
                impl.startReplaceGroup(1861953628);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(1861994083);
                displayedLeagueName = LocalizedStrings.localize(leagueName, impl);
                impl.endGroup(false);
            }
            // The rank is passed as a decimal string; rank 7, for example, becomes "7" next to the
            // displayed league name.
            String ranking = StringResources.formatted(R.string.end_league_ranking,
                    new Object[]{String.valueOf(rank), displayedLeagueName}, impl);
            LocalKey typographyLocal = TypographyLocals.typography;
            TextComposables.text(ranking, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((AppTypography) impl.consume(typographyLocal)).body, impl, 0, 0, 131070);
            // A null diamonds opens and closes an empty replace group with its own key, so
            // switching between null and a count swaps whole groups.
            if (diamonds != null) {
                impl.startReplaceGroup(1862384342);
                RowPolicy diamondPolicy = RowPolicies.rowPolicy(spaceBetween, centerVertically, impl, 54);
                int diamondKeyHash = Long.hashCode(impl.compoundKeyHash);
                LocalMap diamondLocalMap = impl.currentLocalMap();
                UiModifier diamondMaterialized = b.c(impl, modifierRoot);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                NodeUpdates.set(impl, diamondPolicy, setMeasurePolicy);
                NodeUpdates.set(impl, diamondLocalMap, setLocals);
                NodeUpdateOutlines.setKeyHashAndApply(diamondKeyHash, impl, setKeyHash, impl, applyChanges);
                NodeUpdates.set(impl, diamondMaterialized, setModifier);
                ImageComposables.image(PainterResources.painter(R.drawable.ic_diamond, impl, 0), null, null, null, 0.0F,
                        null, impl, 56, 124);
                // diamonds is unboxed only inside this non-null branch, and its count is shown as
                // a decimal string.
                TextComposables.text(String.valueOf(diamonds.intValue()), null, 0L, null, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0,
                        TextStyleData.copy(((AppTypography) impl.consume(typographyLocal)).caption, AppColors.diamond,
                                0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214),
                        impl, 0, 0, 131070);
                // Closes the nested diamond row; the following call ends the replace group.
                impl.endGroup(true);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(1862955486);
                impl.endGroup(false);
            }
            // Closes the full-width row.
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RankingRestartLambda((byte) 14, rank, changed, leagueName, diamonds);
        }
    }

    /**
     * Draws a 56-unit-high icon-and-text button with the ic_share icon and
     * R.string.end_league_share_btn, plus a reward label in AppColors.diamond next to ic_diamond.
     * Both arguments are compared on every call, with the caller's bits ORed in.
     */
    public static final void ShareButton(int reward, Function0 onShare, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(1038965368);
        int dirty = changed | (impl.changedInt(reward) ? 4 : 2) | (impl.changedInstance(onShare) ? 32 : 16);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            long primary = AppColors.primary;
            long onPrimary = AppColors.onPrimary;
            // The reward label is built here from reward and "+", so reward's own slot is not
            // forwarded. dirty << 3 & 0x380 moves onShare's bits from slot 1 to slot 2 of the
            // second flags argument.
            IconButtons.iconTextButton(primary, true, false, StringConcat.concat(reward, "+"), AppColors.diamond,
                    SizeModifiers.height(ModifierCompanion.INSTANCE, 56.0F), R.drawable.ic_share,
                    R.string.end_league_share_btn, onPrimary, R.drawable.ic_diamond, 0, 0, onShare, null, 0, false, 0,
                    impl, 197040, dirty << 3 & 0x380 | 6, 124928);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // A restart reuses the same reward and onShare.
            scope.updateBlock = new ShareButtonRestartLambda(reward, onShare, changed);
        }
    }

    /**
     * Builds a full-width spaceBetween row with userName in the subtitle style on the left and, on
     * the right, a nested row with the small star icon and the stars count in the caption style
     * tinted AppColors.star. Slot 0 is userName and slot 1 is stars, each compared only when the
     * caller left it at 0.
     */
    public static final void LeagueStarCount(int stars, int changed, UiComposer composer, String userName) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(467345536);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed(userName) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInt(stars) ? 32 : 16;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
            VerticalAlign centerVertically = AlignmentValues.centerVertically;
            SharedArrangement spaceBetween = Arrangements.spaceBetween;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(spaceBetween, centerVertically, impl, 54);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap localMap = impl.currentLocalMap();
            UiModifier materialized = b.c(impl, rowModifier);
            Function0 constructor = d.b;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            NodeUpdates.set(impl, rowPolicy, setMeasurePolicy);
            Function2 setLocals = d.e;
            NodeUpdates.set(impl, localMap, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = d.g;
            NodeUpdates.setCompositeKeyHash(impl, keyHashValue, setKeyHash);
            Function1 applyChanges = d.h_2;
            NodeUpdates.applyChanges(impl, applyChanges);
            Function2 setModifier = d.d;
            NodeUpdates.set(impl, materialized, setModifier);
            LocalKey typographyLocal = TypographyLocals.typography;
            // dirty & 0xe forwards userName's slot to the text call.
            TextComposables.text(userName, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((AppTypography) impl.consume(typographyLocal)).subtitle, impl, dirty & 0xe, 0, 131070);
            RowPolicy starPolicy = RowPolicies.rowPolicy(spaceBetween, centerVertically, impl, 54);
            int starKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalMap starLocalMap = impl.currentLocalMap();
            UiModifier starMaterialized = b.c(impl, modifierRoot);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(impl, starPolicy, setMeasurePolicy);
            NodeUpdates.set(impl, starLocalMap, setLocals);
            NodeUpdateOutlines.setKeyHashAndApply(starKeyHash, impl, setKeyHash, impl, applyChanges);
            NodeUpdates.set(impl, starMaterialized, setModifier);
            ImageComposables.image(PainterResources.painter(R.drawable.ic_small_star, impl, 0), null, null, null, 0.0F,
                    null, impl, 56, 124);
            // String.valueOf prints the raw count, so 0 or a negative value is shown unchanged.
            TextComposables.text(String.valueOf(stars), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleData.copy(((AppTypography) impl.consume(typographyLocal)).caption, AppColors.star, 0L, null,
                            null, null, 0L, null, null, 0, 0, 0L, null, 16777214),
                    impl, 0, 0, 131070);
            // Closes the star row; the next call closes the outer row.
            impl.endGroup(true);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StringIntRestartLambda(userName, stars, changed);
        }
    }

    /**
     * Plays the R.raw.animation_league_ending animation across the full width of the given
     * modifier at 500 units high. The caller's playing value is read on each pass and passed to
     * the progress call. Only the modifier is compared, since callers pass 48 to fill slot 1.
     */
    public static final void WinLeagueEndingAnimation(int changed, UiComposer composer, UiModifier modifier,
            MutableValue playing) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-3736394);
        int dirty = changed | (impl.changed(modifier) ? 4 : 2);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The animation is loaded through com.airbnb.lottie.compose.a from a RawAnimationSpec,
            // and its value is then passed on to the progress call.
            com.airbnb.lottie.compose.d compositionResult = com.airbnb.lottie.compose.a.f(
                    new RawAnimationSpec(R.raw.animation_league_ending), impl);
            // playing.getValue() is cast to Boolean, so the stored value must be a Boolean, as the
            // TRUE set in LeagueResultSection is.
            com.airbnb.lottie.compose.b progressState = com.airbnb.lottie.compose.a.c(compositionResult.getValue(),
                    (Boolean) playing.getValue(), false, null, 1.0F, 1, impl, 920);
            AnimationComposition composition = compositionResult.getValue();
            boolean progressChanged = impl.changed(progressState);
            // The ProgressLambda is rebuilt only when impl.changed reports a different
            // progressState or the slot is empty; otherwise the drawing call gets the same
            // Function0 as before.
            Object progressProvider = impl.rememberedValue();
            EmptyValue empty = ComposerEmpty.VALUE;
            if (progressChanged || progressProvider == empty) {
                progressProvider = new ProgressLambda(progressState, (byte) 1);
                impl.updateRememberedValue(progressProvider);
            }
            com.airbnb.lottie.compose.a.b(composition, (Function0) progressProvider,
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 500.0F), false, false, false,
                    false, null, false, null, null, false, false, null, null, false, impl, 0, 0, 131064);
            // The current progress is boxed and passed as the key to
            // EffectComposables.launchedEffect. The effect object captures playing and
            // progressState, and is remembered under the same rule as the progress lambda.
            Float progress = ((Number) progressState.getValue()).floatValue();
            boolean stateChanged = impl.changed(progressState);
            Object effect = impl.rememberedValue();
            if (stateChanged || effect == empty) {
                effect = new LeagueEndingDialogViewKt$WinLeagueEndingAnimation$2$1(playing, progressState, null);
                impl.updateRememberedValue(effect);
            }
            EffectComposables.launchedEffect(impl, progress, (Function2) effect);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The modifier and playing are captured with the original flags so that a restart
            // replays the same call.
            scope.updateBlock = new ModifierStateRestartLambda((byte) 27, changed, modifier, playing);
        }
    }
}
