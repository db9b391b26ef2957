/*
 * Holds two separate MutableValueList instances, each created with the holder.
 */
package unnamed;

public final class DualChannelHolder {
    public final MutableValueList primaryQueue = new MutableValueList();
    public final MutableValueList secondaryQueue = new MutableValueList();
}
