/*
 * Draws a vertical and a horizontal scroll thumb, each over its own track drawable, on top of a
 * RecyclerView, and turns drags on those thumbs into scrollBy calls. A byte state drives
 * behaviour: 0 ignores touches and only redraws, 1 shows the bars and schedules hideRunnable after
 * 1500 ms, and 2 marks a drag in progress, shows the vertical thumb as pressed, and holds
 * hideRunnable back until the drag ends. onInterceptTouch claims a down event that lands on a
 * thumb while in state 1, and onTouchEvent then follows down, up and move events. Each move is
 * clamped to the track and converted by scrollDeltaFor into a pixel scroll. The animator runs the
 * show animation, and onDrawOver draws only while animationState is not 0.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class FastScrollbar extends ItemDecorationBase implements TouchListener {
   /**
    * Applied to the vertical thumb when state becomes 2; EMPTY_STATE_SET puts it back when the
    * drag ends.
    */
   public static final int[] PRESSED_STATE_SET;
   public static final int[] EMPTY_STATE_SET;
   public final StateListDrawable verticalThumbDrawable;
   public final Drawable horizontalThumbDrawable;
   public final StateListDrawable horizontalTrackDrawable;
   public final Drawable horizontalThumbDrawable2;
   public final int verticalTrackWidth;
   public final int horizontalTrackHeight;
   public final int horizontalTrackWidthLimit;
   public final int verticalTrackHeight;
   public final int horizontalTrackPadding;
   public final int verticalTrackPadding;
   public int viewWidth;
   public int viewHeight;
   public RecyclerView recyclerView;
   public boolean verticalVisible;
   public boolean horizontalVisible;
   /**
    * 0 means touches are ignored, 1 means the bars are shown and can be grabbed, and 2 means a
    * thumb is being dragged; only setState writes it.
    */
   public byte state;
   /**
    * 1 means the horizontal thumb is held, 2 the vertical one, and 0 neither; onTouchEvent uses it
    * to pick the drag axis.
    */
   public byte dragState;
   public float lastTouchY;
   public float lastTouchX;
   public int thumbOffsetY;
   public int thumbOffsetX;
   public int thumbLength;
   public int thumbWidth;
   /**
    * Reused two-element buffers holding the clamped start and end of the drag track, rewritten on
    * every move event.
    */
   public final int[] verticalRange;
   public final int[] horizontalRange;
   public final ValueAnimator animator;
   /**
    * 0 skips drawing, and 3 lets startShowAnimation cancel and restart the animator; any other
    * non-zero value leaves a running animation alone.
    */
   public byte animationState;
   public final DispatchRunnable2 hideRunnable;

   @Override
   public final void onLockChanged(boolean locked) {
   }

   public FastScrollbar(
         RecyclerView recyclerView,
         StateListDrawable verticalThumbDrawable,
         Drawable horizontalThumbDrawable,
         StateListDrawable horizontalTrackDrawable,
         Drawable horizontalThumbDrawable2,
         int defaultWidth,
         int horizontalPadding,
         int verticalPadding
   ) {
      this.viewWidth = 0;
      this.viewHeight = 0;
      this.verticalVisible = false;
      this.horizontalVisible = false;
      this.state = 0;
      this.dragState = 0;
      this.verticalRange = new int[2];
      this.horizontalRange = new int[2];
      this.animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      this.animationState = 0;
      this.hideRunnable = new DispatchRunnable2(this, (byte)10);
      FastScrollOnScrollListener onScrollListener = new FastScrollOnScrollListener(this);
      this.verticalThumbDrawable = verticalThumbDrawable;
      this.horizontalThumbDrawable = horizontalThumbDrawable;
      this.horizontalTrackDrawable = horizontalTrackDrawable;
      this.horizontalThumbDrawable2 = horizontalThumbDrawable2;
      // getIntrinsicWidth returns -1 for drawables with no intrinsic size, so the max falls back
      // to defaultWidth; all four sizes follow this rule.
      this.verticalTrackWidth = Math.max(
            defaultWidth, verticalThumbDrawable.getIntrinsicWidth()
      );
      this.horizontalTrackHeight = Math.max(
            defaultWidth, horizontalThumbDrawable.getIntrinsicWidth()
      );
      this.horizontalTrackWidthLimit = Math.max(
            defaultWidth, horizontalTrackDrawable.getIntrinsicWidth()
      );
      this.verticalTrackHeight = Math.max(
            defaultWidth, horizontalThumbDrawable2.getIntrinsicWidth()
      );
      this.horizontalTrackPadding = horizontalPadding;
      this.verticalTrackPadding = verticalPadding;
      // Both vertical drawables start fully opaque.
      verticalThumbDrawable.setAlpha(255);
      horizontalThumbDrawable.setAlpha(255);
      this.animator.addListener(new CollapseAnimatorListener(this));
      this.animator.addUpdateListener(new TextScaleListener(this, (byte)1));
      RecyclerView oldRecyclerView = this.recyclerView;
      if (oldRecyclerView != recyclerView) {
         if (oldRecyclerView != null) {
            oldRecyclerView.T(this);
            oldRecyclerView.p.remove(this);
            if (oldRecyclerView.q == this) {
               oldRecyclerView.q = null;
            }

            ArrayList oldScrollListeners = this.recyclerView.t0;
            if (oldScrollListeners != null) {
               oldScrollListeners.remove(onScrollListener);
            }

            this.recyclerView.removeCallbacks(this.hideRunnable);
         }

         // Attaches to the new view: registers itself through f and the list p, then adds
         // onScrollListener to the list in t0, creating that list first when it is null.
         this.recyclerView = recyclerView;
         recyclerView.f(this);
         this.recyclerView.p.add(this);
         RecyclerView attachedView = this.recyclerView;
         ArrayList scrollListeners = attachedView.t0;
         if (scrollListeners == null) {
            scrollListeners = new ArrayList();
            attachedView.t0 = scrollListeners;
         }

         scrollListeners.add(onScrollListener);
      }
   }

   @Override
   public void onDrawOver(Canvas c, RecyclerView parent, RecyclerViewState state) {
      RecyclerView view = this.recyclerView;
      // After a size change the new size is stored and the state reset to 0, and nothing is drawn
      // in this frame.
      if (this.viewWidth != view.getWidth() || this.viewHeight != this.recyclerView.getHeight()) {
         this.viewWidth = this.recyclerView.getWidth();
         this.viewHeight = this.recyclerView.getHeight();
         this.setState(0);
      } else if (this.animationState != 0) {
         if (this.verticalVisible) {
            int verticalRulerOffset = this.viewWidth - this.verticalTrackWidth;
            // Top edge of the thumb, since thumbOffsetY is its centre: offset 300 with length 100
            // gives 250.
            int verticalMidY = this.thumbOffsetY - this.thumbLength / 2;
            this.verticalThumbDrawable.setBounds(0, 0, this.verticalTrackWidth, this.thumbLength);
            this.horizontalThumbDrawable.setBounds(
                  0, 0, this.horizontalTrackHeight, this.viewHeight
            );
            view = this.recyclerView;
            WeakHashMap viewMap = ViewRegistry.views;
            // In right-to-left layout the bar sits at the left edge, and scale(-1, 1) after
            // translating by the track width mirrors the thumb so it fills the x range from 0 to
            // verticalTrackWidth.
            if (view.getLayoutDirection() == 1) {
               this.horizontalThumbDrawable.draw(c);
               c.translate((float)this.verticalTrackWidth, (float)verticalMidY);
               c.scale(-1.0F, 1.0F);
               this.verticalThumbDrawable.draw(c);
               // Each scale and translate is undone in reverse, leaving the canvas as it was for
               // the horizontal bar and later decorations.
               c.scale(-1.0F, 1.0F);
               c.translate(
                     (float)(-this.verticalTrackWidth), (float)(-verticalMidY)
               );
            } else {
               // In left-to-right layout the track and thumb are shifted to the right edge, and
               // the thumb is moved down to its top edge.
               c.translate((float)verticalRulerOffset, 0.0F);
               this.horizontalThumbDrawable.draw(c);
               c.translate(0.0F, (float)verticalMidY);
               this.verticalThumbDrawable.draw(c);
               c.translate(
                     (float)(-verticalRulerOffset), (float)(-verticalMidY)
               );
            }
         }

         if (this.horizontalVisible) {
            int horizontalRulerOffset = this.viewHeight - this.horizontalTrackWidthLimit;
            // Left edge of the horizontal thumb, found from its centre and width the same way as
            // verticalMidY.
            int horizontalMidX = this.thumbOffsetX - this.thumbWidth / 2;
            this.horizontalTrackDrawable.setBounds(
                  0, 0, this.thumbWidth, this.horizontalTrackWidthLimit
            );
            this.horizontalThumbDrawable2.setBounds(0, 0, this.viewWidth, this.verticalTrackHeight);
            // Moves to the bottom band, draws the full-width track, then shifts right to draw the
            // thumb; the last translate undoes both shifts.
            c.translate(0.0F, (float)horizontalRulerOffset);
            this.horizontalThumbDrawable2.draw(c);
            c.translate((float)horizontalMidX, 0.0F);
            this.horizontalTrackDrawable.draw(c);
            c.translate((float)(-horizontalMidX), (float)(-horizontalRulerOffset));
         }
      }
   }

   @Override
   public final void onTouchEvent(MotionEvent e) {
      // In state 0 every event is ignored, including the down event.
      if (this.state != 0) {
         if (e.getAction() == 0) {
            boolean verticalTouched = this.isPointOnVerticalTrack(e.getX(), e.getY());
            boolean horizontalTouched = this.isPointOnHorizontalTrack(e.getX(), e.getY());
            if (verticalTouched || horizontalTouched) {
               // When the point hits both thumbs, the horizontal drag wins.
               if (horizontalTouched) {
                  this.dragState = 1;
                  this.lastTouchX = (float)((int)e.getX());
               } else if (verticalTouched) {
                  this.dragState = 2;
                  this.lastTouchY = (float)((int)e.getY());
               }

               this.setState(2);
            }
         } else if (e.getAction() == 1 && this.state == 2) {
            this.lastTouchY = 0.0F;
            this.lastTouchX = 0.0F;
            this.setState(1);
            this.dragState = 0;
         } else if (e.getAction() == 2 && this.state == 2) {
            // Action 2 is ACTION_MOVE; each move re-triggers the show animation so the bars stay
            // visible during the drag.
            this.startShowAnimation();

            if (this.dragState == 1) {
               float currentX = e.getX();
               // The pointer is clamped to the padded track: padding 10 and width 500 keep x
               // within 10..490.
               this.horizontalRange[0] = this.verticalTrackPadding;
               this.horizontalRange[1] = this.viewWidth - this.verticalTrackPadding;
               float clampedX = Math.max(
                     (float)this.horizontalRange[0], Math.min((float)this.horizontalRange[1], currentX)
               );
               // Moves that end within 2 px of the thumb centre are ignored, and lastTouchX then
               // keeps its old value.
               if (!(Math.abs((float)this.thumbOffsetX - clampedX) < 2.0F)) {
                  RecyclerView recyclerView = this.recyclerView;
                  int horizontalDrag = scrollDeltaFor(
                        this.lastTouchX,
                        clampedX,
                        this.horizontalRange,
                        recyclerView.computeHorizontalScrollRange(),
                        recyclerView.computeHorizontalScrollOffset(),
                        this.viewWidth
                  );
                  if (horizontalDrag != 0) {
                     recyclerView.scrollBy(horizontalDrag, 0);
                  }

                  this.lastTouchX = clampedX;
               }
            }

            if (this.dragState == 2) {
               float currentY = e.getY();
               this.verticalRange[0] = this.verticalTrackPadding;
               this.verticalRange[1] = this.viewHeight - this.verticalTrackPadding;
               float clampedY = Math.max(
                     (float)this.verticalRange[0], Math.min((float)this.verticalRange[1], currentY)
               );
               if (!(Math.abs((float)this.thumbOffsetY - clampedY) < 2.0F)) {
                  RecyclerView recyclerView = this.recyclerView;
                  // The vertical drag follows the same steps as the horizontal one, using height,
                  // vertical scroll range and offset.
                  int verticalDrag = scrollDeltaFor(
                        this.lastTouchY,
                        clampedY,
                        this.verticalRange,
                        recyclerView.computeVerticalScrollRange(),
                        recyclerView.computeVerticalScrollOffset(),
                        this.viewHeight
                  );
                  if (verticalDrag != 0) {
                     recyclerView.scrollBy(0, verticalDrag);
                  }

                  this.lastTouchY = clampedY;
               }
            }
         }
      }
   }

   @Override
   public final boolean onInterceptTouch(MotionEvent ev) {
      boolean intercept = false;
      // Only in state 1 can a down event on a thumb start a drag and claim the gesture.
      if (this.state == 1) {
         boolean verticalTouched = this.isPointOnVerticalTrack(ev.getX(), ev.getY());
         boolean horizontalTouched = this.isPointOnHorizontalTrack(ev.getX(), ev.getY());
         if (ev.getAction() == 0 && (verticalTouched || horizontalTouched)) {
            if (horizontalTouched) {
               this.dragState = 1;
               this.lastTouchX = (float)((int)ev.getX());
            } else if (verticalTouched) {
               this.dragState = 2;
               this.lastTouchY = (float)((int)ev.getY());
            }

            this.setState(2);
            intercept = true;
         }
      } else if (this.state == 2) {
         // While dragging, every event is intercepted so the list itself does not scroll.
         intercept = true;
      }

      return intercept;
   }

   public final boolean isPointOnHorizontalTrack(float x, float y) {
      // Hit when the point lies in the bottom band and within half the thumb width of its centre;
      // a width of 101 gives a half width of 50 through integer division.
      return y >= (float)(this.viewHeight - this.horizontalTrackWidthLimit)
            && x >= (float)(this.thumbOffsetX - this.thumbWidth / 2)
            && x <= (float)(this.thumbOffsetX + this.thumbWidth / 2);
   }

   public final boolean isPointOnVerticalTrack(float x, float y) {
      boolean rtl = false;
      RecyclerView view = this.recyclerView;
      WeakHashMap viewMap = ViewRegistry.views;
      // The band is on the left in right-to-left layout and on the right otherwise, and in both
      // cases y must fall within the thumb's length.
      if (view.getLayoutDirection() == 1) {
         rtl = x <= (float)this.verticalTrackWidth;
      } else {
         boolean insideTrack = false;
         if (x >= (float)(this.viewWidth - this.verticalTrackWidth)) {
            insideTrack = true;
         }

         rtl = insideTrack;
      }

      return rtl
            && y >= (float)(this.thumbOffsetY - this.thumbLength / 2)
            && y <= (float)(this.thumbOffsetY + this.thumbLength / 2);
   }

   public final void setState(int newState) {
      View view = this.recyclerView;
      DispatchRunnable2 hideRunnable = this.hideRunnable;
      Drawable thumb = this.verticalThumbDrawable;
      // Compares against the old state, which is overwritten only at the end, so the pressed look
      // and the callback removal happen only on entering 2.
      if (newState == 2 && this.state != 2) {
         thumb.setState(PRESSED_STATE_SET);
         view.removeCallbacks(hideRunnable);
      }

      if (newState == 0) {
         // State 0 requests a redraw without starting the show animation.
         view.invalidate();
      } else {
         this.startShowAnimation();
      }

      // Leaving a drag reposts hideRunnable after 1200 ms; entering state 1 otherwise uses 1500
      // ms. Removing the callback first keeps a single pending hide.
      if (this.state == 2 && newState != 2) {
         thumb.setState(EMPTY_STATE_SET);
         view.removeCallbacks(hideRunnable);
         view.postDelayed(hideRunnable, 1200L);
      } else if (newState == 1) {
         view.removeCallbacks(hideRunnable);
         view.postDelayed(hideRunnable, 1500L);
      }

      this.state = (byte)newState;
   }

   public final void startShowAnimation() {
      // An idle animator starts and one in state 3 is cancelled and restarted; any other state
      // returns and leaves the current animation running.
      if (this.animationState != 0) {
         if (this.animationState == 3) {
            this.animator.cancel();
         } else {
            return;
         }
      }

      this.animationState = 1;
      ValueAnimator animator = this.animator;
      Object animatedValue = animator.getAnimatedValue();
      Float endValue = 1.0F;
      // The animation starts from the current animated value and runs to 1 over 500 ms, so a
      // partly faded bar continues from where it is.
      animator.setFloatValues(new float[]{(float)animatedValue, endValue});
      long duration = 500L;
      animator.setDuration(duration);
      long startDelay = 0L;
      animator.setStartDelay(startDelay);
      animator.start();
   }

   // Converts a pointer move along the track into a scroll distance; 0 if it would leave the scroll range.
   public static int scrollDeltaFor(
         float lastPointer,
         float currentPointer,
         int[] rangeBounds,
         int maxScrollRange,
         int currentScrollPos,
         int viewLength
   ) {
      // Example: track 10..1010 gives thumbRange 1000; range 5000 and view 1000 give maxScroll
      // 4000; a 50 px move gives 200, and from offset 1000 the target 1200 is accepted.
      int thumbRange = rangeBounds[1] - rangeBounds[0];
      if (thumbRange == 0) {
         return 0;
      } else {
         int maxScroll = maxScrollRange - viewLength;
         int scrollDelta = (int)((currentPointer - lastPointer) / (float)thumbRange * (float)maxScroll);
         int targetScrollPos = currentScrollPos + scrollDelta;
         // From offset 3900 the target 4100 is out of range, so the step returns 0 and the move is
         // dropped, not clamped; a target exactly at maxScroll is dropped too.
         return targetScrollPos < maxScroll && targetScrollPos >= 0 ? scrollDelta : 0;
      }
   }

   static {
      PRESSED_STATE_SET = new int[]{16842919};
      // Empty state list used to clear the pressed look from the vertical thumb.
      EMPTY_STATE_SET = new int[0];
   }
}
