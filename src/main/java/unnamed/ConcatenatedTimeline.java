/*
 * Presents several child timelines as one timeline whose windows and periods are the children's,
 * laid end to end in array order. The constructor builds running offset tables
 * (firstWindowInChild, firstPeriodInChild), so a global index is turned into a child plus a local
 * index by subtracting that child's offset, and the child's answer is shifted back afterwards.
 * Uids are made distinct by pairing each child's uid with the child's own window or period uid,
 * and childIndexByUid turns the first half of such a pair back into a child. Navigation walks
 * children in array order or in shuffleOrder's order, skips empty children, and handles repeat
 * mode 2 at this level rather than inside a child.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class ConcatenatedTimeline extends Timeline {
    public static final int INITIAL_INDEX;
    /**
     * Period index at which each child starts; entry i is the sum of the period counts of children
     * 0 to i-1.
     */
    public final int[] firstPeriodInChild;
    /**
     * Window index at which each child starts, built like firstPeriodInChild; for children with 2,
     * 0 and 3 windows it holds [0, 2, 2], so an empty child shares its offset with the next child.
     */
    public final int[] firstWindowInChild;
    /**
     * Maps a child uid back to its position in timelines; if two children share a uid, the later
     * position wins because put overwrites.
     */
    public final HashMap<Object, Integer> childIndexByUid;
    /**
     * Taken from the shuffle order's length, not from timelines.length, so navigation assumes the
     * shuffle order covers exactly the children.
     */
    public final int childCount;
    public final int periodCount;
    /**
     * Child uids parallel to timelines; each becomes the first half of the Pair uids handed out by
     * getWindow, getPeriod and getUidOfPeriod.
     */
    public final Object[] uids;
    public final int windowCount;
    public final Timeline[] timelines;
    public final ShuffleOrder shuffleOrder;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Splits the list into parallel arrays of timelines and uids, both kept in list order.
     */
    public ConcatenatedTimeline(ArrayList<TimelineWithUid> OfferData, ShuffleOrder shuffleOrder) {
        this(timelinesOf(OfferData), uidsOf(OfferData), shuffleOrder);
    }

    /**
     * The arrays are kept as given, not copied, and uids must be at least as long as timelines
     * because the loop reads uids[index] for every child.
     */
    public ConcatenatedTimeline(Timeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
        int index = 0;
        int windowCount = 0;
        int periodCount = 0;
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.shuffled.length;
        int timelineCount = timelines.length;
        this.timelines = timelines;
        this.firstPeriodInChild = new int[timelineCount];
        this.firstWindowInChild = new int[timelineCount];
        this.uids = uids;
        this.childIndexByUid = new HashMap<>();

        // Each child's offset is recorded before its own counts are added, giving exclusive prefix
        // sums; with window counts 2, 0 and 3 the loop stores 0, 2, 2 and ends with windowCount 5.
        for (int timelinesLength = timelines.length; index < timelinesLength; ++index) {
            this.timelines[index] = timelines[index];
            this.firstWindowInChild[index] = windowCount;
            this.firstPeriodInChild[index] = periodCount;
            windowCount += this.timelines[index].getWindowCount();
            periodCount += this.timelines[index].getPeriodCount();
            this.childIndexByUid.put(uids[index], index);
        }

        this.windowCount = windowCount;
        this.periodCount = periodCount;
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount;
    }

    @Override
    public final int getPeriodCount() {
        return this.periodCount;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (this.childCount == 0) {
            return -1;
        } else {
            int[] shuffled = this.shuffleOrder.shuffled;
            int firstWindowIndexInChild = shuffleModeEnabled ? (shuffled.length > 0 ? shuffled[0] : -1) : 0;

            while (this.timelines[firstWindowIndexInChild].isEmpty()) {
                int nextWindowIndexInChild = this.getNextChildIndex(firstWindowIndexInChild, shuffleModeEnabled);
                if (nextWindowIndexInChild == -1) {
                    return -1;
                }

                firstWindowIndexInChild = nextWindowIndexInChild;
            }

            return this.firstWindowInChild[firstWindowIndexInChild] + this.timelines[firstWindowIndexInChild].getFirstWindowIndex(shuffleModeEnabled);
        }
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (this.childCount == 0) {
            return -1;
        } else {
            int[] shuffled = this.shuffleOrder.shuffled;
            int lastWindowIndexInChild = shuffleModeEnabled ? (shuffled.length > 0 ? shuffled[shuffled.length - 1] : -1) : this.childCount - 1;

            while (this.timelines[lastWindowIndexInChild].isEmpty()) {
                int previousWindowIndexInChild = this.getPreviousChildIndex(lastWindowIndexInChild, shuffleModeEnabled);
                if (previousWindowIndexInChild == -1) {
                    return -1;
                }

                lastWindowIndexInChild = previousWindowIndexInChild;
            }

            return this.firstWindowInChild[lastWindowIndexInChild] + this.timelines[lastWindowIndexInChild].getLastWindowIndex(shuffleModeEnabled);
        }
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // The result of Constants2.findFloorIndex on the offsets is used as the child holding
        // windowIndex, and windowIndex minus that child's offset as the local index; window 3 in a
        // child whose offset is 2 is local index 1.
        int childIndex = Constants2.findFloorIndex(this.firstWindowInChild, windowIndex + 1, false, false);
        int firstWindowInChild = this.firstWindowInChild[childIndex];
        // Repeat mode 2 is passed to the child as 0, so the child is never asked to wrap; wrapping
        // is decided below across all children, and other modes pass through unchanged.
        int lastWindowIndexInChild = this.timelines[childIndex].getNextWindowIndex(windowIndex - firstWindowInChild, repeatMode == 2 ? 0 : repeatMode, shuffleModeEnabled);
        if (lastWindowIndexInChild != -1) {
            return firstWindowInChild + lastWindowIndexInChild;
        }

        int nextChildIndex;
        // The loop has no body: its header alone advances to the next non-empty child in the
        // current order, or stops at -1.
        for (nextChildIndex = this.getNextChildIndex(childIndex, shuffleModeEnabled); nextChildIndex != -1 && this.timelines[nextChildIndex].isEmpty(); nextChildIndex = this.getNextChildIndex(nextChildIndex, shuffleModeEnabled)) {
        }

        if (nextChildIndex != -1) {
            return this.firstWindowInChild[nextChildIndex] + this.timelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled);
        } else {
            // Past the last non-empty child, mode 2 wraps to the first window of the whole
            // timeline; any other mode ends with -1.
            return repeatMode == 2 ? this.getFirstWindowIndex(shuffleModeEnabled) : -1;
        }
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode) {
        int childIndex = Constants2.findFloorIndex(this.firstWindowInChild, windowIndex + 1, false, false);
        int firstWindowInChild = this.firstWindowInChild[childIndex];
        // Works like getNextWindowIndex, backward: the child answers first, and only at its start
        // does the search move to earlier children.
        int lastWindowIndexInChild = this.timelines[childIndex].getPreviousWindowIndex(windowIndex - firstWindowInChild, repeatMode == 2 ? 0 : repeatMode);
        if (lastWindowIndexInChild != -1) {
            return firstWindowInChild + lastWindowIndexInChild;
        }

        int previousChildIndex;
        // Earlier children are always taken in array order, since this method has no shuffle flag.
        for (previousChildIndex = this.getPreviousChildIndex(childIndex, false); previousChildIndex != -1 && this.timelines[previousChildIndex].isEmpty(); previousChildIndex = this.getPreviousChildIndex(previousChildIndex, false)) {
        }

        if (previousChildIndex != -1) {
            return this.firstWindowInChild[previousChildIndex] + this.timelines[previousChildIndex].getLastWindowIndex(false);
        } else {
            // In mode 2 the wrap goes to the last window in array order; otherwise -1.
            return repeatMode == 2 ? this.getLastWindowIndex(false) : -1;
        }
    }

    @Override
    public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        int childIndex = Constants2.findFloorIndex(this.firstWindowInChild, windowIndex + 1, false, false);
        int firstWindowIndexInChild = this.firstWindowInChild[childIndex];
        int firstPeriodIndexInChild = this.firstPeriodInChild[childIndex];
        // The child fills window with its local values; its uid and period range are then
        // rewritten into this timeline's terms.
        this.timelines[childIndex].getWindow(windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
        Object windowTag = this.uids[childIndex];
        // A child window uid that is the same object as Window.PLACEHOLDER_UID is replaced by the
        // bare child uid; any other is paired as (child uid, child window uid).
        Object windowTagInChild = Window.PLACEHOLDER_UID != window.uid ? Pair.create(windowTag, window.uid) : windowTag;
        window.uid = windowTagInChild;
        // The child's period indices are local, so both ends move by the child's first period; a
        // child whose periods start at 4 turns local 0..1 into 4..5.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int childIndex = Constants2.findFloorIndex(this.firstPeriodInChild, periodIndex + 1, false, false);
        int firstWindowIndexInChild = this.firstWindowInChild[childIndex];
        int firstPeriodIndexInChild = this.firstPeriodInChild[childIndex];
        // The child fills period with a local window index and uid; the window index is then made
        // global.
        this.timelines[childIndex].getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
        period.windowIndex += firstWindowIndexInChild;
        // Uids are only rewritten when setIds is true, and period.uid must then be non-null or
        // requireNonNull throws.
        if (setIds) {
            Object periodUid = Pair.create(this.uids[childIndex], Objects.requireNonNull(period.uid));
            period.uid = periodUid;
        }

        return period;
    }

    @Override
    public final Period getPeriodByUid(Object periodUid, Period period) {
        // Expects a Pair of (child uid, child period uid) as made by getPeriod or getUidOfPeriod;
        // that Pair is stored as period.uid unchanged rather than rebuilt.
        Pair<?, ?> childUidOffsetUid = (Pair) periodUid;
        Object childUid = childUidOffsetUid.first;
        Object periodUidInChild = childUidOffsetUid.second;
        Integer index = (Integer) this.childIndexByUid.get(childUid);
        int childIndex = index == null ? -1 : index;
        int firstWindowIndexInChild = this.firstWindowInChild[childIndex];
        this.timelines[childIndex].getPeriodByUid(periodUidInChild, period);
        period.windowIndex += firstWindowIndexInChild;
        period.uid = periodUid;
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object periodUid) {
        // Unlike getPeriodByUid, a uid that is not a Pair, or whose child uid is unknown, yields
        // -1 here.
        if (!(periodUid instanceof Pair)) {
            return -1;
        } else {
            Pair<?, ?> childUidPeriodUid = (Pair) periodUid;
            Object childUid = childUidPeriodUid.first;
            Object periodUidInChild = childUidPeriodUid.second;
            Integer index = (Integer) this.childIndexByUid.get(childUid);
            int childIndex = index == null ? -1 : index;
            if (childIndex == -1) {
                return -1;
            } else {
                int periodIndexInChild = this.timelines[childIndex].getIndexOfPeriod(periodUidInChild);
                // A -1 from the child is passed on; otherwise the local index is shifted by the
                // child's first period.
                return periodIndexInChild == -1 ? -1 : this.firstPeriodInChild[childIndex] + periodIndexInChild;
            }
        }
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = Constants2.findFloorIndex(this.firstPeriodInChild, periodIndex + 1, false, false);
        int firstPeriodIndexInChild = this.firstPeriodInChild[childIndex];
        Object periodUidInChild = this.timelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        // Builds the same (child uid, child period uid) Pair that getIndexOfPeriod and
        // getPeriodByUid take apart.
        return Pair.create(this.uids[childIndex], periodUidInChild);
    }

    /**
     * Returns the child after childIndex, or -1 at the end; in shuffle mode it is the next slot of
     * shuffled, found through indexInShuffled, so with shuffled [2, 0, 1] the child after 2 is 0
     * and the child after 1 is -1.
     */
    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            int shuffledIndex = this.shuffleOrder.indexInShuffled[childIndex] + 1;
            int[] shuffled = this.shuffleOrder.shuffled;
            return shuffledIndex < shuffled.length ? shuffled[shuffledIndex] : -1;
        } else {
            return childIndex < this.childCount - 1 ? childIndex + 1 : -1;
        }
    }

    /**
     * Mirror of getNextChildIndex: with shuffled [2, 0, 1] the child before 0 is 2 and the child
     * before 2 is -1.
     */
    public final int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            int shuffledIndex = this.shuffleOrder.indexInShuffled[childIndex] - 1;
            return shuffledIndex >= 0 ? this.shuffleOrder.shuffled[shuffledIndex] : -1;
        } else {
            return childIndex > 0 ? childIndex - 1 : -1;
        }
    }

    /**
     * Collects each entry's getUid() in list order, so position i matches position i of
     * timelinesOf.
     */
    private static Object[] uidsOf(ArrayList array) {
        Object[] uids = new Object[array.size()];
        int index = 0;

        for (Iterator iterator = array.iterator(); iterator.hasNext(); ++index) {
            TimelineWithUid data = (TimelineWithUid) iterator.next();
            uids[index] = data.getUid();
        }

        return uids;
    }

    private static Timeline[] timelinesOf(ArrayList array) {
        Timeline[] timelines = new Timeline[array.size()];
        int index = 0;

        for (Iterator iterator = array.iterator(); iterator.hasNext(); ++index) {
            TimelineWithUid data = (TimelineWithUid) iterator.next();
            timelines[index] = data.getTimeline();
        }

        return timelines;
    }
}
