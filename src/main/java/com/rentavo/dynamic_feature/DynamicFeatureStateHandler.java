/*
 * Listens to Play Core split-install session updates and turns those of one tracked session into
 * DynamicFeatureState values on a shared MutableStateFlow. The tracked id comes from expectedId on
 * every update, and matching updates are mapped by status to loading, ready or error states.
 * Unknown statuses and a launched confirmation dialog publish nothing. The loader's listeners map
 * carries a start time from the pending or downloading update to the installed one, where it
 * becomes the load time. Installation loads the visemes implementation class by name and hands its
 * instance to onLoaded, and each error goes to onError before its error state is published.
 */
package com.rentavo.dynamic_feature;

import android.app.Activity;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.rentavo.avatar.visemes.core.api.VisemesApi;

import java.lang.ref.Reference;
import java.util.LinkedHashMap;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.sync.Mutex;

import unnamed.DynamicFeatureErrorState;
import unnamed.DynamicFeatureLoadingState;
import unnamed.DynamicFeatureReadyState;
import unnamed.DynamicFeatureState;
import unnamed.LogHolder;
import unnamed.Logger;

public final class DynamicFeatureStateHandler implements SplitInstallStateUpdatedListener {
    /**
     * Called on every update to get the id of the session this handler follows; its result is
     * unboxed through Number.
     */
    public final Function0 expectedId;
    public final DynamicFeatureLoaderImpl loader;
    public final MutableStateFlow stateFlow;
    /**
     * Receives each error this handler reports: a missing implementation class, a failed or
     * cancelled install, or no activity for the confirmation dialog.
     */
    public final Function1 onError;
    /**
     * Receives the VisemesApi instance once the module is installed and its implementation class
     * loads.
     */
    public final Function1 onLoaded;

    public DynamicFeatureStateHandler(Function0 expectedId, DynamicFeatureLoaderImpl loader, MutableStateFlow stateFlow, Function1 onError, Function1 onLoaded) {
        DynamicFeature dynamicFeature = DynamicFeature.DfmVisemes;
        this.expectedId = expectedId;
        this.loader = loader;
        this.stateFlow = stateFlow;
        this.onError = onError;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onStateUpdate(SplitInstallSessionState info) {
        DynamicFeature dynamicFeature = DynamicFeature.DfmVisemes;
        int id = info.sessionId();
        int statusInt = info.status();
        // Updates for any other session are dropped without touching the flow; because expectedId
        // is read on each update, a session started later is followed as soon as its id is
        // returned.
        if (id != ((Number) this.expectedId.invoke()).intValue()) return;

        DynamicFeatureLoaderImpl loaderImpl = this.loader;
        MutableStateFlow stateFlow = this.stateFlow;
        Function1 onError = this.onError;

        // Status codes follow Play Core's SplitInstallSessionStatus numbering; a null result
        // leaves the flow's current value in place.
        DynamicFeatureState state = switch (statusInt) {
            case 0 -> {
                Logger logger = LogHolder.logger;
                logger.tag("Rentavo_DynamicFeatureLoader");
                logger.debug("unknown");

                yield (DynamicFeatureState) null;
            }

            case 1 -> {
                Logger logger = LogHolder.logger;
                logger.tag("Rentavo_DynamicFeatureLoader");
                logger.debug("pending");

                // Records when the session went pending, so the installed case can compute the
                // load time.
                loaderImpl.listeners.put(id, System.currentTimeMillis());

                yield new DynamicFeatureLoadingState(null);
            }

            case 2 -> {
                // Stamps the start only if pending did not already do so, so the earlier time is
                // kept.
                if (loaderImpl.listeners.get(id) == null) loaderImpl.listeners.put(id, System.currentTimeMillis());

                Integer progress = null;
                // The percentage is computed in long arithmetic before the int cast and clamped to
                // 0..100; for example 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000
                // = 25. With a zero or negative total the progress stays null.
                if (info.totalBytesToDownload() > 0L) progress = RangesKt.coerceIn((int) (info.bytesDownloaded() * 100L / info.totalBytesToDownload()), 0, 100);

                Logger logger = LogHolder.logger;
                logger.tag("Rentavo_DynamicFeatureLoader");
                logger.debug("downloading: " + progress + "%");

                yield new DynamicFeatureLoadingState(progress);
            }

            case 3, 4 -> {
                Logger logger = LogHolder.logger;
                logger.tag("Rentavo_DynamicFeatureLoader");
                logger.debug("installing/downloaded");

                yield new DynamicFeatureLoadingState(null);
            }

            case 5 -> {
                Logger logger = LogHolder.logger;
                logger.tag("Rentavo_DynamicFeatureLoader");
                logger.debug("installed");

                // Removing the stamp ends tracking for this session; it is null when no pending or
                // downloading update was seen, and the load time then stays null.
                Long startedAt = (Long) loaderImpl.listeners.remove(Integer.valueOf(id));

                Class implClass = null;
                try {
                    // The implementation is looked up by name, and both a missing class and a
                    // linkage failure leave implClass null.
                    implClass = Class.forName("com.rentavo.avatar.visemes.frames.ondemand.VisemesImpl");
                } catch (ClassNotFoundException | LinkageError ignored) {
                    // A missing implementation class is reported as a failure below.
                }

                Object event;
                if (implClass != null) {
                    VisemesApi componentApi = DynamicFeatureUtilsKt.findObjectInstance(dynamicFeature, implClass);
                    Long loadTimeMs = null;
                    // Example: a start stamped at 10,000 ms and an install seen at 12,500 ms give
                    // a load time of 2,500 ms.
                    if (startedAt != null) loadTimeMs = System.currentTimeMillis() - startedAt.longValue();
                    event = new DynamicFeatureReadyState(componentApi, loadTimeMs);
                } else {
                    DynamicFeature missingFeature = DynamicFeature.DfmVisemes;
                    event = new Result.Failure(new FeatureInstallationException("Installed module frames_ondemand but failed to load class com.rentavo.avatar.visemes.frames.ondemand.VisemesImpl"));
                }
                // onLoaded runs before the ready state is published on the flow.
                if (!(event instanceof Result.Failure)) this.onLoaded.invoke(((DynamicFeatureReadyState) event).getInstance());

                Throwable error = event instanceof Result.Failure ? ((Result.Failure) event).exception : null;
                // On failure the caller receives the raw exception, while the flow gets a
                // ModuleUnavailableError wrapping it.
                if (error != null) {
                    onError.invoke(error);
                    event = new DynamicFeatureErrorState(new DynamicFeatureError.ModuleUnavailableError(error, ""));
                }

                yield (DynamicFeatureState) event;
            }

            case 6 -> {
                Logger logger = LogHolder.logger;
                logger.tag("Rentavo_DynamicFeatureLoader");
                logger.error(DynamicFeatureUtilsKt.toDynamicFeatureError(info), "failed");

                // The error is derived from info a second time here, so the logged error and the
                // reported one are separate objects built from the same session state.
                DynamicFeatureError.BaseDynamicFeatureError error = DynamicFeatureUtilsKt.toDynamicFeatureError(info);
                onError.invoke(error);
                yield new DynamicFeatureErrorState(error);
            }

            case 7 -> {
                Logger logger2 = LogHolder.logger;
                logger2.tag("Rentavo_DynamicFeatureLoader");
                logger2.debug("cancelled");

                DynamicFeatureError.CancellationError error;
                onError.invoke(error = new DynamicFeatureError.CancellationError(null, ""));
                yield new DynamicFeatureErrorState(error);
            }

            case 8 -> {
                Logger logger3 = LogHolder.logger;
                logger3.tag("Rentavo_DynamicFeatureLoader");
                logger3.debug("requires user confirmation");

                // Everything the confirmation dialog needs is captured before launching, because
                // the dialog runs later in the loader's scope.
                CoroutineScope scope = loaderImpl.scope;
                SplitInstallManager manager = loaderImpl.splitManager();
                Reference ref = loaderImpl.activityRef;

                Mutex m = loaderImpl.requestMutex;
                LinkedHashMap map = loaderImpl.pending;

                scope.getClass();
                manager.getClass();
                m.getClass();
                stateFlow.getClass();
                map.getClass();
                // The activity is held through a reference that may be unset or cleared; both
                // cases fall through to the error below.
                if (ref != null) {
                    Activity activity = (Activity) ref.get();
                    if (activity != null) {

                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (Function2) (launched, continuation) -> UserConfirmationKt.showUserConfirmationDialog(m, map, info, stateFlow, onError, manager, activity, (kotlin.coroutines.Continuation) continuation));
                        // Null leaves the flow alone here; the launched dialog receives the flow
                        // and onError and reports its own outcome.
                        yield (DynamicFeatureState) null;
                    }
                }

                NoActivityReferenceException ex;
                onError.invoke(ex = new NoActivityReferenceException("No activity reference available for confirmation dialog. Make sure setActivity() is called before starting dynamic feature downloads."));

                yield new DynamicFeatureErrorState(new DynamicFeatureError.UserConfirmationDialogError(ex, ""));
            }

            case 9 -> {
                Logger logger = LogHolder.logger;
                logger.tag("Rentavo_DynamicFeatureLoader");
                logger.debug("cancelling");

                // Cancelling is shown as loading with no progress.
                yield new DynamicFeatureLoadingState(null);
            }

            default -> {
                Logger logger = LogHolder.logger;
                logger.tag("Rentavo_DynamicFeatureLoader");
                logger.debug("unknown state " + statusInt);

                yield (DynamicFeatureState) null;
            }
        };
        if (state != null) stateFlow.setValue(state);
    }
}
