/*
 * Density2 implementation whose getAspectRatio and getScale return 1f for every kind value; the
 * switch branches on kind but both branches give the same number.
 */
package unnamed;

public final class UnitScaleProvider implements Density2 {
    public final byte kind;

    public UnitScaleProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final float getAspectRatio() {
        switch(this.kind) {
            case 0: {
                return 1f;
            }
            default: {
                return 1f;
            }
        }
    }

    @Override
    public final float getScale() {
        switch(this.kind) {
            case 0: {
                return 1f;
            }
            default: {
                return 1f;
            }
        }
    }
}
