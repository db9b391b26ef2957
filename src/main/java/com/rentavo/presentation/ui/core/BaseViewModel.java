package com.rentavo.presentation.ui.core;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Job;
import unnamed.ErrorReporter;
import unnamed.LogHolder;
import unnamed.RunningAction;
import unnamed.SingleActionCompletion;

public abstract class BaseViewModel extends ViewModel {
    /**
     * Keyed by action name. Holds at most one entry per name, and a new launch replaces the old
     * one.
     */
    public final LinkedHashMap runningActions = new LinkedHashMap<>();

    public static Job launchSingleAction$default(BaseViewModel baseViewModel, Function2 function2, Function2 function22, Function1 function1, Function1 function12, Function1 function13, int i) {
        // Bits 1 to 8 of i pick defaults for the first four functions. function13 has no default.
        return baseViewModel.launchSingleAction((i & 1) != 0 ? SingleActionDefaults.reportFailure : function2,
                (i & 2) != 0 ? SingleActionDefaults.ignoreLaunchValue : function22,
                (i & 4) != 0 ? SingleActionDefaults.noLaunchStart : function1,
                (i & 8) != 0 ? SingleActionDefaults.noLaunchFinish : function12, function13);
    }

    public static void doSingleAction$default(BaseViewModel baseViewModel, String str, ActionConflictPolicy actionConflictPolicy, Function2 function2, Function2 function22, Function1 function1, Function1 function12, Function1 function13, int i) {
        // Fill in defaults for the parameters flagged in the mask
        if ((i & 2) != 0) {
            actionConflictPolicy = ActionConflictPolicy.IgnoreNew;
        }
        if ((i & 4) != 0) {
            function2 = SingleActionDefaults.ignoreFailure;
        }
        if ((i & 8) != 0) {
            function22 = SingleActionDefaults.ignoreValue;
        }
        if ((i & 0x10) != 0) {
            function1 = SingleActionDefaults.noStart;
        }
        if ((i & 0x20) != 0) {
            function12 = SingleActionDefaults.noFinish;
        }
        // Throws on a null view model or action name. Bit 1 of i is never read, so a name is
        // always needed.
        baseViewModel.getClass();
        str.getClass();
        LinkedHashMap runningActions = baseViewModel.runningActions;
        RunningAction runningAction = (RunningAction) runningActions.get(str);
        if (runningAction != null) {
            Job job = runningAction.job;
            if (job.isActive()) {
                int ordinal = actionConflictPolicy.ordinal();
                // Ordinal 0 drops the new call and keeps the running job.
                if (ordinal == 0) {
                    LogHolder.logger.d("Ignore action " + str + " since it's already running.");
                    return;
                }
                // Any ordinal other than 0 or 1 is reported, and nothing is launched.
                if (ordinal != 1) {
                    ErrorReporter.report();
                    return;
                }
                LogHolder.logger.d("Relaunch action " + str + " since it's already running.");
                // The flag is cleared before cancel, so the old job's wrapped callbacks see false
                // while the new launch gets its own flag set to true.
                runningAction.completeSubscription.set(false);
                job.cancel(null);
            }
        }
        // function1 is passed unwrapped, so unlike the other three it is not tied to this flag.
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        Job q = BaseViewModelKt.doSingleAction(ViewModelKt.getViewModelScope(baseViewModel),
                SingleActionDefaults.guardFailure(atomicBoolean, function2),
                SingleActionDefaults.guardValue(atomicBoolean, function22), function1,
                SingleActionDefaults.guard(atomicBoolean, function12), function13);
        // The entry is stored before the completion handler is registered, so the handler's name
        // and job match this entry.
        runningActions.put(str, new RunningAction(q, atomicBoolean));
        q.invokeOnCompletion(new SingleActionCompletion(baseViewModel, str, q, (byte) 2));
    }

    public final Job launchSingleAction(Function2 function2, Function2 function22, Function1 function1, Function1 function12, Function1 function13) {
        function2.getClass();
        function22.getClass();
        function1.getClass();
        function12.getClass();
        // Not recorded in runningActions, so repeated calls run side by side. function13 is not
        // null-checked.
        return BaseViewModelKt.doSingleAction(ViewModelKt.getViewModelScope(this), function2, function22, function1, function12, function13);
    }
}
