/*
 * Event carrying one padding value. Equality goes through DimensionValue.isEqual and the text form
 * through DimensionValue.formatFloat, while the hash is Float.hashCode of the raw float.
 */
package unnamed;

public final class TopPaddingUpdated implements UiEvent3 {
    public final float padding;

    public TopPaddingUpdated(float padding) {
        this.padding = padding;
    }

        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof TopPaddingUpdated) {
                    TopPaddingUpdated topPaddingUpdated = (TopPaddingUpdated) object;
                    // Another TopPaddingUpdated is equal exactly when DimensionValue.isEqual
                    // accepts the two paddings.
                    if (DimensionValue.isEqual(this.padding, topPaddingUpdated.padding)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

    public int hashCode() {
    return Float.hashCode(this.padding);
    }

        public String toString() {
            return StringUtils3.concatThree("TopPaddingUpdated(padding=", DimensionValue.formatFloat(this.padding), ")");
        }
}
