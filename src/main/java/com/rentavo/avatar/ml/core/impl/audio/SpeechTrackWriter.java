/*
 * Plays speech PCM through an Android AudioTrack on one background writer thread and times the
 * first spoken frame against the System.nanoTime clock. submit queues an utterance as pending,
 * replacing any earlier pending one, and starts the writer thread once; run takes each pending
 * utterance in turn and hands it to writeUtterance. writeUtterance opens or reuses a track, feeds
 * silence until a clock anchor and the splice frame are known, pads to that frame, reports the
 * onset, writes the samples, drains, then keeps the track warm with silence. pendingUtterance and
 * currentUtterance change only under lock, while the track, clock and frame counters are handled
 * on the writer path, where writeSamples also reopens a track whose native object died.
 */
package com.rentavo.avatar.ml.core.impl.audio;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

import com.rentavo.avatar.integration.core.impl.PcmSamples;
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

import unnamed.ClockAnchor;
import unnamed.ClockState;
import unnamed.LogHolder;
import unnamed.OnsetCallback;
import unnamed.RouteChangeTracker;
import unnamed.TimestampReading;
import unnamed.UtteranceDoneEvent;
import unnamed.UtteranceEndEvent;
import unnamed.UtteranceSession;

public final class SpeechTrackWriter {

   /**
    * Two consecutive timestamp offsets within 5 ms of each other count as agreeing.
    */
   private static final long CLOCK_DELTA_THRESHOLD_NS = 5_000_000L;
   /**
    * Number of consecutive agreeing readings needed before readClock takes an anchor; a reading
    * that disagrees drops the count back to zero.
    */
   private static final int CLOCK_STABLE_COUNT = 3;
   /**
    * readClock queries the track timestamp at most once per 10 ms, tracked through nextClockCheck.
    */
   private static final long CLOCK_POLL_INTERVAL_NS = 10_000_000L;
   /**
    * Silence and samples go out in 20 ms chunks: at 48000 Hz that is 960 frames, or 1920 shorts in
    * stereo.
    */
   private static final long WRITE_CHUNK_MS = 20L;
   /**
    * Dead-track rebuilds allowed before writeSamples gives up; compared against rebuildCount.
    */
   private static final int MAX_REBUILDS = 3;
   /**
    * Length of the warm hold after an utterance, 15 s of silence.
    */
   private static final long HOLD_MIN_NS = 15_000_000_000L;
   /**
    * Extra time the drain waits past the estimated play time of the last frame.
    */
   private static final long DRAIN_TAIL_MS = 700L;

   /**
    * Onset time, in the nanoClock base, of the current utterance's first sample; 0 when none is
    * known. Set at the splice, moved by re-anchoring or a rebuild, cleared after the drain and by
    * pauseAndFlush; volatile so reads from other threads see the latest write.
    */
   public volatile long anchorNanos;
   /**
    * Created by the first accepted submit, under lock.
    */
   public Thread writerThread;
   /**
    * Next utterance handed from submit to run; guarded by lock, and its presence makes each writer
    * loop leave the current utterance.
    */
   public UtteranceSession pendingUtterance;
   // The utterance the writer is currently playing; a rebuild after the track dies reopens the track in its format.
   public UtteranceSession currentUtterance;
   /**
    * Current output track, null when closed or never opened.
    */
   public RouteChangeTracker outputTrack;
   /**
    * Timestamp stability state and anchor for the open track; openTrack reuses it when the sample
    * rate stays the same.
    */
   public ClockState clockState;
   /**
    * Frames written since the track was opened or flushed; compared with getFramePosition to get
    * how far the writer is ahead of the playhead.
    */
   public long framesWritten;
   /**
    * Underrun counter last read from the track, so writeSamples adds only the increase to
    * underrunTotal.
    */
   public int lastUnderrunCount;
   public int underrunTotal;
   public int rebuildCount;
   /**
    * nanoClock time before which readClock skips the timestamp query.
    */
   public long nextClockCheck;
   /** Opens an output track for a rate, a channel count and a usage, or gives null. */
   public final Function3 scope;
   /**
    * Receives end, done and onset events; called on the writer thread, and from submit while lock
    * is held.
    */
   public final Function1 onEvent;
   /**
    * Monotonic time source for every deadline and anchor.
    */
   public final Function0 nanoClock;
   /**
    * Monitor guarding pendingUtterance and currentUtterance, and carrying the wait and notify
    * between submit and the writer.
    */
   public final Object lock;
   /**
    * Usages whose track failed to open; submit refuses them from then on. Concurrent because
    * submit reads it on its caller's thread while openTrack adds to it on the writer thread.
    */
   public final ConcurrentHashMap.KeySetView failedUsages;
   /**
    * Usage of the open track; a different usage forces a reopen in writeUtterance.
    */
   public SpeechAudioUsage usage;
   /**
    * True when the track needs play() and the clock a reset before the next utterance writes; set
    * by open, close and flush, cleared once play() runs.
    */
   public boolean needsPlay;

   public SpeechTrackWriter(Function3 scope, Function1 onEvent) {
      // Default monotonic clock, the same time base as AudioTimestamp.nanoTime.
      Function0<Long> clock = System::nanoTime;
      this.scope = scope;
      this.onEvent = onEvent;
      this.nanoClock = clock;
      lock = new Object();
      failedUsages = ConcurrentHashMap.newKeySet();
      usage = SpeechAudioUsage.Media;
      needsPlay = true;
   }

   // Anchors the clock on the track's reported latency when no stable timestamp arrived in time.
   public final void fallBackToLatencyEstimate(ClockState clock, long framePosition, RouteChangeTracker track, long startedNanos) {
      // A settled anchor is left alone; only an absent anchor is replaced.
      if ((ClockAnchor) clock.anchor != null) {
         return;
      }
      Function0 nanoClock = this.nanoClock;
      long now = ((Number) nanoClock.invoke()).longValue();
      long latencyFrames = track.latencyFrames;
      int rate = track.sampleRateHz;
      // Latency frames to ns, e.g. 2400 frames at 48000 Hz is 50 ms, so the frame at framePosition
      // is taken to play 50 ms from now; the true flag marks the anchor as estimated in the splice
      // log.
      long latencyNanos = rate <= 0 ? 0L : MathKt.roundToLong(latencyFrames * 1E09 / rate);
      long anchorAt;
      clock.anchor = new ClockAnchor(framePosition, anchorAt = now + latencyNanos, true);
      LogHolder.logger.warn("av-sync: preroll never settled after %d ms (%d readings); splicing off the %d ms latency estimate",
              (((Number) nanoClock.invoke()).longValue() - startedNanos) / 1000000L, clock.readings,
              (anchorAt - ((Number) nanoClock.invoke()).longValue()) / 1000000L);
   }

   /**
    * Abandons an utterance after a failed write: stops and empties the track, which stays open,
    * and reports a GaveUp end if finishWith yields one.
    */
   public final void giveUp(UtteranceSession utterance) {
      pauseAndFlush();
      UtteranceEndEvent event = utterance.finishWith(UtteranceEnd.GaveUp);
      if (event != null) {
         onEvent.invoke(event);
      }
      LogHolder.logger.warn("av-sync: gave up on the primed utterance after %d rebuild(s)", rebuildCount);
   }

   /**
    * Waits up to 20 ms unless an utterance is already pending; submit's notifyAll ends it early.
    * Callers use it as a throttle inside loops that recheck everything, so a short or spurious
    * wake is harmless.
    */
   public final void awaitPending() throws InterruptedException {
      synchronized (lock) {
         if (pendingUtterance == null) {
            lock.wait(20L);
         }
      }
   }

   // Returns the new anchor once enough consecutive timestamps agree, otherwise null.
   public final ClockAnchor readClock(RouteChangeTracker track, ClockState clock) {
      // Once anchored, the track is not polled again until something resets the clock.
      if ((ClockAnchor) clock.anchor != null) {
         return null;
      }
      long now = ((Number) nanoClock.invoke()).longValue();
      if (now >= nextClockCheck) {
         nextClockCheck = now + CLOCK_POLL_INTERVAL_NS;
         AudioTrack audioTrack = track.audioTrack;
         AudioTimestamp timestamp = track.timestamp;
         TimestampReading reading;
         // getTimestamp fills the track's reusable AudioTimestamp and returns false when no
         // timestamp is available yet, which just skips this poll.
         if (audioTrack.getTimestamp(timestamp)) {
            reading = new TimestampReading(timestamp.framePosition, timestamp.nanoTime);
         } else {
            reading = null;
         }
         if (reading != null) {
            long framePosition = reading.framePosition;
            long nanoTime = reading.nanoTime;
            clock.readings++;
            int rate = clock.sampleRateHz;
            // The offset is the nanoTime at which frame 0 would have played: frame 4800 read at
            // 500_000_000 ns at 48000 Hz gives 500_000_000 - 100_000_000 = 400_000_000. A steady
            // clock keeps this value fixed from poll to poll.
            long offset = nanoTime - (rate <= 0 ? 0L : MathKt.roundToLong(framePosition * 1E09 / rate));
            long lastOffset = clock.lastOffsetNanos;
            int stable;
            if (lastOffset != Long.MIN_VALUE && Math.abs(offset - lastOffset) <= CLOCK_DELTA_THRESHOLD_NS) {
               stable = clock.stableCount + 1;
            } else {
               stable = 0;
            }
            clock.stableCount = stable;
            clock.lastOffsetNanos = offset;
            // The anchor pairs the latest frame with its time and is returned only on this call,
            // so callers see non-null exactly when the clock settles.
            if (stable >= CLOCK_STABLE_COUNT) {
               ClockAnchor anchor = new ClockAnchor(framePosition, nanoTime, false);
               clock.anchor = anchor;
               return anchor;
            }
         }
      }
      return null;
   }

   /**
    * Opens a track in the PCM's format through scope, makes it current and readies the counters
    * for a fresh stream.
    */
   public final RouteChangeTracker openTrack(PcmSamples pcm, SpeechAudioUsage usage) {
      Integer sampleRate = pcm.sampleRate;
      int channels = pcm.channels;
      Integer channelCount = channels;
      RouteChangeTracker track = (RouteChangeTracker) scope.invoke(sampleRate, channelCount, usage);
      // A failed open marks the usage as failed for good, so submit turns later utterances with it
      // away at once.
      if (track == null) {
         failedUsages.add(usage);
         LogHolder.logger.warn("av-sync: no output track for %d Hz x%d usage %s; using the legacy player", pcm.sampleRate, channels, usage);
         return null;
      }
      outputTrack = track;
      this.usage = usage;
      ClockState clock = this.clockState;
      // The ClockState object is kept and reset when the rate is unchanged; a new rate gets a new
      // one, since offsets depend on it.
      if (clock != null && clock.sampleRateHz == track.sampleRateHz) {
         clock.reset();
      } else {
         clock = new ClockState(track.sampleRateHz);
      }
      this.clockState = clock;
      // A new track starts at frame 0 and must be started with play before the next utterance
      // writes.
      framesWritten = 0L;
      needsPlay = true;
      lastUnderrunCount = 0;
      int bufferFrames = track.bufferFrames;
      int rate = track.sampleRateHz;
      // e.g. 3840 buffer frames at 48000 Hz logs 80 ms.
      LogHolder.logger.debug("av-sync: track open at %d Hz x%d, buffer %d frames (%d ms)", rate, track.channels, bufferFrames,
              (rate > 0 ? MathKt.roundToLong((long) bufferFrames * 1E09 / rate) : 0L) / 1000000L);
      return track;
   }

   /**
    * Stops and empties the track without releasing it; each step is best effort so a broken track
    * cannot block the state reset below.
    */
   public final void pauseAndFlush() {
      RouteChangeTracker track = this.outputTrack;
      if (track != null) {
         try {
            track.audioTrack.pause();
         } catch (Throwable ignored) {
            // best effort
         }
         try {
            track.audioTrack.flush();
         } catch (Throwable ignored) {
            // best effort
         }
      }
      // needsPlay makes the next writeUtterance restart the track and reset the clock;
      // framesWritten returns to 0 with the flushed queue.
      needsPlay = true;
      framesWritten = 0L;
      ClockState clock = this.clockState;
      if (clock != null) {
         clock.reset();
      }
      anchorNanos = 0L;
   }

   /**
    * Queues pcm for the writer and returns its session, or null when the usage has failed before
    * or the PCM is unusable.
    */
   public final UtteranceSession submit(PcmSamples pcm, SpeechAudioUsage usage, Function1 onWordCommit) {
      if (failedUsages.contains(usage)) {
         LogHolder.logger.warn("av-sync: output track previously failed to open; using the legacy player");
         return null;
      }
      if (!pcm.isUsable()) {
         LogHolder.logger.warn("av-sync: unusable pcm (%d Hz x%d); using the legacy player", pcm.sampleRate, pcm.channels);
         return null;
      }
      UtteranceSession utterance = new UtteranceSession(this, pcm, usage, onWordCommit);
      synchronized (lock) {
         UtteranceSession pending = this.pendingUtterance;
         // Only one utterance waits at a time: an earlier one that never started ends as
         // Superseded.
         if (pending != null) {
            UtteranceEndEvent event = pending.finishWith(UtteranceEnd.Superseded);
            if (event != null) {
               onEvent.invoke(event);
            }
         }
         this.pendingUtterance = utterance;
         // The writer thread starts once and then serves every later submit; as a daemon it does
         // not keep the process alive.
         if (writerThread == null) {
            Thread thread = new Thread(() -> {
               try {
                  run();
               } catch (InterruptedException interrupted) {
                  // the writer ends with its thread
               }
            }, "tts-audio-writer");
            thread.setDaemon(true);
            thread.start();
            writerThread = thread;
         }
         // Wakes run's wait and any awaitPending in a writer loop, which then sees hasPending and
         // leaves the current utterance.
         lock.notifyAll();
      }
      return utterance;
   }

   /**
    * Releases the track; clockState is kept, and the next openTrack resets or replaces it.
    */
   public final void closeTrack() {
      RouteChangeTracker track = this.outputTrack;
      if (track != null) {
         try {
            track.release();
         } catch (Throwable ignored) {
            // best effort
         }
      }
      this.outputTrack = null;
      needsPlay = true;
      framesWritten = 0L;
   }

   /**
    * Plays one utterance on the writer thread: preroll, splice, samples, drain, then hold. Every
    * loop leaves as soon as another utterance is pending or this one is cancelled.
    */
   public final void writeUtterance(UtteranceSession utterance) throws InterruptedException {
      PcmSamples pcm = utterance.pcm;
      SpeechAudioUsage usage = utterance.usage;
      RouteChangeTracker track = this.outputTrack;
      // The open track is reused only when rate, channels and usage all match; otherwise it is
      // closed and a new one opened, which loses the warm hold.
      if (track == null || track.sampleRateHz != pcm.sampleRate || track.channels != pcm.channels || this.usage != usage) {
         if (track != null) {
            SpeechAudioUsage previousUsage = this.usage;
            if (previousUsage != usage) {
               LogHolder.logger.warn("av-sync: reopening track usage %s -> %s (warm hold lost)", previousUsage, usage);
            }
            closeTrack();
         }
         track = openTrack(pcm, usage);
      }
      // No track means the utterance never played.
      if (track == null) {
         UtteranceEndEvent event = utterance.finishWith(UtteranceEnd.NeverPlayed);
         if (event != null) {
            this.onEvent.invoke(event);
            return;
         }
      } else {
         ClockState clock = this.clockState;
         if (clock != null) {
            int channels = track.channels;
            int rate = track.sampleRateHz;
            // e.g. 48000 Hz gives 960 frames; the clamp keeps rates below 50 Hz at one frame.
            int chunkFrames = (int) (rate * WRITE_CHUNK_MS / 1000L);
            if (chunkFrames < 1) {
               chunkFrames = 1;
            }
            int chunkSamples = chunkFrames * channels;
            short[] silence = new short[chunkSamples];
            // A track left running by the hold is neither restarted nor reset, so an anchor
            // settled during the hold carries into this utterance.
            if (needsPlay) {
               clock.reset();
               track.audioTrack.play();
               needsPlay = false;
            }
            // Baselines the underrun counter so only underruns during this utterance are counted.
            this.lastUnderrunCount = track.audioTrack.getUnderrunCount();
            underrunTotal = 0;
            long startedNanos = ((Number) this.nanoClock.invoke()).longValue();
            // Most frames the writer may run ahead of the playhead before it idles: 3840 at 48000
            // Hz, or a quarter of the buffer if that is larger.
            int maxLead = Math.max(chunkFrames * 4, track.bufferFrames / 4);
            long targetFrame;
            long committedFrames;
            // Preroll: keep the track fed with silence until the splice frame is reached.
            while (true) {
               if (hasPending()) {
                  pauseAndFlush();
                  return;
               }
               if (utterance.cancelled) {
                  pauseAndFlush();
                  return;
               }
               RouteChangeTracker liveTrack = this.outputTrack;
               if (liveTrack == null) {
                  return;
               }
               if (readClock(liveTrack, clock) != null) {
                  LogHolder.logger.debug("av-sync: preroll settled in %d ms (%d readings)",
                          (((Number) this.nanoClock.invoke()).longValue() - startedNanos) / 1000000L, clock.readings);
               }
               long playhead = liveTrack.getFramePosition();
               // A granted utterance with no splice time plays as soon as possible: an anchor is
               // ensured, and the target is the current write position, so no padding or lateness
               // follows.
               if (utterance.granted && utterance.spliceAtNanos == 0L) {
                  fallBackToLatencyEstimate(clock, playhead, liveTrack, startedNanos);
                  targetFrame = this.framesWritten;
                  committedFrames = targetFrame;
                  break;
               }
               // Playhead 0 means playback has not begun; silence is written only until a little
               // more than the start threshold is queued, then the loop waits for the track to
               // start.
               if (playhead == 0L) {
                  if (this.framesWritten > liveTrack.startThresholdFrames + chunkFrames) {
                     awaitPending();
                  } else if (!writeSamples(silence, 0, chunkSamples, false, -1L)) {
                     giveUp(utterance);
                     return;
                  }
                  continue;
               }
               // targetFrame is the frame that plays at spliceAtNanos: anchor at frame 48000 and
               // 1.00 s, splice at 1.25 s, 48000 Hz gives 48000 + 12000 = 60000.
               if (utterance.granted) {
                  fallBackToLatencyEstimate(clock, playhead, liveTrack, startedNanos);
                  long spliceAt = utterance.spliceAtNanos;
                  ClockAnchor anchor = (ClockAnchor) clock.anchor;
                  if (anchor == null) {
                     targetFrame = -1L;
                  } else {
                     long anchorFrame = anchor.framePosition;
                     long sinceAnchor = spliceAt - anchor.nanoTime;
                     int clockRate = clock.sampleRateHz;
                     targetFrame = anchorFrame + (clockRate <= 0 ? 0L : MathKt.roundToLong((double) sinceAnchor * clockRate / 1E09));
                  }
                  committedFrames = this.framesWritten;
                  // Stops once another full chunk would pass the target; with 59500 written and
                  // 960-frame chunks, the remaining 500 frames are padded after the loop. A target
                  // already behind the write position makes the splice late.
                  if (chunkFrames + committedFrames > targetFrame) {
                     break;
                  }
               }
               // Once anchored, the writer idles rather than queue silence more than maxLead
               // frames ahead of the playhead.
               if ((ClockAnchor) clock.anchor != null && this.framesWritten - playhead > maxLead) {
                  awaitPending();
                  continue;
               }
               if (!writeSamples(silence, 0, chunkSamples, false, -1L)) {
                  giveUp(utterance);
                  return;
               }
            }
            RouteChangeTracker currentTrack = this.outputTrack;
            // Frames still queued ahead of the playhead when the splice was decided, clamped at 0;
            // used only as the deadline in the late log.
            long queued = committedFrames - (currentTrack != null ? currentTrack.getFramePosition() : committedFrames);
            long deadlineFrames = queued < 0L ? 0L : queued;
            long written = this.framesWritten;
            // overshoot above 0 means the writer is already past the target, so nothing is padded
            // and lateFrames records the lag.
            long overshoot = written - targetFrame;
            long padFrames = targetFrame - written;
            long lateFrames = overshoot < 0L ? 0L : overshoot;
            if (!writeSamples(silence, 0, (int) ((padFrames < 0L ? 0L : padFrames) * channels), false, -1L)) {
               giveUp(utterance);
               return;
            }
            // First frame of speech; onsetNanos maps it through the anchor to its play time.
            long spliceFrame = this.framesWritten;
            ClockAnchor spliceAnchor = (ClockAnchor) clock.anchor;
            long onsetNanos;
            if (spliceAnchor == null) {
               onsetNanos = 0L;
            } else {
               long anchorNanoTime = spliceAnchor.nanoTime;
               long sinceAnchor = spliceFrame - spliceAnchor.framePosition;
               int clockRate = clock.sampleRateHz;
               onsetNanos = (clockRate <= 0 ? 0L : MathKt.roundToLong(sinceAnchor * 1E09 / clockRate)) + anchorNanoTime;
            }
            this.anchorNanos = onsetNanos;
            Function1 callback;
            // Taken and cleared under the utterance's monitor so the word callback is handed out
            // at most once, and not at all for a finished or cancelled utterance; it then runs
            // through onEvent outside the monitor.
            synchronized (utterance) {
               callback = utterance.onWordCommit;
               if (!utterance.finished && !utterance.cancelled && callback != null) {
                  utterance.onWordCommit = null;
                  utterance.onsetNanos = onsetNanos;
               } else {
                  callback = null;
               }
            }
            if (callback != null) {
               this.onEvent.invoke(new OnsetCallback(callback, onsetNanos));
            }
            RouteChangeTracker logTrack = this.outputTrack;
            if (logTrack != null) {
               int logRate = logTrack.sampleRateHz;
               ClockAnchor logAnchor = (ClockAnchor) clock.anchor;
               String anchorKind;
               if (logAnchor != null && logAnchor.estimated) {
                  anchorKind = "estimated";
               } else {
                  anchorKind = "settled";
               }
               if (lateFrames == 0L) {
                  // Margin is how long before the splice the utterance was committed; 0 for an
                  // asap splice.
                  Long margin = utterance.spliceAtNanos == 0L ? 0L : (utterance.spliceAtNanos - utterance.committedNanos) / 1000000L;
                  RouteChangeTracker bufferTrack = this.outputTrack;
                  long bufferFrames = bufferTrack != null ? bufferTrack.bufferFrames : 0;
                  LogHolder.logger.debug("av-sync: splice exact at target (margin %d ms, buffer %d ms, %s anchor, %s)", margin,
                          (logRate <= 0 ? 0L : MathKt.roundToLong(bufferFrames * 1E09 / logRate)) / 1000000L, anchorKind,
                          utterance.spliceAtNanos == 0L ? "asap" : "scheduled");
               } else {
                  long lateNanos;
                  if (logRate <= 0) {
                     lateNanos = 0L;
                  } else {
                     lateNanos = MathKt.roundToLong(lateFrames * 1E09 / logRate);
                  }
                  LogHolder.logger.warn("av-sync: splice late by %d ms -> onset +%d ms after the scheduled splice (committed %d ms before it, deadline ~%d ms, %s anchor)",
                          lateNanos / 1000000L, (onsetNanos - utterance.spliceAtNanos) / 1000000L,
                          (utterance.spliceAtNanos - utterance.committedNanos) / 1000000L,
                          (logRate <= 0 ? 0L : MathKt.roundToLong(deadlineFrames * 1E09 / logRate)) / 1000000L, anchorKind);
               }
            }
            short[] samples = utterance.pcm.samples;
            int step;
            // Samples go out in chunks of at most chunkSamples shorts, the last chunk shorter.
            for (int offset = 0; offset < samples.length; offset += step) {
               if (hasPending()) {
                  pauseAndFlush();
                  return;
               }
               if (utterance.cancelled) {
                  pauseAndFlush();
                  return;
               }
               RouteChangeTracker liveTrack = this.outputTrack;
               if (liveTrack != null) {
                  // A route change drops the anchor so a new one is read from the new route's
                  // timestamps.
                  if (liveTrack.routeChanged.getAndSet(false)) {
                     clock.reset();
                     LogHolder.logger.debug("av-sync: output route changed; re-anchoring");
                  }
                  // A new anchor recomputes the onset of the same splice frame; anchorNanos moves
                  // only if no onset was known or it shifts by more than 20 ms, so small timestamp
                  // jitter leaves it in place.
                  if (readClock(liveTrack, clock) != null) {
                     ClockAnchor settled = (ClockAnchor) clock.anchor;
                     long reanchored;
                     if (settled == null) {
                        reanchored = 0L;
                     } else {
                        long anchorNanoTime = settled.nanoTime;
                        long sinceAnchor = spliceFrame - settled.framePosition;
                        int clockRate = clock.sampleRateHz;
                        reanchored = (clockRate <= 0 ? 0L : MathKt.roundToLong(sinceAnchor * 1E09 / clockRate)) + anchorNanoTime;
                     }
                     long previous = this.anchorNanos;
                     if (previous == 0L || Math.abs(reanchored - previous) > 20000000L) {
                        this.anchorNanos = reanchored;
                        LogHolder.logger.debug("av-sync: anchor moved %+d ms after re-anchoring", (reanchored - previous) / 1000000L);
                     }
                  }
               }
               step = Math.min(chunkSamples, samples.length - offset);
               // offset / channels is the source frame index, which lets a rebuild in writeSamples
               // re-anchor the onset mid-utterance.
               if (!writeSamples(samples, offset, step, true, offset / channels)) {
                  giveUp(utterance);
                  return;
               }
            }
            // Drain: wait until the last frame has played, plus a short tail.
            long endFrame = this.framesWritten;
            RouteChangeTracker drainTrack = this.outputTrack;
            long pending = endFrame - (drainTrack != null ? drainTrack.getFramePosition() : endFrame);
            // e.g. 4800 frames still queued at 48000 Hz gives 100 ms, so the drain lasts about 800
            // ms.
            long pendingNanos = rate <= 0 ? 0L : MathKt.roundToLong((pending < 0L ? 0L : pending) * 1E09 / rate);
            long drainUntil = ((Number) this.nanoClock.invoke()).longValue() + pendingNanos + DRAIN_TAIL_MS * 1000000L;
            while (((Number) this.nanoClock.invoke()).longValue() < drainUntil) {
               if (hasPending()) {
                  pauseAndFlush();
                  return;
               }
               if (utterance.cancelled) {
                  pauseAndFlush();
                  return;
               }
               RouteChangeTracker liveTrack = this.outputTrack;
               long playhead;
               if (liveTrack != null) {
                  playhead = liveTrack.getFramePosition();
               } else {
                  playhead = 0L;
               }
               // The utterance counts as done once the playhead reaches its last frame, which can
               // happen before the drain deadline.
               if (playhead >= endFrame) {
                  UtteranceDoneEvent done = utterance.complete();
                  if (done != null) {
                     this.onEvent.invoke(done);
                  }
               }
               if (this.framesWritten - playhead > maxLead) {
                  awaitPending();
                  continue;
               }
               // Silence keeps the track fed during the drain; keepAnchor holds the anchor across
               // underruns here.
               if (!writeSamples(silence, 0, chunkSamples, true, -1L)) {
                  giveUp(utterance);
                  return;
               }
            }
            // Completes anyway when the deadline passes before the playhead reached the end.
            UtteranceDoneEvent done = utterance.complete();
            if (done != null) {
               this.onEvent.invoke(done);
            }
            PcmSamples donePcm = utterance.pcm;
            int doneChannels = donePcm.channels;
            LogHolder.logger.debug("av-sync: utterance done (%d frames, underruns %d, rebuilds %d)",
                    doneChannels > 0 ? donePcm.samples.length / doneChannels : 0, underrunTotal, rebuildCount);
            this.anchorNanos = 0L;
            // Hold: keep the track warm with silence for a while so the next utterance starts without reopening.
            long holdUntil = HOLD_MIN_NS + ((Number) this.nanoClock.invoke()).longValue();
            while (((Number) this.nanoClock.invoke()).longValue() < holdUntil) {
               // A pending utterance ends the hold without pausing, so the next one reuses the
               // running track.
               if (hasPending()) {
                  return;
               }
               if (utterance.cancelled) {
                  pauseAndFlush();
                  return;
               }
               RouteChangeTracker holdTrack = this.outputTrack;
               if (holdTrack == null) {
                  return;
               }
               ClockState holdClock = this.clockState;
               if (holdClock == null) {
                  pauseAndFlush();
                  return;
               }
               if (readClock(holdTrack, holdClock) != null) {
                  LogHolder.logger.debug("av-sync: clock settled during the hold (%d readings)", holdClock.readings);
               }
               if (this.framesWritten - holdTrack.getFramePosition() > maxLead) {
                  awaitPending();
                  continue;
               }
               // A failing write here only stops the track; the utterance already completed, so it
               // is not given up.
               if (!writeSamples(silence, 0, chunkSamples, false, -1L)) {
                  pauseAndFlush();
                  return;
               }
            }
            // The hold ran out with no new utterance, so the track is stopped until the next one
            // restarts it.
            pauseAndFlush();
            return;
         }
      }
   }

   public final boolean hasPending() {
      boolean pending;
      synchronized (lock) {
         pending = pendingUtterance != null;
      }
      return pending;
   }

   /**
    * Writes count shorts from offset, repeating until all are written; returns false when the
    * track is gone, a write fails, or a dead track cannot be rebuilt. keepAnchor and sourceFrame
    * decide how underruns and rebuilds treat the clock.
    */
   public final boolean writeSamples(short[] samples, int offset, int count, boolean keepAnchor, long sourceFrame) {
      while (count > 0) {
         RouteChangeTracker track = this.outputTrack;
         boolean reanchor = false;
         if (track == null) {
            return false;
         }
         // Mode 0 is AudioTrack.WRITE_BLOCKING; the result counts shorts, not frames.
         int written = track.audioTrack.write(samples, offset, count, 0);
         if (written >= 0) {
            framesWritten += (long) (written / track.channels);
            offset += written;
            count -= written;
            int underrunCount = track.audioTrack.getUnderrunCount();
            int lastUnderruns = this.lastUnderrunCount;
            // Only the increase since the last read is added to underrunTotal.
            if (underrunCount > lastUnderruns) {
               underrunTotal = underrunCount - lastUnderruns + underrunTotal;
               this.lastUnderrunCount = underrunCount;
               // The clock is reset only when keepAnchor is false and no anchor exists yet,
               // restarting the stability count; an existing anchor is always kept.
               if (!keepAnchor) {
                  ClockState clock = this.clockState;
                  if (clock == null || (ClockAnchor) clock.anchor == null) {
                     reanchor = true;
                  }
               }
               if (reanchor) {
                  ClockState clock = this.clockState;
                  if (clock != null) {
                     clock.reset();
                  }
               }
               LogHolder.logger.warn("av-sync: underrun (%d total); %s", underrunCount,
                       reanchor ? "re-anchoring" : "keeping the anchor");
            }
            // A write of zero ends the call as success rather than retrying.
            if (written == 0) {
               return true;
            }
            continue;
         }
         // -6: the track's native object died; anything else is a plain failure
         if (written != -6) {
            LogHolder.logger.warn("av-sync: track write failed (%d)", written);
            return false;
         }
         int rebuilds = this.rebuildCount;
         // Once three rebuilds have happened, a dead track fails the write.
         if (rebuilds >= MAX_REBUILDS) {
            LogHolder.logger.warn("av-sync: track died %d times; abandoning the primed path", rebuilds);
            return false;
         }
         rebuilds++;
         this.rebuildCount = rebuilds;
         Pair pair;
         // The current utterance's format and usage are read under lock because run assigns
         // currentUtterance there.
         synchronized (this.lock) {
            UtteranceSession current = this.currentUtterance;
            if (current != null) {
               PcmSamples pcm = current.pcm;
               SpeechAudioUsage usage = current.usage;
               pair = new Pair<>(pcm, usage);
            } else {
               pair = null;
            }
         }
         if (pair == null) {
            return false;
         }
         PcmSamples pcm = (PcmSamples) pair.getFirst();
         SpeechAudioUsage usage = (SpeechAudioUsage) pair.getSecond();
         // openTrack resets framesWritten and the clock, and the loop goes on writing the rest of
         // this chunk to the new track.
         closeTrack();
         RouteChangeTracker rebuilt = openTrack(pcm, usage);
         if (rebuilt == null) {
            return false;
         }
         rebuilt.audioTrack.play();
         needsPlay = false;
         long latencyNanos = 0L;
         if (sourceFrame >= 0L) {
            // Mid-utterance: anchor the fresh track on its latency and keep the onset consistent with the source frame.
            ClockState clock = this.clockState;
            long now = ((Number) this.nanoClock.invoke()).longValue();
            long latencyFrames = rebuilt.latencyFrames;
            int rate = rebuilt.sampleRateHz;
            if (rate > 0) {
               latencyNanos = MathKt.roundToLong(latencyFrames * 1E09 / rate);
            }
            long anchorAt;
            clock.anchor = new ClockAnchor(0L, anchorAt = now + latencyNanos, true);
            int rebuiltRate = rebuilt.sampleRateHz;
            // anchorNanos is set so that frame sourceFrame plays at anchorAt: sourceFrame 24000 at
            // 48000 Hz is 500 ms, so with 40 ms latency the onset becomes now + 40 ms - 500 ms.
            anchorNanos = anchorAt - (rebuiltRate <= 0 ? 0L : MathKt.roundToLong(sourceFrame * 1E09 / rebuiltRate));
         }
         LogHolder.logger.warn("av-sync: track died; rebuilt (#%d) and re-anchored", this.rebuildCount);
      }
      return true;
   }

   /**
    * Writer thread body: waits for a pending utterance, ends the previous one as Superseded, makes
    * the pending one current and plays it, without end.
    */
   public final void run() throws InterruptedException {
      try {
         android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
      } catch (Throwable ignored) {
         // keep the default priority
      }
      while (true) {
         UtteranceSession next;
         synchronized (this.lock) {
            // The loop rechecks after each wake, so spurious wakeups only wait again.
            while (this.pendingUtterance == null) {
               this.lock.wait();
            }
            UtteranceSession current = this.currentUtterance;
            if (current != null) {
               UtteranceEndEvent event = current.finishWith(UtteranceEnd.Superseded);
               if (event != null) {
                  this.onEvent.invoke(event);
               }
            }
            next = this.pendingUtterance;
            this.pendingUtterance = null;
            this.currentUtterance = next;
         }
         if (next == null) {
            closeTrack();
            return;
         }
         // Any failure of one utterance, an InterruptedException included, is logged and the
         // writer moves on; only an interrupt while waiting for work ends run.
         try {
            writeUtterance(next);
         } catch (Throwable e) {
            LogHolder.logger.error(e, "av-sync: utterance failed");
         }
      }
   }
}
