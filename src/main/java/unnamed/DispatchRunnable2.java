/*
 * Runs one of many unrelated deferred tasks, chosen by the code byte given at construction,
 * against the target object. Each case from 0 to 28 casts target to its own type, and any other
 * code falls to the default branch. The pairing of code and target type is the only contract; a
 * mismatch throws ClassCastException when the task runs. Several branches post this same instance
 * again with postOnAnimation or postDelayed, so one object drives a repeating frame loop or timer
 * until its stop condition holds, while case 1 uses the instance as the key for removeCallbacks.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.grpc.internal.ClientStreamListener;

import java.io.IOException;
import java.net.Socket;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import livekit.org.webrtc.Logging;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects which branch run takes; values 0 to 28 have their own case.
     */
    public final byte code;
    /**
     * Object the chosen branch acts on; its runtime type must match what that branch casts it to.
     */
    public final Object target;

    public DispatchRunnable2(Object object, byte code) {
        this.code = code;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0: {
                RequestMessagesRunnable runnable = (RequestMessagesRunnable) this.target;
                try {
                    // Any Throwable from the tracing calls or the work below, including one
                    // rethrown by the inner catch, ends up in deframeFailed instead of escaping
                    // run.
                    Tracing.startTask();

                    try {
                        DefaultHolder2 holder = Tracing.impl;
                        // getClass is called only so that a null tracing holder throws
                        // NullPointerException here.
                        holder.getClass();
                        io.grpc.internal.h deframer = runnable.deframer;
                        // The work is skipped once the deframer reports that it is closed.
                        if (!deframer.isClosed()) {
                            deframer.m += 1L;
                            deframer.a();
                        }
                    } catch (Throwable th) {
                        try {
                            DefaultHolder2 holder1 = Tracing.impl;
                            holder1.getClass();
                        } catch (Throwable t) {
                            // A second failure in the cleanup call is attached to the first one
                            // instead of replacing it.
                            th.addSuppressed(t);
                        }

                        throw th;
                    }

                    DefaultHolder2 holder2 = Tracing.impl;
                    holder2.getClass();
                } catch (Throwable e) {
                    runnable.deframeFailed(e);
                }

                break;
            }
            case 1: {
                androidx.compose.ui.platform.c view = (androidx.compose.ui.platform.c) this.target;
                // Cancels any other pending posting of this runnable on the view before acting on
                // the stored event.
                view.removeCallbacks(this);
                MotionEvent event = view.I0;
                if (event != null) {
                    int action = event.getActionMasked();
                    // Nothing is passed on when no event is stored or when its masked action is
                    // ACTION_UP (1) or ACTION_HOVER_EXIT (10).
                    if (action != 10 && action != 1) {
                        // hover and move events are resent as hover, everything else as a move
                        int state = action == 7 ? 7 : (action == 9 ? 7 : 2);
                        view.I(event, state, view.J0, false);
                        return;
                    }
                }
                break;
            }
            case 2: {
                AsyncSocketSink sinkState = (AsyncSocketSink) this.target;
                // Three shutdown steps run in order, each in its own try, so a failed flush does
                // not stop the sink from closing and a failed sink close does not stop the socket
                // from closing; every IOException goes to the same handler.
                io.grpc.okhttp.d exceptionHandler = sinkState.exceptionHandler;

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    SocketStreamPair sink = sinkState.sink;
                    // A null sink skips both the flush and the close of the sink.
                    if (sink != null) {
                        SegmentBuffer buffer = sinkState.buffer;
                        long size = buffer.size;
                        // Only a non-empty buffer is written, and its whole size goes in one
                        // write.
                        if (size > 0L) {
                            sink.write(buffer, size);
                        }
                    }
                } catch (IOException e) {
                    exceptionHandler.m(e);
                }

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    SocketStreamPair sink = sinkState.sink;
                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException e) {
                    exceptionHandler.m(e);
                }

                try {
                    Socket socket = sinkState.socket;
                    if (socket != null) {
                        socket.close();
                        return;
                    }
                } catch (IOException e) {
                    exceptionHandler.m(e);
                }
                break;
            }
            case 3: {
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;

                DropDownList list = autoScroller.target;
                FadeEnvelope envelope = autoScroller.envelope;
                // Each frame does nothing unless animating is set; clearing it below ends the loop
                // because the runnable is then not posted again.
                if (autoScroller.animating) {
                    // On the first frame after a start, the envelope begins at the current time
                    // with no release yet (-1) and a releaseLevel of 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long now = envelope.startTime = AnimationUtils.currentAnimationTimeMillis();
                        envelope.releaseStartTime = -1L;
                        envelope.endTime = now;
                        envelope.releaseLevel = 0.5F;
                    }

                    // Stops once a release has begun and its releaseDuration has fully passed, or
                    // once shouldAnimate returns false.
                    if (envelope.releaseStartTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > envelope.releaseStartTime + envelope.releaseDuration
                            || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                    } else {
                        // Sends one synthetic ACTION_CANCEL (action 3) at 0,0 so the list abandons
                        // any touch gesture in progress before it is scrolled; the event is
                        // recycled right after.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            list.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }

                        // endTime holds the time of the previous frame; zero means none was
                        // recorded, so no delta can be computed.
                        if (envelope.endTime != 0L) {
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float gain = envelope.getGainAt(currentTime);
                            long elapsed = currentTime - envelope.endTime;
                            envelope.endTime = currentTime;
                            // The factor 4g - 4g² is 0 at gain 0 and at gain 1 and peaks at 1 for
                            // gain 0.5; for example, 16 ms elapsed at gain 0.5 gives 16 × endGain,
                            // truncated to an int.
                            int delta = (int) (elapsed * (gain * 4.0F + -4.0F * gain * gain) * envelope.endGain);
                            autoScroller.listView.scrollListBy(delta);
                            WeakHashMap animatorMap = ViewSupport.animatorMap;
                            // Reposts itself for the next animation frame while scrolling
                            // continues.
                            list.postOnAnimation(this);
                        } else {
                            Errors.fail("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                break;
            }
            case 4: {
                StringSplitter splitter = (StringSplitter) this.target;
                // Clears pending before deciding whether to post again.
                splitter.pending = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) splitter.target;
                DragHelper dragHelper = behavior.O;
                // While the drag helper is still settling, the last position is posted again for a
                // later pass.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    splitter.postPosition(splitter.lastPosition);
                    return;
                }

                if (behavior.N == 2) {
                    behavior.I(splitter.lastPosition);
                    return;
                }
                break;
            }
            case 5: {
                // Turns the frames counted in the last 2000 ms window into a rate per second: a
                // size of 60 gives 60 × 1000 / 2000 = 30 fps.
                Logging.a("CameraStatistics", "Camera fps: " + Math.round(((LongIndexHeap) this.target).size * 1000.0F / 2000.0F) + ".");
                LongIndexHeap stats = (LongIndexHeap) this.target;
                // size is the frame count for the window that just ended; freeSlot counts
                // consecutive empty windows and is reset by any window that has frames.
                if (stats.size == 0) {
                    // A second empty window in a row gives 2 × 2000 = 4000 and reports a freeze;
                    // after the report the runnable is not posted again, so the checks stop.
                    if (++stats.freeSlot * 2000 >= 4000) {
                        Logging.b("CameraStatistics", "Camera freezed.");
                        boolean buffersHeld = ((livekit.org.webrtc.v) stats.keys).i;
                        CameraEventReporter reporter1 = (CameraEventReporter) stats.heapToSlot;
                        if (buffersHeld) {
                            reporter1.reportError("Camera failure. Client must return video buffers.");
                            return;
                        }

                        reporter1.reportError("Camera failure.");
                        return;
                    }
                } else {
                    stats.freeSlot = 0;
                }

                // Zeroes the count for the next window and schedules this check again in 2000 ms.
                stats.size = 0;
                ((livekit.org.webrtc.v) stats.keys).b.postDelayed(this, 2000L);
                break;
            }
            case 6:
                ((DeferredUpdate) this.target).owner.update();
                break;
            case 7:
                ((BufferingStreamListener) this.target).delegate.onReady();
                break;
            case 8: {
                androidx.fragment.app.g dialogFragment = (androidx.fragment.app.g) this.target;
                dialogFragment.d_2.onDismiss(dialogFragment.l);
                break;
            }
            case 9: {
                DropDownList list = (DropDownList) this.target;
                // Drops the hover resolver and then calls drawableStateChanged so the drawable
                // state is recomputed.
                list.hoverResolver = null;
                list.drawableStateChanged();
                break;
            }
            case 10: {
                FastScroller scroller = (FastScroller) this.target;

                ValueAnimator animator = scroller.showHideAnimator;
                byte state = scroller.animationState;
                // State 1 cancels the animator first, state 2 goes straight to the hide, and any
                // other state returns with nothing changed.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }

                scroller.animationState = 3;
                // Animates from the value showing now down to 0 over 500 ms, so a hide started
                // partway through does not jump; the animated value must be a Float.
                animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 0.0F);
                animator.setDuration(500L);
                animator.start();
                break;
            }
            case 11:
                ((Fragment) ((Fragment) this.target)).startPostponedEnterTransition();
                break;
            case 12: {
                androidx.fragment.app.w manager = (androidx.fragment.app.w) this.target;
                manager.x(true);
                break;
            }
            case 13: {
                TransportSubchannel subchannel = (TransportSubchannel) ((TaggedRunnable) this.target).target;
                ManagedTransport transport = subchannel.pendingShutdownTransport;
                // Both pending fields are cleared before the shutdown call;
                // pendingShutdownTransport must be non-null here, or shutdown throws
                // NullPointerException.
                subchannel.pendingShutdownTask = null;
                subchannel.pendingShutdownTransport = null;
                transport.shutdown(Status2.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                break;
            }
            case 14: {
                // scrolls the list while an item is dragged past its edges
                ItemDragHelper helper = (ItemDragHelper) this.target;
                ItemDragCallback callback = helper.callback;
                // Once no item is selected nothing happens, and because nothing is reposted the
                // loop ends.
                if (helper.selected != null) {
                    long now = System.currentTimeMillis();
                    long startTime = helper.dragScrollStartTime;
                    // Long.MIN_VALUE marks that no edge scroll is in progress, so elapsed is 0 on
                    // the first frame of one.
                    long elapsed = startTime != Long.MIN_VALUE ? now - startTime : 0L;

                    androidx.recyclerview.widget.f layoutManager = helper.recyclerView.getLayoutManager();
                    Rect rect = helper.tmpRect;
                    // The scratch rect is created once and reused across frames.
                    if (rect == null) {
                        rect = new Rect();
                        helper.tmpRect = rect;
                    }

                    View itemView = helper.selected.itemView;
                    RecyclerView owner = layoutManager.b;
                    // With no owning RecyclerView the rect is zeroed, so it adds no offset below.
                    if (owner == null) {
                        rect.set(0, 0, 0, 0);
                    } else {
                        rect.set(owner.I(itemView));
                    }

                    int scrollX;
                    if (layoutManager.c()) {
                        // Projected left edge of the dragged item; a negative scrollX here means
                        // the item has passed the left padding while moving left.
                        int left = (int) (helper.selectedStartX + helper.dx);
                        scrollX = left - helper.tmpRect.left - helper.recyclerView.getPaddingLeft();
                        float dx = helper.dx;
                        if (!(dx < 0.0F) || scrollX >= 0) {
                            if (dx > 0.0F) {
                                // When moving right, the overflow past the right padding edge
                                // becomes the scroll; for example, width 200 at left 850 in a
                                // 1000-wide list with no padding or offsets gives 200 + 850 - 1000
                                // = 50.
                                scrollX = helper.selected.itemView.getWidth() + left + helper.tmpRect.right
                                        - (helper.recyclerView.getWidth() - helper.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            } else {
                                // A dx of 0, or a leftward move that is still inside the bounds,
                                // gives no horizontal scroll.
                                scrollX = 0;
                            }
                        }
                    } else {
                        scrollX = 0;
                    }

                    int scrollY = 0;
                    if (layoutManager.d()) {
                        int top = (int) (helper.selectedStartY + helper.dy);
                        // The same rule applies vertically: a negative topDiff while moving up, or
                        // a positive bottom overflow while moving down, becomes scrollY.
                        int topDiff = top - helper.tmpRect.top - helper.recyclerView.getPaddingTop();
                        float dy = helper.dy;
                        if (dy < 0.0F && topDiff < 0) {
                            scrollY = topDiff;
                        } else if (dy > 0.0F) {
                            int bottomDiff = helper.selected.itemView.getHeight() + top + helper.tmpRect.bottom
                                    - (helper.recyclerView.getHeight() - helper.recyclerView.getPaddingBottom());
                            if (bottomDiff > 0) {
                                scrollY = bottomDiff;
                            }
                        }
                    }

                    if (scrollX != 0) {
                        // The callback turns the raw overflow and the elapsed time into the actual
                        // step, and it is called only for nonzero amounts.
                        scrollX = callback.interpolateOutOfBoundsScroll(helper.recyclerView, helper.selected.itemView.getWidth(), scrollX, helper.recyclerView.getWidth(), elapsed);
                    }

                    if (scrollY != 0) {
                        scrollY = callback.interpolateOutOfBoundsScroll(helper.recyclerView, helper.selected.itemView.getHeight(), scrollY, helper.recyclerView.getHeight(), elapsed);
                    }

                    if (scrollX == 0 && scrollY == 0) {
                        // No scroll is needed, so the start time is reset and the loop stops
                        // without reposting.
                        helper.dragScrollStartTime = Long.MIN_VALUE;
                    } else {
                        if (helper.dragScrollStartTime == Long.MIN_VALUE) {
                            // The start time is recorded only on the first scrolling frame, so
                            // elapsed keeps growing for as long as the edge scroll lasts.
                            helper.dragScrollStartTime = now;
                        }

                        helper.recyclerView.scrollBy(scrollX, scrollY);
                        androidx.recyclerview.widget.j selected = helper.selected;
                        if (selected != null) {
                            // moveIfNecessary is checked again after each scroll step.
                            helper.moveIfNecessary(selected);
                        }

                        // Any queued scrollRunnable is removed before this runnable is posted for
                        // the next frame.
                        helper.recyclerView.removeCallbacks(helper.scrollRunnable);
                        View recycler = helper.recyclerView;
                        WeakHashMap animatorMap = ViewSupport.animatorMap;
                        recycler.postOnAnimation(this);
                    }
                }
                break;
            }
            case 15: {
                ObservableValue value = (ObservableValue) this.target;
                Object pending;
                // Takes the pending value and resets it to NOT_SET under dataLock, so a value
                // posted after this point is kept for a later run; setValue is called after the
                // lock is released.
                synchronized (value.dataLock) {
                    pending = value.pendingData;
                    value.pendingData = ObservableValue.NOT_SET;
                }
                value.setValue(pending);
                break;
            }
            case 16: {
                MediaPeriodLoader loader = (MediaPeriodLoader) this.target;
                SampleBuffer[] sampleQueues = loader.sampleQueues;
                int length = sampleQueues.length;
                for (int i = 0; i < length; i++) {
                    SampleBuffer queue = sampleQueues[i];
                    // Each queue is reset with true and then releases any DRM session through its
                    // own event dispatcher, after which the session and the downstream format are
                    // cleared.
                    queue.reset(true);
                    DrmSessionRef session = queue.drmSession;
                    if (session != null) {
                        session.release(queue.eventDispatcher);
                        queue.drmSession = null;
                        queue.downstreamFormat = null;
                    }
                }

                ExtractorAdapter adapter = loader.extractorAdapter;
                ContainerExtractor extractor = (ContainerExtractor) adapter.extractor;
                // The extractor is released only if one is present, but extractorInput is cleared
                // in every case.
                if (extractor != null) {
                    extractor.release();
                    adapter.extractor = null;
                }
                adapter.extractorInput = null;
                break;
            }
            case 17: {
                io.grpc.internal.g channel = ((ChannelIdleTask) this.target).channel;
                Logger logger = io.grpc.internal.g.d0;
                channel.n.f();
                if (channel.x) {
                    channel.w.D();
                }
                break;
            }
            case 18:
                ((DeferredCall) this.target).delegate.drainPending();
                break;
            case 19: {
                TransportSubchannel subchannel = ((SubchannelShutdownTask) this.target).subchannel;
                Status2 status = io.grpc.internal.g.f0;
                // The work is handed to the subchannel's syncContext as a new TaggedRunnable with
                // code 20 instead of running inline.
                subchannel.syncContext.execute(new TaggedRunnable(subchannel, status, (byte) 20));
                break;
            }
            case 20: {
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.target;
                AnalyticsClient analytics = tracker.analytics;
                // Runs only when the tracker is still foreground and paused; foreground is cleared
                // first, so a repeat run does nothing.
                if (tracker.foreground && tracker.paused) {
                    tracker.foreground = false;
                    try {
                        // Milliseconds since the shared sessionStartTime.
                        double sessionLength = System.currentTimeMillis() - AppLifecycleTracker.sessionStartTime;
                        AnalyticsConfig config = tracker.config;
                        // A session counts only if its length is at least minSessionDuration and
                        // below sessionTimeout, and automatic events are turned on.
                        if (sessionLength >= config.minSessionDuration && sessionLength < config.sessionTimeout && analytics.trackAutomaticEvents) {
                            // session length in seconds, rounded to one decimal
                            double roundedSeconds = Math.round(sessionLength / 1000.0 * 10.0) / 10.0;
                            JSONObject properties = new JSONObject();
                            // For example, 12345 ms gives 123.45, which rounds to 123 and then
                            // becomes 12.3 seconds; that value is both sent with the event and
                            // added to the totals.
                            properties.put("$ae_session_length", roundedSeconds);
                            analytics.people.increment("$ae_total_app_sessions", 1.0);
                            analytics.people.increment("$ae_total_app_session_length", roundedSeconds);
                            analytics.track("$ae_session", properties, true);
                        }
                    } catch (JSONException e) {
                        // A JSON failure skips only the rest of the session reporting; the flush
                        // below still runs.
                        e.printStackTrace();
                    }

                    if (analytics.config.flushOnBackground) {
                        analytics.flush();
                    }
                }
                break;
            }
            case 21: {
                KeepAliveBackoff backoff = (KeepAliveBackoff) this.target;
                long current = backoff.currentValue;
                // doubles the value; Math.max keeps the old one on overflow
                long max = Math.max(2L * current, current);
                // The doubled value is written only if the shared keepAliveTimeNanos still equals
                // the value this backoff read, so a concurrent change wins and nothing is logged;
                // for example, 10 s in nanos becomes 20 s.
                if (((KeepAliveTuner) backoff.owner).keepAliveTimeNanos.compareAndSet(current, max)) {
                    KeepAliveTuner.logger.log(Level.WARNING, "Increased {0} to {1}",
                            new Object[]{"keepalive time nanos", Long.valueOf(max)});
                }
                break;
            }
            case 22: {
                io.grpc.okhttp.d transport = (io.grpc.okhttp.d) this.target;
                synchronized (transport.m) {
                    transport.G = Integer.MAX_VALUE;
                    Checks.checkState("Pending streams detected during transport start. RPCs should not be started before transport is ready.",
                            transport.H.isEmpty());
                }
                // The final execute call happens after the lock has been released.
                transport.q.execute(transport.v);
                break;
            }
            case 23: {
                RetryingStream stream = ((StreamCloseRunnable) this.target).stream;
                // closed is set before the listener is told, so a later onReady from case 24 is
                // skipped.
                stream.closed = true;
                StreamListener listener = stream.listener;
                FilterConfig pendingClose = stream.pendingClose;
                // pendingClose keeps the status in second, the progress in third and the trailers
                // in first.
                listener.closed((Status2) pendingClose.second, (ClientStreamListener.RpcProgress) pendingClose.third, (TrailerMetadata) pendingClose.first);
                break;
            }
            case 24: {
                RetryingStream stream = (RetryingStream) this.target;
                // onReady is passed on only while the stream is still open.
                if (!stream.closed) {
                    stream.listener.onReady();
                }
                break;
            }
            case 25: {
                StreamTask task = (StreamTask) this.target;
                RetryingStream stream = (RetryingStream) ((StreamHolder) task.owner).stream;
                Substream substream = (Substream) task.substream;
                HeaderKey attemptsKey = RetryingStream.attemptsKey;
                stream.drain(substream);
                break;
            }
            case 26:
                ((ScheduledWork) this.target).perform();
                break;
            case 27: {
                SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is requested only while the flag is set, and the flag is cleared
                // afterwards, so each setting of the flag yields one request.
                if (searchText.f) {
                    ((InputMethodManager) searchText.getContext().getSystemService("input_method")).showSoftInput(searchText, 0);
                    searchText.f = false;
                }
                break;
            }
            case 28:
                ((StaggeredGridLayoutManager) this.target).z0();
                break;
            // Every code outside 0 to 28 lands here.
            default: {
                livekit.org.webrtc.v helper = (livekit.org.webrtc.v) this.target;
                Logging.a("SurfaceTextureHelper", "Setting listener to ".concat(String.valueOf(helper.n)));
                helper.g = helper.n;
                helper.n = null;
                if (helper.h) {
                    synchronized (livekit.org.webrtc.l.a) {
                        helper.d.updateTexImage();
                    }
                    helper.h = false;
                }
                break;
            }
        }

    }
}
