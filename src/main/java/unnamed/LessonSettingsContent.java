/*
 * Composable body for the lesson settings screen, selected by kind. Kind 0, from the first
 * constructor, renders only VoiceSettings. Kind 1 lays out a full-width column holding a title
 * bar, a spacer, an optional sound-effects toggle, the voice settings and, for testers only,
 * developer settings. Every control's callback is a small lambda around onSettingChanged,
 * remembered in the composer so it is rebuilt only when onSettingChanged changes.
 */
package unnamed;

import com.rentavo.presentation.features.lessonsettings.LessonSettingsUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class LessonSettingsContent implements Function2 {
    public final byte kind;
    public final LessonSettingsUiState $settings;
    public final Function1 $onSettingChanged;

    public LessonSettingsContent(LessonSettingsUiState settings, Function1 onSettingChanged, int i) {
        // Kind 0 makes invoke hand off straight to VoiceSettings.
        this.kind = 0;
        this.$settings = settings;
        this.$onSettingChanged = onSettingChanged;
    }

    public LessonSettingsContent(Function1 onSettingChanged, LessonSettingsUiState settings) {
        // Kind 1 makes invoke build the whole settings column itself.
        this.kind = 1;
        this.$onSettingChanged = onSettingChanged;
        this.$settings = settings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LessonSettingsUiState settings = this.$settings;
        Function1 onSettingChanged = this.$onSettingChanged;
        switch (this.kind) {
            case 0:
                // Kind 0 ignores obj2 and takes its flags from DrawableUtils.changedFlags(1).
                LessonSettingsUIKt.VoiceSettings(settings, onSettingChanged, (Composer) obj, DrawableUtils.changedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // shouldRun is false only when the low two bits are exactly 2; for example 2 gives
                // false while 0 or 3 give true. Bit 0 is passed as forceFlag.
                boolean shouldRun = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier fullWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
                    MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ArrangementConstants.top, Alignments.start, composerImpl, 0);
                    // The node setup that follows must run in this order: start a reusable node,
                    // create it when inserting or reuse the existing one, then apply measure
                    // policy, locals, key hash and modifier. end(true) at the end closes it.
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap localMap = composerImpl.currentLocalMap();
                    Modifier modifier = androidx.compose.ui.b.c(composerImpl, fullWidth);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = androidx.compose.ui.node.d.b;
                    composerImpl.startReusableNode();
                    // inserting is true when this node has no slot yet, as on first composition,
                    // so a node is created only then.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
                    Updater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
                    Updater.setKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                    Updater.update(composerImpl, androidx.compose.ui.node.d.h_2);
                    Updater.set(composerImpl, modifier, androidx.compose.ui.node.d.d);
                    boolean changed = composerImpl.changed(onSettingChanged);
                    Object remembered = composerImpl.rememberedValue();
                    EmptyMarker empty = ComposerValues.EMPTY;
                    // The close action wraps onSettingChanged (variant 8) and is rebuilt only when
                    // that callback changes or the slot is still empty.
                    if (changed || remembered == empty) {
                        remembered = new NoArgAction(onSettingChanged, (byte) 8);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClose = (Function0) remembered;
                    AppUtils4.titleBar(0, composerImpl, StringResources_androidKt.stringResource(com.rentavo.app.R.string.str_lesson_settings, composerImpl, 0), onClose);
                    AppHelpers.verticalSpacer(composerImpl, SizeModifiers.height(companion, 16.0F));
                    // Each optional section opens a replace group with its own key in both
                    // branches, so the slot table stays aligned whether or not the section is
                    // shown.
                    if (settings.showSoundEffects) {
                        composerImpl.startReplaceGroup(-1351779251);
                        Integer title = com.rentavo.app.R.string.sounds_lesson_sound_effects;
                        boolean soundEffectOn = settings.isSoundEffectOn;
                        boolean changedSound = composerImpl.changed(onSettingChanged);
                        Object soundToggle = composerImpl.rememberedValue();
                        if (changedSound || soundToggle == empty) {
                            // The sound toggle is remembered like the close action but wraps
                            // onSettingChanged with variant 17.
                            soundToggle = new ActionLambda(onSettingChanged, (byte) 17);
                            composerImpl.updateRememberedValue(soundToggle);
                        }
                        AppHelpers.ToggleButtonCardItem(null, title, null, null, soundEffectOn, (Function1) soundToggle, null, 0L, 0L, 0L, 0L, 0L, 0L, false, 0, 0, 0, composerImpl, 0, 0, 131021);
                        SectionSpacer.space(composerImpl, 0);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-1351474614);
                        composerImpl.end(false);
                    }
                    // VoiceSettings always renders, between the two optional sections, with flags
                    // 0.
                    LessonSettingsUIKt.VoiceSettings(settings, onSettingChanged, composerImpl, 0);
                    // Developer controls appear only when isTester is true. Each of the three
                    // callbacks (variants 18, 19 and 20) is remembered in its own slot, so each is
                    // rebuilt on its own when onSettingChanged changes.
                    if (settings.isTester) {
                        composerImpl.startReplaceGroup(-1351296023);
                        boolean useClosestSyncParam = settings.useClosestSyncParam;
                        boolean changedSync = composerImpl.changed(onSettingChanged);
                        Object syncToggle = composerImpl.rememberedValue();
                        if (changedSync || syncToggle == empty) {
                            syncToggle = new ActionLambda(onSettingChanged, (byte) 18);
                            composerImpl.updateRememberedValue(syncToggle);
                        }
                        Function1 onSyncChanged = (Function1) syncToggle;
                        int visemesCacheCapacity = settings.visemesCacheCapacity;
                        boolean changedCapacity = composerImpl.changed(onSettingChanged);
                        Object capacityChange = composerImpl.rememberedValue();
                        if (changedCapacity || capacityChange == empty) {
                            capacityChange = new ActionLambda(onSettingChanged, (byte) 19);
                            composerImpl.updateRememberedValue(capacityChange);
                        }
                        Function1 onCapacityChanged = (Function1) capacityChange;
                        boolean visemesCacheCapacityOverride = settings.visemesCacheCapacityOverride;
                        boolean changedOverride = composerImpl.changed(onSettingChanged);
                        Object overrideToggle = composerImpl.rememberedValue();
                        if (changedOverride || overrideToggle == empty) {
                            overrideToggle = new ActionLambda(onSettingChanged, (byte) 20);
                            composerImpl.updateRememberedValue(overrideToggle);
                        }
                        LessonSettingsUIKt.DeveloperSettings(useClosestSyncParam, onSyncChanged, visemesCacheCapacity, onCapacityChanged, visemesCacheCapacityOverride, (Function1) overrideToggle, composerImpl, 0);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-1350372502);
                        composerImpl.end(false);
                    }
                    // end(true) closes the node opened by startReusableNode; the replace groups
                    // above were closed with end(false).
                    composerImpl.end(true);
                } else {
                    // When no work is needed, the earlier output of this column is kept.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
