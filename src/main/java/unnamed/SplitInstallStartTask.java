/*
 * Starts an install for a session through the remote service. Each module name becomes a Bundle
 * under module_name and each language a Bundle under language, and both go in one call with the
 * package name and the session id. The outcome reaches completionSource through an
 * InstallCallback, or directly as an exception when the call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class SplitInstallStartTask extends InstallTask {
    public final TaskCompletionSource completionSource;
    public final ArrayList languages;
    public final ArrayList moduleNames;
    public final SplitManager splitManager;
    public final SessionState state;

    public SplitInstallStartTask(SplitManager splitManager, TaskCompletionSource taskCompletionSource, ArrayList arrayList, ArrayList arrayList2, SessionState sessionState, TaskCompletionSource completionSource) {
        super(taskCompletionSource);
        this.splitManager = splitManager;
        this.moduleNames = arrayList;
        this.languages = arrayList2;
        this.state = sessionState;
        this.completionSource = completionSource;
    }

    @Override
    public final void runTask() {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        SplitManager splitManager = this.splitManager;
        SessionState sessionState = this.state;
        ArrayList moduleNames = this.moduleNames;
        // Module bundles come first and language bundles are appended after them, so the list runs
        // modules, then languages.
        ArrayList bundles = new ArrayList(moduleNames.size());
        for (String moduleName : (ArrayList<String>) moduleNames) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", moduleName);
            bundles.add(bundle);
        }
        ArrayList languages = this.languages;
        ArrayList languageBundles = new ArrayList(languages.size());
        for (String language : (ArrayList<String>) languages) {
            Bundle bundle = new Bundle();
            bundle.putString("language", language);
            languageBundles.add(bundle);
        }
        bundles.addAll(languageBundles);
        try {
            ArrayList events = sessionState.events;
            long currentTimeMillis = System.currentTimeMillis();
            // The status event with the current time is added to the session's history before the
            // call, so it is recorded even if startInstall throws.
            events.add(new StatusEvent(2, currentTimeMillis));
            splitManager.core.service.startInstall(splitManager.packageName, bundles, SplitManager.sessionIdOf(sessionState), new InstallCallback(splitManager, taskCompletionSource, (byte) 1));
        } catch (RemoteException e) {
            SplitManager.logger.error(e, "startInstall(%s,%s)", moduleNames, languages);
            taskCompletionSource.trySetException(new RuntimeException(e));
        }
    }
}
