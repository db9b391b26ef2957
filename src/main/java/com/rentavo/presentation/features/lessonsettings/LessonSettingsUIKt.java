/*
 * Builds the lesson settings screen in Compose. It shows a column of tappable rows with each
 * setting's current value and a developer block with two switches and a numeric text field. Every
 * function starts a restart group with a fixed key and ORs a two-bit changed/unchanged marker per
 * parameter into a flags word. That word decides whether the body runs or the group is skipped.
 * Each function then registers a restart block that calls it again with the original arguments.
 * Row click handlers are remembered and rebuilt only when the callback instance reports a change.
 */
package com.rentavo.presentation.features.lessonsettings;

import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;

import com.rentavo.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentConstants;
import unnamed.AppHelpers;
import unnamed.AppHelpers2;
import unnamed.ArrangementConstants;
import unnamed.BoxMeasurePolicy;
import unnamed.ButtonClickCallback;
import unnamed.CharHelpers;
import unnamed.ClickableModifiers;
import unnamed.CodecHolder;
import unnamed.CollapseControlsContent;
import unnamed.ComposableLambda3;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUiNode;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CustomTypography;
import unnamed.DispatchFunction;
import unnamed.Dividers;
import unnamed.EmptySerializers;
import unnamed.IconHelpers;
import unnamed.Key;
import unnamed.LessonSettingsContent;
import unnamed.LessonSettingsUiState;
import unnamed.MiscHelpers;
import unnamed.ModifierBuilders;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.Modifier2;
import unnamed.MutableState;
import unnamed.PainterResolver;
import unnamed.PairRemember;
import unnamed.RecomposeScope;
import unnamed.RegexPatterns;
import unnamed.SettingsRowBlock;
import unnamed.Shape;
import unnamed.SolidBackgroundElement;
import unnamed.StateElement;
import unnamed.StringBuildUtilsKt;
import unnamed.SubchannelPicker;
import unnamed.TextChangeCallback;
import unnamed.TextFieldConfig;
import unnamed.TextKt;
import unnamed.TextStyle;
import unnamed.TextStyleFactory;
import unnamed.UiHelpers;
import unnamed.ViewUtils2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds only static composable functions; the Kotlin-style "Kt" suffix marks top-level functions
 * compiled into one class.
 */
public abstract class LessonSettingsUIKt {
    /**
     * Emits a spacer, divider and heading, then the CLOSEST SYNC switch, the visemes cache
     * capacity text field and the override switch. All three values are read-only here; edits
     * reach the caller only through the three callbacks.
     */
    public static final void DeveloperSettings(boolean useClosestSync, Function1 onUseClosestSyncChange, int visemesCacheCapacity,
                               Function1 onVisemesCacheCapacityChange, boolean overrideVisemesCache,
                               Function1 onOverrideVisemesCacheChange, Composer composer, int changed) {
        // getClass() on a null reference throws NullPointerException, so these three calls reject
        // null callbacks before any composition work starts.
        onUseClosestSyncChange.getClass();
        onVisemesCacheCapacityChange.getClass();
        onOverrideVisemesCacheChange.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The integer is this group's identity in the slot table; changing it makes existing
        // compositions treat the group as new.
        composerImpl.startRestartGroup(-1580627354);
        // Bit flags recording which parameters changed since the last composition
        int flags = changed | (composerImpl.changedBoolean(useClosestSync) ? 4 : 2) | (composerImpl.changedInstance(onUseClosestSyncChange) ? 32 : 16) | (composerImpl.changedInt(visemesCacheCapacity) ? 256 : 128) | (composerImpl.changedInstance(onVisemesCacheCapacityChange) ? 2048 : 1024) | (composerImpl.changedBoolean(overrideVisemesCache) ? 16384 : 8192) | (composerImpl.changedInstance(onOverrideVisemesCacheChange) ? 131072 : 65536);
        // Each parameter owns two bits: 2/4, 16/32, 128/256, 1024/2048, 8192/16384 and
        // 65536/131072. The lower bits sum to 74898. The second argument is false only when every
        // parameter carries just its lower "unchanged" bit and bit 1 is clear.
        if (composerImpl.shouldExecute(flags & 1, (74899 & flags) != 74898)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(companion, 5.0f));
            Dividers.divider(null, 0.0f, 0L, composerImpl, 0, 7);
            TextKt.text("Developer settings", AppHelpers.padding(companion, 12.0f), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 54, 0, 262140);
            // Shifting by 12 moves useClosestSync's bits (4/2) to 16384/8192 and its callback's
            // bits (32/16) to 131072/65536. Those are the 57344 and 458752 slots that switchRow
            // reads for its fifth and sixth arguments.
            int flags2 = flags << 12;
            ModifierHelpers.switchRow(null, null, "Use CLOSEST SYNC param", null, useClosestSync, onUseClosestSyncChange, null, 0L, 0L, 0L, 0L, 0L, 0L, false, 16, 20, 0, composerImpl, (flags2 & 57344) | 432 | (flags2 & 458752), 221184, 81865);
            // The text state is created only when the slot is empty, on first composition. It
            // starts from the capacity as decimal text, e.g. 50 becomes "50", and later
            // recompositions reuse the same state.
            Object localeFilter = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerEmptyMarker.EMPTY;
            if (localeFilter == empty) {
                localeFilter = l.g(String.valueOf(visemesCacheCapacity));
                composerImpl.updateRememberedValue(localeFilter);
            }
            MutableState capacityText = (MutableState) localeFilter;
            Integer capacityKey = visemesCacheCapacity;
            // Bit 256 inside the 896 slot means visemesCacheCapacity changed. In that case the
            // effect object below is rebuilt with the new number.
            boolean flags3 = (flags & 896) == 256;
            Object foreground = composerImpl.rememberedValue();
            if (flags3 || foreground == empty) {
                LessonSettingsUIKt$DeveloperSettings$1$1 capacitySyncEffect = new LessonSettingsUIKt$DeveloperSettings$1$1(visemesCacheCapacity, capacityText, null);
                composerImpl.updateRememberedValue(capacitySyncEffect);
                foreground = capacitySyncEffect;
            }
            // The effect is keyed on the capacity, so a new capacity value restarts it with the
            // freshly built object that holds both the number and the text state.
            EmptySerializers.launchedEffect(composerImpl, capacityKey, (Function2) foreground);
            // The field shows the remembered text rather than visemesCacheCapacity itself, so what
            // the user types is kept across recompositions.
            String value = (String) capacityText.getValue();
            Modifier2 e2 = ModifierExtensions.fillMaxWidth(companion, 1.0f);
            Modifier2 locale = AppHelpers.paddingSymmetric(e2, 16.0f, 8.0f);
            TextFieldConfig locale2 = TextFieldConfig.DEFAULT;
            TextFieldConfig locale3 = TextFieldConfig.create(123);
            // Bit 2048 inside the 7168 slot marks a changed capacity callback. Only then, or on
            // first composition, is the text change handler rebuilt.
            int callbackChanged = (flags & 7168) == 2048 ? 1 : 0;
            Object foreground2 = composerImpl.rememberedValue();
            if (callbackChanged != 0 || foreground2 == empty) {
                // The handler captures both the text state and the caller's callback, which ties
                // typed text to the state the field displays.
                foreground2 = new TextChangeCallback(capacityText, onVisemesCacheCapacityChange, (byte) 2);
                composerImpl.updateRememberedValue(foreground2);
            }
            MiscHelpers.textField(value, (Function1) foreground2, locale, false, null, AppHelpers2.screenLambda, null, locale3, null, 0, 0, null, null, composerImpl, 1573248);
            // No shift is needed here, because overrideVisemesCache and its callback already sit
            // in the 57344 and 458752 slots of flags.
            ModifierHelpers.switchRow(null, null, "Override Remote Visemes Cache Capacity", null, overrideVisemesCache, onOverrideVisemesCacheChange, null, 0L, 0L, 0L, 0L, 0L, 0L, false, 16, 20, 0, composerImpl, (flags & 57344) | 432 | (flags & 458752), 221184, 81865);
        } else {
            // Skipping keeps the previously emitted UI unchanged in the slot table.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block receives the caller's original changed value, not the computed
            // flags, so a recomposition recomputes the change bits from scratch.
            recomposeScope.block = new CollapseControlsContent(useClosestSync, onUseClosestSyncChange, visemesCacheCapacity, onVisemesCacheCapacityChange, overrideVisemesCache, onOverrideVisemesCacheChange, changed);
        }
    }

    /**
     * Emits the English type, speaking speed, voice and pronunciation feedback rows, with
     * separators and an optional feedback row between them. Every tap calls ButtonClickCallback
     * with onChange and a distinct byte code from 3 to 7.
     */
    public static final void LessonSettingsRows(LessonSettingsUiState settings, Function1 onChange, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1022887021);
        int flags = changed | (composerImpl.changedObject(settings)?4:2) | (composerImpl.changedInstance(onChange)?32:16);
        // The mask 19 covers bit 1 plus the settings and onChange slots. The value 18 means both
        // parameters are marked unchanged.
        if (composerImpl.shouldExecute(flags & 1, (flags & 19) != 18)) {
            String obj = ViewUtils2.stringResource(composerImpl, R.string.str_english_type);
            ComposerEmpty empty = ComposerEmptyMarker.EMPTY;
            String locale = RegexPatterns.displayText(settings.englishType, composerImpl);
            // flags2 isolates onChange's slot; a value of 32 means the instance changed. Every
            // listener below is rebuilt in that case and reused otherwise.
            int flags2 = flags & 112;
            boolean flags3 = flags2 == 32;
            Object foreground = composerImpl.rememberedValue();
            if (flags3 || foreground == empty) {
                ButtonClickCallback listener = new ButtonClickCallback(onChange, (byte) 3);
                composerImpl.updateRememberedValue(listener);
                foreground = listener;
            }
            // The last argument, 50, sets default bits 16 and 32, so SettingsRow ignores the two
            // false booleans. It capitalizes the value and leaves limitValueLength false.
            SettingsRow(obj, null, locale, (Function0) foreground, false, false, composerImpl, 0, 50);
            String youthClass = ViewUtils2.stringResource(composerImpl, R.string.str_speaking_speed);
            String locale2 = RegexPatterns.displayText(settings.speakingSpeed, composerImpl);
            boolean flags4 = flags2 == 32;
            Object foreground2 = composerImpl.rememberedValue();
            if (flags4 || foreground2 == empty) {
                ButtonClickCallback listener2 = new ButtonClickCallback(onChange, (byte) 4);
                composerImpl.updateRememberedValue(listener2);
                foreground2 = listener2;
            }
            SettingsRow(youthClass, null, locale2, (Function0) foreground2, false, false, composerImpl, 0, 50);
            String locale3 = ViewUtils2.stringResource(composerImpl, R.string.rentavo_voice);
            Number locale4 = settings.rentavoVoiceRes;
            String api;
            // A null voice resource id gives a null value, and SettingsRow then draws no value
            // text for this row.
            if (locale4 == null) {
                // Each branch opens a replace group with its own key, so switching between null
                // and non-null swaps the group cleanly instead of mismatching slots.
                composerImpl.startReplaceGroup(34944116);
                composerImpl.end(false);
                api = null;
            } else {
                composerImpl.startReplaceGroup(34944117);
                api = ViewUtils2.stringResource(composerImpl, locale4.intValue());
                composerImpl.end(false);
            }
            boolean flags5 = flags2 == 32;
            Object foreground3 = composerImpl.rememberedValue();
            if (flags5 || foreground3 == empty) {
                ButtonClickCallback listener3 = new ButtonClickCallback(onChange, (byte) 5);
                composerImpl.updateRememberedValue(listener3);
                foreground3 = listener3;
            }
            SettingsRow(locale3, null, api, (Function0) foreground3, false, false, composerImpl, 0, 50);
            AppHelpers.separator(composerImpl, 0);
            // The feedback row and its trailing separator exist only when showLoorasFeedback is
            // true. The else branch still opens and closes an empty group so the slot structure
            // stays aligned.
            if (settings.showLoorasFeedback) {
                composerImpl.startReplaceGroup(35130582);
                String loraId = ViewUtils2.stringResource(composerImpl, R.string.settings_looras_feedback_row_title);
                Number loraLabel = settings.loorasFeedbackRes;
                String voiceId;
                if (loraLabel == null) {
                    composerImpl.startReplaceGroup(35280218);
                    voiceId = null;
                } else {
                    composerImpl.startReplaceGroup(35280219);
                    voiceId = ViewUtils2.stringResource(composerImpl, loraLabel.intValue());
                }
                // One end() closes whichever of the two replace groups the branch above opened.
                composerImpl.end(false);
                boolean flags6 = flags2 == 32;
                Object onDeleteRequest = composerImpl.rememberedValue();
                if (flags6 || onDeleteRequest == empty) {
                    ButtonClickCallback listener4 = new ButtonClickCallback(onChange, (byte) 6);
                    composerImpl.updateRememberedValue(listener4);
                    onDeleteRequest = listener4;
                }
                // 221184 = 24576 + 196608 fills both boolean slots, so SettingsRow skips comparing
                // them. defaultFlags 2 leaves bits 16 and 32 clear, so the passed false and true
                // are used. The value is not capitalized and limitValueLength is true.
                SettingsRow(loraId, null, voiceId, (Function0) onDeleteRequest, false, true, composerImpl, 221184, 2);
                AppHelpers.separator(composerImpl, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(35498645);
                composerImpl.end(false);
            }
            String number = ViewUtils2.stringResource(composerImpl, R.string.str_pronunciation_feedback);
            // This value is already a String and is shown as-is, without resource lookup.
            String pronunciationFeedback = settings.pronunciationFeedback;
            boolean flags7 = flags2 == 32;
            Object foreground4 = composerImpl.rememberedValue();
            if (flags7 || foreground4 == empty) {
                ButtonClickCallback listener5 = new ButtonClickCallback(onChange, (byte) 7);
                composerImpl.updateRememberedValue(listener5);
                foreground4 = listener5;
            }
            SettingsRow(number, null, pronunciationFeedback, (Function0) foreground4, false, false, composerImpl, 0, 50);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope searchInput = composerImpl.endRestartGroup();
        if (searchInput != null) {
            searchInput.block = new LessonSettingsContent(settings, onChange, changed);
        }
    }

    /**
     * Rejects null state or callback, then hands a remembered composable lambda capturing onChange
     * and the state to UiHelpers.container.
     */
    public static final void LessonSettings(LessonSettingsUiState candidate, Function1 onChange, Modifier2 modifier, Composer composer, int changed) {
        candidate.getClass();
        onChange.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2005961420);
        // 384 is ORed in unconditionally to fill the modifier's slot, so modifier is never
        // compared. The mask 147 then tests only bit 1 and the state and callback slots.
        int flags = changed | (composerImpl.changedObject(candidate)?4:2)|(composerImpl.changedInstance(onChange)?32:16)|384;
        if (composerImpl.shouldExecute(flags & 1, (flags & 147) != 146)) {
            UiHelpers.container(null, null, null, ComposableLambdaKt.rememberComposableLambda(-533779582, true, new LessonSettingsContent(onChange, candidate), composerImpl, 54), composerImpl, 3072);
            // After the body runs, the restart block receives the empty ModifierCompanion. If the
            // group was skipped, it receives the incoming modifier.
            modifier = ModifierCompanion.INSTANCE;
        } else {
            composerImpl.skipToGroupEnd();
        }
        Modifier2 modifier2 = modifier;
        RecomposeScope key = composerImpl.endRestartGroup();
        if (key != null) {
            key.block = new ComposableLambda3(candidate, onChange, modifier2, changed, (byte) 20);
        }
    }

    /**
     * Draws one full-width clickable row at least 54 units tall with 16 units of horizontal
     * padding. It holds the title, an optional value and a trailing gray icon.
     */
    public static final void SettingsRow(String title, Modifier2 modifier, String valueText, Function0 onClick, boolean capitalizeValue, boolean limitValue, Composer composer, int changedFlags, int defaultFlags) {
        Modifier2 restartModifier;
        String value = valueText;
        int changed = changedFlags;
        String label = title;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(1590167576);
        // 48 fills the modifier slot so modifier is never compared. Only title, valueText and
        // onClick are checked for change here.
        int dirty = changed | (composerImpl2.changedObject(title) ? 4 : 2) | 48 | (composerImpl2.changedObject(valueText) ? 256 : 128) | (composerImpl2.changedInstance(onClick) ? 2048 : 1024);
        int defMask = defaultFlags & 16;
        boolean capitalize = capitalizeValue;
        // Bit 16 in defaultFlags means capitalizeValue was defaulted. Its slot is then filled with
        // 24576, and the default true is applied below. Otherwise the value is compared unless the
        // caller already filled the slot.
        if (defMask != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composerImpl2.changedBoolean(capitalize) ? 16384 : 8192;
        }
        int defMask2 = defaultFlags & 32;
        boolean limitValueLength = limitValue;
        // Bit 32 is the same mechanism for limitValue. It fills 196608 and later forces
        // limitValueLength to false.
        if (defMask2 != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composerImpl2.changedBoolean(limitValueLength) ? 131072 : 65536;
        }
        if (composerImpl2.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            if (defMask != 0) {
                capitalize = true;
            }
            if (defMask2 != 0) {
                limitValueLength = false;
            }
            // Keeps only the title's change bits, which are forwarded to the title text call.
            int flags = dirty & 14;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 locale = ModifierExtensions.fillMaxWidth(companion, 1.0f);
            float minHeight = 54.0f;
            Modifier2 paddedModifier = ModifierExtensions.heightInDefault(minHeight, locale, 0.0f, 2);
            Object foreground = composerImpl2.rememberedValue();
            ComposerEmpty empty = ComposerEmptyMarker.EMPTY;
            // The semantics lambda is built once and kept, because it captures nothing that can
            // change.
            if (foreground == empty) {
                Function1 measurePolicy = new DispatchFunction((byte) 23);
                composerImpl2.updateRememberedValue(measurePolicy);
                foreground = measurePolicy;
            }
            // Semantics are attached before the 16-unit start and end padding. The click target
            // created next therefore covers the padded area too.
            Modifier2 constraints2 = AppHelpers.paddingDefault(ModifierBuilders.semantics(paddedModifier, true, (Function1) foreground), 16.0f, 0.0f, 16.0f, 0.0f, 10);
            Object foreground2 = composerImpl2.rememberedValue();
            Object safeKey = foreground2 == empty ? StringBuildUtilsKt.create(composerImpl2) : foreground2;
            Modifier2 locale2 = ClickableModifiers.clickable(constraints2, (SubchannelPicker) safeKey, null, false, null, null, onClick, 28);
            Shape shape = AlignmentConstants.CENTER_VERTICALLY;
            // Children are laid out start-aligned and centered vertically.
            BoxMeasurePolicy boxPolicy = PairRemember.rowMeasurePolicy(ArrangementConstants.START, shape, composerImpl2, 54);
            int flags2 = Long.hashCode(composerImpl2.compoundKeyHash);
            CompositionLocalMap preServersThreshold = composerImpl2.currentCompositionLocalMap();
            Modifier2 closest = androidx.compose.ui.b.c(composerImpl2, locale2);
            ComposeUiNode.Companion.getClass();
            Function0 key = d.b;
            // Emits a layout node: a new node is created while inserting, otherwise the existing
            // one is reused. The measure policy, composition locals, compound key hash and
            // modifier are then pushed onto it.
            composerImpl2.startReusableNode();
            boolean flags3 = composerImpl2.inserting;
            if (flags3) {
                composerImpl2.createNode(key);
            } else {
                composerImpl2.useNode();
            }
            ComposeNodeUpdater.set(composerImpl2, boxPolicy, d.f);
            ComposeNodeUpdater.set(composerImpl2, preServersThreshold, d.e);
            ComposeNodeUpdater.setHash(composerImpl2, flags2, d.g);
            ComposeNodeUpdater.apply(composerImpl2, d.h_2);
            ComposeNodeUpdater.set(composerImpl2, closest, d.d);
            StateElement hint = new StateElement(1.0f, true);
            Key alternative = CodecHolder.CODEC;
            // The title uses the primary style and the value uses the secondary style, both read
            // from the same composition local.
            TextStyle partitionPoint = ((CustomTypography) composerImpl2.consume(alternative)).primaryTextStyle;
            long color = 0L;
            TextKt.text(label, hint, color, null,  0L, null, null, 0L, null, 0L, 2, false, 1, 0, partitionPoint, composerImpl2, flags & 14, 24960, 110588);
            // A null or empty value skips both the value text and its 12-unit spacer, leaving only
            // the title and icon.
            if (value == null || value.length() == 0) {
                composerImpl2.startReplaceGroup(-1086209234);
                composerImpl2.end(false);
            } else {
                composerImpl2.startReplaceGroup(-1086646489);
                // Only the first character is uppercased, e.g. "normal" becomes "Normal". A value
                // that already starts with a capital is unchanged.
                if (capitalize && value.length() > 0) {
                    value = CharHelpers.uppercase(value.charAt(0)) + value.substring(1);
                }
                // With limitValueLength true, the value text gets 1 and Integer.MAX_VALUE in these
                // two argument positions. Otherwise it gets 2 and 1, the same pair the title call
                // passes.
                int partitionPoint2 = limitValueLength ? 1 : 2;
                int result = limitValueLength ? Integer.MAX_VALUE : 1;
                TextStyle spanStyleCache = ((CustomTypography) composerImpl2.consume(alternative)).secondaryTextStyle;
                TextKt.text(value, null, 0L, null, 0L, null, null, 0L, new TextStyleFactory(3), 0L, partitionPoint2, false, result, 0, spanStyleCache, composerImpl2, 0, 0, 109566);
                ModifierHelpers.spacer(composerImpl2, ModifierExtensions.width(companion, 12.0f));
                composerImpl2.end(false);
            }
            // The trailing icon is drawn for every row, whether or not a value is present.
            IconHelpers.icon(PainterResolver.painterResource(R.drawable.ic_vector_gray, composerImpl2, 0), new SolidBackgroundElement(), null, null, 0.0f, null, composerImpl2, 56, 120);
            // end(true) closes the node group opened by startReusableNode.
            composerImpl2.end(true);
            restartModifier = companion;
        } else {
            composerImpl2.skipToGroupEnd();
            restartModifier = modifier;
        }
        Modifier2 resultModifier = restartModifier;
        RecomposeScope recomposeScope = composerImpl2.endRestartGroup();
        if (recomposeScope != null) {
            // When the body ran, the restart block stores the booleans after defaults were
            // applied. It also stores the original changed and defaultFlags, so a restart resolves
            // the defaults again.
            recomposeScope.block = new SettingsRowBlock(title, resultModifier, valueText, onClick, capitalize, limitValueLength, changed, defaultFlags);
        }
    }
}
