/*
 * Holds two static attribute-id arrays: a two-entry pair and a seven-entry group.
 */
package unnamed;

public abstract class StyleAttrs {
    public static final int[] attrIdsPair = {2130969304, 2130969830};
    public static final int[] attrIdsGroup = {android.R.attr.layout_gravity, 2130969320, 2130969321, 2130969322, 2130969371, 2130969381, 2130969382};
}
