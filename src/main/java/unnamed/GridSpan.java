/*
 * Which constructor is called fixes the mode for the object's lifetime, and the public fields are
 * reused differently in each mode. In grid mode owner is the layout manager, items holds views,
 * and the start and end lines are cached lazily with Integer.MIN_VALUE meaning unknown. In sample
 * mode owner is a five-slot pool of SizeMetrics, and items is sorted lazily: addSample needs age
 * order, getMedianValue needs value order, and sortOrderOrStart records which order is current.
 * Every method casts owner and the items to one mode's types, so calling a method of the other
 * mode throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves two roles: a span of a staggered grid (holding views) and a weighted
 * sliding percentile (holding samples, with a pool of recycled samples).
 */
public final class GridSpan {
   /**
    * addSample sorts with BY_INDEX before dropping from the front of the list; getMedianValue
    * sorts with BY_VALUE before summing weights.
    */
   public static final SortComparator BY_INDEX = new SortComparator((byte) 25);
   public static final SortComparator BY_VALUE = new SortComparator((byte) 26);
   /**
    * In grid mode a StaggeredGridLayoutManager; in sample mode a SizeMetrics[5] recycle pool.
    */
   public final Object owner;
   public final ArrayList items;
   /**
    * Sample mode: the sort last applied (1 for BY_INDEX, 0 for BY_VALUE, -1 for none yet). Grid
    * mode: the cached start line, or Integer.MIN_VALUE when not yet computed.
    */
   public int sortOrderOrStart;
   /**
    * Sample mode: the index given to the next sample, starting at 0. Grid mode: the cached end
    * line, or Integer.MIN_VALUE when unknown.
    */
   public int nextIndexOrEnd;
   /**
    * Sample mode: the summed weight of the held samples. Grid mode: only ever reset to 0.
    */
   public int weightOrDeletedSize;
   /**
    * Sample mode: how many pooled objects sit at the front of the owner array. Grid mode: the
    * index passed to the constructor.
    */
   public int recycledCountOrIndex;

   public GridSpan(StaggeredGridLayoutManager layoutManager, int index) {
      this.owner = layoutManager;
      this.items = new ArrayList();
      this.sortOrderOrStart = Integer.MIN_VALUE;
      this.nextIndexOrEnd = Integer.MIN_VALUE;
      this.weightOrDeletedSize = 0;
      this.recycledCountOrIndex = index;
   }

   /**
    * Sample mode. The next index, total weight and pool count keep Java's default of 0, and the
    * list starts as unsorted.
    */
   public GridSpan() {
      this.owner = new SizeMetrics[5];
      this.items = new ArrayList();
      this.sortOrderOrStart = -1;
   }

   /**
    * Appends a sample with the next index, reusing a pooled object when there is one, then trims
    * by age. Example: with weights 1500 and 400 held (total 1900), adding 300 gives 2200. The
    * excess of 200 is less than the oldest sample's 1500, so that sample shrinks to 1300 and the
    * total becomes 2000.
    */
   public final void addSample(int weight, float value) {
      SizeMetrics[] recycled = (SizeMetrics[])this.owner;
      // Trimming takes items.get(0) as the oldest sample, so index order has to be restored if
      // getMedianValue last sorted by value.
      if (this.sortOrderOrStart != 1) {
         Collections.sort(this.items, BY_INDEX);
         this.sortOrderOrStart = 1;
      }

      int recycledCount = this.recycledCountOrIndex;
      SizeMetrics sample;
      // Takes the top entry of the pool; its width, height and scale are all overwritten below.
      if (recycledCount > 0) {
         sample = recycled[recycledCount - 1];
         this.recycledCountOrIndex = recycledCount - 1;
      } else {
         sample = new SizeMetrics();
      }

      int nextIndex = this.nextIndexOrEnd;
      this.nextIndexOrEnd = nextIndex + 1;
      // width holds the sample's index, height its weight and scale its value.
      sample.width = nextIndex;
      sample.height = weight;
      sample.scale = value;
      this.items.add(sample);
      weight = this.weightOrDeletedSize + weight;
      this.weightOrDeletedSize = weight;

      // Drops or shrinks the oldest samples until the total weight is at most 2000.
      while (this.weightOrDeletedSize > 2000) {
         int excess = this.weightOrDeletedSize - 2000;
         SizeMetrics oldest = (SizeMetrics)this.items.get(0);
         int oldestWeight = oldest.height;
         if (oldestWeight <= excess) {
            this.weightOrDeletedSize -= oldestWeight;
            this.items.remove(0);
            // Removed samples go back to the pool only while it has fewer than five entries;
            // others are simply dropped.
            int count = this.recycledCountOrIndex;
            if (count < 5) {
               this.recycledCountOrIndex = count + 1;
               recycled[count] = oldest;
            }
         } else {
            // The oldest sample covers only part of the excess, so it keeps its remaining weight
            // and the loop ends with the total at exactly 2000.
            oldest.height = oldestWeight - excess;
            this.weightOrDeletedSize -= excess;
         }
      }
   }

   /**
    * Grid mode: stores q.d of the view taken by getFromEnd(1, items) as the end line. getEndLine
    * calls this only when items is not empty.
    */
   public final void calculateCachedEnd() {
      View lastView = (View)StringBuildUtilsKt.getFromEnd(1, this.items);
      AnchoredLayoutParams layoutParams = (AnchoredLayoutParams)lastView.getLayoutParams();
      StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)this.owner;
      this.nextIndexOrEnd = layoutManager.q.d(lastView);
      layoutParams.getClass();
   }

   /**
    * Grid-mode reset: drops the views and marks both cached lines unknown, while the constructor's
    * index is kept.
    */
   public final void clear() {
      this.items.clear();
      this.sortOrderOrStart = Integer.MIN_VALUE;
      this.nextIndexOrEnd = Integer.MIN_VALUE;
      this.weightOrDeletedSize = 0;
   }

   /**
    * Searches from the end of the list when the manager's v flag is set and from index 0
    * otherwise. Returns f.G of the first view that is only partly inside the bounds, or -1.
    */
   public final int findFirstPartiallyVisiblePosition() {
      boolean reversed = ((StaggeredGridLayoutManager)this.owner).v;
      ArrayList views = this.items;
      if (reversed) {
         return this.findPartiallyVisiblePosition(views.size() - 1, -1);
      } else {
         return this.findPartiallyVisiblePosition(0, views.size());
      }
   }

   /**
    * Same search as above, but in the opposite direction for each value of v.
    */
   public final int findLastPartiallyVisiblePosition() {
      boolean reversed = ((StaggeredGridLayoutManager)this.owner).v;
      ArrayList views = this.items;
      if (reversed) {
         return this.findPartiallyVisiblePosition(0, views.size());
      } else {
         return this.findPartiallyVisiblePosition(views.size() - 1, -1);
      }
   }

   /**
    * Returns the cached end line, or the given default for an empty span, or else computes the end
    * from the last view and caches it. A computed end equal to Integer.MIN_VALUE would look
    * unknown and be recomputed on the next call.
    */
   public final int getEndLine(int defaultValue) {
      int end = this.nextIndexOrEnd;
      if (end != Integer.MIN_VALUE) {
         return end;
      } else if (this.items.size() == 0) {
         return defaultValue;
      } else {
         this.calculateCachedEnd();
         return this.nextIndexOrEnd;
      }
   }

   /**
    * For direction -1 the scan runs from the front of the list, otherwise from the back. It keeps
    * the last view passed and stops at the first view that has no focusable content or whose f.G
    * is on or past position; which side counts as past flips with v. Returns null when the first
    * view checked already stops the scan.
    */
   public final View getFocusableViewAfter(int position, int direction) {
      StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)this.owner;
      View candidate = null;
      ArrayList views = this.items;
      if (direction == -1) {
         int size = views.size();

         for (int i = 0; i < size; i++) {
            View view = (View)views.get(i);
            if (layoutManager.v && androidx.recyclerview.widget.f.G(view) <= position
                  || !layoutManager.v && androidx.recyclerview.widget.f.G(view) >= position || !view.hasFocusable()) {
               break;
            }

            candidate = view;
         }

         return candidate;
      } else {
         for (int i = views.size() - 1; i >= 0; i--) {
            View view = (View)views.get(i);
            if (layoutManager.v && androidx.recyclerview.widget.f.G(view) >= position
                  || !layoutManager.v && androidx.recyclerview.widget.f.G(view) <= position || !view.hasFocusable()) {
               break;
            }

            candidate = view;
         }

         return candidate;
      }
   }

   /**
    * Weighted median: after sorting by value, returns the first sample at which the running weight
    * reaches half the total. For values 3, 5 and 9 with weights 100, 300 and 100, half of 500 is
    * 250; the running sums are 100 and then 400, so the result is 5.
    */
   public final float getMedianValue() {
      if (this.sortOrderOrStart != 0) {
         Collections.sort(this.items, BY_VALUE);
         this.sortOrderOrStart = 0;
      }

      float halfWeight = this.weightOrDeletedSize * 0.5F;
      int cumulativeWeight = 0;

      for (int i = 0; i < this.items.size(); i++) {
         SizeMetrics sample = (SizeMetrics)this.items.get(i);
         cumulativeWeight += sample.height;
         if ((float)cumulativeWeight >= halfWeight) {
            return sample.scale;
         }
      }

      // With non-negative weights the running sum ends at the total, so falling through to here
      // means the list is empty, which returns NaN.
      if (this.items.isEmpty()) {
         return Float.NaN;
      } else {
         return ((SizeMetrics)StringBuildUtilsKt.getFromEnd(1, this.items)).scale;
      }
   }

   /**
    * Works like getEndLine, but reads q.g of the first view and caches the result in
    * sortOrderOrStart.
    */
   public final int getStartLine(int defaultValue) {
      int start = this.sortOrderOrStart;
      if (start != Integer.MIN_VALUE) {
         return start;
      } else if (this.items.size() == 0) {
         return defaultValue;
      } else {
         View firstView = (View)this.items.get(0);
         AnchoredLayoutParams layoutParams = (AnchoredLayoutParams)firstView.getLayoutParams();
         StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)this.owner;
         this.sortOrderOrStart = layoutManager.q.g(firstView);
         layoutParams.getClass();
         return this.sortOrderOrStart;
      }
   }

   /**
    * Steps one at a time from from towards to, excluding to, and uses q.m and q.i as the bounds. A
    * view matches when it overlaps the bounds but is not wholly inside them. With bounds 0 and
    * 100, a view from -20 to 30 matches, while views from 10 to 90 and from 120 to 150 do not.
    */
   public final int findPartiallyVisiblePosition(int from, int to) {
      StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)this.owner;
      int startBound = layoutManager.q.m();
      int endBound = layoutManager.q.i();
      int step;
      if (to > from) {
         step = 1;
      } else {
         step = -1;
      }

      while (from != to) {
         View view = (View)this.items.get(from);
         int viewStart = layoutManager.q.g(view);
         int viewEnd = layoutManager.q.d(view);
         boolean startsBeforeEnd;
         if (viewStart <= endBound) {
            startsBeforeEnd = true;
         } else {
            startsBeforeEnd = false;
         }

         boolean endsAfterStart;
         if (viewEnd >= startBound) {
            endsAfterStart = true;
         } else {
            endsAfterStart = false;
         }

         if (startsBeforeEnd && endsAfterStart && (viewStart < startBound || viewEnd > endBound)) {
            return androidx.recyclerview.widget.f.G(view);
         }

         from += step;
      }

      return -1;
   }
}
