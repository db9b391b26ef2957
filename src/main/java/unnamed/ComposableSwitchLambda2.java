/*
 * Packs 29 or more small two-argument functions into one class, and kind chooses which body invoke
 * runs. Kinds 0 to 3 log a message built from an Integer and a Throwable. Kind 4 steps a counter
 * modulo 6, kind 5 extracts a profile option's id, and kind 6 joins coroutine context elements
 * into a comma-separated string. Kind 7 and higher treat the arguments as a composer and its
 * changed bits and either emit UI or skip the group. Every kind above 28 runs the default branch.
 * Each branch casts its arguments, so a caller must pass the types that kind expects or invoke
 * throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.onboarding.craftingexperience.CraftingExperienceLayoutKt;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallComponentsKt;

public final class ComposableSwitchLambda2 implements Function2 {
    /**
     * Set once by the constructor; no state other than this is kept per instance.
     */
    public final byte kind;

    /**
     * Any byte is accepted. Values not matched by a case, including negatives, fall to the default
     * branch.
     */
    public ComposableSwitchLambda2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 to 3 differ only in their message text. Each unboxes obj, so a null first
            // argument throws NullPointerException before anything is logged.
            case 0:
                int intValue = ((Integer) obj).intValue();
                Throwable th = (Throwable) obj2;
                Logger.instance.log(StringBuildUtilsKt.concatWithError(intValue, "[", ", ", "] ⚠️ authenticating...", th));
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                Throwable th2 = (Throwable) obj2;
                Logger.instance.log(StringBuildUtilsKt.concatWithError(intValue2, "[", ", ", "] Tracking user deeplink", th2));
                return Unit.INSTANCE;
            case 2:
                int intValue3 = ((Integer) obj).intValue();
                Throwable th3 = (Throwable) obj2;
                Logger.instance.log(StringBuildUtilsKt.concatWithError(intValue3, "[", ", ", "] Converting text to speech", th3));
                return Unit.INSTANCE;
            case 3:
                int intValue4 = ((Integer) obj).intValue();
                Throwable th4 = (Throwable) obj2;
                Logger.instance.log(StringBuildUtilsKt.concatWithError(intValue4, "[", ", ", "] Posting pronunciation practice for text", th4));
                return Unit.INSTANCE;
            // A cyclic step: a null previous value counts as 0, giving 1. A previous value of 5
            // gives (5+1)%6 = 0, and 3 gives 4. The first argument is cast but never used.
            case 4:
                Integer curr = (Integer) obj;
                Integer prev = (Integer) obj2;
                return Integer.valueOf(((prev != null ? prev.intValue() : 0) + 1) % 6);
            // The Integer is unboxed only for its cast and null check; the result depends solely
            // on the option, and it is that option's id.
            case 5:
                ((Integer) obj).intValue();
                ProfileImageOption option = (ProfileImageOption) obj2;
                return option.id;
            // Fold step for joining elements. With acc "" and element A it returns A's toString.
            // With acc "A" and element B it returns "A, B", so no separator appears before the
            // first element.
            case 6:
                String acc = (String) obj;
                CoroutineContext.Element next = (CoroutineContext.Element) obj2;
                if (acc.length() != 0) {
                    return acc + ", " + next;
                }
                return next.toString();
            case 7:
                UiComposer composer = (UiComposer) obj;
                int changed = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // Compose-style guard used by every composer branch. The low bit of changed is
                // passed as is, and the flag is false only when the two low bits equal 2: changed
                // 2 gives false, while 0, 1 and 3 give true. When shouldRender returns false,
                // skipGroup is called.
                if (!composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
                    composerImpl.skipGroup();
                }
                return Unit.INSTANCE;
            // Kinds 7 to 11 share this body. They emit nothing, so when shouldRender agrees the
            // group simply stays empty.
            case 8:
                UiComposer composer2 = (UiComposer) obj;
                int changed2 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                if (!composerImpl2.shouldRender(changed2 & 1, (changed2 & 3) != 2)) {
                    composerImpl2.skipGroup();
                }
                return Unit.INSTANCE;
            case 9:
                UiComposer composer3 = (UiComposer) obj;
                int changed3 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl3 = (UiComposerImpl) composer3;
                if (!composerImpl3.shouldRender(changed3 & 1, (changed3 & 3) != 2)) {
                    composerImpl3.skipGroup();
                }
                return Unit.INSTANCE;
            case 10:
                UiComposer composer4 = (UiComposer) obj;
                int changed4 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl4 = (UiComposerImpl) composer4;
                if (!composerImpl4.shouldRender(changed4 & 1, (changed4 & 3) != 2)) {
                    composerImpl4.skipGroup();
                }
                return Unit.INSTANCE;
            case 11:
                UiComposer composer5 = (UiComposer) obj;
                int changed5 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl5 = (UiComposerImpl) composer5;
                if (!composerImpl5.shouldRender(changed5 & 1, (changed5 & 3) != 2)) {
                    composerImpl5.skipGroup();
                }
                return Unit.INSTANCE;
            // Kinds 12 to 16 differ only in which onboarding check string (0 to 4) they hand to
            // CraftingExperienceDoneItem.
            case 12:
                UiComposer composer6 = (UiComposer) obj;
                int changed6 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl6 = (UiComposerImpl) composer6;
                if (composerImpl6.shouldRender(changed6 & 1, (changed6 & 3) != 2)) {
                    CraftingExperienceLayoutKt.CraftingExperienceDoneItem(R.string.onboarding_new_crafting_check_0, 0, composerImpl6, null);
                } else {
                    composerImpl6.skipGroup();
                }
                return Unit.INSTANCE;
            case 13:
                UiComposer composer7 = (UiComposer) obj;
                int changed7 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl7 = (UiComposerImpl) composer7;
                if (composerImpl7.shouldRender(changed7 & 1, (changed7 & 3) != 2)) {
                    CraftingExperienceLayoutKt.CraftingExperienceDoneItem(R.string.onboarding_new_crafting_check_1, 0, composerImpl7, null);
                } else {
                    composerImpl7.skipGroup();
                }
                return Unit.INSTANCE;
            case 14:
                UiComposer composer8 = (UiComposer) obj;
                int changed8 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl8 = (UiComposerImpl) composer8;
                if (composerImpl8.shouldRender(changed8 & 1, (changed8 & 3) != 2)) {
                    CraftingExperienceLayoutKt.CraftingExperienceDoneItem(R.string.onboarding_new_crafting_check_2, 0, composerImpl8, null);
                } else {
                    composerImpl8.skipGroup();
                }
                return Unit.INSTANCE;
            case 15:
                UiComposer composer9 = (UiComposer) obj;
                int changed9 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl9 = (UiComposerImpl) composer9;
                if (composerImpl9.shouldRender(changed9 & 1, (changed9 & 3) != 2)) {
                    CraftingExperienceLayoutKt.CraftingExperienceDoneItem(R.string.onboarding_new_crafting_check_3, 0, composerImpl9, null);
                } else {
                    composerImpl9.skipGroup();
                }
                return Unit.INSTANCE;
            case 16:
                UiComposer composer10 = (UiComposer) obj;
                int changed10 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl10 = (UiComposerImpl) composer10;
                if (composerImpl10.shouldRender(changed10 & 1, (changed10 & 3) != 2)) {
                    CraftingExperienceLayoutKt.CraftingExperienceDoneItem(R.string.onboarding_new_crafting_check_4, 0, composerImpl10, null);
                } else {
                    composerImpl10.skipGroup();
                }
                return Unit.INSTANCE;
            case 17:
                UiComposer composer11 = (UiComposer) obj;
                int changed11 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl11 = (UiComposerImpl) composer11;
                if (composerImpl11.shouldRender(changed11 & 1, (changed11 & 3) != 2)) {
                    // Shows the edit-profile title in the bold Roboto style read from
                    // CodecHolder.CODEC on the composer. The 2 and 1 near the end and the trailing
                    // masks are fixed positional arguments of Text.
                    TextComposablesKt.Text(FeatureSpecificModelsKt.getString(composerImpl11, R.string.edit_profile_title), null, 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((CustomTypography) composerImpl11.consume(CodecHolder.CODEC)).defaultPrimaryBoldRobotoText, composerImpl11, 0, 24960, 110590);
                } else {
                    composerImpl11.skipGroup();
                }
                return Unit.INSTANCE;
            case 18:
                UiComposer composer12 = (UiComposer) obj;
                int changed12 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl12 = (UiComposerImpl) composer12;
                if (composerImpl12.shouldRender(changed12 & 1, (changed12 & 3) != 2)) {
                    // Kind 18 loads ic_share through Resources_androidKt, while kind 19 loads
                    // ic_share_icon through PainterResolver and draws it with ImageWithAlpha.
                    ImageComposables.Image(Resources_androidKt.painterResource(R.drawable.ic_share, composerImpl12, 6), null, null, null, composerImpl12, 48, 124);
                } else {
                    composerImpl12.skipGroup();
                }
                return Unit.INSTANCE;
            case 19:
                UiComposer composer13 = (UiComposer) obj;
                int changed13 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl13 = (UiComposerImpl) composer13;
                if (composerImpl13.shouldRender(changed13 & 1, (changed13 & 3) != 2)) {
                    ImageComposables.ImageWithAlpha(PainterResolver.painterResource(R.drawable.ic_share_icon, composerImpl13, 0), null, null, null, 0.0f, null, composerImpl13, 56, 124);
                } else {
                    composerImpl13.skipGroup();
                }
                return Unit.INSTANCE;
            case 20:
                UiComposer composer14 = (UiComposer) obj;
                int changed14 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl14 = (UiComposerImpl) composer14;
                // The companion modifier serves both as the outer row's modifier and as the base
                // for the box size and spacer height below.
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                if (composerImpl14.shouldRender(changed14 & 1, (changed14 & 3) != 2)) {
                    // Measure policy for the outer node, built from a start arrangement and
                    // vertical centering. It is stored on the node below through the d.f updater.
                    BoxMeasurePolicy rememberPair = PairRemember.rememberPair(ArrangementConstants.start, AlignmentConstants.centerVertically, composerImpl14, 48);
                    int keyId = Long.hashCode(composerImpl14.keyHash);
                    LocalValuesMap muKey = composerImpl14.localValues();
                    Modifier2 muKeyId = androidx.compose.ui.b.c(composerImpl14, modifierCompanion);
                    Function0 function0 = androidx.compose.ui.node.d.b;
                    // Standard node emission: startNode, then createNode when inserting or
                    // reuseNode otherwise, then the updaters set the measure policy, local values,
                    // key and modifier. Skipping either branch leaves the node out of step with
                    // the slot table.
                    composerImpl14.startNode();
                    if (composerImpl14.inserting) {
                        composerImpl14.createNode(function0);
                    } else {
                        composerImpl14.reuseNode();
                    }
                    ComposeNodeUpdater.update(composerImpl14, rememberPair, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.update(composerImpl14, muKey, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.updateKey(composerImpl14, keyId, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.init(composerImpl14, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.update(composerImpl14, muKeyId, androidx.compose.ui.node.d.d);
                    // Inner box: full width and 35 high, centered content, emitted through the
                    // same create-or-reuse sequence as the outer node.
                    Modifier2 fillMaxWidth = ModifierExtensions.height(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), 35.0f);
                    IntrinsicMeasurePolicy boxPolicy = BoxComposables.measurePolicy(AlignmentConstants.center, false);
                    int keyId2 = Long.hashCode(composerImpl14.keyHash);
                    LocalValuesMap muKey2 = composerImpl14.localValues();
                    Modifier2 muKeyId2 = androidx.compose.ui.b.c(composerImpl14, fillMaxWidth);
                    composerImpl14.startNode();
                    if (composerImpl14.inserting) {
                        composerImpl14.createNode(function0);
                    } else {
                        composerImpl14.reuseNode();
                    }
                    ComposeNodeUpdater.update(composerImpl14, boxPolicy, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.update(composerImpl14, muKey2, androidx.compose.ui.node.d.e);
                    ComposeNodeHelpers.updateKeyAndInit(keyId2, composerImpl14, androidx.compose.ui.node.d.g, composerImpl14, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.update(composerImpl14, muKeyId2, androidx.compose.ui.node.d.d);
                    // The Rive composable is the only child of the 35-high box.
                    RiveComposablesKt.LessonRiveComposable(24624, composerImpl14, ClipModifiers.instance.defaultClip(), true);
                    // Closes the inner box before the spacer, so the 5-high spacer becomes the
                    // outer node's second child and does not land inside the box.
                    composerImpl14.endNode(true);
                    ComposeHelpers.Spacer(composerImpl14, ModifierExtensions.height(modifierCompanion, 5.0f));
                    // Closes the outer node that was opened first, balancing the two startNode
                    // calls.
                    composerImpl14.endNode(true);
                } else {
                    composerImpl14.skipGroup();
                }
                return Unit.INSTANCE;
            case 21:
                UiComposer composer15 = (UiComposer) obj;
                int changed15 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl15 = (UiComposerImpl) composer15;
                ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                if (composerImpl15.shouldRender(changed15 & 1, (changed15 & 3) != 2)) {
                    // An 18-size lock-reset icon tinted with iconTint, then a 10-high spacer under
                    // it, both emitted directly into the caller's layout.
                    IconComposables.PainterIcon(PainterResolver.painterResource(R.drawable.ic_lock_reset, composerImpl15, 0), null, ModifierExtensions.size(modifierCompanion2, 18.0f), ColorConstants.iconTint, composerImpl15, 440, 0);
                    ComposeHelpers.Spacer(composerImpl15, ModifierExtensions.height(modifierCompanion2, 10.0f));
                } else {
                    composerImpl15.skipGroup();
                }
                return Unit.INSTANCE;
            case 22:
                UiComposer composer16 = (UiComposer) obj;
                int changed16 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl16 = (UiComposerImpl) composer16;
                if (composerImpl16.shouldRender(changed16 & 1, (changed16 & 3) != 2)) {
                    // Fixed English label, not a string resource, so it does not change with
                    // locale.
                    TextComposablesKt.Text("Visemes Cache Capacity", null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl16, 6, 0, 262142);
                } else {
                    composerImpl16.skipGroup();
                }
                return Unit.INSTANCE;
            case 23:
                UiComposer composer17 = (UiComposer) obj;
                int changed17 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl17 = (UiComposerImpl) composer17;
                if (composerImpl17.shouldRender(changed17 & 1, (changed17 & 3) != 2)) {
                    // Kinds 23 and 24 emit the same Google login image with identical arguments.
                    ImageComposables.Image(Resources_androidKt.painterResource(R.drawable.ic_login_google, composerImpl17, 6), null, null, null, composerImpl17, 48, 124);
                } else {
                    composerImpl17.skipGroup();
                }
                return Unit.INSTANCE;
            case 24:
                UiComposer composer18 = (UiComposer) obj;
                int changed18 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl18 = (UiComposerImpl) composer18;
                if (composerImpl18.shouldRender(changed18 & 1, (changed18 & 3) != 2)) {
                    ImageComposables.Image(Resources_androidKt.painterResource(R.drawable.ic_login_google, composerImpl18, 6), null, null, null, composerImpl18, 48, 124);
                } else {
                    composerImpl18.skipGroup();
                }
                return Unit.INSTANCE;
            case 25:
                UiComposer composer19 = (UiComposer) obj;
                int changed19 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl19 = (UiComposerImpl) composer19;
                if (composerImpl19.shouldRender(changed19 & 1, (changed19 & 3) != 2)) {
                    IconComposables.Icon(Resources_androidKt.painterResource(R.drawable.ic_corporate_fare, composerImpl19, 6), null, null, 0L, composerImpl19, 48, 12);
                } else {
                    composerImpl19.skipGroup();
                }
                return Unit.INSTANCE;
            case 26:
                UiComposer composer20 = (UiComposer) obj;
                int changed20 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl20 = (UiComposerImpl) composer20;
                if (composerImpl20.shouldRender(changed20 & 1, (changed20 & 3) != 2)) {
                    // Forwards the composer with changed bits of 0, whatever value arrived in
                    // obj2.
                    PaywallComponentsKt.PaywallContent(composerImpl20, 0);
                } else {
                    composerImpl20.skipGroup();
                }
                return Unit.INSTANCE;
            case 27:
                UiComposer composer21 = (UiComposer) obj;
                int changed21 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl21 = (UiComposerImpl) composer21;
                ModifierCompanion modifierCompanion3 = ModifierCompanion.INSTANCE;
                if (composerImpl21.shouldRender(changed21 & 1, (changed21 & 3) != 2)) {
                    // The icon is cached in a static field. The first render that finds it null
                    // builds it and stores it, and every later render of this kind reuses the
                    // stored instance.
                    VectorIcon imageVector = ComposeUiHelper.ambientSource;
                    if (imageVector == null) {
                        // Builds the "Filled.Cancel" vector once and caches it
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyPath = VectorDefaults.emptyPath;
                        SolidBrush fill = new SolidBrush(ColorValue2.defaultColor);
                        // The first subpath starts at (12, 2) and closes back there after the
                        // curves. The second traces a twelve-segment outline starting and ending
                        // at (17, 15.59).
                        PathCommands path = new PathCommands((byte) 2);
                        path.moveTo(12.0f, 2.0f);
                        path.curveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f);
                        RelativeReflectiveCurve curve = new RelativeReflectiveCurve(4.47f, 10.0f, 10.0f, 10.0f);
                        // The two relative reflective curves are appended to the path's node list
                        // directly instead of through a path method. They must sit between curveTo
                        // and reflectiveCurveTo to keep the outline's order.
                        ArrayList nodes = path.nodes;
                        nodes.add(curve);
                        nodes.add(new RelativeReflectiveCurve(10.0f, -4.47f, 10.0f, -10.0f));
                        path.reflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f);
                        path.close();
                        path.moveTo(17.0f, 15.59f);
                        path.lineTo(15.59f, 17.0f);
                        path.lineTo(12.0f, 13.41f);
                        path.lineTo(8.41f, 17.0f);
                        path.lineTo(7.0f, 15.59f);
                        path.lineTo(10.59f, 12.0f);
                        path.lineTo(7.0f, 8.41f);
                        path.lineTo(8.41f, 7.0f);
                        path.lineTo(12.0f, 10.59f);
                        path.lineTo(15.59f, 7.0f);
                        path.lineTo(17.0f, 8.41f);
                        path.lineTo(13.41f, 12.0f);
                        path.lineTo(17.0f, 15.59f);
                        path.close();
                        // Adds the whole node list, both subpaths, as one path filled with the
                        // default solid color.
                        VectorIconBuilder.addPath(builder, nodes, fill);
                        imageVector = builder.build();
                        ComposeUiHelper.ambientSource = imageVector;
                    }
                    // Drawn at size 20 with cancelTint.
                    IconComposables.Icon(imageVector, null, ModifierExtensions.size(modifierCompanion3, 20.0f), ColorConstants.cancelTint, composerImpl21, 432, 0);
                } else {
                    composerImpl21.skipGroup();
                }
                return Unit.INSTANCE;
            case 28:
                UiComposer composer22 = (UiComposer) obj;
                int changed22 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl22 = (UiComposerImpl) composer22;
                if (composerImpl22.shouldRender(changed22 & 1, (changed22 & 3) != 2)) {
                    // Two remembered slots are read in a fixed order, first the interaction source
                    // and then the click lambda. Adding or reordering remember calls here shifts
                    // which stored value each read gets.
                    Object remembered = composerImpl22.rememberedValue();
                    ComposerEmpty composerEmpty = ComposerSlots.empty;
                    // On the first composition the slot holds the empty marker and captureInto
                    // builds the source. Afterwards the stored value is cast to SubchannelPicker.
                    SubchannelPicker listener = (SubchannelPicker) (remembered == composerEmpty ? StringBuildUtilsKt.captureInto(composerImpl22) : remembered);
                    Object createListener = composerImpl22.rememberedValue();
                    // The click handler is created once as KindedLambda kind 17 and written back,
                    // so recompositions keep the same instance.
                    if (createListener == composerEmpty) {
                        createListener = new KindedLambda((byte) 17);
                        composerImpl22.updateRememberedValue(createListener);
                    }
                    Function0 onClick = (Function0) createListener;
                    // A clickable Surface on the companion modifier, using the remembered source
                    // and handler. The 28 and 30 masks are fixed positional arguments.
                    SurfaceComposables.Surface(ClickableModifiers.clickable(ModifierCompanion.INSTANCE, listener, null, false, null, null, onClick, 28), 0.0f, 0L, 0L, false, composerImpl22, 0, 30);
                } else {
                    composerImpl22.skipGroup();
                }
                return Unit.INSTANCE;
            // Covers every kind not listed above, rendering ThemeProvider with the fade-in content
            // lambda when shouldRender agrees.
            default:
                UiComposer composer23 = (UiComposer) obj;
                int changed23 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl23 = (UiComposerImpl) composer23;
                if (composerImpl23.shouldRender(changed23 & 1, (changed23 & 3) != 2)) {
                    UiHelpers.ThemeProvider(null, null, null, SdkUiHelpers.fadeInContentLambda, composerImpl23, 3072);
                } else {
                    composerImpl23.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
