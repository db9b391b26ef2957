package com.rentavo.presentation.ui.core;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AppUtils4;
import unnamed.ErrorReporter;
import unnamed.Job2;
import unnamed.LifecycleViewModel;
import unnamed.LogHolder;
import unnamed.RunningAction;
import unnamed.SingleActionCompletion;
import unnamed.StringUtils3;

public abstract class BaseViewModel extends LifecycleViewModel {
    /**
     * Keyed by action name. Holds at most one entry per name, and a new launch replaces the old
     * one.
     */
    public final LinkedHashMap runningActions = new LinkedHashMap<>();

    public static Job2 launchSingleAction$default(BaseViewModel baseViewModel, Function2 function2, Function2 function22, Function1 function1, Function1 function12, Function1 function13, int i) {
        // Bits 1 to 8 of i pick defaults for the first four functions. function13 has no default.
        return baseViewModel.launchSingleAction((i & 1) != 0 ? new BaseViewModel$doSingleAction$9(2, null) : function2,
                (i & 2) != 0 ? new BaseViewModel$doSingleAction$10(2, null) : function22,
                (i & 4) != 0 ? new BaseViewModel$doSingleAction$11(1, null) : function1,
                (i & 8) != 0 ? new BaseViewModel$doSingleAction$12(1, null) : function12, function13);
    }

    public static void doSingleAction$default(BaseViewModel baseViewModel, String str, ActionConflictPolicy actionConflictPolicy, Function2 function2, Function2 function22, Function1 function1, Function1 function12, Function1 function13, int i) {
        // Fill in defaults for the parameters flagged in the mask
        if ((i & 2) != 0) {
            actionConflictPolicy = ActionConflictPolicy.IgnoreNew;
        }
        if ((i & 4) != 0) {
            function2 = new BaseViewModel$doSingleAction$1(2, null);
        }
        if ((i & 8) != 0) {
            function22 = new BaseViewModel$doSingleAction$2(2, null);
        }
        if ((i & 0x10) != 0) {
            function1 = new BaseViewModel$doSingleAction$3(1, null);
        }
        if ((i & 0x20) != 0) {
            function12 = new BaseViewModel$doSingleAction$4(1, null);
        }
        // Throws on a null view model or action name. Bit 1 of i is never read, so a name is
        // always needed.
        baseViewModel.getClass();
        str.getClass();
        LinkedHashMap runningActions = baseViewModel.runningActions;
        RunningAction runningAction = (RunningAction) runningActions.get(str);
        if (runningAction != null) {
            kotlinx.coroutines.c job = runningAction.job;
            if (job.isActive()) {
                int ordinal = actionConflictPolicy.ordinal();
                // Ordinal 0 drops the new call and keeps the running job.
                if (ordinal == 0) {
                    LogHolder.logger.a(StringUtils3.o("Ignore action ", str, " since it's already running."));
                    return;
                }
                // Any ordinal other than 0 or 1 is reported, and nothing is launched.
                if (ordinal != 1) {
                    ErrorReporter.c();
                    return;
                }
                LogHolder.logger.a(StringUtils3.o("Relaunch action ", str, " since it's already running."));
                // The flag is cleared before cancel, so the old job's wrapped callbacks see false
                // while the new launch gets its own flag set to true.
                runningAction.completeSubscription.set(false);
                job.cancel(null);
            }
        }
        // function1 is passed unwrapped, so unlike the other three it is not tied to this flag.
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        Job2 q = BaseViewModelKt.doSingleAction(AppUtils4.getOrCreateViewModelScope(baseViewModel),
                new BaseViewModel$doSingleAction$5(atomicBoolean, function2, null),
                new BaseViewModel$doSingleAction$6(atomicBoolean, function22, null), function1,
                new BaseViewModel$doSingleAction$7(atomicBoolean, function12, null), function13);
        // The entry is stored before the completion handler is registered, so the handler's name
        // and job match this entry.
        runningActions.put(str, new RunningAction(q, atomicBoolean));
        q.invokeOnCompletion(new SingleActionCompletion(baseViewModel, str, q, (byte) 2));
    }

    public final Job2 launchSingleAction(Function2 function2, Function2 function22, Function1 function1, Function1 function12, Function1 function13) {
        function2.getClass();
        function22.getClass();
        function1.getClass();
        function12.getClass();
        // Not recorded in runningActions, so repeated calls run side by side. function13 is not
        // null-checked.
        return BaseViewModelKt.doSingleAction(AppUtils4.getOrCreateViewModelScope(this), function2, function22, function1, function12, function13);
    }
}
