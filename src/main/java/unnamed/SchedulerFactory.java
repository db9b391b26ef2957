/*
 * Picks the scheduler clock once at class load. Below API 26 it uses AppRuntimeHelper; otherwise,
 * or when the SDK version is unknown, it uses ConfigProvider3.
 */
package unnamed;

public abstract class SchedulerFactory {
    public static final Clock SCHEDULER;

    static {
        Integer sdkVersion = AndroidVersion.SDK_VERSION;
        SCHEDULER = sdkVersion != null && sdkVersion.intValue() < 26 ? new AppRuntimeHelper((byte) 19) : new ConfigProvider3((byte) 18);
    }
}
