/*
 * Exposes a shared AppHelperDispatcher, built with selector 14, as the constant R.
 */
package unnamed;

public interface Defaults2 {
    public static final AppHelperDispatcher R = new AppHelperDispatcher((byte) 14);
}
