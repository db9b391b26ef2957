/*
 * Lifecycle observer that resumes a waiting coroutine continuation with Unit when its owner
 * starts. Kind 0 only resumes. Any other kind first unregisters itself from AppInitializer's
 * lifecycle and logs that the app entered the foreground, then resumes.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.mixpanel.android.sessionreplay.logging.LogLevel;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.Unit;

public final class ForegroundResumeObserver implements DefaultLifecycleObserver {
    public final byte kind;
    public final CancellableContinuation continuation;

    public ForegroundResumeObserver(CancellableContinuation continuation, byte kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0:
                CancellableContinuation continuation = this.continuation;
                ConstructorMarkerHolder2 resultHolder = Result.b;
                continuation.resumeWith(Unit.INSTANCE);
                return;
            default:
                lifecycleOwner.getClass();
                // Removing the observer before resuming keeps a later onStart from reaching this
                // continuation again.
                AppInitializer.INSTANCE.lifecycle.removeObserver(this);
                ArrayList logBuffer = SessionLogger.logBuffer;
                SessionLogger.log(LogLevel.INFO, "App entered foreground, continuing initialization");
                ConstructorMarkerHolder2 defaultResultHolder = Result.b;
                this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
