/*
 * Transformer that puts a horizontal cross-axis alignment, built from store, onto parent layout
 * data.
 */
package unnamed;

public final class StateUpdateHandler extends NodeBase implements Transformer {
    public HorizontalBias store;

    @Override
    public final Object transform(ScreenDensity density, Object obj) {
        ParentLayoutData parentData;
        if (obj instanceof ParentLayoutData) {
            parentData = (ParentLayoutData) obj;
        } else {
            parentData = null;
        }
        // A null or foreign obj is replaced by a fresh ParentLayoutData. An existing one is
        // changed in place and returned, so its earlier settings are kept.
        if (parentData == null) {
            parentData = new ParentLayoutData();
        }
        parentData.crossAxisAlignment = new CrossAxisHorizontal(this.store);
        return parentData;
    }
}
