/*
 * Wraps another listener of the same base type, forwards every callback to it unchanged, and
 * counts closed calls along the way. Only onClosed does more than forward: it reads the request
 * state from the tracker and adds one to a success or failure counter when a stats sink is
 * attached, then forwards the status. The counters belong to the tracker's state, not to this
 * wrapper, so wrappers built over the same tracker add to the same totals.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CountingDelegatingListener extends ViewUtils2 {
   /**
    * Source of the request state whose success and failure counters onClosed updates; it is read
    * again on each close.
    */
   public final RequestTracker counters;
   /**
    * Receives every callback after this wrapper.
    */
   public final ViewUtils2 delegate;

   public CountingDelegatingListener(RequestTracker counters, ViewUtils2 delegate) {
      this.counters = counters;
      this.delegate = delegate;
   }

   @Override
   public final void reset() {
      this.delegate.reset();
   }

   @Override
   public final void onUpdate(Metadata metadata) {
      this.delegate.onUpdate(metadata);
   }

   @Override
   public final void onIndexChanged(int index) {
      this.delegate.onIndexChanged(index);
   }

   @Override
   public final void onProgress(long first, int index, long second) {
      this.delegate.onProgress(first, index, second);
   }

   @Override
   public final void onAttach(Metadata metadata) {
      this.delegate.onAttach(metadata);
   }

   @Override
   public final void onStart(long value) {
      this.delegate.onStart(value);
   }

   @Override
   public final void onStop(long value) {
      this.delegate.onStop(value);
   }

   @Override
   public final void onFinish() {
      this.delegate.onFinish();
   }

   @Override
   public final void onError(int code) {
      this.delegate.onError(code);
   }

   @Override
   public final void onRangeChanged(long first, int index, long second) {
      this.delegate.onRangeChanged(first, index, second);
   }

   @Override
   public final void onSeek(long value) {
      this.delegate.onSeek(value);
   }

   @Override
   public final void onBuffer(long value) {
      this.delegate.onBuffer(value);
   }

   @Override
   public final void onClosed(Status2 status) {
      // Counting happens before the delegate sees the status, so a delegate that throws still
      // leaves the count updated.
      RequestState requestState = this.counters.state;
      boolean isSuccess = status.isOk();
      RequestStats stats = requestState.stats;
      // Only count outcomes when at least one sink is attached.
      if (stats.primarySink != null || stats.secondarySink != null) {
         CacheConfig callCounts = requestState.callCounts;
         // isOk picks the counter: true adds one to successCount, false to failureCount;
         // getAndIncrement is atomic, so concurrent closes each add one.
         if (isSuccess) {
            ((AtomicLong) callCounts.successCount).getAndIncrement();
         } else {
            ((AtomicLong) callCounts.failureCount).getAndIncrement();
         }
      }

      this.delegate.onClosed(status);
   }

   @Override
   public final void onPair(StreamAttributes attributes, Metadata metadata) {
      this.delegate.onPair(attributes, metadata);
   }

   @Override
   public final String toString() {
      // Shows only the delegate, not the tracker.
      MultiRoleHolder2 helper = ComposeHelpers.simpleClassName(this);
      helper.addValue(this.delegate, "delegate");
      return helper.toString();
   }

   @Override
   public final void release() {
      this.delegate.release();
   }
}
