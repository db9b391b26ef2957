/*
 * Writes this node's weight and fill into a row or column child's parent data. transform reuses
 * parentData when it is a RowColumnParentData and otherwise creates a new one.
 */
package unnamed;

public final class SizeModifierNode extends ModifierNode implements Transformer {
    public float weight;
    public boolean fill;

    @Override
    public final Object transform(Density2 density, Object parentData) {
        Object rowColumnData;
        if(parentData instanceof RowColumnParentData) {
            rowColumnData = parentData;
        }
        else {
            rowColumnData = null;
        }
        // Anything else, including null, gets a fresh RowColumnParentData here.
        if(((RowColumnParentData)rowColumnData) == null) {
            rowColumnData = new RowColumnParentData();
        }
        ((RowColumnParentData)rowColumnData).weight = this.weight;
        ((RowColumnParentData)rowColumnData).fill = this.fill;
        // A reused object is changed in place, so the caller's own parentData instance carries
        // these values too.
        return rowColumnData;
    }
}
