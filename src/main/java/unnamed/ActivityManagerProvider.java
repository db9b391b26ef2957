/*
 * Wraps the app context and its ActivityManager to report this process's id and to look up the
 * platform's exit record for a given process of the same package. A lookup ends one of three ways:
 * unsupported below API 30, missing when no record matches, or found with the exit details copied
 * into an ExitRecord.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class ActivityManagerProvider {
    public final Context context;
    public final ActivityManager activityManager;

    public ActivityManagerProvider(Context context) {
        context.getClass();
        this.context = context;
        this.activityManager = context.getSystemService(ActivityManager.class);
    }

    /** The id of this process. */
    public final int invoke() {
        return Process.myPid();
    }

    /**
     * The platform's record of how process [pid] of this app exited, with the state summary the
     * process set. Exit records exist from API 30.
     */
    public final ProcessLookup lookupProcess(int pid) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return ProcessLookup.Unsupported.INSTANCE;
        }
        // Asks for at most one record matching this package and pid.
        List<ApplicationExitInfo> exits = activityManager.getHistoricalProcessExitReasons(context.getPackageName(), pid, 1);
        if (exits.isEmpty()) {
            return ProcessLookup.Missing.INSTANCE;
        }
        ApplicationExitInfo exit = exits.get(0);
        byte[] summary = exit.getProcessStateSummary();
        // The summary bytes are decoded as UTF-8; an absent summary stays null.
        return new ProcessLookup.Found(new ExitRecord(summary == null ? null : new String(summary, StandardCharsets.UTF_8),
                exit.getReason(), exit.getStatus(), exit.getImportance(), exit.getTimestamp()));
    }
}
