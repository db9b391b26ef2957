/*
 * A Runnable that passes its stored settings object to the controller's applySettings when run.
 */
package unnamed;

public final class SettingsUpdateTask implements Runnable {

    public final byte variant;
    public final SettingsController controller;
    public final com.google.firebase.crashlytics.internal.settings.a settings;

    public SettingsUpdateTask(SettingsController settingsController, com.google.firebase.crashlytics.internal.settings.a aVar, byte b) {
        this.variant = b;
        this.controller = settingsController;
        this.settings = aVar;
    }

    @Override
    public final void run() {
        byte b = this.variant;
        com.google.firebase.crashlytics.internal.settings.a aVar = this.settings;
        SettingsController settingsController = this.controller;
        // Both branches make the same applySettings call, so the variant byte does not change what
        // runs.
        switch (b) {
            case 0:
                settingsController.applySettings(aVar);
                return;
            default:
                settingsController.applySettings(aVar);
                return;
        }
    }
}
