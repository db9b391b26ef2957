/*
 * Runs one of many small, unrelated tasks from a single Runnable type, chosen by the kind byte
 * given at construction. Each branch casts payload and extra to the types it expects, so a caller
 * must pair a kind with matching objects or run throws ClassCastException. Kinds 0 to 23 have
 * their own branches, and any other value takes the bitmap branch at the end. The class keeps no
 * state beyond its three fields, and kind 19 chains to kind 20 by building a second instance.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.ImageView

import app.rive.`RiveKt$RiveSurfaceHost$4$1$1$1`
import app.rive.RiveTextureView
import app.rive.runtime.kotlin.renderers.RenderContextEvent
import app.rive.runtime.kotlin.renderers.Renderer

import com.facebook.AccessToken
import com.google.android.datatransport.Priority

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class DispatchRunnable3(val payload: Any?, val extra: Any?, val kind: Byte) : Runnable {
    override fun run() {
        // kind is widened to Int before matching, so a byte such as -1 stays -1 here and falls to
        // the else branch.
        when (kind.toInt()) {
            // Derives one network-type code from the active network and reports it to the tracker
            // held by the receiver's observer.
            0 -> {
                val connectivityCallback = payload as NetworkChangeReceiver
                val appContext = extra as Context
                val networkInfoProvider = connectivityCallback.observer as NetworkTypeTracker
                val connectivityManager = appContext.getSystemService("connectivity") as ConnectivityManager?
                // Stays 0 when there is no connectivity service or its use is not permitted
                var dataNetworkType = 0
                if (connectivityManager != null) {
                    try {
                        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                        // A missing network or one that is not connected yields 1; otherwise the
                        // connection type, and for some types the subtype, picks the code.
                        if (networkInfo != null && networkInfo.isConnected) {
                            val actualNetworkType = networkInfo.type
                            // Worked mapping: type 1 gives 2, type 6 gives 5, type 9 gives 7, and
                            // an unlisted type such as 7 gives 8.
                            when (actualNetworkType) {
                                0, 4, 5 -> {
                                    // For types 0, 4 and 5 the subtype refines the code: 1 or 2
                                    // gives 3, 13 gives 5, 18 gives 2, and an unlisted subtype
                                    // such as 16 gives 6.
                                    when (networkInfo.subtype) {
                                        1, 2 -> {
                                            dataNetworkType = 3
                                        }
                                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> {
                                            dataNetworkType = 4
                                        }
                                        13 -> {
                                            dataNetworkType = 5
                                        }
                                        18 -> {
                                            dataNetworkType = 2
                                        }
                                        20 -> {
                                            // Subtype 20 yields 9 only on API 29 or later; on
                                            // earlier versions it falls back to 0.
                                            dataNetworkType = if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                        }
                                        else -> {
                                            dataNetworkType = 6
                                        }
                                    }
                                }
                                1 -> {
                                    dataNetworkType = 2
                                }
                                6 -> {
                                    dataNetworkType = 5
                                }
                                9 -> {
                                    dataNetworkType = 7
                                }
                                else -> {
                                    dataNetworkType = 8
                                }
                            }
                        } else {
                            dataNetworkType = 1
                        }
                    } catch (e: SecurityException) {
                    }
                }
                // On API 31 or later a code of 5 is not reported here; a display-info callback
                // wrapping the tracker is registered on the tracker's executor and then
                // unregistered, and only a RuntimeException from those calls makes this branch
                // report 5 itself.
                if (Build.VERSION.SDK_INT >= 31 && dataNetworkType == 5) {
                    try {
                        val telephonyManager = appContext.getSystemService("phone") as TelephonyManager
                        val displayInfoCallback = DisplayInfoCallback(networkInfoProvider)
                        AndroidMetricsHelper.registerTelephonyCallback(telephonyManager, networkInfoProvider.executor, displayInfoCallback)
                        AndroidMetricsHelper.unregisterTelephonyCallback(telephonyManager, displayInfoCallback)
                    } catch (e: RuntimeException) {
                        networkInfoProvider.updateNetworkType(5)
                    }
                } else {
                    // Every other result, including 0 from a failed or missing lookup, is reported
                    // unchanged.
                    networkInfoProvider.updateNetworkType(dataNetworkType)
                }
            }
            1 -> {
                val channel = payload as kotlinx.coroutines.selects.b
                channel.i(extra as SelectClauseSource, Unit)
            }
            2 -> {
                val analyticsCollector = payload as StateChangeNotifier
                val audioSource = extra as AudioSource
                // Listeners are notified while holding the collector's lock, so code that also
                // takes that lock cannot change the list during the loop.
                synchronized(analyticsCollector.lock) {
                    for (listener in analyticsCollector.listeners as ArrayList<StateListener>) {
                        listener.onStateChanged(audioSource, false)
                    }
                }
            }
            3 -> {
                val exoPlayer = payload as PlaybackController
                exoPlayer.applyUpdate(extra as PlaybackUpdate)
            }
            4 -> {
                val headerGuard = payload as CancellableGuard
                val renderContextRunnable = extra as () -> Unit
                // The callback runs only if the guard is still not cancelled when this runnable
                // executes; otherwise nothing happens.
                if (!headerGuard.isCancelled()) {
                    renderContextRunnable()
                }
            }
            5 -> {
                Renderer.c(payload as (RenderContextEvent) -> Unit, extra as RenderContextEvent)
            }
            6 -> {
                val transportRuntime = payload as ReportSendQueue
                val latch = extra as CountDownLatch
                try {
                    val transportInternal = transportRuntime.transport
                    val transportContext = (transportInternal.context as TransportTarget).withPriority(Priority.HIGHEST)
                    val executorDelivery = TransportRuntimeHolder.getInstance().uploader
                    executorDelivery.logAndUpdateState(transportContext, 1)
                } catch (e: Exception) {
                    // Fails silently
                }
                // The countdown comes after the catch, so the waiting thread is released even when
                // the upload call throws an Exception.
                latch.countDown()
            }
            7 -> {
                val typefaceCallback = payload as CloseableUtil
                typefaceCallback.applyTypeface(extra as Typeface)
            }
            8 -> {
                `RiveKt$RiveSurfaceHost$4$1$1$1`.a(payload as StateHolder6, extra as RiveTextureView)
            }
            9 -> {
                val backStackRecord = payload as androidx.fragment.app.b0
                val transition = extra as androidx.fragment.app.a0
                backStackRecord.b.remove(transition)
                backStackRecord.c.remove(transition)
            }
            10 -> {
                val glideRequests = payload as PaintHolder
                val secret = extra
                Checks.validate(secret)
                // The map removal, the queue removal and the registry release all happen under one
                // lock, so code that also takes this lock never sees the key in only some of them;
                // if validate throws, nothing is removed.
                synchronized((glideRequests.lockHolder as LockHolder).lock) {
                    (glideRequests.entries as HashMap<Any?, Any?>).remove(secret)
                    (glideRequests.pending as ConcurrentLinkedQueue<Any?>).remove(secret)
                    ReleaseRegistry.instance.release(secret)
                }
            }
            11 -> {
                val player = payload as DependencyInjector
                val notifier = extra as EventNotice
                val secondary = player.target as SeekMap
                secondary.dispatch(notifier, 3)
            }
            12 -> {
                val scheduler = payload as Runnable
                val timer = extra as CompletionSignal
                try {
                    // The signal is sent in finally, so a waiter is released even when the wrapped
                    // runnable throws; the exception still propagates.
                    scheduler.run()
                } finally {
                    timer.signal()
                }
            }
            13 -> {
                val exoPlayer = payload as SeekMap
                val playerId = extra as VideoSizeInfo
                val analyticsCollector = exoPlayer.listener as PlayerComponentListener
                val platformDescription = PlatformInfo.description
                val playerImpl = analyticsCollector.player
                // The size is stored on the player before event 25 goes out, so listeners reading
                // the player's video size during the event see the new value.
                playerImpl.videoSize = playerId
                playerImpl.listeners.sendEvent(25, VideoSizeEvent(playerId))
            }
            14 -> {
                val exoPlayer = payload as SeekMap
                val concurrentCopy = extra as DecoderStats
                // Entering and leaving the stats object's monitor waits for any thread holding it
                // and makes writes made under that lock visible before the stats are passed on.
                synchronized(concurrentCopy) {}
                val analyticsCollector = exoPlayer.listener as PlayerComponentListener
                val platformDescription = PlatformInfo.description
                val s = analyticsCollector.player.analytics
                // The event time refers to the currently playing period, and event 1020 carries
                // the stats to listeners.
                val eventTime = s.createEventTime(s.periodTracker.playingPeriod as MediaPeriodRef)
                s.sendEvent(eventTime, 1020, ListenerEventRunnable(eventTime, concurrentCopy, 12))
            }
            15 -> {
                val exoPlayer = payload as SeekMap
                val audioCapabilities = extra as AudioCapabilitiesInfo
                val analyticsCollector = exoPlayer.listener as PlayerComponentListener
                val platformDescription = PlatformInfo.description
                analyticsCollector.player.capabilitiesListener.onCapabilitiesChanged(audioCapabilities)
            }
            16 -> {
                val indexingJobScheduler = payload as InstagramJobService
                val task = extra as IndexingTask
                // Work is skipped once CrashGuard has recorded this service class; any Throwable
                // escaping below is handed to CrashGuard for that class.
                if (!CrashGuard.crashingClasses.contains(InstagramJobService::class.java)) {
                    try {
                        try {
                            // The earlier timer is cancelled so it schedules no further runs, and
                            // lastDigest is cleared so the next digest check in kind 17 cannot
                            // match it.
                            val existingTimer = indexingJobScheduler.timer
                            existingTimer?.cancel()
                            indexingJobScheduler.lastDigest = null
                            val newTimer = Timer()
                            // The task runs immediately and then every 1000 ms at a fixed rate; an
                            // Exception while scheduling is only logged.
                            newTimer.scheduleAtFixedRate(task, 0L, 1000L)
                            indexingJobScheduler.timer = newTimer
                        } catch (e: Exception) {
                            Log.e(InstagramJobService.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (w: Throwable) {
                        CrashGuard.handleThrowable(InstagramJobService::class.java, w)
                    }
                }
            }
            17 -> {
                val input = payload as String
                val indexingJobScheduler = extra as InstagramJobService
                if (!CrashGuard.crashingClasses.contains(InstagramJobService::class.java)) {
                    try {
                        // The input is hashed as UTF-8 with MD5 and written as lowercase hex, high
                        // nibble first, so a 16-byte digest gives 32 characters.
                        val bytes = input.toByteArray(Charsets.UTF_8)
                        var digestHex: String? = null
                        try {
                            val md = MessageDigest.getInstance("MD5")
                            md.update(bytes)
                            val digestBytes = md.digest()
                            val hexStringBuilder = StringBuilder()
                            for (b in digestBytes) {
                                // The masks undo sign extension: byte 0xA3 becomes Int 0xFFFFFFA3,
                                // shr 4 and 0xf leaves 0xA, and the low mask leaves 0x3, appending
                                // "a" then "3".
                                hexStringBuilder.append(Integer.toHexString(b.toInt() shr 4 and 0xf))
                                hexStringBuilder.append(Integer.toHexString(b.toInt() and 0xf))
                            }
                            digestHex = hexStringBuilder.toString()
                        } catch (e: NoSuchAlgorithmException) {
                        }
                        val expirationDate: Date = AccessToken.l
                        val token = ComposeUtils2.getCurrentToken()
                        // A request is sent when no digest could be made or when it differs from
                        // the stored one, so unchanged input is not resent.
                        if (digestHex == null || digestHex != indexingJobScheduler.lastDigest) {
                            val tag = InstagramJobService.TAG
                            val request = IndexRequestFactory.buildRequest(input, token, SdkSettings.getApplicationId())
                            indexingJobScheduler.sendRequest(request, digestHex)
                        }
                    } catch (w: Throwable) {
                        CrashGuard.handleThrowable(InstagramJobService::class.java, w)
                    }
                }
            }
            18 -> {
                val resId = payload as String
                val activityName = extra as String
                val eventNames = SuggestedEventsRegistry.eventNames
                EventPredictor.predict(resId, activityName, FloatArray(0))
            }
            19 -> {
                val wakeLockManager = payload as DelayedNotifier
                val released = extra as AtomicBoolean
                val wakeLockWithUpdateLogic = wakeLockManager.storage as WakeLockHolder
                // A release is scheduled only while the flag is set, and it runs as kind 20 on a
                // new named thread.
                if (released.get()) {
                    val thread = Thread(DispatchRunnable3(wakeLockWithUpdateLogic, released, 20), "ExoPlayer:WakeLockManager")
                    thread.start()
                }
            }
            20 -> {
                val wakeLockWithUpdateLogic = payload as WakeLockHolder
                val released = extra as AtomicBoolean
                // The flag is checked again inside the holder's lock because it may change between
                // kind 19 starting the thread and this code running; a null wake lock is skipped.
                synchronized(wakeLockWithUpdateLogic) {
                    if (released.get()) {
                        val wakeLock = wakeLockWithUpdateLogic.wakeLock as PowerManager.WakeLock?
                        wakeLock?.release()
                    }
                }
            }
            21 -> {
                val foregroundRunnable = payload as ForegroundWorkRunnable
                val future = extra as androidx.work.impl.utils.futures.b
                // If the foreground runnable's own future holds a cancellation, the other future
                // is cancelled with interruption; otherwise the worker's startForegroundInfo()
                // result is passed to it.
                if (foregroundRunnable.future.value !is FutureCancellation) {
                    future.j(foregroundRunnable.worker.startForegroundInfo())
                } else {
                    future.cancel(true)
                }
            }
            22 -> {
                val worker = payload as WorkerRunner
                val job = extra as androidx.work.impl.utils.futures.b
                // Only passes cancellation along: the job is cancelled with interruption if the
                // worker's result future was cancelled, and nothing happens otherwise.
                if (worker.resultFuture.value is FutureCancellation) {
                    job.cancel(true)
                }
            }
            23 -> {
                val owner = payload as androidx.compose.ui.platform.z
                val lifecycle = extra as LifecycleSource
                // The lifecycle is recorded and the owner registered as its observer only when
                // owner.c is false.
                if (!owner.c) {
                    owner.d = lifecycle
                    lifecycle.addObserver(owner)
                }
            }
            else -> {
                // Every kind outside 0 to 23 lands here, so payload must be a Bitmap and extra an
                // ImageView.
                com.braze.images.f.a(payload as Bitmap, extra as ImageView)
            }
        }
    }
}
