/*
 * Builds the onboarding welcome screen in Jetpack Compose. A video background with a gradient
 * overlay fills the top part, and a bottom panel shows one of two things: a page pager with
 * get-started and login buttons, or the create-account options with an optional SSO link and legal
 * text. WelcomeScreen reads the UI state and remembers the pager state, a coroutine scope, a drag
 * offset and the click wrappers around onAction, then hands them to the other composables. It also
 * passes the configuration's screenHeightDp down so the two scaling helpers can enlarge button
 * heights and font sizes on tall screens. Each composable follows the same restart-group pattern:
 * collect change bits for its parameters, skip the body when nothing changed, and register a
 * lambda that re-runs it with the same arguments.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome;

import android.content.res.Configuration;

import androidx.compose.runtime.l;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.g;
import androidx.compose.ui.platform.s;

import com.rentavo.app.R;
import com.rentavo.media.playback.ui.VideoSurfaceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.MatchGroup;
import kotlin.text.Regex;

import unnamed.IndexOverflowHelper;
import unnamed.VideoSession;
import unnamed.SurfaceModifiers;
import unnamed.AlignmentHolder;
import unnamed.ViewUtils2;
import unnamed.ClipModifiers;
import unnamed.BorderStrokeFactory;
import unnamed.ModifierExtensions;
import unnamed.ComposeUtils;
import unnamed.RecomposeScope;
import unnamed.VideoBackgroundLambda;
import unnamed.ClickableModifiers;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeScreenLambda;
import unnamed.ComposeScreenHelpers;
import unnamed.ComponentButtons;
import unnamed.AppSessionTracker;
import unnamed.Text;
import unnamed.ColorValue2;
import unnamed.ScrollStateUtils;
import unnamed.CustomTypography;
import unnamed.MiscUtils;
import unnamed.DescriptorFactory;
import unnamed.RegexMatchResult;
import unnamed.AnnotatedStringBuilder;
import unnamed.AppHelpers;
import unnamed.BackgroundLambda;
import unnamed.SubchannelPicker;
import unnamed.HorizontalBias;
import unnamed.ComposeUiNode;
import unnamed.ModifierCompanion;
import unnamed.AnnotatedText;
import unnamed.ClickLambda;
import unnamed.CodecHolder;
import unnamed.BoxAlignment;
import unnamed.DragGestureModifier;
import unnamed.ComposeUtils2;
import unnamed.OffsetClickHandler;
import unnamed.ComposerEmpty;
import unnamed.SharedDefaults;
import unnamed.Modifier2;
import unnamed.Composer;
import unnamed.StringBuildUtilsKt;
import unnamed.SingletonActionInvoker;
import unnamed.ComposerImpl;
import unnamed.WelcomeUiState;
import unnamed.PagerDragLambda;
import unnamed.BoxComposables;
import unnamed.ColorConstants;
import unnamed.ListLambda;
import unnamed.TextStyle;
import unnamed.SpanStyleSpec;
import unnamed.PagerState;
import unnamed.SsoLinkLambda;
import unnamed.RegexPatterns;
import unnamed.AppUtils4;
import unnamed.SdkUiHelpers;
import unnamed.LongUtils;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.AnnotatedTextSource;
import unnamed.GradientBrush;
import unnamed.AlphaAnimatable;
import unnamed.ModifierHelpers;
import unnamed.CoroutineContextProvider;
import unnamed.AlignmentModifierElement;
import unnamed.ArrangementConstants;
import unnamed.ConsumerLambda;
import unnamed.PairMemo;
import unnamed.ComposeLambda5;
import unnamed.ColumnMeasurePolicy;
import unnamed.Codec;
import unnamed.CompositionContext;
import unnamed.ImeActionValue;
import unnamed.DividerFactory;
import unnamed.DispatchLambda3;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.activity.compose.BackHandlerKt;

/**
 * Holds only static composable functions and helpers, so it is used without instances.
 */
public abstract class WelcomeComposablesKt {
    /**
     * Lays out the create-account column: a scaled title, Google and email buttons, an optional
     * SSO link between flexible spacers, and a two-part legal paragraph whose link clicks go to
     * onLinkClick.
     */
    public static final void CreateAccountContent(Modifier2 modifier, boolean showSsoLink, Function0 onGoogleClick,
            Function0 onEmailClick, Function0 onSsoClick, Function1 onLinkClick, int screenHeightDp, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(457872530);
        // Each parameter gets its own group of bits, and the higher bit of the pair is set when
        // the value changed. For example, a changed showSsoLink adds 32 and an unchanged one adds
        // 16. The modifier slot is always forced to 6, and the two string resource ids are tracked
        // as if they were parameters.
        int dirty = changed | 6 | (composerImpl.changed(showSsoLink) ? 32 : 16)
                | (composerImpl.changed(R.string.onboarding_initial_privacy_policy_link) ? 256 : 128)
                | (composerImpl.changed(R.string.onboarding_initial_privacy_terms_of_service_link) ? 2048 : 1024)
                | (composerImpl.changedInstance(onGoogleClick) ? 16384 : 8192)
                | (composerImpl.changedInstance(onEmailClick) ? 131072 : 65536)
                | (composerImpl.changedInstance(onSsoClick) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onLinkClick) ? 8388608 : 4194304)
                | (composerImpl.changed(screenHeightDp) ? 67108864 : 33554432);
        Modifier2 usedModifier;
        // The body runs when bit 0 forces it or when any masked slot lacks its unchanged bit.
        // Otherwise skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 columnModifier = ModifierExtensions.fillMaxWidth(companion, 1.0F);
            HorizontalBias centerHorizontally = AlignmentHolder.centerHorizontally;
            ColumnMeasurePolicy measurePolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.top,
                    centerHorizontally, composerImpl, 48);
            // Node setup follows a fixed order: start the reusable node, create it on first insert
            // or reuse it otherwise, then set the measure policy, locals, key hash and modifier.
            // The matching end(true) after the legal text closes this column node.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.initialize(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            String title = StringBuildUtilsKt.spaceAndStringResource(15.0F, R.string.str_create_account, composerImpl,
                    composerImpl, companion);
            // Only the font size of the heading style is replaced, using
            // scaleTextUnitByScreenWidth with the same screen height as the buttons.
            TextStyle titleStyle = TextStyle.copy(ComposeScreenHelpers.typography(composerImpl).headingStyle, 0L,
                    scaleTextUnitByScreenWidth(screenHeightDp,
                            ComposeScreenHelpers.typography(composerImpl).headingStyle.spanStyle.fontSize),
                    null, null, null, 0L, null, null, 0, 0, 0L, null, 16777213);
            Text.text(title,
                    AppHelpers.horizontalPadding(40.0F,
                            TestTagKt.testTag(companion, "createAccountView.title.text"), 0.0F, 2),
                    0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, titleStyle, composerImpl,
                    48, 0, 130044);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(companion, 16.0F));
            Modifier2 googleModifier = AppHelpers.horizontalPadding(24.0F,
                    TestTagKt.testTag(companion, "createAccountView.google.button"), 0.0F, 2);
            TextStyle googleStyle = TextStyle.copy(ComposeScreenHelpers.typography(composerImpl).buttonStyle, 0L,
                    scaleTextUnitByScreenWidth(screenHeightDp,
                            ComposeScreenHelpers.typography(composerImpl).buttonStyle.spanStyle.fontSize),
                    null, null, null, 0L, null, null, 0, 0, 0L, null, 16777213);
            // The button height is scaled too, so at 700 dp it becomes 50 × 1.1 = 55. Shifting
            // dirty right by six moves onGoogleClick's change bits into the 0x380 slot that the
            // button reads for its callback.
            ComponentButtons.iconTextButton(R.drawable.ic_login_google, R.string.onboarding_initial_google_button,
                    onGoogleClick, googleModifier, scaleByScreenWidth(screenHeightDp, 50.0F), googleStyle,
                    composerImpl, dirty >> 6 & 0x380 | 0xc00, 0);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(companion, 16.0F));
            Modifier2 emailModifier = AppHelpers.horizontalPadding(24.0F,
                    TestTagKt.testTag(companion, "createAccountView.email.button"), 0.0F, 2);
            TextStyle emailStyle = TextStyle.copy(ComposeScreenHelpers.typography(composerImpl).buttonStyle, 0L,
                    scaleTextUnitByScreenWidth(screenHeightDp,
                            ComposeScreenHelpers.typography(composerImpl).buttonStyle.spanStyle.fontSize),
                    null, null, null, 0L, null, null, 0, 0, 0L, null, 16777213);
            // Here the shift is nine, because onEmailClick's bits sit three bits higher than
            // onGoogleClick's.
            ComponentButtons.iconTextButton(R.drawable.ic_login_email, R.string.onboarding_initial_email_button,
                    onEmailClick, emailModifier, scaleByScreenWidth(screenHeightDp, 50.0F), emailStyle,
                    composerImpl, dirty >> 9 & 0x380 | 0xc00, 0);
            // This weight spacer takes the free height, which pushes the SSO link and legal text
            // toward the bottom.
            ModifierHelpers.spacer(composerImpl, DividerFactory.weight(companion, 1.0F));
            // Each branch opens its own replace group with a distinct key, so switching
            // showSsoLink does not misalign remembered slots. When shown, the SSO link gets a
            // second weight spacer, and the free space is split evenly above and below it.
            if (showSsoLink) {
                composerImpl.startReplaceGroup(1728946462);
                // Shifting right by 18 moves onSsoClick's change bits into the callee's first
                // slot, 0xe.
                SsoLinkText(onSsoClick, composerImpl, dirty >> 18 & 0xe);
                ModifierHelpers.spacer(composerImpl, DividerFactory.weight(companion, 1.0F));
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1729046406);
                composerImpl.end(false);
            }
            // The same pattern is applied to both legal strings. Group 1 is used as plain text and
            // group 2 as the link label.
            Regex linkPattern = RegexPatterns.linkPattern;
            RegexMatchResult privacyMatch = Regex.b(linkPattern,
                    StringResources_androidKt.stringResource(R.string.onboarding_initial_privacy, composerImpl, 0));
            RegexMatchResult termsMatch = Regex.b(linkPattern,
                    StringResources_androidKt.stringResource(R.string.onboarding_initial_terms, composerImpl, 0));
            AnnotatedTextSource paragraphStyle = ComposeScreenHelpers.typography(composerImpl).legalParagraphStyle;
            SpanStyleSpec privacyTextStyle = ComposeScreenHelpers.typography(composerImpl).legalTextSpan;
            SpanStyleSpec privacyLinkStyle = ComposeScreenHelpers.typography(composerImpl).legalLinkSpan;
            SpanStyleSpec termsTextStyle = ComposeScreenHelpers.typography(composerImpl).legalTextSpan;
            SpanStyleSpec termsLinkStyle = ComposeScreenHelpers.typography(composerImpl).legalLinkSpan;
            String termsLinkValue = null;
            MatchGroup privacyTextGroup;
            String privacyText;
            // A missing match or a missing group falls back to the empty string, so the builder
            // never receives null.
            if (privacyMatch != null && (privacyTextGroup = privacyMatch.groups.get(1)) != null) {
                privacyText = privacyTextGroup.a;
            } else {
                privacyText = null;
            }
            if (privacyText == null) {
                privacyText = "";
            }
            MatchGroup privacyLinkGroup;
            String privacyLinkText;
            if (privacyMatch != null && (privacyLinkGroup = privacyMatch.groups.get(2)) != null) {
                privacyLinkText = privacyLinkGroup.a;
            } else {
                privacyLinkText = null;
            }
            if (privacyLinkText == null) {
                privacyLinkText = "";
            }
            MatchGroup termsTextGroup;
            String termsText;
            if (termsMatch != null && (termsTextGroup = termsMatch.groups.get(1)) != null) {
                termsText = termsTextGroup.a;
            } else {
                termsText = null;
            }
            if (termsText == null) {
                termsText = "";
            }
            // The terms link group is read without an empty fallback here, because the null case
            // is handled when the newline is prepended.
            if (termsMatch != null) {
                MatchGroup termsLinkGroup = termsMatch.groups.get(2);
                if (termsLinkGroup != null) {
                    termsLinkValue = termsLinkGroup.a;
                }
            }
            // The terms link starts on its own line.
            String termsLinkText = "\n".concat(termsLinkValue == null ? "" : termsLinkValue);
            // The link targets come from string resources, and both resource ids were folded into
            // dirty above.
            String privacyPolicyUrl = StringResources_androidKt.stringResource(R.string.onboarding_initial_privacy_policy_link, composerImpl, 0);
            String termsOfServiceUrl = StringResources_androidKt.stringResource(R.string.onboarding_initial_privacy_terms_of_service_link, composerImpl, 0);
            // One paragraph style wraps four spans in order: privacy text, privacy link, terms
            // text and terms link, with single spaces between them. Every push is paired with a
            // pop in a finally block, so the style stack stays balanced even if an append throws.
            AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
            int paragraphIndex = builder.pushParagraphStyle(paragraphStyle);
            try {
                int privacyTextIndex = builder.pushStyle(privacyTextStyle);
                try {
                    builder.append(privacyText);
                } finally {
                    builder.pop(privacyTextIndex);
                }
                builder.append(" ");
                int privacyLinkIndex = builder.pushStyle(privacyLinkStyle);
                try {
                    // The link annotation is pushed just before its label is appended, so it
                    // covers the appended label.
                    builder.pushLink(privacyPolicyUrl, privacyLinkText);
                    builder.append(privacyLinkText);
                } finally {
                    builder.pop(privacyLinkIndex);
                }
                builder.append(" ");
                int termsTextIndex = builder.pushStyle(termsTextStyle);
                try {
                    builder.append(termsText);
                } finally {
                    builder.pop(termsTextIndex);
                }
                builder.append(" ");
                int termsLinkIndex = builder.pushStyle(termsLinkStyle);
                try {
                    builder.pushLink(termsOfServiceUrl, termsLinkText);
                    builder.append(termsLinkText);
                } finally {
                    builder.pop(termsLinkIndex);
                }
            } finally {
                builder.pop(paragraphIndex);
            }
            AnnotatedText legalText = builder.toAnnotatedString();
            TextStyle legalTextStyle = new TextStyle(0L, 0L, null, null, null, 0L, 3, 0L, 16744447);
            // The text is centered horizontally, with 40 dp padding on both sides and 21 dp at the
            // bottom.
            Modifier2 legalModifier = AppHelpers.padding(new AlignmentModifierElement(centerHorizontally), 40.0F, 0.0F,
                    40.0F, 21.0F, 2);
            // The click handler is rebuilt when the annotated text changes or when onLinkClick's
            // slot carries its changed bit, 8388608 within mask 0x1c00000.
            boolean clickInvalid = composerImpl.changed(legalText) | (dirty & 0x1c00000) == 8388608;
            Object onTextClick = composerImpl.rememberedValue();
            if (clickInvalid || onTextClick == ComposerEmpty.EMPTY) {
                // Storing the handler in the remembered slot keeps one instance across
                // recompositions until either input changes.
                onTextClick = new OffsetClickHandler(legalText, onLinkClick, (byte) 2);
                composerImpl.updateRememberedValue(onTextClick);
            }
            ComposeUtils.clickableText(legalText, legalModifier, legalTextStyle, false, 0, 0, null,
                    (Function1) onTextClick, composerImpl, 0, 120);
            composerImpl.end(true);
            // After the body runs, the restart lambda is given the companion modifier. After a
            // skip, it keeps the caller's modifier.
            usedModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        // endRestartGroup returns null when nothing in the group can trigger a restart. Otherwise
        // the block re-invokes this function with the original arguments and changed flags.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ComposeLambda5(usedModifier, showSsoLink, onGoogleClick, onEmailClick,
                    onSsoClick, onLinkClick, screenHeightDp, changed);
        }
    }

    /**
     * Draws a full-width box 40 dp tall, aligned bottom center, with a colored shadow built from
     * blobTint adjusted by 0.3 and offsets of -3, -3.
     */
    public static final void DecorativeBlob(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-741388812);
        // It has no parameters besides the composer, so it skips unless forced or unless the low
        // change bits differ from 2.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier2 blobModifier = ModifierExtensions.height(
                    ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 40.0F);
            BoxAlignment bottomCenter = AlignmentHolder.bottomCenter;
            BoxComposables.box(SurfaceModifiers.coloredShadow(ClipModifiers.INSTANCE.align(blobModifier, bottomCenter),
                    ColorValue2.copy(ColorConstants.blobTint, 0.3F, 0.0F, 0.0F, 0.0F, 14), -3.0F, -3.0F, 0.0F, 0.0F,
                    40.0F, 0.0F, 88), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The byte selects which body the shared lambda class runs on restart.
            recomposeScope.block = new BackgroundLambda(changed, (byte) 8);
        }
    }

    /**
     * Renders the SSO prompt as annotated text with a link-styled part, and the whole padded text
     * is clickable through onSsoClick.
     */
    public static final void SsoLinkText(Function0 onSsoClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-743386512);
        int dirty;
        // Change bits are computed only when the caller did not already supply them in slot 0x6.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onSsoClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Regex.b may return null. In that case both the text and the link fall back to empty
            // strings below.
            RegexMatchResult ssoMatch = Regex.b(RegexPatterns.linkPattern,
                    StringResources_androidKt.stringResource(R.string.onboarding_initial_sso_link, composerImpl, 0));
            // All three styles come from the typography composition local, so a theme change
            // recomposes this text.
            Codec localTypography = CodecHolder.localTypography;
            AnnotatedTextSource paragraphStyle = ((CustomTypography) composerImpl.consume(localTypography))
                    .ssoParagraphStyle;
            SpanStyleSpec textStyle = ((CustomTypography) composerImpl.consume(localTypography)).ssoTextSpan;
            SpanStyleSpec linkStyle = ((CustomTypography) composerImpl.consume(localTypography)).ssoLinkSpan;
            String linkText = null;
            MatchGroup textGroup;
            String text;
            if (ssoMatch != null && (textGroup = ssoMatch.groups.get(1)) != null) {
                text = textGroup.a;
            } else {
                text = null;
            }
            String empty = "";
            if (text == null) {
                text = "";
            }
            if (ssoMatch != null) {
                MatchGroup linkGroup = ssoMatch.groups.get(2);
                if (linkGroup != null) {
                    linkText = linkGroup.a;
                }
            }
            // The text segment and link segment are joined into one annotated string with the
            // paragraph, text and link styles.
            AnnotatedText ssoText = com.rentavo.presentation.ui.composeviews.text.MarkdownTextBuilder.buildAnnotatedPair(
                    paragraphStyle, textStyle, linkStyle, text, linkText != null ? linkText : empty);
            // The interaction source is created once and kept for the life of this call site,
            // because it has no keys.
            Object remembered = composerImpl.rememberedValue();
            SubchannelPicker interactionSource = (SubchannelPicker) (remembered == ComposerEmpty.EMPTY
                    ? StringBuildUtilsKt.rememberInteractionSource(composerImpl)
                    : remembered);
            // The clickable modifier wraps the whole text, so a tap anywhere in the padded area
            // calls onSsoClick, not only on the link part.
            Text.annotatedText(ssoText,
                    AppHelpers.symmetricPadding(ClickableModifiers.clickable(ModifierCompanion.INSTANCE,
                            interactionSource, null, false, null, null, onSsoClick, 28), 40.0F, 4.0F),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 0, 0, 524284);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SsoLinkLambda(onSsoClick, changed, (byte) 6);
        }
    }

    /**
     * Stacks a video player, a vertical gradient overlay and an optional back button inside one
     * box sized by the caller's modifier.
     */
    public static final void VideoBackgroundWithGradient(VideoSession mediaSession, boolean showBackButton,
            Function0 onBackClick, Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-773188384);
        int dirtyBase;
        // Each parameter's change bits are computed only when the caller left that slot as zero:
        // media session 0x6, showBackButton 0x30, onBackClick 0x180, modifier 0xc00.
        if ((changed & 6) == 0) {
            dirtyBase = (composerImpl.changedInstance(mediaSession) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyBase |= composerImpl.changed(showBackButton) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyBase |= composerImpl.changedInstance(onBackClick) ? 256 : 128;
        }
        int dirty = (changed & 0xc00) == 0 ? dirtyBase | (composerImpl.changed(modifier) ? 2048 : 1024) : dirtyBase;
        // The body is skipped when all four slots report unchanged and bit 0 does not force it.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            IntrinsicMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, modifier);
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.initialize(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            // The video is not shown in inspection mode.
            boolean showVideo;
            // Both branches open replace groups so the slot layout stays stable when the session
            // appears or disappears.
            if (mediaSession != null) {
                composerImpl.startReplaceGroup(-174916490);
                showVideo = !(Boolean) composerImpl.consume(s.a);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1127442657);
                composerImpl.end(false);
                showVideo = false;
            }
            // The video gets its own replace group, separate from the empty one, so toggling it
            // does not disturb later slots.
            if (showVideo) {
                composerImpl.startReplaceGroup(-1127407746);
                VideoSurfaceType surfaceType = VideoSurfaceType.TEXTURE_VIEW;
                com.rentavo.media.playback.ui.VideoPlayerKt.VideoPlayer(mediaSession, null, SharedDefaults.DEFAULT,
                        surfaceType, 90, null, composerImpl, dirty & 0xe | 0x6d80, 34);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1127182872);
                composerImpl.end(false);
            }
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 fillModifier = ModifierExtensions.fillMaxSize(companion, 1.0F);
            // There are six stops. The top color holds from 0 to 0.4, then gradientShade is
            // adjusted by 0.3 at 0.6 and by 0.6 at 0.8, and gradientBottom is reached at 1.0.
            Pair[] colorStops = new Pair[6];
            Float position0 = 0.0F;
            long gradientTop = ColorConstants.gradientTop;
            ColorValue2 color0 = new ColorValue2(gradientTop);
            Pair stop0 = new Pair<>(position0, color0);
            Float position1 = 0.2F;
            ColorValue2 color1 = new ColorValue2(gradientTop);
            Pair stop1 = new Pair<>(position1, color1);
            Float position2 = 0.4F;
            ColorValue2 color2 = new ColorValue2(gradientTop);
            Pair stop2 = new Pair<>(position2, color2);
            Float position3 = 0.6F;
            long gradientShade = ColorConstants.gradientShade;
            long shadeLight = ColorValue2.copy(gradientShade, 0.3F, 0.0F, 0.0F, 0.0F, 14);
            ColorValue2 color3 = new ColorValue2(shadeLight);
            Pair stop3 = new Pair<>(position3, color3);
            Float position4 = 0.8F;
            long shadeMedium = ColorValue2.copy(gradientShade, 0.6F, 0.0F, 0.0F, 0.0F, 14);
            ColorValue2 color4 = new ColorValue2(shadeMedium);
            Pair stop4 = new Pair<>(position4, color4);
            Float position5 = 1.0F;
            long gradientBottom = ColorConstants.gradientBottom;
            ColorValue2 color5 = new ColorValue2(gradientBottom);
            Pair stop5 = new Pair<>(position5, color5);
            colorStops[0] = stop0;
            colorStops[1] = stop1;
            colorStops[2] = stop2;
            colorStops[3] = stop3;
            colorStops[4] = stop4;
            colorStops[5] = stop5;
            Pair[] stops = Arrays.copyOf(colorStops, 6);
            // Packed offsets: start at the top, end at infinite y.
            long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            long end = (long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
            int colorCount = stops.length;
            // The pairs are split into parallel color and position lists in the same order, so
            // index i in each list describes the same stop.
            ArrayList colors = new ArrayList<>(colorCount);
            for (int index = 0; index < colorCount; index++) {
                ColorValue2 color = (ColorValue2) stops[index].b;
                long colorValue = color.value;
                colors.add(color);
            }
            int positionCount = stops.length;
            ArrayList positions = new ArrayList<>(positionCount);
            for (int index = 0; index < positionCount; index++) {
                positions.add(Float.valueOf(((Number) stops[index].a).floatValue()));
            }
            // The gradient background is passed through conditional together with the
            // inspection-mode flag read from s.a and a DispatchLambda3.
            Modifier2 gradientModifier = SurfaceModifiers.conditional(
                    AppUtils4.background(fillModifier, new GradientBrush(colors, positions, start, end)),
                    (Boolean) composerImpl.consume(s.a), new DispatchLambda3((byte) 15), composerImpl, 0);
            BoxAlignment bottomCenter = AlignmentHolder.bottomCenter;
            // The overlay box is aligned bottom center inside the outer box and is drawn after the
            // video, so it sits on top of it.
            BoxComposables.box(ClipModifiers.INSTANCE.align(gradientModifier, bottomCenter), composerImpl, 0);
            // The back button is 24 dp in from the start and top after the insets padding. dirty &
            // 0x380 forwards onBackClick's change bits.
            if (showBackButton) {
                composerImpl.startReplaceGroup(-1126296055);
                AppHelpers.iconButton(R.drawable.ic_white_arrow,
                        DescriptorFactory.insetsPadding(AppHelpers.padding(
                                TestTagKt.testTag(companion, "welcomeView.back.button"), 24.0F, 24.0F, 0.0F,
                                0.0F, 12)),
                        onBackClick, null, ColorValue2.white, null, 0.0F, false, false, composerImpl,
                        dirty & 0x380 | 0x6000, 488);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1125948824);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new VideoBackgroundLambda(mediaSession, showBackButton, onBackClick, modifier,
                    changed, (byte) 17);
        }
    }

    /**
     * Top-level welcome screen. state.createAccountVisible chooses between the pager panel and the
     * create-account panel, and it also drives system back handling and the video's back button.
     */
    public static final void WelcomeScreen(VideoSession mediaSession, WelcomeUiState state, Function1 onAction,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(661309857);
        int dirty = changed | (composerImpl.changedInstance(mediaSession) ? 4 : 2)
                | (composerImpl.changed(state) ? 32 : 16) | (composerImpl.changedInstance(onAction) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean createAccountVisible = state.createAccountVisible;
            List pages = state.pages;
            // The page-count lambda is rebuilt only when a different pages instance arrives, so
            // the pager always counts the current list.
            boolean pagesChanged = composerImpl.changedInstance(pages);
            Object pageCount = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (pagesChanged || pageCount == empty) {
                pageCount = new ListLambda(pages, (byte) 9);
                composerImpl.updateRememberedValue(pageCount);
            }
            PagerState pagerState = ScrollStateUtils.rememberPagerState(0, 6, 2, composerImpl, (Function0) pageCount);
            // The screen height in dp comes from the current Configuration and is passed to every
            // scaling call in this screen.
            int screenHeightDp = ((Configuration) composerImpl.consume(g.a)).screenHeightDp;
            // The coroutine scope is created on first composition only, and later passes reuse it.
            Object scope = composerImpl.rememberedValue();
            if (scope == empty) {
                scope = ComposeUtils2.createCoroutineScope(EmptyCoroutineContext.a, composerImpl);
                composerImpl.updateRememberedValue(scope);
            }
            CoroutineContextProvider coroutineScope = (CoroutineContextProvider) scope;
            Object dragOffset = composerImpl.rememberedValue();
            if (dragOffset == empty) {
                // The float state starts at 0 and is kept for the life of the screen. It is shared
                // with the drag handler below.
                dragOffset = l.c(0.0F);
                composerImpl.updateRememberedValue(dragOffset);
            }
            AlphaAnimatable dragOffsetState = (AlphaAnimatable) dragOffset;
            // onActionDirty equals 256 only when onAction changed. Every wrapper built from
            // onAction below uses this test, so all of them are rebuilt together when it changes.
            int onActionDirty = dirty & 0x380;
            int backInvalid = onActionDirty == 256 ? 1 : 0;
            Object onBack = composerImpl.rememberedValue();
            if (backInvalid != 0 || onBack == empty) {
                onBack = new SingletonActionInvoker(onAction, (byte) 0);
                composerImpl.updateRememberedValue(onBack);
            }
            // System back is intercepted only while the create-account panel is visible, and it
            // goes to the wrapper with selector 0.
            BackHandlerKt.BackHandler(createAccountVisible, (Function0) onBack, composerImpl, 0, 0);
            Boolean pagerVisible = !createAccountVisible;
            boolean pagerChanged = composerImpl.changed(pagerState);
            Object pagerEffect = composerImpl.rememberedValue();
            if (pagerChanged || pagerEffect == empty) {
                pagerEffect = new WelcomeScreenViewKt$WelcomeScreenView$3$1(pagerState, null);
                composerImpl.updateRememberedValue(pagerEffect);
            }
            // The effect is keyed on pagerVisible, so it restarts every time the create-account
            // panel opens or closes. A new effect object is made only when the pager state
            // changes.
            ComposeUtils2.launchedEffect(composerImpl, pagerVisible, (Function2) pagerEffect);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 rootModifier = ModifierExtensions.fillMaxSize(companion, 1.0F);
            BoxAlignment topStart = AlignmentHolder.topStart;
            IntrinsicMeasurePolicy rootMeasurePolicy = BoxComposables.boxMeasurePolicy(topStart, false);
            int rootKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext rootLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier2 rootMaterialized = androidx.compose.ui.b.c(composerImpl, rootModifier);
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, rootMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, rootLocalMap, setLocalMap);
            Integer rootKeyHashBoxed = rootKeyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, rootKeyHashBoxed, setKeyHash);
            Function1 initializeNode = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.initialize(composerImpl, initializeNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, rootMaterialized, setModifier);
            // The on-screen back button uses selector 1, which is separate from the system back
            // wrapper's selector 0.
            int backClickInvalid = onActionDirty == 256 ? 1 : 0;
            Object onBackClickValue = composerImpl.rememberedValue();
            if (backClickInvalid != 0 || onBackClickValue == empty) {
                onBackClickValue = new SingletonActionInvoker(onAction, (byte) 1);
                composerImpl.updateRememberedValue(onBackClickValue);
            }
            Function0 onBackClick = (Function0) onBackClickValue;
            // The video area is full width and 60% of the height, with a solid pager background
            // behind the video.
            Modifier2 videoModifier = ModifierExtensions.fillMaxHeight(AppUtils4.background(
                    ModifierExtensions.fillMaxWidth(companion, 1.0F),
                    BorderStrokeFactory.solidBrush(ColorConstants.pagerBackground, 0L, 0L, 14)), 0.6F);
            // The drag handler is keyed on the scope and the pager state. The drag offset state is
            // not a key because it is remembered once and never replaced.
            boolean dragInvalid = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(pagerState);
            Object dragHandler = composerImpl.rememberedValue();
            if (dragInvalid || dragHandler == empty) {
                dragHandler = new PagerDragLambda(coroutineScope, pagerState, dragOffsetState, (byte) 1);
                composerImpl.updateRememberedValue(dragHandler);
            }
            // createAccountVisible is passed as showBackButton, so the video's back button appears
            // only in create-account mode.
            VideoBackgroundWithGradient(mediaSession, createAccountVisible, onBackClick,
                    DragGestureModifier.pointerInput(videoModifier, pagerState, (PointerInputEventHandler) dragHandler),
                    composerImpl, dirty & 0xe);
            // The panel takes the bottom 40% and is aligned bottom center. Its vertical gradient
            // uses gradientBottom at both ends, so it fills the panel with that one color.
            Modifier2 panelHeight = ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(companion, 1.0F),
                    0.4F);
            BoxAlignment bottomCenter = AlignmentHolder.bottomCenter;
            Modifier2 panelAligned = ClipModifiers.INSTANCE.align(panelHeight, bottomCenter);
            ColorValue2[] panelColors = new ColorValue2[2];
            long gradientBottom = ColorConstants.gradientBottom;
            panelColors[0] = new ColorValue2(gradientBottom);
            panelColors[1] = new ColorValue2(gradientBottom);
            Modifier2 panelModifier = AppUtils4.background(panelAligned,
                    BorderStrokeFactory.verticalGradient(IndexOverflowHelper.listOf(panelColors)));
            IntrinsicMeasurePolicy panelMeasurePolicy = BoxComposables.boxMeasurePolicy(topStart, false);
            int panelKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext panelLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier2 panelMaterialized = androidx.compose.ui.b.c(composerImpl, panelModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, panelMeasurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, panelLocalMap, setLocalMap);
            // This one helper call sets the key hash and initializes the panel node, in the same
            // order the root node uses.
            MiscUtils.setKeyHashAndInitialize(panelKeyHash, composerImpl, setKeyHash, composerImpl, initializeNode);
            ComposeNodeUpdater.set(composerImpl, panelMaterialized, setModifier);
            // Each branch has its own replace group, so switching panels drops the other panel's
            // remembered wrappers.
            if (createAccountVisible) {
                composerImpl.startReplaceGroup(-1778153165);
                boolean ssoLinkVisible = state.ssoLinkVisible;
                // Selectors 2, 3 and 4 give the Google, email and SSO wrappers distinct actions
                // over the same onAction.
                int googleInvalid = onActionDirty == 256 ? 1 : 0;
                Object onGoogleValue = composerImpl.rememberedValue();
                if (googleInvalid != 0 || onGoogleValue == empty) {
                    onGoogleValue = new SingletonActionInvoker(onAction, (byte) 2);
                    composerImpl.updateRememberedValue(onGoogleValue);
                }
                Function0 onGoogleClick = (Function0) onGoogleValue;
                int emailInvalid = onActionDirty == 256 ? 1 : 0;
                Object onEmailValue = composerImpl.rememberedValue();
                if (emailInvalid != 0 || onEmailValue == empty) {
                    onEmailValue = new SingletonActionInvoker(onAction, (byte) 3);
                    composerImpl.updateRememberedValue(onEmailValue);
                }
                Function0 onEmailClick = (Function0) onEmailValue;
                int ssoInvalid = onActionDirty == 256 ? 1 : 0;
                Object onSsoValue = composerImpl.rememberedValue();
                if (ssoInvalid != 0 || onSsoValue == empty) {
                    onSsoValue = new SingletonActionInvoker(onAction, (byte) 4);
                    composerImpl.updateRememberedValue(onSsoValue);
                }
                Function0 onSsoClick = (Function0) onSsoValue;
                int linkInvalid = onActionDirty == 256 ? 1 : 0;
                Object onLinkValue = composerImpl.rememberedValue();
                if (linkInvalid != 0 || onLinkValue == empty) {
                    onLinkValue = new ConsumerLambda(onAction, (byte) 20);
                    composerImpl.updateRememberedValue(onLinkValue);
                }
                // A changed value of 0 leaves CreateAccountContent to compute every change bit
                // itself.
                CreateAccountContent(null, ssoLinkVisible, onGoogleClick, onEmailClick, onSsoClick,
                        (Function1) onLinkValue, screenHeightDp, composerImpl, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1777427641);
                // Weight spacers of 1, 2 and 1 split the column's free height 1:2:1: above the
                // pager, between the pager and the buttons, and below the login button.
                Modifier2 columnModifier = ModifierExtensions.fillMaxHeight(
                        ModifierExtensions.fillMaxWidth(companion, 1.0F), 1.0F);
                HorizontalBias centerHorizontally = AlignmentHolder.centerHorizontally;
                ColumnMeasurePolicy columnMeasurePolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.top,
                        centerHorizontally, composerImpl, 54);
                int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext columnLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier2 columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, columnMeasurePolicy, setMeasurePolicy);
                ComposeNodeUpdater.set(composerImpl, columnLocalMap, setLocalMap);
                MiscUtils.setKeyHashAndInitialize(columnKeyHash, composerImpl, setKeyHash, composerImpl,
                        initializeNode);
                ComposeNodeUpdater.set(composerImpl, columnMaterialized, setModifier);
                ModifierHelpers.spacer(composerImpl, DividerFactory.weight(companion, 1.0F));
                SdkUiHelpers.pagerContent(pagerState, pages, null, screenHeightDp, composerImpl, 0);
                ModifierHelpers.spacer(composerImpl, DividerFactory.weight(companion, 2.0F));
                Codec localTypography = CodecHolder.localTypography;
                TextStyle primaryStyle = ((CustomTypography) composerImpl.consume(localTypography)).primaryButtonStyle;
                // The primary button style keeps everything except its font size, which is scaled
                // by screen height.
                TextStyle getStartedStyle = TextStyle.copy(primaryStyle, 0L,
                        scaleTextUnitByScreenWidth(screenHeightDp, primaryStyle.spanStyle.fontSize), null, null, null,
                        0L, null, null, 0, 0, 0L, null, 16777213);
                Modifier2 getStartedModifier = AppHelpers.horizontalPadding(24.0F, ModifierExtensions.fillMaxWidth(
                        TestTagKt.testTag(companion, "welcomeView.getStarted.button"), 1.0F), 0.0F, 2);
                String getStartedText = StringResources_androidKt.stringResource(R.string.btn_get_started, composerImpl, 0);
                long primaryButtonColor = ColorConstants.primaryButton;
                int getStartedInvalid = onActionDirty == 256 ? 1 : 0;
                Object onGetStarted = composerImpl.rememberedValue();
                if (getStartedInvalid != 0 || onGetStarted == empty) {
                    onGetStarted = new ClickLambda(onAction, (byte) 28);
                    composerImpl.updateRememberedValue(onGetStarted);
                }
                // The get-started button fills the width minus 24 dp on each side and uses the
                // primary button color.
                ModifierHelpers.textButton(getStartedText, (Function0) onGetStarted, getStartedModifier, false,
                        primaryButtonColor, 0L, null, getStartedStyle, null, null, true, false, null, null,
                        composerImpl, 384, 6, 15208);
                ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(companion, 8.0F));
                TextStyle secondaryStyle = ((CustomTypography) composerImpl.consume(localTypography))
                        .secondaryButtonStyle;
                TextStyle loginStyle = TextStyle.copy(secondaryStyle, 0L,
                        scaleTextUnitByScreenWidth(screenHeightDp, secondaryStyle.spanStyle.fontSize), null, null,
                        null, 0L, null, null, 0, 0, 0L, null, 16777213);
                Modifier2 loginModifier = TestTagKt.testTag(companion, "welcomeView.login.button");
                String loginText = StringResources_androidKt.stringResource(R.string.str_have_account, composerImpl, 0);
                long transparent = ColorValue2.transparent;
                int loginInvalid = onActionDirty == 256 ? 1 : 0;
                Object onLogin = composerImpl.rememberedValue();
                if (loginInvalid != 0 || onLogin == empty) {
                    onLogin = new ClickLambda(onAction, (byte) 29);
                    composerImpl.updateRememberedValue(onLogin);
                }
                // The login button has a transparent background, so only its scaled text shows
                // over the panel.
                ModifierHelpers.textButton(loginText, (Function0) onLogin, loginModifier, false, transparent, 0L,
                        null, loginStyle, null, null, false, false, null, null, composerImpl, 24960, 0, 16232);
                ModifierHelpers.spacer(composerImpl, DividerFactory.weight(companion, 1.0F));
                // This closes the pager column node before the blob is drawn, so the blob becomes
                // a sibling inside the panel box.
                composerImpl.end(true);
                // Passing 6 sets the blob's first change slot. The blob aligns itself to the
                // bottom center of the panel box.
                DecorativeBlob(composerImpl, 6);
                composerImpl.end(false);
            }
            // The two ends close the panel box and then the root box, in the reverse order they
            // were opened.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ComposeScreenLambda(mediaSession, state, false, onAction, changed, (byte) 14);
        }
    }

    // Enlarges a size on tall screens.
    public static final float scaleByScreenWidth(int screenHeightDp, float size) {
        // Heights of 900 dp or more scale by 1.2, heights from 600 to 899 scale by 1.1, and
        // anything below that is unchanged. For example, 50 at 950 dp gives 60, and at 599 dp it
        // stays 50.
        float f = screenHeightDp >= 900 ? 1.2f : screenHeightDp >= 600 ? 1.1f : 1.0f;
        return size * f;
    }

    // Enlarges a text unit on tall screens, keeping its unit type.
    public static final long scaleTextUnitByScreenWidth(int screenHeightDp, long textUnit) {
        // Masking with 0xff00000000L keeps the unit bits and only the numeric value is multiplied.
        // For example, a 16 sp size at 950 dp becomes 19.2 sp. checkArithmetic is called on the
        // input before its value is read.
        if (screenHeightDp >= 900) {
            ViewUtils2.checkArithmetic(textUnit);
            return ViewUtils2.textUnitOf(textUnit & 0xff00000000L, LongUtils.textUnitValue(textUnit) * 1.2F);
        }
        if (screenHeightDp >= 600) {
            ViewUtils2.checkArithmetic(textUnit);
            return ViewUtils2.textUnitOf(textUnit & 0xff00000000L, LongUtils.textUnitValue(textUnit) * 1.1F);
        }
        // Below 600 dp the packed value is returned as is, so its unit and value are both
        // unchanged.
        return textUnit;
    }
}
