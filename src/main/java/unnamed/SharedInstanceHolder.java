/*
 * Creates one shared MultiRoleHolder when the class loads, filling its value through createValue
 * only when FeatureCheck.isAvailable() is true and leaving it null otherwise.
 */
package unnamed;

public final class SharedInstanceHolder {
    public static final MultiRoleHolder instance;

    static {
        MultiRoleHolder holder = new MultiRoleHolder();
        if(FeatureCheck.isAvailable()) {
            holder.value = holder.createValue();
        }
        else {
            holder.value = null;
        }

        instance = holder;
    }
}
