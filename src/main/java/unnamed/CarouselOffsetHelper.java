/*
 * Supplies an offset read from a CarouselLayoutManager, with mode deciding whether the manager is
 * consulted at all.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOffsetHelper {
    public final boolean enabled;
    public byte mode;
    public CarouselLayoutManager layoutManager;

    public CarouselOffsetHelper(final CarouselLayoutManager layoutManager, byte mode) {
        // mode 1 is disabled, every other mode is enabled
        this(mode == 1 ? 0 : 1);
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    public final int getOffset() {
        switch (this.mode) {
            // Mode 0, which is also what the int constructor leaves, answers 0 without touching
            // the layout manager, which may then be null.
            case 0: {
                return 0;
            }
            // Every other mode, including 1, asks the manager and returns its stored value only
            // when that check succeeds.
            default: {
                final CarouselLayoutManager layoutManager = this.layoutManager;
                if (layoutManager.B0()) {
                    return layoutManager.m;
                }
                return 0;
            }
        }
    }

    public CarouselOffsetHelper(int n) {
        this.enabled = n != 0;
    }
}
