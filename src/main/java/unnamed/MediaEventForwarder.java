/*
 * Receives media load events reported for a child source and re-reports them to the owner's
 * listeners, after mapping the window index, period id and media times into the owner's terms.
 * Each callback first calls updateMediaPeriod. That call drops the event when its period cannot be
 * mapped, and otherwise rebuilds whichever dispatcher no longer matches the mapped window and
 * period. The event is then posted as a task on the primary dispatcher, with its load data passed
 * through adjustMediaLoadData.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class MediaEventForwarder implements MediaLoadEventListener, DrmEventListener {

    public final ChildSourceContainer owner;

   /**
    * Starts at window 0 with no period and is replaced whenever an event maps to a different
    * window or period.
    */
   public ListenerDispatcher primaryDispatcher;
   /**
    * Follows the same window and period as the primary dispatcher, but over the owner's DRM
    * listener list.
    */
   public ListenerDispatcher secondaryDispatcher;
   public final Object periodId;


    public MediaEventForwarder(final ChildSourceContainer owner, final Object periodId) {
        super();
        this.owner = owner;
        this.primaryDispatcher = new ListenerDispatcher(owner.eventDispatcher.listeners, 0, null);
        this.secondaryDispatcher = new ListenerDispatcher(owner.drmEventDispatcher.listeners, 0, null);
        this.periodId = periodId;
    }

    /**
     * Both times go through the owner's mapping. If neither changes, the same object is returned;
     * otherwise a new LoadData keeps the type and track info. eventPeriodId does not affect the
     * result.
     */
    public final LoadData adjustMediaLoadData(LoadData loadData, PeriodId eventPeriodId) {
        long start = this.owner.getMediaTimeForChild(loadData.startTimeMs, this.periodId);
        long end = this.owner.getMediaTimeForChild(loadData.endTimeMs, this.periodId);
        if(start != loadData.startTimeMs || end != loadData.endTimeMs) {
            return new LoadData(loadData.dataType, loadData.trackInfo, start, end);
        }
        return loadData;
    }

   @Override
   public final void onLoadStarted(int windowIndex, PeriodId eventPeriodId, LoadInfo loadInfo, LoadData loadData, int retryCount) {
      // Events whose period cannot be mapped are dropped before any task is created.
      if(this.updateMediaPeriod(windowIndex, eventPeriodId)) {
         ListenerDispatcher dispatcher = this.primaryDispatcher;
         dispatcher.dispatch(new LoadStartedTask(dispatcher, loadInfo, this.adjustMediaLoadData(loadData, eventPeriodId), retryCount));
      }
   }

   @Override
   public final void onLoadCanceled(int windowIndex, PeriodId eventPeriodId, LoadInfo loadInfo, LoadData loadData) {
      if(this.updateMediaPeriod(windowIndex, eventPeriodId)) {
         ListenerDispatcher dispatcher = this.primaryDispatcher;
         // The trailing byte is the only difference from the completed event, which passes 1.
         dispatcher.dispatch(new LoadEventTask(dispatcher, loadInfo, this.adjustMediaLoadData(loadData, eventPeriodId), (byte) 0));
      }
   }

   @Override
   public final void onLoadCompleted(int windowIndex, PeriodId eventPeriodId, LoadInfo loadInfo, LoadData loadData) {
      if(this.updateMediaPeriod(windowIndex, eventPeriodId)) {
         ListenerDispatcher dispatcher = this.primaryDispatcher;
         dispatcher.dispatch(new LoadEventTask(dispatcher, loadInfo, this.adjustMediaLoadData(loadData, eventPeriodId), (byte) 1));
      }
   }

   @Override
   public final void onLoadError(int windowIndex, PeriodId eventPeriodId, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
      if(this.updateMediaPeriod(windowIndex, eventPeriodId)) {
         ListenerDispatcher dispatcher = this.primaryDispatcher;
         dispatcher.dispatch(new LoadErrorTask(dispatcher, loadInfo, this.adjustMediaLoadData(loadData, eventPeriodId), error, wasCanceled));
      }
   }

   @Override
   public final void onDownstreamFormatChanged(int windowIndex, PeriodId eventPeriodId, LoadData loadData) {
      if(this.updateMediaPeriod(windowIndex, eventPeriodId)) {
         ListenerDispatcher dispatcher = this.primaryDispatcher;
         dispatcher.dispatch(new TaggedRunnable(dispatcher, this.adjustMediaLoadData(loadData, eventPeriodId), (byte) 12));
      }
   }

    public final boolean updateMediaPeriod(int windowIndex, PeriodId eventPeriodId) {
        PeriodId mappedPeriodId;
        ChildSourceContainer container = this.owner;
        Object id = this.periodId;
        // A null period stays null and the event still goes through; only a non-null period with
        // no mapping is rejected.
        if(eventPeriodId == null) {
            mappedPeriodId = null;
        }
        else {
            PeriodId childPeriodId = container.getMediaPeriodIdForChild(id, eventPeriodId);
            if(childPeriodId == null) {
                return false;
            }
            mappedPeriodId = childPeriodId;
        }
        int mappedWindowIndex = container.getWindowIndexForChild(windowIndex, id);
        ListenerDispatcher primary = this.primaryDispatcher;
        // Dispatchers are rebuilt only on change: two events mapped to window 5 with the same
        // period build one dispatcher and then reuse it.
        if(primary.windowIndex != mappedWindowIndex || !Objects.equals(primary.mediaPeriodId, mappedPeriodId)) {
            this.primaryDispatcher = new ListenerDispatcher(container.eventDispatcher.listeners, mappedWindowIndex, mappedPeriodId);
        }
        ListenerDispatcher secondary = this.secondaryDispatcher;
        if(secondary.windowIndex != mappedWindowIndex || !Objects.equals(secondary.mediaPeriodId, mappedPeriodId)) {
            this.secondaryDispatcher = new ListenerDispatcher(container.drmEventDispatcher.listeners, mappedWindowIndex, mappedPeriodId);
        }
        return true;
    }
}
