/*
 * Implements drag callbacks for either a BottomSheetBehavior or a SideSheetBehavior. The sheetType
 * byte given at construction chooses which one, and every callback uses it to cast the shared
 * CoordinatorBehavior. A bottom sheet keeps its horizontal position and is bounded vertically; a
 * side sheet keeps its vertical position and is bounded horizontally. Each callback reads the
 * behavior's fields at call time, and release picks a target state code that it hands back to the
 * behavior. The behavior's real class must match sheetType, or the casts throw ClassCastException.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends DragCallback {
    // 0 for a bottom sheet, any other value for a side sheet
    public final byte sheetType;
    public final CoordinatorBehavior sheet;

    public SheetDragCallback(CoordinatorBehavior behavior, byte b) {
        super();
        this.sheetType = b;
        this.sheet = behavior;
    }

    @Override
    public final int clampViewHorizontal(View view, int i) {
        switch (this.sheetType) {
            case 0:
                // Returning the current left edge keeps a bottom sheet from moving sideways,
                // whatever i requests.
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                // The proposed x position i is bounded by the values from a.K() and a.J().
                return ComposeUtils.clamp(i, sideSheetBehavior.a.K(), sideSheetBehavior.a.J());
        }
    }

    @Override
    public final int clampViewVertical(View view, int i) {
        switch (this.sheetType) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                return ComposeUtils.clamp(i, bottomSheetBehavior.C(), getExpandedOffset());
            default:
                return view.getTop();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        switch (this.sheetType) {
            // Only type 1 reports l + o; type 0 and any other value fall to the superclass, while
            // the other callbacks treat every non-zero value as a side sheet.
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                return sideSheetBehavior.l + sideSheetBehavior.o;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getExpandedOffset() {
        switch (this.sheetType) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                return bottomSheetBehavior.I ? bottomSheetBehavior.V : bottomSheetBehavior.G;
            default:
                return super.getExpandedOffset();
        }
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        byte b = this.sheetType;
        CoordinatorBehavior behavior = this.sheet;
        switch (b) {
            case 0:
                // Only drag state 1 matters here, and the sheet receives I(1) only while K is set;
                // every other state is ignored.
                if (i == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                    if (bottomSheetBehavior.K) {
                        bottomSheetBehavior.I(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (i == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                    if (sideSheetBehavior.g) {
                        sideSheetBehavior.w(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        byte b = this.sheetType;
        CoordinatorBehavior behavior = this.sheet;
        switch (b) {
            // The bottom sheet receives the new top i2; the left value i is unused here.
            case 0:
                ((BottomSheetBehavior) behavior).y(i2);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                Reference weakReference = sideSheetBehavior.q;
                View view2 = weakReference != null ? (View) weakReference.get() : null;
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (view2 != null && (marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams()) != null) {
                    // The view held in q has its margins recomputed from the dragged view's left
                    // and right edges, then gets the params set again so the change takes effect
                    // on layout.
                    sideSheetBehavior.a.E0(marginLayoutParams, view.getLeft(), view.getRight());
                    view2.setLayoutParams(marginLayoutParams);
                }
                Set set = sideSheetBehavior.v;
                // With an empty set v, the method stops before calling a.r(i).
                if (set.isEmpty()) {
                    return;
                }
                sideSheetBehavior.a.r(i);
                Iterator it = set.iterator();
                if (it.hasNext()) {
                    throw StringUtils2.unexpectedElement(it);
                }
                return;
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        byte b = this.sheetType;
        // 3 is the fallback; by the BottomSheetBehavior and SideSheetBehavior state constants, 3
        // is expanded, 4 collapsed, 5 hidden and 6 half-expanded.
        int i = 3;
        CoordinatorBehavior behavior = this.sheet;
        switch (b) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // A negative f2 yields 3 when b is set; otherwise it yields 6 if the top is
                // greater than E, else 3.
                if (f2 < 0.0f) {
                    if (bottomSheetBehavior.b) {
                        i = 3;
                    } else {
                        int top = view.getTop();
                        SystemClock.uptimeMillis();
                        if (top > bottomSheetBehavior.E) {
                            i = 6;
                        }
                    }
                } else if (!bottomSheetBehavior.I || !bottomSheetBehavior.J(view, f2)) {
                    // When f2 is non-zero and at least as large as f in magnitude, the sheet goes
                    // to 4 if b is set or the top is no nearer to E than to G, and to 6 otherwise.
                    if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
                        if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.E) >= Math.abs(view.getTop() - bottomSheetBehavior.G)) {
                            i = 4;
                        } else {
                            i = 6;
                        }
                    } else {
                        // With f2 zero or f dominating, position alone decides; for example, b
                        // false, E = 400, G = 800 and top 500 give 100 < 300, so i is 6.
                        int top2 = view.getTop();
                        if (bottomSheetBehavior.b) {
                            if (Math.abs(top2 - bottomSheetBehavior.D) >= Math.abs(top2 - bottomSheetBehavior.G)) {
                                i = 4;
                            }
                        } else {
                            int i2 = bottomSheetBehavior.E;
                            if (top2 >= i2) {
                                if (Math.abs(top2 - i2) >= Math.abs(top2 - bottomSheetBehavior.G)) {
                                    i = 4;
                                } else {
                                    i = 6;
                                }
                            } else if (top2 >= Math.abs(top2 - bottomSheetBehavior.G)) {
                                // Above E, i becomes 6 only when the top is at least its distance
                                // to G; top 100 with G = 800 gives 100 < 700, so i stays 3.
                                i = 6;
                            }
                        }
                    }
                } else if (!(Math.abs(f) < Math.abs(f2)) || !(f2 > bottomSheetBehavior.d)) {
                    int top3 = view.getTop();
                    int i3 = bottomSheetBehavior.V;
                    // In this case a top no greater than the midpoint (C() + V) / 2 ends as 3 or
                    // 6, and a lower one ends as 5.
                    if (top3 <= (bottomSheetBehavior.C() + i3) / 2) {
                        i = (!bottomSheetBehavior.b && Math.abs(view.getTop() - bottomSheetBehavior.C()) >= Math.abs(view.getTop() - bottomSheetBehavior.E)) ? 6 : 3;
                    } else {
                        i = 5;
                    }
                } else {
                    i = 5;
                }
                bottomSheetBehavior.K(view, i, true);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                // When a.Y(f) is true, i stays 3; otherwise a.x0 and the distances from the left
                // edge to a.F() and a.H() choose between 3 and 5.
                if (!sideSheetBehavior.a.Y(f)) {
                    if (sideSheetBehavior.a.x0(view, f)) {
                        i = (sideSheetBehavior.a.d0(f, f2) || sideSheetBehavior.a.c0(view)) ? 5 : 3;
                    } else if (f == 0.0f || !(Math.abs(f) > Math.abs(f2))) {
                        // A tie picks 5; for example, left 300 with F() = 200 and H() = 400 gives
                        // 100 >= 100.
                        if (Math.abs(view.getLeft() - sideSheetBehavior.a.F()) >= Math.abs(view.getLeft() - sideSheetBehavior.a.H())) {
                            i = 5;
                        }
                    } else {
                        i = 5;
                    }
                }
                sideSheetBehavior.y(view, i, true);
                return;
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        byte b = this.sheetType;
        boolean z = true;
        CoordinatorBehavior behavior = this.sheet;
        switch (b) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                int i2 = bottomSheetBehavior.N;
                // A bottom sheet refuses capture while N is 1 or d0 is set.
                if (i2 == 1 || bottomSheetBehavior.d0) {
                    return false;
                }
                // In state 3 with pointer i equal to b0, the sheet declines capture while the view
                // in X can still scroll toward its top.
                if (i2 == 3 && bottomSheetBehavior.b0 == i) {
                    Reference weakReference = bottomSheetBehavior.X;
                    View view3 = weakReference != null ? (View) weakReference.get() : null;
                    if (view3 != null && view3.canScrollVertically(-1)) {
                        return false;
                    }
                }
                SystemClock.uptimeMillis();
                Reference weakReference2 = bottomSheetBehavior.W;
                // Capture succeeds only for the exact view held in W; a cleared reference or a
                // different view is refused.
                if (weakReference2 == null || weakReference2.get() != view) {
                    return false;
                }
                return z;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                // A side sheet refuses capture while h is 1 and otherwise accepts only the view
                // held in p.
                if (sideSheetBehavior.h == 1) {
                    return false;
                }
                Reference weakReference3 = sideSheetBehavior.p;
                if (weakReference3 != null && weakReference3.get() == view) {
                    return z;
                }
                return false;
        }
    }
}
