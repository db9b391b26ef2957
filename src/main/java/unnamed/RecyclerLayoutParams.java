/*
 * Margin layout parameters that add a view holder reference, a decoration inset rectangle and two
 * flags. Every constructor starts with an empty Rect, isValid true and isDirty false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Starts null in every constructor, and none of them copy it.
     */
    public androidx.recyclerview.widget.j viewHolder;
    public final Rect decorInsets;
    public boolean isValid;
    public boolean isDirty;

    public RecyclerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.decorInsets = new Rect();
        this.isValid = true;
        this.isDirty = false;
    }

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
        this.decorInsets = new Rect();
        this.isValid = true;
        this.isDirty = false;
    }

    public RecyclerLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.decorInsets = new Rect();
        this.isValid = true;
        this.isDirty = false;
    }

    public RecyclerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.decorInsets = new Rect();
        this.isValid = true;
        this.isDirty = false;
    }

    public RecyclerLayoutParams(RecyclerLayoutParams source) {
        // The cast selects the LayoutParams superclass constructor, which copies only width and
        // height. The source's margins, viewHolder, decorInsets and flags are not copied.
        super((ViewGroup.LayoutParams) source);
        this.decorInsets = new Rect();
        this.isValid = true;
        this.isDirty = false;
    }

}
