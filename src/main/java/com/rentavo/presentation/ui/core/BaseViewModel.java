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

    public static Job launchSingleAction$default(BaseViewModel baseViewModel, Function2 onError, Function2 onSuccess, Function1 onStart, Function1 onFinish, Function1 action, int mask) {
        // Bits 1 to 8 of mask pick defaults for the first four functions. action has no default.
        return baseViewModel.launchSingleAction((mask & 1) != 0 ? SingleActionDefaults.reportFailure : onError,
                (mask & 2) != 0 ? SingleActionDefaults.ignoreLaunchValue : onSuccess,
                (mask & 4) != 0 ? SingleActionDefaults.noLaunchStart : onStart,
                (mask & 8) != 0 ? SingleActionDefaults.noLaunchFinish : onFinish, action);
    }

    public static void doSingleAction$default(BaseViewModel baseViewModel, String name, ActionConflictPolicy actionConflictPolicy, Function2 onError, Function2 onSuccess, Function1 onStart, Function1 onFinish, Function1 action, int mask) {
        // Fill in defaults for the parameters flagged in the mask
        if ((mask & 2) != 0) {
            actionConflictPolicy = ActionConflictPolicy.IgnoreNew;
        }
        if ((mask & 4) != 0) {
            onError = SingleActionDefaults.ignoreFailure;
        }
        if ((mask & 8) != 0) {
            onSuccess = SingleActionDefaults.ignoreValue;
        }
        if ((mask & 0x10) != 0) {
            onStart = SingleActionDefaults.noStart;
        }
        if ((mask & 0x20) != 0) {
            onFinish = SingleActionDefaults.noFinish;
        }
        // Throws on a null view model or action name. Bit 1 of mask is never read, so a name is
        // always needed.
        baseViewModel.getClass();
        name.getClass();
        LinkedHashMap runningActions = baseViewModel.runningActions;
        RunningAction runningAction = (RunningAction) runningActions.get(name);
        if (runningAction != null) {
            Job job = runningAction.job;
            if (job.isActive()) {
                int ordinal = actionConflictPolicy.ordinal();
                // Ordinal 0 drops the new call and keeps the running job.
                if (ordinal == 0) {
                    LogHolder.logger.d("Ignore action " + name + " since it's already running.");
                    return;
                }
                // Any ordinal other than 0 or 1 is reported, and nothing is launched.
                if (ordinal != 1) {
                    ErrorReporter.report();
                    return;
                }
                LogHolder.logger.d("Relaunch action " + name + " since it's already running.");
                // The flag is cleared before cancel, so the old job's wrapped callbacks see false
                // while the new launch gets its own flag set to true.
                runningAction.completeSubscription.set(false);
                job.cancel(null);
            }
        }
        // onStart is passed unwrapped, so unlike the other three it is not tied to this flag.
        AtomicBoolean isActive = new AtomicBoolean(true);
        Job newJob = BaseViewModelKt.doSingleAction(ViewModelKt.getViewModelScope(baseViewModel),
                SingleActionDefaults.guardFailure(isActive, onError),
                SingleActionDefaults.guardValue(isActive, onSuccess), onStart,
                SingleActionDefaults.guard(isActive, onFinish), action);
        // The entry is stored before the completion handler is registered, so the handler's name
        // and job match this entry.
        runningActions.put(name, new RunningAction(newJob, isActive));
        newJob.invokeOnCompletion(new SingleActionCompletion(baseViewModel, name, newJob, (byte) 2));
    }

    public final Job launchSingleAction(Function2 onError, Function2 onSuccess, Function1 onStart, Function1 onFinish, Function1 action) {
        onError.getClass();
        onSuccess.getClass();
        onStart.getClass();
        onFinish.getClass();
        // Not recorded in runningActions, so repeated calls run side by side. action is not
        // null-checked.
        return BaseViewModelKt.doSingleAction(ViewModelKt.getViewModelScope(this), onError, onSuccess, onStart, onFinish, action);
    }
}
