/*
 * Runs one of many unrelated deferred actions on a single target object. The kind value chooses
 * both the action and the type the target is cast to, so every caller must pair a target with its
 * matching kind or the cast fails. Most cases are a single call or a short guarded step. Larger
 * cases drive a per-frame spring animation loop, build or tear down an audio device switcher, hand
 * constraint-tracked work to a delegate worker, and run a task under a lock while signalling
 * waiters. Some cases post further callbacks, so one run can schedule more work.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.Choreographer;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.appevents.FlushReason;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.revenuecat.purchases.amazon.AmazonBilling;
import com.revenuecat.purchases.common.Dispatcher;
import com.twilio.audioswitch.AbstractAudioSwitch$State;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs one of several actions on its target, selected by {@code kind}.
 */
public final class TaggedRunnable2 implements Runnable {
   /**
    * Selects the branch in run; kinds 0 to 28 have their own case, and any other value makes run
    * treat target as a Throwable.
    */
   public final byte kind;
   public final Object target;

   /**
    * The target's runtime type must match what the chosen kind casts it to.
    */
   public TaggedRunnable2(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      // Only case 19 assigns this, and only when the worker's input data holds a String argument;
      // otherwise it stays null and that case reports failure.
      String className = null;
      switch (this.kind) {
         // Each case below reads target as a different type and returns at its end, so no case
         // falls through to another.
         case 0:
            ((androidx.compose.ui.platform.a)this.target).b();
            return;
         case 1:
            ((SessionTracker)this.target).runTask();
            return;
         case 2:
            AmazonBilling.a((AmazonBilling)this.target);
            return;
         case 3: {
            androidx.compose.ui.platform.e view = (androidx.compose.ui.platform.e)this.target;
            Trace.beginSection("measureAndLayout");
            try {
               view.a_2.u(true);
            } finally {
               Trace.endSection();
            }

            Trace.beginSection("checkForSemanticsChanges");
            try {
               view.e();
            } finally {
               Trace.endSection();
            }

            view.F = false;
            return;
         }
         case 4: {
            ActionMode actionMode = ((androidx.compose.foundation.text.contextmenu.internal.a)this.target).h;
            if (actionMode != null) {
               actionMode.finish();
            }
            return;
         }
         case 5: {
            // One frame of the animation loop: every registered node is stepped by the time since
            // its last frame, then another frame callback is posted while any node remains.
            FrameScheduler scheduler = (FrameScheduler)((FrameScheduler)this.target).owner.scheduler;
            long frameTime = SystemClock.uptimeMillis();
            ArrayList callbacks = scheduler.callbacks;
            long currentTime = SystemClock.uptimeMillis();

            // Finished nodes are nulled in place rather than removed, so indices stay valid while
            // this loop is still walking the list.
            for (int i = 0; i < callbacks.size(); i++) {
               AnimationNode node = (AnimationNode)callbacks.get(i);
               if (node != null) {
                  TimestampMap timestamps = scheduler.timestamps;
                  Long startTime = (Long)timestamps.get(node);
                  // A stored timestamp marks a delayed start; the node is skipped until
                  // currentTime passes it, and the entry is then dropped so later frames do not
                  // check it again.
                  if (startTime != null) {
                     if (startTime >= currentTime) {
                        continue;
                     }

                     timestamps.remove(node);
                  }

                  long lastTime = node.lastTime;
                  // A lastTime of zero marks the first frame after a start, so the node only
                  // records the time and reports its current value without moving.
                  if (lastTime == 0L) {
                     node.lastTime = frameTime;
                     node.notifyUpdate(node.value);
                  } else {
                     node.lastTime = frameTime;
                     float durationScale = FrameScheduler.getInstance().durationScale;
                     // Elapsed time is divided by the duration scale, so 16 ms at a scale of 0.5
                     // becomes 32 ms; a scale of zero uses Integer.MAX_VALUE instead, letting the
                     // spring settle in a single step.
                     long deltaTime = durationScale == 0.0F ? 2147483647L : (long)((frameTime - lastTime) / durationScale);
                     boolean restart = node.restart;
                     float pendingTarget = node.pendingTarget;
                     boolean finished;
                     // A restart jumps straight to the final position, applying any pending target
                     // first, and ends the animation on this frame.
                     if (restart) {
                        if (pendingTarget != Float.MAX_VALUE) {
                           node.spring.finalPosition = pendingTarget;
                           node.pendingTarget = Float.MAX_VALUE;
                        }

                        node.value = (float) node.spring.finalPosition;
                        node.velocity = 0.0F;
                        node.restart = false;
                        finished = true;
                     } else {
                        SpringSimulation spring = node.spring;
                        float value = node.value;
                        float velocity = node.velocity;
                        float newValue;
                        // Float.MAX_VALUE in pendingTarget means no new target is waiting.
                        if (pendingTarget != Float.MAX_VALUE) {
                           // Advance half the frame towards the old target, then the rest towards the new one.
                           long halfDelta = deltaTime / 2L;
                           FlingDecayAnimation state = spring.computeState(value, velocity, halfDelta);
                           SpringSimulation updatedSpring = node.spring;
                           updatedSpring.finalPosition = node.pendingTarget;
                           node.pendingTarget = Float.MAX_VALUE;
                           // The second half-step starts from the first half-step's result, with
                           // the state's initialVelocity used as the value and its friction used
                           // as the velocity, and it runs against the new final position.
                           FlingDecayAnimation nextState = updatedSpring.computeState(state.initialVelocity, state.friction, halfDelta);
                           newValue = nextState.initialVelocity;
                           node.value = newValue;
                           node.velocity = nextState.friction;
                        } else {
                           FlingDecayAnimation state = spring.computeState(value, velocity, deltaTime);
                           newValue = state.initialVelocity;
                           node.value = newValue;
                           node.velocity = state.friction;
                        }

                        // The value is kept within plus or minus Float.MAX_VALUE before the settle
                        // check.
                        float clampedValue = node.value = Math.min(node.value = Math.max(newValue, -3.4028235E38F), Float.MAX_VALUE);
                        float currentVelocity = node.velocity;
                        SpringSimulation currentSpring = node.spring;
                        // The node settles only when both its speed and its distance from the
                        // final position fall under the spring's thresholds; it then snaps exactly
                        // to the final position with zero velocity.
                        if (!(Math.abs(currentVelocity) < currentSpring.velocityThreshold)
                              || !(Math.abs(clampedValue - (float) currentSpring.finalPosition) < currentSpring.positionThreshold)) {
                           finished = false;
                        } else {
                           node.value = (float) node.spring.finalPosition;
                           node.velocity = 0.0F;
                           finished = true;
                        }
                     }

                     // Listeners receive the value after it is clamped to the float range again.
                     node.notifyUpdate(node.value = Math.max(node.value = Math.min(node.value, Float.MAX_VALUE), -3.4028235E38F));
                     if (finished) {
                        ArrayList listeners = node.listeners;
                        node.running = false;
                        FrameScheduler instance = FrameScheduler.getInstance();
                        instance.timestamps.remove(node);
                        ArrayList instanceCallbacks = instance.callbacks;
                        // The scheduler from getInstance is cleared of this node's timestamp and
                        // callback slot, and its dirty flag asks for the nulled slot to be
                        // compacted later.
                        int index = instanceCallbacks.indexOf(node);
                        if (index >= 0) {
                           instanceCallbacks.set(index, null);
                           instance.dirty = true;
                        }

                        node.lastTime = 0L;

                        for (int j = 0; j < listeners.size(); j++) {
                           if (listeners.get(j) != null) {
                              listeners.get(j).getClass();
                              ErrorUtils.throwUnsupported();
                              return;
                           }
                        }

                        // Walking backwards lets null entries be removed without shifting the
                        // indices still to be visited.
                        for (int j = listeners.size() - 1; j >= 0; j--) {
                           if (listeners.get(j) == null) {
                              listeners.remove(j);
                           }
                        }
                     }
                  }
               }
            }

            // Compaction runs only after some node finished this frame, and it also walks
            // backwards for the same index reason.
            if (scheduler.dirty) {
               for (int i = callbacks.size() - 1; i >= 0; i--) {
                  if (callbacks.get(i) == null) {
                     callbacks.remove(i);
                  }
               }

               // On API 33 and later, an empty callback list also unregisters the stored duration
               // scale listener and clears the reference to it.
               if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                  PointCache cache = scheduler.pointCache;
                  ChoreographerCompat.removeFrameCallback((DurationScaleListener)cache.durationScaleListener);
                  cache.durationScaleListener = null;
               }

               scheduler.dirty = false;
            }

            // Posting only while callbacks remain is what stops the loop once every animation has
            // ended.
            if (callbacks.size() > 0) {
               ChoreographerHolder holder = scheduler.scopeFactory;
               TaggedRunnable2 frameCallback = scheduler.frameCallback;
               ((Choreographer)holder.primary).postFrameCallback(new FrameCallbackRunner(frameCallback, (byte)0));
            }

            return;
         }
         case 6: {
            // The flush is skipped whenever ReportGate lists the SDK class as disabled, and any
            // Throwable from it is passed to ReportGate instead of propagating.
            FlushReason reason = (FlushReason)this.target;
            if (!ReportGate.disabledClasses.contains(SDK.class)) {
               try {
                  SDK.flush(reason);
               } catch (Throwable error) {
                  ReportGate.handleThrowable(SDK.class, error);
               }
            }
            return;
         }
         case 7: {
            AbsractGate gate = (AbsractGate)this.target;
            Object lock = gate.lock;
            synchronized(lock) {
               // A stopped gate ignores further countdowns; otherwise each run consumes one
               // pending count under the lock.
               if (!gate.stopped) {
                  long remaining = gate.pendingCount -= 1L;
                  // Reaching exactly zero triggers completion, while going below zero records an
                  // IllegalStateException as the pending error; the inner lock on the same monitor
                  // is reentrant, so it cannot deadlock.
                  if (remaining <= 0L) {
                     if (remaining < 0L) {
                        IllegalStateException error = new IllegalStateException();
                        synchronized(gate.lock) {
                           gate.pendingError = error;
                        }
                     } else {
                        gate.onCountdownComplete();
                     }
                  }
               }
            }
            return;
         }
         case 8: {
            BecomingNoisyReceiver receiver = (BecomingNoisyReceiver)this.target;
            AudioFocusManager focusManager = receiver.focusManager;
            // The event is forwarded to the player only while the focus manager is enabled.
            if (focusManager.enabled) {
               receiver.listener.player.onEvent(3, false);
            }
            return;
         }
         case 9:
            ((ComponentHolder)this.target).clear();
            return;
         case 10: {
            io.livekit.android.audio.a audioHandler = (io.livekit.android.audio.a)this.target;
            LazyValue deviceListValue = io.livekit.android.audio.a.o;
            com.twilio.audioswitch.a audioSwitch;
            // Both branches build the same options and selector and differ only in the device
            // tracker: API 31 and later use AudioDeviceRegistry with the selector, while older
            // versions use AudioDeviceMonitor. The getClass calls throw NullPointerException on
            // null inputs before anything is built.
            if (Build.VERSION.SDK_INT >= 31) {
               Context context = audioHandler.a_2;
               AudioManager.OnAudioFocusChangeListener focusListener = (AudioManager.OnAudioFocusChangeListener)audioHandler.e.getValue();
               List preferredDevices = (List)io.livekit.android.audio.a.o.getValue();
               context.getClass();
               focusListener.getClass();
               preferredDevices.getClass();
               DeviceSelector selector = new DeviceSelector((byte)23);
               Object systemService = context.getSystemService("audio");
               systemService.getClass();
               AudioManager audioManager = (AudioManager)systemService;
               AudioSwitchOptions options = new AudioSwitchOptions(context, selector, audioManager, focusListener);
               Handler handler = new Handler(Looper.getMainLooper());
               AudioDeviceRegistry registry = new AudioDeviceRegistry(audioManager, handler, selector);
               audioSwitch = new AudioDeviceSwitcher(context, focusListener, registry, selector, preferredDevices, options);
            } else {
               Context context = audioHandler.a_2;
               AudioManager.OnAudioFocusChangeListener focusListener = (AudioManager.OnAudioFocusChangeListener)audioHandler.e.getValue();
               List preferredDevices = (List)io.livekit.android.audio.a.o.getValue();
               context.getClass();
               focusListener.getClass();
               preferredDevices.getClass();
               DeviceSelector selector = new DeviceSelector((byte)23);
               Object systemService = context.getSystemService("audio");
               systemService.getClass();
               AudioManager audioManager = (AudioManager)systemService;
               AudioSwitchOptions options = new AudioSwitchOptions(context, selector, audioManager, focusListener);
               Handler handler = new Handler(Looper.getMainLooper());
               AudioDeviceMonitor monitor = new AudioDeviceMonitor(audioManager, handler);
               audioSwitch = new LegacyAudioDeviceSwitcher(context, focusListener, monitor, selector, preferredDevices, options);
            }

            // The handler's focus and stream settings are copied onto the new switch's options
            // before the switch is started, and the switch is stored on the handler.
            audioSwitch.i = audioHandler.f;
            byte focusMode = audioHandler.g;
            AudioSwitchOptions switchOptions = audioSwitch.b;
            switchOptions.focusMode = focusMode;
            switchOptions.focusFlag = audioHandler.h ? (byte)1 : (byte)0;
            switchOptions.streamOption = audioHandler.j;
            switchOptions.usageOption = audioHandler.k;
            audioHandler.l = audioSwitch;
            DeviceChangeListener changeListener = (DeviceChangeListener)audioHandler.c.getValue();
            changeListener.getClass();
            audioSwitch.c = changeListener;
            AbstractAudioSwitch$State state = audioSwitch.d;
            // Only a STOPPED switch starts its device watcher and becomes STARTED; any other state
            // just logs the redundant call, but a() still runs afterwards in both cases.
            switch (state) {
               case STOPPED:
                  audioSwitch.e.start(audioSwitch);
                  audioSwitch.d = AbstractAudioSwitch$State.STARTED;
                  break;
               default:
                  audioSwitch.a_2.getClass();
                  Log.d("AS/AudioSwitch", "Redundant start() invocation while already in the started or activated state");
                  break;
            }

            audioSwitch.a();
            return;
         }
         case 11: {
            com.twilio.audioswitch.a audioSwitch = (com.twilio.audioswitch.a)this.target;
            // A null target makes this a no-op.
            if (audioSwitch != null) {
               AudioDeviceWatcher watcher = audioSwitch.e;
               int ordinal = audioSwitch.d.ordinal();
               // Ordinal 0 stops the watcher directly, ordinal 2 only logs a redundant stop, and
               // ordinal 1 first calls c() and puts back the audio manager's saved mode,
               // microphone mute and speakerphone settings.
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal == 2) {
                        audioSwitch.a_2.getClass();
                        Log.d("AS/AudioSwitch", "Redundant stop() invocation while already in the stopped state");
                     }
                  } else {
                     if (audioSwitch.d.ordinal() == 1) {
                        audioSwitch.c();
                        AudioSwitchOptions options = audioSwitch.b;
                        AudioManager audioManager = options.audioManager;
                        audioManager.setMode(options.savedMode);
                        audioManager.setMicrophoneMute(options.savedMicrophoneMute);
                        audioManager.setSpeakerphoneOn(options.savedSpeakerphoneOn);
                        AudioFocusRequest focusRequest = options.focusRequest;
                        // Focus is abandoned only when a request was stored; the field is cleared
                        // either way, so a second stop has nothing to abandon.
                        if (focusRequest != null) {
                           audioManager.abandonAudioFocusRequest(focusRequest);
                        }

                        options.focusRequest = null;
                        audioSwitch.d = AbstractAudioSwitch$State.STARTED;
                     }

                     watcher.stop();
                     audioSwitch.c = null;
                     audioSwitch.d = AbstractAudioSwitch$State.STOPPED;
                  }
               } else {
                  watcher.stop();
                  audioSwitch.c = null;
                  audioSwitch.d = AbstractAudioSwitch$State.STOPPED;
               }
            }

            return;
         }
         case 12: {
            ErrorDispatcher dispatcher = (ErrorDispatcher)this.target;
            dispatcher.getClass();
            // Dispatching happens only on the dispatcher's owner thread; a run on any other thread
            // does nothing.
            if (Thread.currentThread() == dispatcher.ownerThread) {
               dispatcher.dispatch(-1, new ErrorReporter((byte)27));
            }
            return;
         }
         case 13: {
            BackoffManager manager = (BackoffManager)this.target;
            ResultContext resultContext = manager.resultContext;
            if (resultContext != null) {
               CompletionState completion = (CompletionState)resultContext.state;
               // The result is completed only if it is neither cancelled nor done, but the pending
               // action is cleared in every case.
               if (!completion.cancelled && !completion.done) {
                  resultContext.complete();
               }
            }

            manager.pendingAction = null;
            return;
         }
         case 14:
            ((CarouselLayoutManager)this.target).m0();
            return;
         case 15: {
            ChunkTask task = (ChunkTask)this.target;
            ActionLambda2 onFinished = task.onFinished;
            Condition finishedCondition = task.finishedCondition;
            ReentrantLock lock = task.lock;
            // An error from the action is stored on the task under the lock instead of being
            // rethrown, so the finally block always runs.
            try {
               try {
                  ActionLambda2 action = task.action;
                  if (action != null) {
                     action.invoke(task);
                  }
               } catch (Throwable error) {
                  lock.lock();
                  try {
                     task.error = error;
                  } finally {
                     lock.unlock();
                  }
               }
            } finally {
               // The finished flag, the cleared action and signalAll are all set under the lock,
               // so threads waiting on the condition see a consistent state; onFinished is then
               // called after the lock is released.
               lock.lock();
               try {
                  task.finished = true;
                  task.action = null;
                  finishedCondition.signalAll();
               } finally {
                  lock.unlock();
               }

               onFinished.invoke(task);
            }
            return;
         }
         case 16: {
            SessionTracker tracker = (SessionTracker)this.target;
            // This uses the same disable-and-report guard as case 6, keyed on SessionTracker.
            if (!ReportGate.disabledClasses.contains(SessionTracker.class)) {
               try {
                  tracker.getClass();
                  tracker.runGuardedTask();
               } catch (Throwable error) {
                  ReportGate.handleThrowable(SessionTracker.class, error);
               }
            }
            return;
         }
         case 17: {
            FullyDrawnDrawListener drawListener = (FullyDrawnDrawListener)this.target;
            Runnable callback = drawListener.pendingCallback;
            if (callback != null) {
               callback.run();
            }

            // The callback is cleared after it runs, so a repeat run does nothing.
            drawListener.pendingCallback = null;
            return;
         }
         case 18:
            SerialTask.runTask((SerialTask)this.target);
            return;
         case 19: {
            ConstraintTrackingWorker worker = (ConstraintTrackingWorker)this.target;
            // The worker's future already holding a StopMarker means it was stopped, so no
            // delegate is created.
            if (worker.h.a_2 instanceof StopMarker) {
               return;
            }

            Object argument = worker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            if (argument instanceof String) {
               className = (String)argument;
            }

            LoggerHolder logger = LoggerHolder.get();
            logger.getClass();
            // A missing or empty class name fails the work at once, and so does a factory that
            // returns no delegate.
            if (className != null && className.length() != 0) {
               DelegateFactory factory = worker.b.e;
               Context context = worker.a_2;
               WorkerParameters parameters = worker.e;
               factory.getClass();
               if ((worker.i = DelegateFactory.createWorker(context, className, parameters)) == null) {
                  logger.debug(LogTags.TAG, "No worker to delegate to.");
                  worker.h.h(new FailureResult());
               } else {
                  WorkManagerHolder workManager = WorkManagerHolder.getInstance(worker.a_2);
                  WorkDao workDao = workManager.database.workSpecDao();
                  String id = worker.b.a.toString();
                  id.getClass();
                  // The spec is looked up by the worker's own id; without it there are no
                  // constraints to track, so the work fails.
                  WorkSpecRecord workSpec = workDao.getWorkSpec(id);
                  if (workSpec == null) {
                     String tag = LogTags.TAG;
                     worker.h.h(new FailureResult());
                  } else {
                     WorkConfig configuration = workManager.configuration;
                     androidx.work.impl.constraints.a constraintsTracker = new androidx.work.impl.constraints.a(Objects.requireNonNull(configuration));
                     BackgroundExecutor executor = workManager.taskExecutor.backgroundExecutor;
                     executor.getClass();
                     CancellableTask job = androidx.work.impl.constraints.b.a(constraintsTracker, workSpec, executor, worker);
                     // When the worker's future completes, a kind-20 runnable cancels the
                     // constraint tracking job.
                     worker.h.addListener(new TaggedRunnable2(job, (byte) 20), new ExecutorTask((byte) 4));
                     // With constraints met, the delegate starts and its future is forwarded
                     // through a listener on the worker's executor; with constraints unmet, a
                     // retry is requested instead.
                     if (constraintsTracker.a(workSpec)) {
                        logger.debug(LogTags.TAG, "Constraints met for delegate " + className);

                        try {
                           DelegateWorker delegate = worker.i;
                           delegate.getClass();
                           FutureHandle future = delegate.startWork();
                           future.getClass();
                           future.addListener(new TaskDispatcher(worker, future, (byte) 28), worker.b.c);
                        } catch (Throwable error) {
                           String tag = LogTags.TAG;
                           String message = HashUtils.join("Delegated worker ", className, " threw exception in startWork.");
                           if (logger.logLevel <= 3) {
                              Log.d(tag, message, error);
                           }

                           // A startWork exception becomes a retry when flag g is set under lock
                           // f, and a failure otherwise.
                           synchronized(worker.f) {
                              if (worker.g) {
                                 logger.debug(tag, "Constraints were unmet, Retrying.");
                                 worker.h.h(new RetryAction());
                              } else {
                                 worker.h.h(new FailureResult());
                              }
                           }
                        }
                     } else {
                        logger.debug(LogTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                        worker.h.h(new RetryAction());
                     }
                  }
               }
            } else {
               logger.error(LogTags.TAG, "No worker to delegate to.");
               worker.h.h(new FailureResult());
            }

            return;
         }
         case 20:
            ((CancellableTask)this.target).cancel(null);
            return;
         case 21: {
            CoroutineWorker worker = (CoroutineWorker)this.target;
            // The coroutine job is cancelled only once the future holds a StopMarker; any other
            // state leaves it running.
            if (!(worker.f.a_2 instanceof StopMarker)) {
               return;
            }

            worker.e.cancel(null);
            return;
         }
         case 22: {
            AnalyticsCollector collector = (AnalyticsCollector)this.target;
            // The event is sent before the listeners are released.
            collector.sendEvent(collector.currentEventTime(), 1028, new EventInvoker((byte)19));
            collector.listeners.release();
            return;
         }
         case 23: {
            PlaybackSession session = (PlaybackSession)this.target;
            // Once 300000 ms (five minutes) have accumulated, the host state is marked expired and
            // the counter restarts from zero; shorter totals are left unchanged.
            if (session.accumulatedMillis >= 300000L) {
               ((SessionState)session.host.state).expired = true;
               session.accumulatedMillis = 0L;
            }
            return;
         }
         case 24:
            LogUtils.deliver(4, (ArrayList)this.target);
            return;
         case 25:
            ((TrackSelectionController)this.target).refresh();
            return;
         case 26:
            ((AudioRouteHost)this.target).notifier.signal();
            return;
         case 27:
            ((SwitchedFunction0)this.target).invoke();
            return;
         case 28:
            ((DeviceAuthDialog)this.target).q();
            return;
         default:
            // The target must be a Throwable here, because every kind not matched above reaches
            // this branch.
            Dispatcher.b((Throwable)this.target);
            return;
      }
   }
}
