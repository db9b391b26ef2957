/*
 * Composable content lambda that lays out a time picker as one row: an hour spinner, a ":" label
 * and a minute spinner. The constructor captures the modifier, the selected hour and minute, two
 * text styles and the two change callbacks. invoke emits a layout node for the row and calls the
 * spinner and label composables inside it. Each spinner's step functions are references to
 * TimeStepper methods, and the user callbacks are wrapped in ActionLambda objects; all of these
 * are cached in the composer's remembered slots.
 */
package com.rentavo.presentation.ui.composeviews.timepicker;

import androidx.compose.ui.node.d;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ActionLambda;
import unnamed.AlignmentConstants;
import unnamed.ArrangementConstants;
import unnamed.BaseDestination;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.LayoutPolicy;
import unnamed.LocalValueMap;
import unnamed.ModifierCompanion;
import unnamed.PairRemember;
import unnamed.TextStyleSpec;
import unnamed.TimeStepper;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.VerticalAlignment;

/**
 * All fields are final, so showing different selected values or callbacks requires a new instance.
 */
public final class TimePickerSpinnerContent implements Function2 {
    public final Function1 $onHourChange;
    public final Function1 $onMinuteChange;
    public final int $selectedHour;
    public final int $selectedMinute;
    public final TextStyleSpec $textState;
    public final TextStyleSpec $textState2;
    public final UiModifier $timePickerModifier;

    public TimePickerSpinnerContent(UiModifier modifier, Function1 onHourChange, int selectedHour, TextStyleSpec textStyle, TextStyleSpec textStyle2, Function1 onMinuteChange, int selectedMinute) {
        this.$timePickerModifier = modifier;
        this.$onHourChange = onHourChange;
        this.$selectedHour = selectedHour;
        this.$textState = textStyle;
        this.$textState2 = textStyle2;
        this.$onMinuteChange = onMinuteChange;
        this.$selectedMinute = selectedMinute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposerImpl composer = (UiComposerImpl) obj;
        // obj2 carries the change bits; the body runs unless the composer reports that it may
        // skip.
        int i = (Integer) obj2;
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            VerticalAlignment alignment = AlignmentConstants.ROW_ALIGNMENT;
            // The measure policy for the row comes from PairRemember, built from the row
            // arrangement and the row alignment.
            LayoutPolicy measurePolicy = PairRemember.rememberPair(ArrangementConstants.ROW_ARRANGEMENT, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localValueMap = composer.currentCompositionLocalMap();
            UiModifier modifier = androidx.compose.ui.b.c(composer, this.$timePickerModifier);
            Function0 function0 = d.b;
            // A new node is created only while the composer is inserting, and on recomposition the
            // existing node is reused. The updater calls below then apply the measure policy,
            // composition locals, key hash and modifier to that node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(function0);
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.update(composer, measurePolicy, d.f);
            ComposeNodeUpdater.update(composer, localValueMap, d.e);
            ComposeNodeUpdater.updateKeyHash(composer, keyHash, d.g);
            ComposeNodeUpdater.initialize(composer, d.h_2);
            ComposeNodeUpdater.update(composer, modifier, d.d);
            // The step references below are keyed on this instance, so they are built once and
            // reused while it stays the same. Remembered slots are read in call order, so these
            // blocks must keep their order and must not become conditional.
            TimeStepper stepper = TimeStepper.INSTANCE;
            boolean nextHourChanged = composer.changedInstance(stepper);
            Object nextHour = composer.rememberedValue();
            if (nextHourChanged || nextHour == ComposerEmptyMarker.EMPTY) {
                // Wraps TimeStepper.nextHour as a one-argument Function1 that takes and returns an
                // int, as its descriptor shows.
                nextHour = new RentavoSpinnerTimePickerViewKt$RentavoSpinnerTimePickerView$3$1$1$1(1, stepper, TimeStepper.class, "nextHour", "nextHour$presentation(I)I", 0);
                composer.updateRememberedValue(nextHour);
            }
            Function1 nextHourFunction = (Function1) ((BaseDestination) nextHour);
            boolean previousHourChanged = composer.changedInstance(stepper);
            Object previousHour = composer.rememberedValue();
            if (previousHourChanged || previousHour == ComposerEmptyMarker.EMPTY) {
                previousHour = new RentavoSpinnerTimePickerViewKt$RentavoSpinnerTimePickerView$3$1$2$1(1, stepper, TimeStepper.class, "previousHour", "previousHour$presentation(I)I", 0);
                composer.updateRememberedValue(previousHour);
            }
            Function1 previousHourFunction = (Function1) ((BaseDestination) previousHour);
            Function1 onHourChange = this.$onHourChange;
            boolean onHourChanged = composer.changed(onHourChange);
            Object hourAction = composer.rememberedValue();
            // The wrapper is rebuilt whenever the parent passes a different onHourChange, so the
            // spinner does not keep calling an outdated callback.
            if (onHourChanged || hourAction == ComposerEmptyMarker.EMPTY) {
                hourAction = new ActionLambda(onHourChange, (byte) 23);
                composer.updateRememberedValue(hourAction);
            }
            // The hour spinner gets both step functions, the wrapped callback and the selected
            // hour; both text styles are shared with the label and the minute spinner.
            RentavoSpinnerTimePickerViewKt.TimeSpinner(ModifierCompanion.INSTANCE, nextHourFunction, previousHourFunction, (Function1) hourAction, this.$selectedHour, this.$textState, this.$textState2, composer, 6);
            // The separator between the two spinners uses the same pair of text styles, so all
            // three items look consistent.
            RentavoSpinnerTimePickerViewKt.SpinnerLabel(":", null, false, this.$textState, this.$textState2, composer, 6, 6);
            boolean nextMinutesChanged = composer.changedInstance(stepper);
            Object nextMinutes = composer.rememberedValue();
            if (nextMinutesChanged || nextMinutes == ComposerEmptyMarker.EMPTY) {
                nextMinutes = new RentavoSpinnerTimePickerViewKt$RentavoSpinnerTimePickerView$3$1$4$1(1, stepper, TimeStepper.class, "nextMinutes", "nextMinutes$presentation(I)I", 0);
                composer.updateRememberedValue(nextMinutes);
            }
            Function1 nextMinutesFunction = (Function1) ((BaseDestination) nextMinutes);
            boolean previousMinutesChanged = composer.changedInstance(stepper);
            Object previousMinutes = composer.rememberedValue();
            if (previousMinutesChanged || previousMinutes == ComposerEmptyMarker.EMPTY) {
                previousMinutes = new RentavoSpinnerTimePickerViewKt$RentavoSpinnerTimePickerView$3$1$5$1(1, stepper, TimeStepper.class, "previousMinutes", "previousMinutes$presentation(I)I", 0);
                composer.updateRememberedValue(previousMinutes);
            }
            Function1 previousMinutesFunction = (Function1) ((BaseDestination) previousMinutes);
            Function1 onMinuteChange = this.$onMinuteChange;
            boolean onMinuteChanged = composer.changed(onMinuteChange);
            Object minuteAction = composer.rememberedValue();
            // Like the hour action, this wrapper follows the latest onMinuteChange passed in by
            // the parent.
            if (onMinuteChanged || minuteAction == ComposerEmptyMarker.EMPTY) {
                minuteAction = new ActionLambda(onMinuteChange, (byte) 24);
                composer.updateRememberedValue(minuteAction);
            }
            RentavoSpinnerTimePickerViewKt.TimeSpinner(ModifierCompanion.INSTANCE, nextMinutesFunction, previousMinutesFunction, (Function1) minuteAction, this.$selectedMinute, this.$textState, this.$textState2, composer, 6);
            // Closes the row node opened by startReusableNode; the spinner and label calls above
            // are emitted inside it.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
