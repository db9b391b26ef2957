/*
 * Holds one shared string, read from XLogBase.instance once when this class is initialized.
 */
package unnamed;

public abstract class AppConstants {
    public static final String defaultValue = XLogBase.instance.getValue();
}
