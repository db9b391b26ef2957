package com.rentavo.domain.usecase;

import java.util.ArrayList;

import javax.inject.Provider;

import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import unnamed.LoggerImpl;

/**
 * Runs scheduled work once a user is logged in and keeps the launched jobs in pendingJobs.
 */
public final class ExecuteWhenUserLoggedInScheduler {
    public final Provider authRepository;
    public final LoggerImpl logger;
    public final ArrayList pendingJobs;
    public final CoroutineScope scope;
    public final IAuthStateObservingFeature userLoggedInChecker;

    public ExecuteWhenUserLoggedInScheduler(Provider authRepository, CoroutineScope scope, LoggerImpl logger, IAuthStateObservingFeature userLoggedInChecker) {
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
     * The job is launched immediately (it waits for the login, then runs the block). A completion
     * handler that drops this job from pendingJobs is attached, and only then is the job recorded.
     */
    public final void schedule(ScheduledWork block) {
        Job job = ExecuteWhenUserLoggedInSchedulerJob.launchWhenLoggedIn(this, block);
        ExecuteWhenUserLoggedInSchedulerJob.forgetWhenDone(this, job);
        // pendingJobs is guarded by its own monitor, so every other access should take the same
        // lock.
        synchronized (this.pendingJobs) {
            this.pendingJobs.add(job);
        }
    }
}
