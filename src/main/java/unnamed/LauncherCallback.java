/*
 * Hands each value given to a() to the launcher in the holder. The launcher is read at call time,
 * so it can be set after construction. If none is set, CoroutineErrors.fail is called with a
 * message.
 */
package unnamed;

public final class LauncherCallback extends v7 {
    public final ConfigHolder3 launcherHolder;

    public LauncherCallback(ConfigHolder3 configHolder3) {
        this.launcherHolder = configHolder3;
    }

    @Override
    public final void a(Object obj) {
        ResultLauncher launcher = this.launcherHolder.config;
        if (launcher != null) {
            launcher.launch(obj);
        } else {
            CoroutineErrors.fail("Launcher has not been initialized");
        }
    }
}
