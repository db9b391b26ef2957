package com.rentavo.dynamic_feature;

import android.app.Activity;

import com.rentavo.analytics.impl.AnalyticsTracker;
import com.rentavo.avatar.visemes.core.api.VisemesApi;

import java.lang.ref.Reference;
import java.util.LinkedHashMap;

import kotlin.Result;

import unnamed.ConfirmationRequiredEvent;
import unnamed.DynamicFeatureErrorState;
import unnamed.DynamicFeatureLoadingState;
import unnamed.DynamicFeatureState;
import unnamed.VisemeEvent;
import unnamed.an9;
import unnamed.aw8;
import unnamed.fr7;
import unnamed.hb6;
import unnamed.m19;
import unnamed.o5;
import unnamed.pd6;
import unnamed.rx2;
import unnamed.w32;
import unnamed.ym9;
import unnamed.zxa;

/**
 * Turns install status updates for the visemes feature into DynamicFeatureState values on
 * stateFlow. It also fires onLoaded or onError where the outcome is final.
 */
public final class DynamicFeatureStateHandler implements m19 {
    public final o5 expectedId;
    public final DynamicFeatureLoaderImpl loader;
    public final hb6 stateFlow;
    public final rx2 onError;
    public final rx2 onLoaded;

    public DynamicFeatureStateHandler(o5 expectedId, DynamicFeatureLoaderImpl loader, hb6 stateFlow, rx2 onError, rx2 onLoaded) {
        DynamicFeature dynamicFeature = DynamicFeature.DfmVisemes;
        this.expectedId = expectedId;
        this.loader = loader;
        this.stateFlow = stateFlow;
        this.onError = onError;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void a(Object update) {
        DynamicFeature dynamicFeature = DynamicFeature.DfmVisemes;
        zxa info = (zxa) update;
        int id = info.a;
        int statusInt = info.b;
        // Updates for any other session id are dropped before any timer, state or callback is
        // touched. expectedId is re-read on every update.
        if (id != ((Number) this.expectedId.invoke()).intValue()) return;

        DynamicFeatureLoaderImpl loaderImpl = this.loader;
        hb6 stateFlow = this.stateFlow;
        rx2 onError = this.onError;

        // A null result leaves stateFlow unchanged (see the guard at the end). Unknown and
        // confirmation-pending updates rely on this.
        DynamicFeatureState state = switch (statusInt) {
            case 0 -> {
                ym9 logger = an9.a;
                logger.m("Rentavo_DynamicFeatureLoader");
                logger.f("unknown");

                yield (DynamicFeatureState) null;
            }

            case 1 -> {
                ym9 logger = an9.a;
                logger.m("Rentavo_DynamicFeatureLoader");
                logger.f("pending");

                // Records when the pending status was seen, keyed by session id. The installed
                // branch removes this entry to compute the load time.
                loaderImpl.listeners.put(id, System.currentTimeMillis());

                yield new DynamicFeatureLoadingState(null);
            }

            case 2 -> {
                // Only fills a missing start time, so a time recorded by an earlier pending update
                // is kept.
                if (loaderImpl.listeners.get(id) == null) loaderImpl.listeners.put(id, System.currentTimeMillis());

                Integer progress = null;
                // Long math before the int cast, clamped to 0..100. For example, d=512 and e=2048
                // give 25. When e is 0 or negative, progress stays null for an indeterminate bar.
                if (info.e > 0L) progress = fr7.c((int) (info.d * 100L / info.e), 0, 100);

                ym9 logger = an9.a;
                logger.m("Rentavo_DynamicFeatureLoader");
                logger.f("downloading: " + progress + "%");

                yield new DynamicFeatureLoadingState(progress);
            }

            // Both codes show the same indeterminate loading state.
            case 3, 4 -> {
                ym9 logger = an9.a;
                logger.m("Rentavo_DynamicFeatureLoader");
                logger.f("installing/downloaded");

                yield new DynamicFeatureLoadingState(null);
            }

            case 5 -> {
                ym9 logger = an9.a;
                logger.m("Rentavo_DynamicFeatureLoader");
                logger.f("installed");

                // Removing the entry both reads and clears it. If no pending or downloading update
                // was seen, startedAt is null and loadTimeMs stays null.
                Long startedAt = (Long) loaderImpl.listeners.remove(Integer.valueOf(id));

                Class implClass = null;
                try {
                    // The implementation is looked up by name, so this string must match the class
                    // in the installed module.
                    implClass = Class.forName("com.rentavo.avatar.visemes.frames.ondemand.VisemesImpl");
                } catch (ClassNotFoundException | LinkageError ignored) {
                    // A missing implementation class is reported as a failure below.
                }

                Object event;
                if (implClass != null) {
                    VisemesApi componentApi = DynamicFeatureUtilsKt.toEvent(dynamicFeature, implClass);
                    Long loadTimeMs = null;
                    if (startedAt != null) loadTimeMs = System.currentTimeMillis() - startedAt.longValue();
                    event = new VisemeEvent(componentApi, loadTimeMs);
                } else {
                    DynamicFeature missingFeature = DynamicFeature.DfmVisemes;
                    event = new Result.Failure(new FeatureInstallationException("Installed module frames_ondemand but failed to load class com.rentavo.avatar.visemes.frames.ondemand.VisemesImpl"));
                }
                // onLoaded runs only for the successful event, before any error handling.
                if (!(event instanceof Result.Failure)) this.onLoaded.invoke(((VisemeEvent) event).api);

                Throwable error = Result.a(event);
                if (error != null) {
                    onError.invoke(error);
                    // The failure is reported to onError and then replaced by an error state, so
                    // the yield below always gets a DynamicFeatureState.
                    event = new DynamicFeatureErrorState(new DynamicFeatureError$ModuleUnavailableError(2, error));
                }

                yield (DynamicFeatureState) event;
            }

            case 6 -> {
                ym9 logger = an9.a;
                logger.m("Rentavo_DynamicFeatureLoader");
                logger.l(DynamicFeatureUtilsKt.toDynamicFeatureError(info), "failed");

                DynamicFeatureError$BaseDynamicFeatureError error = DynamicFeatureUtilsKt.toDynamicFeatureError(info);
                onError.invoke(error);
                yield new DynamicFeatureErrorState(error);
            }

            case 7 -> {
                ym9 logger2 = an9.a;
                logger2.m("Rentavo_DynamicFeatureLoader");
                logger2.f("cancelled");

                DynamicFeatureError$CancellationError error;
                // A cancellation reaches both onError and the state flow as an error.
                onError.invoke(error = new DynamicFeatureError$CancellationError());
                yield new DynamicFeatureErrorState(error);
            }

            case 8 -> {
                AnalyticsTracker analytics = (AnalyticsTracker) loaderImpl.config.context;
                analytics.track(ConfirmationRequiredEvent.INSTANCE, null);

                ym9 logger3 = an9.a;
                logger3.m("Rentavo_DynamicFeatureLoader");
                logger3.f("requires user confirmation");

                w32 scope = loaderImpl.scope;
                aw8 manager = loaderImpl.splitManager();
                Reference ref = loaderImpl.activityRef;

                kotlinx.coroutines.sync.a m = loaderImpl.requestMutex;
                LinkedHashMap map = loaderImpl.pending;

                // Each getClass call throws NullPointerException if that value is null, before any
                // dialog work starts.
                scope.getClass();
                manager.getClass();
                m.getClass();
                stateFlow.getClass();
                map.getClass();
                // The dialog needs a live Activity. The reference may be absent or already
                // cleared, and both cases fall through to the error below.
                if (ref != null) {
                    Activity activity = (Activity) ref.get();
                    if (activity != null) {

                        // The dialog coroutine is handed stateFlow and onError, so no state is set
                        // here.
                        pd6.N(scope, null, null, new UserConfirmationKt$showUserConfirmationDialog$1(m, map, info, stateFlow, onError, manager, activity, null), 3);
                        yield (DynamicFeatureState) null;
                    }
                }

                NoActivityReferenceException ex;
                // Without an activity the confirmation cannot be shown. This is reported as a
                // UserConfirmationDialogError.
                onError.invoke(ex = new NoActivityReferenceException("No activity reference available for confirmation dialog. Make sure setActivity() is called before starting dynamic feature downloads."));

                yield new DynamicFeatureErrorState(new DynamicFeatureError$UserConfirmationDialogError(ex));
            }

            // Cancelling still shows loading; only the cancelled code turns into an error.
            case 9 -> {
                ym9 logger = an9.a;
                logger.m("Rentavo_DynamicFeatureLoader");
                logger.f("cancelling");

                yield new DynamicFeatureLoadingState(null);
            }

            // Codes outside 0..9 are logged and otherwise ignored.
            default -> {
                ym9 logger = an9.a;
                logger.m("Rentavo_DynamicFeatureLoader");
                logger.f("unknown state " + statusInt);

                yield (DynamicFeatureState) null;
            }
        };
        if (state != null) stateFlow.setValue(state);
    }
}
