/*
 * Selects one of seventeen three-argument behaviours with the byte kind fixed at construction, and
 * invoke switches on it every time it is called. Some branches emit Compose UI: a header card with
 * an icon, a title, a hint row and a description, and modifier wrappers that each open and close
 * their own replace group. Other branches do plain work: opening a streaming AudioTrack, tracing a
 * rounded outline into a path, copying a rect's bottom into a view's padding, or measuring a child
 * taller than its constraints. The only state is kind, which the branches read and never change.
 */
package unnamed;

import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage;

import java.util.WeakHashMap;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.StringResources_androidKt;

public final class DispatchLambda3 implements InvokeFunction3 {
    /**
     * Chooses the branch of invoke; any value other than 0 to 15 runs the default branch, the
     * nested-scroll modifier.
     */
    public final byte kind;

    public DispatchLambda3(byte kind) {
        this.kind = kind;
    }

    /**
     * The first argument is not stored, so the object behaves exactly like one built with the
     * one-argument constructor and the same kind.
     */
    public DispatchLambda3(DaysGridTheme y, byte kind) {
        this.kind = kind;
    }

    /**
     * The argument types depend on kind, and each branch casts them directly, so passing the wrong
     * types for a kind throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Sentinel that rememberedValue returns for a slot with nothing stored yet; case 6 and the
        // default branch compare against it before creating and storing a value.
        ComposerEmpty composerEmpty = ComposerEmptyMarker.EMPTY;
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = ((Integer) obj3).intValue();
                columnScope.getClass();
                // When shouldExecute returns false, the else branch skips the whole group and
                // nothing below is emitted.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Outer column node with top arrangement and start alignment; it holds the
                    // icon/title row, the hint row and the description.
                    PairRemember rememberPair = PairMemo.rememberPair(ArrangementConstants.top, AlignmentConstants.start, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier2 circ = androidx.compose.ui.b.c(composer, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = androidx.compose.ui.node.d.b;
                    // Each startReusableNode opens a node that a later composer.end(true) closes;
                    // three are opened, and the ends at 97, 98 and 100 close them innermost first.
                    composer.startReusableNode();
                    // While inserting, a new layout node is created from the factory; on
                    // recomposition the existing node is reused and only the updaters below change
                    // it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Applies the measure policy, the composition locals, the key hash, the update
                    // hook and the modifier to the node just opened or reused; the rows below
                    // repeat the same order.
                    ComposeNodeUpdater.set(composer, rememberPair, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.setKeyHash(composer, Integer.valueOf(hashCode), androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.update(composer, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composer, circ, androidx.compose.ui.node.d.d);
                    Modifier2 fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // Second node: a full-width row that holds the icon and the title.
                    BoxMeasurePolicy pair2 = BoxPolicyMemo.rememberPair(ArrangementConstants.start, AlignmentConstants.top, composer, 48);
                    int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap2 = composer.currentLocalMap();
                    Modifier2 circ2 = androidx.compose.ui.b.c(composer, fillWidth);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(composer, pair2, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composer, localMap2, androidx.compose.ui.node.d.e);
                    NodeKeyUpdater.updateKeyHash(hashCode2, composer, androidx.compose.ui.node.d.g, composer, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composer, circ2, androidx.compose.ui.node.d.d);
                    // Vocabulary icon, clipped to a circle, sized 32, with the icon background
                    // colour.
                    AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_vocabulary, composer, 0), ActionRunner.background(SizeKt.size(AppUtils2.clip(modifierCompanion, CornerRadiusUtils.circleShape), 32.0f), ColorConstants.iconBackground, ComposeHelpers.defaultShape), null, SharedDefaults.defaultValueD, 0.0f, null, composer, 24632, 104);
                    String s = StringResources_androidKt.stringResource(R.string.my_daily_words, composer, 0);
                    // Title text with 11 of horizontal padding on each side.
                    ArticleUiKt.Subtitle(48, composer, AppHelpers.symmetricPadding(11.0f, modifierCompanion, 0.0f, 2), s);
                    Modifier2 fillWidth2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // Third node: a full-width row using space-between, vertically centred, with
                    // the hint on one side and the max-words label on the other.
                    BoxMeasurePolicy pair = BoxPolicyMemo.rememberPair(ArrangementConstants.spaceBetween, AlignmentConstants.centerVertically, composer, 54);
                    int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap3 = composer.currentLocalMap();
                    Modifier2 circ3 = androidx.compose.ui.b.c(composer, fillWidth2);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(composer, pair, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composer, localMap3, androidx.compose.ui.node.d.e);
                    NodeKeyUpdater.updateKeyHash(hashCode3, composer, androidx.compose.ui.node.d.g, composer, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composer, circ3, androidx.compose.ui.node.d.d);
                    ArticleUiKt.Hint(6, 2, composer, null, "-");
                    ArticleUiKt.MaxWordsLabel(composer, 6);
                    // Closes the hint row and then the icon/title row, so the text below becomes a
                    // direct child of the outer column.
                    composer.end(true);
                    composer.end(true);
                    ArticleUiKt.StyledText(StringBuildUtilsKt.composeLabel(16.0f, R.string.str_use_your_daily_words_to_own_them, composer, composer, modifierCompanion), null, 0, 0, composer, 0, 14);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Inputs are the sample rate, the channel count and the usage; the result is a
                // RouteChangeTracker, or null on any failure, which is also logged.
                int intValue2 = ((Integer) obj).intValue();
                int intValue3 = ((Integer) obj2).intValue();
                SpeechAudioUsage speechAudioUsage = (SpeechAudioUsage) obj3;
                speechAudioUsage.getClass();
                Object result;
                try {
                    ResultCompanion companion = Result.b;
                    // Any count of 2 or more is treated as stereo, so 6 channels are opened as 2;
                    // 12 and 4 are AudioFormat's stereo and mono output masks, and encoding 2 is
                    // 16-bit PCM.
                    boolean stereo = intValue3 >= 2;
                    int channelCount = stereo ? 2 : 1;
                    int channelMask = stereo ? 12 : 4;
                    int minBufferSize = AudioTrack.getMinBufferSize(intValue2, channelMask, 2);
                    // getMinBufferSize returns an error code at or below zero for an unsupported
                    // rate or mask; throwing here lets the outer catch turn it into a logged null.
                    if (minBufferSize <= 0) {
                        throw new IllegalArgumentException(("no minimum buffer for " + intValue2 + "Hz x" + channelCount + " (" + minBufferSize + ")").toString());
                    }
                    // Requests four times the minimum, for example 3840 bytes giving 15360.
                    int bufferSizeBytes = minBufferSize * 4;
                    // Transfer mode 1 is streaming mode.
                    AudioTrack build = new AudioTrack.Builder().setAudioAttributes(AppHelpers.toAudioAttributes(speechAudioUsage)).setAudioFormat(new AudioFormat.Builder().setEncoding(2).setSampleRate(intValue2).setChannelMask(channelMask).build()).setTransferMode(1).setBufferSizeInBytes(bufferSizeBytes).build();
                    build.getClass();
                    // State 1 is STATE_INITIALIZED; a track in any other state is released before
                    // the throw, so its native resources are not held.
                    if (build.getState() != 1) {
                        build.release();
                        throw new IllegalStateException("AudioTrack did not initialize");
                    }
                    // API 31 and later allow a start threshold in frames; a stereo minimum of 3840
                    // bytes at 4 bytes per frame gives 960.
                    if (Build.VERSION.SDK_INT >= 31) {
                        int bytesPerFrame = channelCount * 2;
                        Object thresholdResult;
                        try {
                            thresholdResult = CommunicationDeviceUtils.setStartThreshold(build, minBufferSize / bytesPerFrame);
                        } catch (Throwable thresholdFailure) {
                            ResultCompanion companion2 = Result.b;
                            thresholdResult = new Result.Failure(thresholdFailure);
                        }
                        Throwable thresholdError = Result.a(thresholdResult);
                        // A threshold failure is only logged; the track is still used with its
                        // default threshold.
                        if (thresholdError != null) {
                            Logger logger2 = Logger.INSTANCE;
                            logger2.log(thresholdError, "av-sync: start threshold not lowered");
                        }
                    }
                    // The track's actual buffer size in frames is preferred; a value of zero or
                    // less is replaced by the requested bytes per frame, for example 15360 / 4 =
                    // 3840.
                    Integer valueOf = Integer.valueOf(build.getBufferSizeInFrames());
                    if (valueOf.intValue() <= 0) {
                        valueOf = null;
                    }
                    int bufferFrames = valueOf != null ? valueOf.intValue() : bufferSizeBytes / (channelCount * 2);
                    int minBufferFrames = minBufferSize / (channelCount * 2);
                    result = new RouteChangeTracker(build, channelCount, bufferFrames, minBufferFrames);
                } catch (Throwable openFailure) {
                    ResultCompanion companion = Result.b;
                    result = new Result.Failure(openFailure);
                }
                Throwable openError = Result.a(result);
                if (openError != null) {
                    Logger logger22 = Logger.INSTANCE;
                    logger22.log(openError, "av-sync: AudioTrack open failed");
                }
                return (RouteChangeTracker) (!(result instanceof Result.Failure) ? result : null);
            case 2:
                // The outline is built in place in the given path; layoutDirection is only
                // null-checked, so the shape is the same in both directions.
                AndroidPath androidPath = (AndroidPath) obj;
                SizeValue size = (SizeValue) obj2;
                LayoutDirection layoutDirection = (LayoutDirection) obj3;
                androidPath.getClass();
                layoutDirection.getClass();
                // x coordinates below scale with the low 32 bits of the packed size, and y
                // coordinates with the high 32 bits.
                float intBitsToFloat = Float.intBitsToFloat((int) (size.packedValue >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (size.packedValue & 4294967295L));
                // Corner radius is 6% of the smaller side; a 100 by 200 size gives 6.
                float min = Math.min(intBitsToFloat2, intBitsToFloat) * 0.06f;
                // Starting at the top-left, the path runs along the top to 65% of x, down to 10%
                // of y, right to the full x, inward to a point at 80% of x and 55% of y, out to
                // the bottom-right, left along the bottom to 35% of x, up to 90% of y, and back to
                // the left edge and the top. Each corner is rounded with a quadratic curve of that
                // radius, and two curves use a fixed control offset of 2.
                androidPath.moveTo(min, 0.0f);
                androidPath.lineTo((0.65f * intBitsToFloat2) - min, 0.0f);
                androidPath.quadraticTo(0.65f * intBitsToFloat2, 0.0f, 0.65f * intBitsToFloat2, min + 0.0f);
                androidPath.lineTo(0.65f * intBitsToFloat2, 0.1f * intBitsToFloat);
                androidPath.lineTo(intBitsToFloat2 - min, 0.1f * intBitsToFloat);
                androidPath.quadraticTo(intBitsToFloat2, 0.1f * intBitsToFloat, intBitsToFloat2 - 2.0f, (0.1f * intBitsToFloat) + min);
                androidPath.lineTo((0.8f * intBitsToFloat2) + min, (0.55f * intBitsToFloat) - min);
                androidPath.quadraticTo((0.8f * intBitsToFloat2) + 2.0f, 0.55f * intBitsToFloat, (0.8f * intBitsToFloat2) + min, (0.55f * intBitsToFloat) + min);
                androidPath.lineTo(intBitsToFloat2, intBitsToFloat - min);
                androidPath.quadraticTo(intBitsToFloat2, intBitsToFloat, intBitsToFloat2 - min, intBitsToFloat);
                androidPath.lineTo((0.35f * intBitsToFloat2) + min, intBitsToFloat);
                androidPath.quadraticTo(0.35f * intBitsToFloat2, intBitsToFloat, 0.35f * intBitsToFloat2, intBitsToFloat - min);
                androidPath.lineTo(0.35f * intBitsToFloat2, 0.9f * intBitsToFloat);
                androidPath.lineTo(min, 0.9f * intBitsToFloat);
                androidPath.quadraticTo(0.0f, intBitsToFloat * 0.9f, 0.0f, (intBitsToFloat * 0.9f) - min);
                androidPath.lineTo(0.0f, min);
                androidPath.quadraticTo(0.0f, 0.0f, min, 0.0f);
                androidPath.close();
                return Unit.INSTANCE;
            case 3:
                // Copies the rect's bottom into the view's bottom padding, keeps the other three
                // sides, and returns the insets unchanged so they continue to be passed on.
                View view = (View) obj;
                ThrowableCause insets = (ThrowableCause) obj2;
                Rect rect = (Rect) obj3;
                view.getClass();
                insets.getClass();
                rect.getClass();
                int bottom = rect.bottom;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
                return insets;
            case 4:
                // This case and the modifier cases up to 15 share one pattern: the int is unboxed
                // but not used, a replace group with a fixed key wraps the work, and the group
                // must be closed with end(false) before the modified modifier is returned. Here
                // the result is start padding of 24.
                Modifier2 modifier2 = (Modifier2) obj;
                ComposerImpl composer2 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                modifier2.getClass();
                composer2.startReplaceGroup(1489307545);
                Modifier2 startPadded = AppHelpers.paddingWithDefaults(modifier2, 24.0f, 0.0f, 0.0f, 0.0f, 14);
                composer2.end(false);
                return startPadded;
            case 5:
                Modifier2 modifier22 = (Modifier2) obj;
                ComposerImpl composer3 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                modifier22.getClass();
                composer3.startReplaceGroup(1131096512);
                // Offsets the modifier by -24 and 0.
                Modifier2 shifted = UiUtils.offset(-24.0f, modifier22, 0.0f, 2);
                composer3.end(false);
                return shifted;
            case 6:
                Modifier2 modifier23 = (Modifier2) obj;
                ComposerImpl composer4 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                modifier23.getClass();
                composer4.startReplaceGroup(272195004);
                // Remembers a ValueFactory of kind 5 in the first slot, so the click callback is
                // the same instance across recompositions.
                Object remembered = composer4.rememberedValue();
                if (remembered == composerEmpty) {
                    remembered = new ValueFactory((byte) 5);
                    composer4.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                function0.getClass();
                // The next slot supplies the interaction source; when the slot is empty,
                // rememberSource produces one.
                Object remembered2 = composer4.rememberedValue();
                if (remembered2 == composerEmpty) {
                    remembered2 = StringBuildUtilsKt.rememberSource(composer4);
                }
                Modifier2 clickableModifier = ClickableModifiers.clickable(modifier23, (SubchannelPicker) remembered2, null, false, null, null, function0, 28);
                composer4.end(false);
                return clickableModifier;
            case 7:
                MeasureScope measure = (MeasureScope) obj;
                ValueMapper measurable = (ValueMapper) obj2;
                PackedSizeInfo constraints = (PackedSizeInfo) obj3;
                measure.getClass();
                measurable.getClass();
                long packed = constraints.value;
                int width = PackedSizeInfo.maxWidth(packed);
                int baseHeight = PackedSizeInfo.maxHeight(packed);
                // The child is measured 25dp taller than the maximum height, while the layout
                // itself reports only the maximum. At density 2 with an 800px maximum, the child
                // is 850px tall. A maximum near Integer.MAX_VALUE is capped at Integer.MAX_VALUE
                // here instead of wrapping negative.
                int height = (int) Math.min((long) measure.roundToPx(25.0f) + baseHeight, Integer.MAX_VALUE);
                // Both values are non-negative unless the constraints themselves report a negative
                // maximum, since height is capped above rather than allowed to overflow.
                if (!((width >= 0) & (height >= 0))) {
                    PreconditionsKt.failIllegalArgument("width and height must be >= 0");
                }
                // The child gets exact constraints: its width equals the maximum width and its
                // height equals the enlarged height.
                Dimensions duration = measurable.toDuration(Constraints2.create(width, width, height, height));
                // The layout takes the child's width but only the original maximum height, so the
                // extra 25dp of the child extends past the layout's bounds.
                return MeasureScope.layout(measure, duration.width, PackedSizeInfo.maxHeight(packed), new LayoutPlacer(duration, (byte) 9));
            case 8:
                Modifier2 modifier24 = (Modifier2) obj;
                ComposerImpl composer5 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                modifier24.getClass();
                composer5.startReplaceGroup(955725031);
                // Padding of 16, 0, 16 and 40.
                Modifier2 padded = AppHelpers.padding(modifier24, 16.0f, 0.0f, 16.0f, 40.0f);
                composer5.end(false);
                return padded;
            case 9:
                Modifier2 modifier25 = (Modifier2) obj;
                ComposerImpl composer6 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                modifier25.getClass();
                composer6.startReplaceGroup(718723458);
                // Border of width 2 in the border colour, with a rounded shape of radius 8.
                Modifier2 bordered = SdkUiHelpers.border(modifier25, 2.0f, ColorConstants.borderColor, CornerRadiusUtils.roundedShape(8.0f));
                composer6.end(false);
                return bordered;
            case 10:
                Modifier2 modifier26 = (Modifier2) obj;
                ComposerImpl composer7 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                modifier26.getClass();
                composer7.startReplaceGroup(1488832081);
                // Fraction values 0.5, 1, 0.5, 1; the next two cases pass 0, 1, 0, 1 and 0, 0.5,
                // 0, 0.5.
                Modifier2 fractioned = AbstractValueEncoder.withFractions(modifier26, 0.5f, 1.0f, 0.5f, 1.0f);
                composer7.end(false);
                return fractioned;
            case 11:
                Modifier2 modifier27 = (Modifier2) obj;
                ComposerImpl composer8 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                modifier27.getClass();
                composer8.startReplaceGroup(-1057660552);
                Modifier2 fractioned2 = AbstractValueEncoder.withFractions(modifier27, 0.0f, 1.0f, 0.0f, 1.0f);
                composer8.end(false);
                return fractioned2;
            case 12:
                Modifier2 modifier28 = (Modifier2) obj;
                ComposerImpl composer9 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                modifier28.getClass();
                composer9.startReplaceGroup(-1015987809);
                Modifier2 fractioned3 = AbstractValueEncoder.withFractions(modifier28, 0.0f, 0.5f, 0.0f, 0.5f);
                composer9.end(false);
                return fractioned3;
            case 13:
                Modifier2 modifier29 = (Modifier2) obj;
                ComposerImpl composer10 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                modifier29.getClass();
                composer10.startReplaceGroup(2037781796);
                // Square size of 32.
                Modifier2 sized = SizeKt.size(modifier29, 32.0f);
                composer10.end(false);
                return sized;
            case 14:
                Modifier2 modifier210 = (Modifier2) obj;
                ComposerImpl composer11 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                modifier210.getClass();
                composer11.startReplaceGroup(231544285);
                // Height 32, then full width.
                Modifier2 fullWidth = SizeKt.fillMaxWidth(SizeKt.height(modifier210, 32.0f), 1.0f);
                composer11.end(false);
                return fullWidth;
            case 15:
                Modifier2 modifier211 = (Modifier2) obj;
                ComposerImpl composer12 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                modifier211.getClass();
                composer12.startReplaceGroup(1392555825);
                // Background in the default gradient fill with the default shape.
                Modifier2 withBackground = ActionRunner.background(modifier211, GradientStop.defaultFill, ComposeHelpers.defaultShape);
                composer12.end(false);
                return withBackground;
            default:
                Modifier2 modifier212 = (Modifier2) obj;
                ComposerImpl composer13 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                // Wraps the modifier in a nested-scroll connection built from the window insets;
                // the inner group opened below is closed in both branches before the outer group
                // ends.
                composer13.startReplaceGroup(-369978792);
                WeakHashMap viewMap = InsetsViewRegistry.viewMap;
                WindowInsetsHolder windowInsets = androidx.datastore.preferences.protobuf.n.a(composer13).c;
                composer13.startReplaceGroup(-1011341039);
                DialogExtensions2 connection;
                // Below API 30 the NONE connection is used and no effect is registered.
                if (Build.VERSION.SDK_INT < 30) {
                    composer13.end(false);
                    connection = EmptyScrollConnection.NONE;
                } else {
                    LayoutDirection layoutDirection2 = (LayoutDirection) composer13.consume(androidx.compose.ui.platform.o.n);
                    SideCalculator.Companion.getClass();
                    StartSideCalculator startCalculator = SideCalculators.start;
                    TopSideCalculator topCalculator = SideCalculators.top;
                    BottomSideCalculator bottomCalculator = SideCalculators.bottom;
                    View view2 = (View) composer13.consume(androidx.compose.ui.platform.g.f);
                    ScreenDensity density = (ScreenDensity) composer13.consume(androidx.compose.ui.platform.o.h);
                    // The connection is rebuilt whenever the insets, view, bottom calculator or
                    // density change; only the bottom calculator is passed to it.
                    boolean changed = composer13.changed(windowInsets) | composer13.changed(view2) | composer13.changed(bottomCalculator) | composer13.changed(density);
                    Object remembered3 = composer13.rememberedValue();
                    if (changed || remembered3 == composerEmpty) {
                        remembered3 = new androidx.compose.foundation.layout.b(windowInsets, view2, bottomCalculator, density);
                        composer13.updateRememberedValue(remembered3);
                    }
                    androidx.compose.foundation.layout.b scrollConnection = (androidx.compose.foundation.layout.b) remembered3;
                    connection = scrollConnection;
                    // The disposer is rebuilt whenever the connection instance changes, and the
                    // disposable effect keyed on the connection runs it when that connection
                    // leaves composition or is replaced.
                    boolean instanceChanged = composer13.changedInstance(connection);
                    Object remembered4 = composer13.rememberedValue();
                    if (instanceChanged || remembered4 == composerEmpty) {
                        remembered4 = new ConnectionDisposer(scrollConnection, (byte) 0);
                        composer13.updateRememberedValue(remembered4);
                    }
                    EffectRunner.disposableEffect(connection, (Function1) remembered4, composer13);
                    composer13.end(false);
                }
                Modifier2 nested = androidx.compose.ui.input.nestedscroll.c.a(modifier212, connection, null);
                composer13.end(false);
                return nested;
        }
    }
}
