/*
 * Runs one of four tasks chosen by kind, casting the payload to the type that kind expects. Kind 0
 * posts a vsync callback on its choreographer. Kind 1 walks an activity's view tree and tracks
 * qualifying views. Kind 2 logs a timeout and completes an intent's task. Any other kind enqueues
 * a TaggedWrapper on the injector's event store.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class TaggedRunnable implements Runnable {
    public final byte kind;
    public final Object payload;

    public TaggedRunnable(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        Object obj = this.payload;
        switch (b) {
            case 0:
                VsyncCallback vsyncCallback = (VsyncCallback) obj;
                PlatformApiKt.postVsyncCallbackCompat(vsyncCallback.choreographer, vsyncCallback);
                return;
            case 1:
                ActivityReferenceHolder activityReferenceHolder = (ActivityReferenceHolder) obj;
                // Skipped whenever ActivityReferenceHolder is in the disabled set. Inside, an
                // Exception is dropped, and any other Throwable is passed to
                // ExceptionGuard.report.
                if (!ExceptionGuard.disabledClasses.contains(ActivityReferenceHolder.class)) {
                    try {
                        Reference reference = activityReferenceHolder.activityReference;
                        Activity activity = (Activity) reference.get();
                        View rootView2 = CommonUtils.getRootView2(activity);
                        // The reference is read a second time, and work goes on only if both the
                        // root view and this activity are non-null.
                        Activity activity2 = (Activity) reference.get();
                        if (rootView2 != null && activity2 != null) {
                            Iterator it = ((ArrayList) ViewUtils.collectViews(rootView2)).iterator();
                            while (it.hasNext()) {
                                View view = (View) it.next();
                                // Views for which isSensitiveField returns true are left out.
                                if (!PlatformUtils2.isSensitiveField(view)) {
                                    String describeView = ViewUtils.describeView(view);
                                    // Only views whose description has 1 to 300 characters are
                                    // tracked; an empty or longer description is skipped.
                                    if (describeView.length() > 0 && describeView.length() <= 300) {
                                        HashSet hashSet = ViewRegistry.registeredViews;
                                        String localClassName = activity2.getLocalClassName();
                                        // getClass() throws NullPointerException if
                                        // getLocalClassName returned null.
                                        localClassName.getClass();
                                        ViewHierarchyTracker.track(view, rootView2, localClassName);
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    } catch (Throwable th) {
                        ExceptionGuard.report(ActivityReferenceHolder.class, th);
                    }
                }
                return;
            case 2:
                IntentTaskHolder intentTaskHolder = (IntentTaskHolder) obj;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTaskHolder.intent.getAction() + " finishing.");
                // trySetResult does nothing if the task already completed, so a late finish does
                // not throw.
                intentTaskHolder.completionSource.trySetResult(null);
                return;
            default:
                DependencyInjector dependencyInjector = (DependencyInjector) obj;
                ((EventStore) dependencyInjector.quaternary).enqueue(new TaggedWrapper(dependencyInjector, (byte) 21));
                return;
        }
    }
}
