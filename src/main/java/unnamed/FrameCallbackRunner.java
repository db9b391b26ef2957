/*
 * Frame callback whose kind byte decides how target is used: kind 0 runs it as a TaggedRunnable2,
 * kind 1 treats it as a Context and schedules delayed work, others run it as a Runnable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    public final byte kind;
    public final Object target;

    public FrameCallbackRunner(Runnable runnable, byte kind) {
        this.kind = kind;
        this.target = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((TaggedRunnable2) target).run();
                return;
            case 1:
                Context context = (Context) target;
                Handler createAsync = Handler.createAsync(Looper.getMainLooper());
                Random random = new Random();
                // nextInt(Math.max(1000, 1)) is nextInt(1000), 0 to 999, plus 5000, so the
                // ContextTask runs 5000 to 5999 ms later on an async main-looper handler.
                createAsync.postDelayed(new ContextTask(context, (byte) 1), (long) (random.nextInt(Math.max(1000, 1)) + 5000));
                return;
            default:
                ((Runnable) target).run();
                return;
        }
    }

    /**
     * Stores the context and fixes kind at 1, selecting the delayed-task branch.
     */
    public FrameCallbackRunner(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 1;
        this.target = context;
    }
}
