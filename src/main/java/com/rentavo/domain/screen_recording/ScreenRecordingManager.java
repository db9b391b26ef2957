/*
 * Decides whether screen recording may start or stop for a given context and launches those
 * actions as coroutines in the supplied scope. Starting requires, in this order, that the feature
 * is enabled, that the config allows the requested context, and that no other context is active.
 * Stopping requires that the requested context is the active one. The check methods read
 * activeContext, and the launched start and stop coroutines receive this manager along with the
 * mutex created in the constructor. startRecording and stopRecording return immediately; their
 * effects happen later.
 */
package com.rentavo.domain.screen_recording;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppRuntimeHelper;
import unnamed.AppUtil;
import unnamed.CoroutineContextProvider;
import unnamed.ErrorReporter;
import unnamed.MutexFactory;
import unnamed.ScreenRecordingConfig;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ScreenRecordingManager {
    /**
     * The context currently recording, or null when none is; it is read by both check methods.
     */
    public ScreenRecordingContext activeContext;
    public final AppUtil logger;
    public final AppRuntimeHelper recorder;
    public final CoroutineContextProvider scope;
    public final GetScreenRecordingConfigUseCase settings;
    public final kotlinx.coroutines.sync.a startStopMutex;

    public ScreenRecordingManager(GetScreenRecordingConfigUseCase settings, CoroutineContextProvider scope, AppRuntimeHelper recorder, AppUtil logger) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(recorder, "recorder");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.settings = settings;
        this.scope = scope;
        this.recorder = recorder;
        this.logger = logger;
        this.startStopMutex = MutexFactory.create();
    }

    /**
     * The gates run in order, and a refusal logs its reason and returns false. The config flag is
     * chosen by the context's ordinal: 0 uses shouldRecordDefault, 1 shouldRecordDailyChat, 2
     * shouldRecordPracticeZoneChat, 3 shouldRecordAll. If a context is already active, a request
     * for that same context passes only when allowSameContext is true. Example: with context X
     * active, asking to start X with allowSameContext false fails; asking to start another context
     * fails either way.
     */
    public final boolean canStartRecording(ScreenRecordingConfig config, ScreenRecordingContext context, boolean allowSameContext) {
        boolean allowedByConfig;
        AppUtil appUtil = this.logger;
        if (!config.isEnabled) {
            appUtil.getClass();
            AppUtil.logDebug("Cannot start recording " + context + " because feature is disabled");
            return false;
        }
        int iOrdinal = context.ordinal();
        if (iOrdinal == 0) {
            allowedByConfig = config.shouldRecordDefault;
        } else if (iOrdinal == 1) {
            allowedByConfig = config.shouldRecordDailyChat;
        } else if (iOrdinal == 2) {
            allowedByConfig = config.shouldRecordPracticeZoneChat;
        } else {
            if (iOrdinal != 3) {
                // Any ordinal beyond 3 is reported as unreachable and refused.
                ErrorReporter.unreachable();
                return false;
            }
            allowedByConfig = config.shouldRecordAll;
        }
        if (!allowedByConfig) {
            appUtil.getClass();
            AppUtil.logDebug("Cannot start recording " + context + " because it is not allowed by config");
            return false;
        }
        ScreenRecordingContext screenRecordingContext = this.activeContext;
        if (screenRecordingContext == null || (screenRecordingContext == context && allowSameContext)) {
            return true;
        }
        appUtil.getClass();
        AppUtil.logDebug("Cannot start recording " + context + " because " + screenRecordingContext + " is already active");
        return false;
    }

    /**
     * Returns true only when a recording is active and it belongs to the same context; with
     * nothing active, or with a different context active, it logs why and returns false.
     */
    public final boolean canStopRecording(ScreenRecordingContext context) {
        ScreenRecordingContext screenRecordingContext = this.activeContext;
        AppUtil appUtil = this.logger;
        if (screenRecordingContext == null) {
            appUtil.getClass();
            AppUtil.logDebug("Cannot stop " + context + " because no recording is active");
            return false;
        }
        if (screenRecordingContext == context) {
            return true;
        }
        appUtil.getClass();
        AppUtil.logDebug("Cannot stop " + context + " because the active one is " + screenRecordingContext);
        return false;
    }

    public final void startRecording(ScreenRecordingContext context, boolean allowSameContext) {
        // Fire-and-forget: the coroutine receives the context and allowSameContext flag, and the
        // caller gets no result and no error from it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenRecordingManager$startRecording$1(this, allowSameContext, context, null));
    }

    public final void stopRecording(ScreenRecordingContext context) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenRecordingManager$stopRecording$1(this, context, null));
    }
}
