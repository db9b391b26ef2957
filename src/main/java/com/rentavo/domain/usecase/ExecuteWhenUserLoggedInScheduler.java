package com.rentavo.domain.usecase;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.LoggerImpl;
import unnamed.ConfigHolder;
import unnamed.CoroutineContextProvider;
import unnamed.SwitchLambda4;
import unnamed.Supplier;
import unnamed.UiHelpers2;

/**
 * Runs scheduled work once a user is logged in and keeps the launched jobs in pendingJobs.
 */
public final class ExecuteWhenUserLoggedInScheduler {
    public final Supplier authRepository;
    public final LoggerImpl logger;
    public final ArrayList pendingJobs;
    public final CoroutineContextProvider scope;
    public final ConfigHolder userLoggedInChecker;

    public ExecuteWhenUserLoggedInScheduler(Supplier authRepository, CoroutineContextProvider scope, LoggerImpl logger, ConfigHolder userLoggedInChecker) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(userLoggedInChecker, "userLoggedInChecker");
        this.authRepository = authRepository;
        this.scope = scope;
        this.logger = logger;
        this.userLoggedInChecker = userLoggedInChecker;
        this.pendingJobs = new ArrayList();
    }

    /**
     * The job is launched immediately. A completion handler that receives this job is attached,
     * and only then is the job recorded.
     */
    public final void schedule(Function1 function1) {
        kotlinx.coroutines.c job = UiHelpers2.launchCoroutineWithDefaults(this.scope, null, null, new ExecuteWhenUserLoggedInScheduler$schedule$job$1(this, function1, null), 3);
        job.invokeOnCompletion(new SwitchLambda4(this, job, (byte) 26));
        // pendingJobs is guarded by its own monitor, so every other access should take the same
        // lock.
        synchronized (this.pendingJobs) {
            this.pendingJobs.add(job);
        }
    }
}
