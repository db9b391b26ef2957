/*
 * Collects unrelated static helpers. They cover an MPEG audio header parser backed by the bitrate
 * and sampling-rate tables at the top, coroutine exception handling and undispatched resumption,
 * and Compose snapshot helpers that suspend or add read observation. They also cover several
 * Compose screen pieces, a paywall discount resolver, IconCompat to platform Icon conversion,
 * unsigned 64-bit formatting, app-op aware permission checks, Facebook SDK token builders and
 * resource closing. The snapshot helpers work in pairs: makeCurrentNonObservable is undone by
 * restoreNonObservable, which takes its result. The composables share one protocol: open a restart
 * group, compute dirty bits, run or skip the body, emit layout nodes inline, then register a
 * restart lambda. ContinueLessonPanel drives FingerprintPrompt, and childCoordinates relies on
 * isInLookaheadPass.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.graphics.drawable.IconCompat;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.AuthenticationToken;
import com.facebook.FacebookException;
import com.rentavo.app.R;
import com.rentavo.domain.usecase.PaywallDiscountSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.DispatchException;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils2 {
   public static boolean flag;
   public static int value;
   public static SharedHolder sharedHolder;
   /**
    * Static composable lambdas are built once at class load, so every use shares the same
    * instance.
    */
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl DEFAULT_CONTENT =
         new androidx.compose.runtime.internal.ComposableLambdaImpl(false, 999815454, new DefaultComposableBody((byte) 8));
   /**
    * Title slot that ScreenTopBar hands to topAppBar.
    */
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl TOP_BAR_TITLE =
         new androidx.compose.runtime.internal.ComposableLambdaImpl(false, 697074086, new TopBarTitleBody((byte) 8));
   /**
    * MIME types for MPEG audio layers I, II and III, in that order.
    */
   public static final String[] MIME_TYPE_BY_LAYER = new String[]{"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
   /**
    * Sampling rates for MPEG-1, indexed by header bits 10-11. getFrameSize halves them for MPEG-2
    * and quarters them for MPEG-2.5, so index 0 yields 44100, 22050 or 11025 Hz.
    */
   public static final int[] SAMPLING_RATE_V1 = new int[]{44100, 48000, 32000};
   /**
    * Bitrate tables hold bits per second and are indexed by the header's bitrate index minus one,
    * because index 0 and index 15 are rejected before any lookup. The V1 tables serve MPEG-1; the
    * V2 table serves MPEG-2 and 2.5.
    */
   public static final int[] BITRATE_V1_L1 = new int[]{32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
   public static final int[] BITRATE_V2_L1 = new int[]{32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
   public static final int[] BITRATE_V1_L2 = new int[]{32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
   public static final int[] BITRATE_V1_L3 = new int[]{32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
   /**
    * Shared by Layer II and Layer III for MPEG-2 and MPEG-2.5, whereas MPEG-1 has one table per
    * layer.
    */
   public static final int[] BITRATE_V2 = new int[]{8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
   public static final StateMarker STATE_REG = new StateMarker("STATE_REG", (byte) 4);
   public static final StateMarker STATE_COMPLETED = new StateMarker("STATE_COMPLETED", (byte) 4);
   public static final StateMarker STATE_CANCELLED = new StateMarker("STATE_CANCELLED", (byte) 4);
   public static final StateMarker NO_RESULT = new StateMarker("NO_RESULT", (byte) 4);
   public static final StateMarker PARAM_CLAUSE_0 = new StateMarker("PARAM_CLAUSE_0", (byte) 4);
   public static final Object LOCK = new Object();

   // Returns the size in bytes of the MPEG audio frame described by the header, or -1 if the header is invalid.
   public static int getFrameSize(int header) {
      // The top 11 bits must all be set, because they are the frame sync. -2097152 is 0xFFE00000,
      // so any header whose masked value differs is not a frame start.
      if ((header & ~0x1fffff) == -2097152) {
         // Version field: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5, and 1 is reserved and rejected.
         int version = header >>> 19 & 3;
         if (version != 1) {
            // The layer field is encoded inversely: 3 is Layer I, 2 is Layer II, 1 is Layer III,
            // and 0 is reserved.
            int layer = header >>> 17 & 3;
            if (layer != 0) {
               int bitrateIndex = header >>> 12 & 0xf;
               // Index 0 means free format and 15 is invalid. Neither has a table entry, which is
               // why the lookups below subtract one.
               if (bitrateIndex != 0 && bitrateIndex != 15) {
                  int samplingRateIndex = header >>> 10 & 3;
                  if (samplingRateIndex != 3) {
                     int samplingRate = SAMPLING_RATE_V1[samplingRateIndex];
                     if (version == 2) {
                        samplingRate /= 2;
                     } else if (version == 0) {
                        samplingRate /= 4;
                     }

                     int padding = header >>> 9 & 1;
                     if (layer == 3) {
                        return ((version == 3 ? BITRATE_V1_L1[bitrateIndex - 1] : BITRATE_V2_L1[bitrateIndex - 1]) * 12 / samplingRate + padding) * 4;
                     }

                     int bitrate;
                     if (version == 3) {
                        if (layer == 2) {
                           bitrate = BITRATE_V1_L2[bitrateIndex - 1];
                        } else {
                           bitrate = BITRATE_V1_L3[bitrateIndex - 1];
                        }
                     } else {
                        bitrate = BITRATE_V2[bitrateIndex - 1];
                     }

                     // MPEG-1 Layers II and III use the coefficient 144. Outside MPEG-1, Layer III
                     // (layer value 1) uses 72 and Layer II keeps 144. Unit2.scaledFrameLength
                     // combines coefficient, bitrate, sampling rate and padding; note that the two
                     // calls pass the first two arguments in different order.
                     int samplesPerFrame = 144;
                     if (version == 3) {
                        return Unit2.scaledFrameLength(bitrate, 144, samplingRate, padding);
                     }

                     return Unit2.scaledFrameLength(layer == 1 ? 72 : samplesPerFrame, bitrate, samplingRate, padding);
                  }
               }
            }
         }
      }

      // Every rejected field lands here; a malformed header returns -1 and throws nothing.
      return -1;
   }

   public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
      // A DispatchException wraps the real failure raised during dispatch, so only its cause is
      // handled and reported.
      if (exception instanceof DispatchException) {
         exception = ((DispatchException) exception).getCause();
      }

      try {
         // The handler is looked up in the coroutine context under ExceptionHandlerKey.KEY. When
         // one is installed, it alone handles the exception and the uncaught path is skipped.
         ExceptionHandler handler = (ExceptionHandler) context.get(ExceptionHandlerKey.KEY);
         if (handler != null) {
            handler.handleException(context, exception);
            return;
         }
      } catch (Throwable handlerException) {
         // If the handler threw something other than the exception it was given, the new failure
         // becomes the primary exception and the original is attached as suppressed, so neither is
         // lost. If the handler rethrew the same object, that object is reported as is.
         if (exception != handlerException) {
            RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
            ThrowableUtils.addSuppressed(wrapped, exception);
            exception = wrapped;
         }

         IntrinsicsJvm.handleUncaughtException(context, exception);
         return;
      }

      // Reached when the context holds no handler.
      IntrinsicsJvm.handleUncaughtException(context, exception);
   }

   // Lookahead layout states answer directly; an idle node defers to its parent.
   public static final boolean isInLookaheadPass(androidx.compose.ui.node.LayoutNode layoutNode) {
      // Branches on the ordinal of the layout state. Ordinals 0 and 2 answer false, 1 and 3 answer
      // true, 4 defers to the parent, and any other ordinal reports an unmatched case.
      int ordinal = layoutNode.layoutDelegate.layoutState.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               return false;
            }

            if (ordinal != 3) {
               if (ordinal == 4) {
                  androidx.compose.ui.node.LayoutNode parent = layoutNode.getParent();
                  if (parent != null) {
                     return isInLookaheadPass(parent);
                  }

                  // A parentless node in state 4 has nothing to defer to. The error is reported
                  // and the method then returns false.
                  StatusBarReceiver.error("no parent for idle node");
                  return false;
               }

               AppSessionTracker.noWhenBranchMatched();
               return false;
            }
         }

         return true;
      }

      return false;
   }

   /**
    * Stops read observation on the current thread. A TransparentSnapshot or MutableSnapshot owned
    * by this thread is reused by nulling its readObserver in place. Anything else gets a new
    * transparent snapshot without a read observer, which is made current. Since the observer is
    * cleared here, the caller must save it beforehand. Afterwards the caller passes the original
    * snapshot, this result and that observer to restoreNonObservable.
    */
   public static Snapshot makeCurrentNonObservable(Snapshot snapshot) {
      if (snapshot instanceof TransparentSnapshot) {
         TransparentSnapshot transparent = (TransparentSnapshot) snapshot;
         // The thread-id check limits in-place mutation to snapshots owned by the current thread.
         // A snapshot from another thread falls through to creating a new one.
         if (transparent.threadId == Thread.currentThread().getId()) {
            transparent.readObserver = null;
            return snapshot;
         }
      }

      if (snapshot instanceof MutableSnapshot) {
         MutableSnapshot mutable = (MutableSnapshot) snapshot;
         if (mutable.threadId == Thread.currentThread().getId()) {
            mutable.readObserver = null;
            return snapshot;
         }
      }

      // The new snapshot wraps the current one with a null read observer and is installed by
      // makeCurrent. Because the returned object then differs from the argument,
      // restoreNonObservable knows to dispose it.
      Snapshot created = SnapshotKt.createTransparentSnapshot(snapshot, null, false);
      created.makeCurrent();
      return created;
   }

   /**
    * Runs block while readObserver is notified of state reads, in addition to any observer already
    * active. There are two strategies: patch a thread-owned transparent snapshot in place, or
    * create a temporary snapshot that is current only while block runs.
    */
   public static Object observeReads(ReadObserver readObserver, Function0 block) {
      Snapshot current = (Snapshot) SnapshotKt.threadSnapshot.get();
      if (current instanceof TransparentSnapshot) {
         TransparentSnapshot transparent = (TransparentSnapshot) current;
         if (transparent.threadId == Thread.currentThread().getId()) {
            // Both observers are saved first. mergedReadObserver then combines the new observer
            // with the previous one, and the write observer is re-assigned its saved value. The
            // finally block restores both fields even if block throws.
            Function1 previousReadObserver = transparent.readObserver;
            Function1 previousWriteObserver = transparent.writeObserver;
            try {
               ((TransparentSnapshot) current).readObserver = SnapshotKt.mergedReadObserver(true, readObserver, previousReadObserver);
               ((TransparentSnapshot) current).writeObserver = previousWriteObserver;
               return block.invoke();
            } finally {
               transparent.readObserver = previousReadObserver;
               transparent.writeObserver = previousWriteObserver;
            }
         }
      }

      Snapshot snapshot;
      // A non-global current snapshot can nest a child that carries the observer. With the global
      // snapshot, or none, a fresh TransparentSnapshot is created over the global one (or over
      // null).
      if (current != null && !(current instanceof GlobalSnapshot)) {
         snapshot = current.takeNestedSnapshot(readObserver);
      } else {
         snapshot = new TransparentSnapshot(current instanceof GlobalSnapshot ? (GlobalSnapshot) current : null, readObserver, null, true, false);
      }

      Object result;
      try {
         // The inner finally restores the previous snapshot before the outer finally disposes the
         // temporary one. This order keeps a disposed snapshot from staying current, even when
         // block throws.
         Snapshot previous = snapshot.makeCurrent();
         try {
            result = block.invoke();
         } finally {
            Snapshot.restoreCurrent(previous);
         }
      } finally {
         snapshot.dispose();
      }

      return result;
   }

   public static final Modifier2 backdropModifier(Modifier2 modifier, OverlaySpec spec, ColorHolder color, Composer composer, int changed) {
      // getClass() acts as a null check: a null modifier throws NullPointerException here.
      modifier.getClass();
      CompositionLocalKey densityLocal = androidx.compose.ui.platform.CompositionLocalsKt.LocalDensity;
      Density density = (Density) ((ComposerImpl) composer).consume(densityLocal);
      Modifier2 empty = ModifierCompanion.INSTANCE;
      // Base layer: fills the available size and wraps content height. The overlay, when present,
      // is chained after it.
      Modifier2 sized = ModifierExtensions.wrapContentHeight(ModifierExtensions.fillMaxSize(empty, 1.0F), 3);
      ComposerImpl impl = (ComposerImpl) composer;
      Modifier2 overlay;
      if (color == null) {
         // The two branches use different replace-group keys, so the composer keeps the null-color
         // and color cases in separate slot groups. The null branch opens and immediately closes
         // an empty group.
         impl.startReplaceGroup(-753667123);
         impl.end(false);
         overlay = null;
      } else {
         impl.startReplaceGroup(-753667122);
         long colorValue = color.value;
         // The remembered block is rebuilt when density, the color value or spec changes. For
         // density and spec, the caller's changed bits are consulted first and the composer is
         // asked only when those bits leave the slot undecided. The color is always compared by
         // value through changedLong.
         boolean invalid = ((changed & 0x1c00 ^ 0xc00) > 2048 && impl.changed(density) || (changed & 0xc00) == 2048) | impl.changedLong(colorValue)
               | ((changed & 0x70 ^ 0x30) > 32 && impl.changed(spec) || (changed & 0x30) == 32);
         Object block = impl.rememberedValue();
         // ComposerEmpty.EMPTY marks a slot that was never written, so the block is also created
         // on first composition.
         if (invalid || block == ComposerEmpty.EMPTY) {
            BackdropModifierBlock created = new BackdropModifierBlock((byte) 1, colorValue, density, spec);
            impl.updateRememberedValue(created);
            block = created;
         }

         overlay = EffectHelpers.applyModifierBlock(empty, (ModifierBlock) block);
         impl.end(false);
      }

      // With no color the result is modifier followed by the size constraints alone, because empty
      // adds nothing.
      return modifier.then(sized.then(overlay != null ? overlay : empty));
   }

   /**
    * Chooses which offering id is active on the paywall. Priority runs dismiss discount, then
    * entry discount, then base offering. Each discount id comes from a two-level lookup,
    * offerings[discountKey][baseId]. The returned GroupState carries the active id, the base id
    * and the discount source, with a null source for base. Log lines are written only when a
    * logger is passed. An unknown dismiss mode returns null instead of a GroupState.
    */
   public static final GroupState resolvePaywallOffering(DefaultDialog config, PaywallDiscountLocalState localState, long now, boolean paywallSessionGrace, DiscountLogger logger) {
      config.getClass();
      localState.getClass();
      String baseId = config.baseOfferingId;
      Map offerings = config.discountOfferings;
      String dismissId;
      if (!PaywallOfferings.hasDismissDiscount(config)) {
         if (logger != null) {
            DiscountLogger.log("[paywall-discount] resolve.dismiss: no dismiss-discount offering configured -> base");
         }

         dismissId = null;
      } else {
         String key = config.dismissDiscountKey;
         // A missing key, or a missing base id under that key, yields null and falls back to base.
         // Empty strings are not filtered in this lookup, unlike in the entry lookup below.
         Map plans = (Map) offerings.get(key);
         if (plans != null) {
            dismissId = (String) plans.get(baseId);
         } else {
            dismissId = null;
         }

         if (dismissId == null) {
            if (logger != null) {
               DiscountLogger.log("[paywall-discount] resolve.dismiss: no plan mapping for key=" + key + " base=" + baseId + " -> base");
            }

            dismissId = null;
         } else {
            // Ordinal 0 is the mode logged as TIMER and ordinal 1 the one logged as ONETIME. Both
            // apply the same window test, each to its own timestamp.
            int ordinal = config.dismissDiscount.mode.ordinal();
            if (ordinal == 0) {
               Long windowEnd = localState.timerWindowEnd;
               // The discount survives when now is before the window end, or when a window exists
               // and paywallSessionGrace is set. Example: with windowEnd 900 and now 1000,
               // inWindow is false, so grace true keeps the discount and grace false drops it.
               // With no windowEnd, grace has no effect.
               boolean inWindow = windowEnd != null && now < windowEnd;
               if (!inWindow && !(windowEnd != null && paywallSessionGrace)) {
                  dismissId = null;
               }

               if (logger != null) {
                  String outcome = dismissId != null ? dismissId : "base";
                  DiscountLogger.log("[paywall-discount] resolve.dismiss TIMER: now=" + now + " windowEnd=" + windowEnd + " inWindow="
                        + inWindow + " paywallSessionGrace=" + paywallSessionGrace + " -> " + outcome);
               }
            } else {
               if (ordinal != 1) {
                  AppSessionTracker.noWhenBranchMatched();
                  return null;
               }

               // A permanent decline overrides any accepted window. Otherwise the accepted end
               // time is tested exactly like the timer window.
               if (!localState.oneTimeDeclined) {
                  Long acceptedEnd = localState.oneTimeAcceptedEnd;
                  boolean inWindow = acceptedEnd != null && now < acceptedEnd;
                  if (!inWindow && !(acceptedEnd != null && paywallSessionGrace)) {
                     dismissId = null;
                  }

                  if (logger != null) {
                     String outcome = dismissId != null ? dismissId : "base";
                     DiscountLogger.log("[paywall-discount] resolve.dismiss ONETIME: now=" + now + " acceptedEnd=" + acceptedEnd
                           + " inWindow=" + inWindow + " paywallSessionGrace=" + paywallSessionGrace + " -> " + outcome);
                  }
               } else {
                  if (logger != null) {
                     DiscountLogger.log("[paywall-discount] resolve.dismiss ONETIME: permanently declined -> base");
                  }

                  dismissId = null;
               }
            }
         }
      }

      // A dismiss discount wins outright, so the entry discount is not consulted when one applies.
      if (dismissId != null) {
         if (logger != null) {
            DiscountLogger.log("[paywall-discount] resolve.result: activeId=" + dismissId + " baseId=" + baseId + " source=DISMISS");
         }

         return new GroupState(dismissId, baseId, PaywallDiscountSource.DISMISS);
      }

      String entryId;
      if (!PaywallOfferings.hasEntryDiscount(config)) {
         if (logger != null) {
            DiscountLogger.log("[paywall-discount] resolve.entry: no entry-discount offering configured -> base");
         }

         entryId = null;
      } else if (!localState.entryDiscountAccepted) {
         if (logger != null) {
            DiscountLogger.log("[paywall-discount] resolve.entry: entry-discount popup not yet accepted -> base");
         }

         entryId = null;
      } else {
         Map plans = (Map) offerings.get(String.valueOf(config.entryDiscountKey));
         if (plans != null) {
            entryId = (String) plans.get(baseId);
         } else {
            entryId = null;
         }

         // A null or blank id counts as missing, so the base offering is used.
         if (entryId == null || StringsKt.isBlank(entryId)) {
            entryId = null;
         }
      }

      if (entryId != null) {
         if (logger != null) {
            DiscountLogger.log("[paywall-discount] resolve.result: activeId=" + entryId + " baseId=" + baseId + " source=ENTRY");
         }

         return new GroupState(entryId, baseId, PaywallDiscountSource.ENTRY);
      }

      if (logger != null) {
         DiscountLogger.log("[paywall-discount] resolve.result: activeId=" + baseId + " baseId=" + baseId
               + " source=none (base, no discount)");
      }

      // No discount applies: the active and base ids are equal and the source is null.
      return new GroupState(baseId, baseId, null);
   }

   /**
    * Undoes makeCurrentNonObservable. If no new snapshot was created, the same object comes back
    * and the saved read observer is written back into it. Otherwise the original snapshot is made
    * current again before the temporary one is disposed, so a disposed snapshot is never current.
    */
   public static void restoreNonObservable(Snapshot snapshot, Snapshot created, Function1 readObserver) {
      if (snapshot == created) {
         if (snapshot instanceof TransparentSnapshot) {
            ((TransparentSnapshot) snapshot).readObserver = readObserver;
            return;
         }

         if (snapshot instanceof MutableSnapshot) {
            ((MutableSnapshot) snapshot).readObserver = readObserver;
            return;
         }

         // Reached when the same snapshot came back but is neither a TransparentSnapshot nor a
         // MutableSnapshot, the only two types that makeCurrentNonObservable reuses.
         SnapshotErrors.reused(snapshot, "Non-transparent snapshot was reused: ");
         return;
      }

      // Null check on created before it is disposed.
      created.getClass();
      Snapshot.restoreCurrent(snapshot);
      created.dispose();
   }

   /**
    * Resumes a continuation with the outcome stored in a dispatched task. An exceptional result
    * becomes a Result.Failure; otherwise the successful value is passed. With undispatched false,
    * the delegate is simply resumed. With true, the inner continuation runs on the current thread
    * inside its own thread-context elements, which are restored afterwards.
    */
   public static final void resume(DispatchedTask task, CoroutineContinuation delegate, boolean undispatched) {
      // The state is taken once, and both the exception and the success value are derived from
      // that single read.
      Object state = task.takeState();
      Throwable exception = task.getExceptionalResult(state);
      Object result;
      if (exception != null) {
         result = new Result.Failure(exception);
      } else {
         result = task.getSuccessfulResult(state);
      }

      if (undispatched) {
         delegate.getClass();
         DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
         CoroutineContinuation continuation = dispatched.continuation;
         Object countOrElement = dispatched.countOrElement;
         CoroutineContext context = continuation.getContext();
         // updateThreadContext installs the continuation's thread-local context elements and
         // returns the previous values, which must be restored after resuming.
         Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
         UndispatchedCoroutine undispatchedCompletion;
         // When elements were installed, updateUndispatchedCompletion may return an
         // UndispatchedCoroutine that takes part in restoring them. With NO_THREAD_ELEMENTS there
         // is nothing to coordinate.
         if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
            undispatchedCompletion = CoroutineContextUtils.updateUndispatchedCompletion(continuation, context, oldValue);
         } else {
            undispatchedCompletion = null;
         }

         try {
            continuation.resumeWith(result);
         } catch (Throwable resumeException) {
            // On failure, the context is restored here unless an undispatched completion's
            // clearThreadContext returns false. The exception is then rethrown unchanged.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
               ThreadContextKt.restoreThreadContext(context, oldValue);
            }

            throw resumeException;
         }

         // The same rule applies on success: restore here only when there is no completion or
         // clearThreadContext returns true.
         if (undispatchedCompletion != null && !undispatchedCompletion.clearThreadContext()) {
            return;
         }

         ThreadContextKt.restoreThreadContext(context, oldValue);
         return;
      }

      delegate.resumeWith(result);
   }

   /**
    * Maps an integer code to a Bitmap.Config. Any code outside 0-4, including negatives, falls
    * back to ARGB_8888, the same as code 0, so this mapping never fails.
    */
   public static final Bitmap.Config bitmapConfigOf(int config) {
      if (config == 0) {
         return Bitmap.Config.ARGB_8888;
      }

      if (config == 1) {
         return Bitmap.Config.ALPHA_8;
      }

      if (config == 2) {
         return Bitmap.Config.RGB_565;
      }

      if (config == 3) {
         return Bitmap.Config.RGBA_F16;
      }

      if (config == 4) {
         return Bitmap.Config.HARDWARE;
      }

      return Bitmap.Config.ARGB_8888;
   }

   /**
    * Converts an IconCompat into a platform Icon by switching on mType and building the matching
    * Icon from mObj1 and the int and string fields. Tint list and tint mode are then copied onto
    * the result. An adaptive icon that cannot be resolved, or an unknown type, is reported through
    * JsonDecoderHelper or StatusBarReceiver and yields null.
    */
   public static Icon toIcon(IconCompat compat, Context context) {
      int type = compat.mType;
      Icon icon;
      switch (type) {
         // Type -1 already wraps a platform Icon, which is returned as is and skips the tint step
         // below.
         case -1:
            return (Icon) compat.mObj1;
         case 1:
            icon = Icon.createWithBitmap((Bitmap) compat.mObj1);
            break;
         case 2: {
            String resPackage;
            if (type == -1) {
               resPackage = ((Icon) compat.mObj1).getResPackage();
            } else {
               if (type != 2) {
                  JsonDecoderHelper.failWithTarget(compat, "called getResPackage() on ");
                  return null;
               }

               // The resource package is mString1 when it is non-empty. Otherwise it is the part
               // of the resource name in mObj1 before the first colon, so "pkg:drawable/x" gives
               // "pkg".
               String packageName = compat.mString1;
               resPackage = packageName != null && !TextUtils.isEmpty(packageName) ? compat.mString1
                     : ((String) compat.mObj1).split(":", -1)[0];
            }

            icon = Icon.createWithResource(resPackage, compat.mInt1);
            break;
         }
         case 3:
            // The byte data is decoded starting at offset mInt1 for mInt2 bytes.
            icon = Icon.createWithData((byte[]) compat.mObj1, compat.mInt1, compat.mInt2);
            break;
         case 4:
            icon = Icon.createWithContentUri((String) compat.mObj1);
            break;
         case 5:
            icon = Icon.createWithAdaptiveBitmap((Bitmap) compat.mObj1);
            break;
         case 6:
            // API 30 offers a platform factory for adaptive bitmaps from a URI. Older versions
            // open and decode the stream here, which is why context must be non-null below.
            if (Build.VERSION.SDK_INT >= 30) {
               icon = IconApi30.createWithAdaptiveBitmapContentUri(compat.getUri());
               break;
            }

            if (context != null) {
               Uri uri = compat.getUri();
               String scheme = uri.getScheme();
               InputStream stream;
               // Content and file URIs go through the ContentResolver. Any other scheme treats
               // mObj1 as a plain filesystem path. Failures to open are logged and leave stream
               // null.
               if (!"content".equals(scheme) && !"file".equals(scheme)) {
                  try {
                     stream = new FileInputStream(new File((String) compat.mObj1));
                  } catch (FileNotFoundException e) {
                     Log.w("IconCompat", "Unable to load image from path: " + uri, e);
                     stream = null;
                  }
               } else {
                  try {
                     stream = context.getContentResolver().openInputStream(uri);
                  } catch (Exception e) {
                     Log.w("IconCompat", "Unable to load image from URI: " + uri, e);
                     stream = null;
                  }
               }

               if (stream != null) {
                  try {
                     // The stream is closed in finally whether decoding succeeds or throws. A
                     // failure while closing is only logged.
                     icon = Icon.createWithAdaptiveBitmap(BitmapFactory.decodeStream(stream));
                  } finally {
                     try {
                        stream.close();
                     } catch (IOException e) {
                        Log.w("IconCompat", "Unable to close image stream: " + uri, e);
                     }
                  }
                  break;
               }

               // A null stream means opening failed, so the URI is reported and null is returned.
               JsonDecoderHelper.failWithValue(compat.getUri(), "Cannot load adaptive icon from uri: ");
               return null;
            }

            JsonDecoderHelper.failWithUri(compat.getUri(), "Context is required to resolve the file uri of the icon: ");
            return null;
         default:
            StatusBarReceiver.error("Unknown type");
            return null;
      }

      // A null tint list leaves the icon untinted. The tint mode is set only when it differs from
      // IconCompat.DEFAULT_TINT_MODE.
      ColorStateList tintList = compat.mTintList;
      if (tintList != null) {
         icon.setTintList(tintList);
      }

      PorterDuff.Mode tintMode = compat.mTintMode;
      if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
         icon.setTintMode(tintMode);
      }

      return icon;
   }

   /**
    * Maps mixed league entries to LeagueParticipant2 rows in input order. Source entries keep
    * their own id and get false as the fifth constructor argument. UserSummary entries get a
    * freshly generated id and true. Any other element type reports an unmatched case and returns
    * null for the whole list.
    */
   public static final ArrayList toLeagueParticipants(List participants) {
      participants.getClass();
      // collectionSizeOrDefault presizes the result from the input, with 10 as its fallback
      // argument.
      ArrayList result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(participants, 10));
      for (LeagueParticipantBase participant : (List<LeagueParticipantBase>) participants) {
         LeagueParticipant2 mapped;
         if (participant instanceof LeagueParticipantSource) {
            LeagueParticipantSource source = (LeagueParticipantSource) participant;
            mapped = new LeagueParticipant2(source.id, source.name, source.avatar, source.score, false, source.position, source.flag);
         } else {
            if (!(participant instanceof UserSummary)) {
               AppSessionTracker.noWhenBranchMatched();
               return null;
            }

            UserSummary user = (UserSummary) participant;
            // The id is the decimal string of a random UUID's high 64 bits. The same user
            // therefore gets a different id on every call, and the id may begin with a minus sign.
            mapped = new LeagueParticipant2(String.valueOf(UUID.randomUUID().getMostSignificantBits()), user.name, user.avatar, user.score,
                  true, user.position, user.flag);
         }

         result.add(mapped);
      }

      return result;
   }

   // Converts a long holding an unsigned 64-bit value to double.
   public static final double unsignedToDouble(long value) {
      // A double's 53-bit mantissa holds the top 53 bits exactly once the unsigned shift has
      // cleared the sign. Multiplying by 2048 (2^11) restores their weight, and the low 11 bits
      // are added back. Example: -1L, meaning 2^64-1, gives (2^53-1)*2048 + 2047, which rounds to
      // 1.8446744073709552E19.
      return (value >>> 11) * 2048.0 + (value & 0x7ffL);
   }

   // Formats a long holding an unsigned 64-bit value in the given radix.
   public static final String unsignedToString(int radix, long value) {
      // A non-negative value reads the same signed or unsigned, so Long.toString is enough.
      if (value >= 0L) {
         String text = Long.toString(value, CharsKt.checkRadix(radix));
         text.getClass();
         return text;
      }

      // With the top bit set, the value is split into a quotient and a last digit. Shifting right
      // by one first makes the dividend non-negative; the doubled quotient can be one short, which
      // the remainder check corrects. Example, radix 10 and value -1: quotient 1844674407370955160
      // with remainder 15, corrected to 1844674407370955161 and 5, printed as
      // "18446744073709551615".
      long base = radix;
      long quotient = (value >>> 1) / base << 1;
      long remainder = value - quotient * base;
      if (remainder >= base) {
         remainder -= base;
         quotient += 1L;
      }

      String head = Long.toString(quotient, CharsKt.checkRadix(radix));
      head.getClass();
      String tail = Long.toString(remainder, CharsKt.checkRadix(radix));
      tail.getClass();
      // The remainder is below the radix, so tail is a single digit and plain concatenation is
      // correct.
      return head + tail;
   }

   /**
    * Shows a dialog whose dismiss request calls onDismiss and whose content is a
    * FunctionContentLambda over onDismiss. It follows the restart-group protocol: compute dirty
    * bits, run or skip the body, then register a restart lambda that recomposes with the same
    * arguments.
    */
   public static final void FullScreenDialog(Function0 onDismiss, DialogOptions options, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(-201831288);
      // Dirty bits use three bits per parameter slot, with 2 meaning unchanged and 4 meaning
      // changed in the first slot. The second slot is computed from the constant 1, and 0x180
      // pre-sets the third. With onDismiss unchanged and changed 0, dirty is 0x192 and dirty &
      // 0x93 equals 146 (0x92), the all-unchanged pattern that lets shouldExecute skip.
      int dirty = (impl.changedInstance(onDismiss) ? 4 : 2) | changed | (impl.changedInt(1) ? 32 : 16) | 0x180;
      if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // While the body runs, options is replaced with DialogOptions(4, true, true). The dialog
         // therefore uses that value rather than the caller's, and the restart lambda captures the
         // replacement.
         options = new DialogOptions(4, true, true);
         androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismiss, options,
               ComposableLambdas.rememberComposableLambda(-1864823073, new FunctionContentLambda(onDismiss, (byte) 2), impl), impl,
               dirty & 0xe | 0x1b0, 0);
      } else {
         impl.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing read could trigger recomposition. Otherwise the
      // scope's block re-invokes this composable with the recorded arguments.
      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new DialogRestartLambda(onDismiss, options, changed, (byte) 0);
      }
   }

   /**
    * Top app bar with the shared title lambda, a navigation icon that calls onBack, the app
    * background color and the given scroll behavior. The modifier argument is not applied here:
    * the body passes ModifierCompanion.INSTANCE and records that value for restarts.
    */
   public static final void ScreenTopBar(ScrollBehavior scrollBehavior, Modifier2 modifier, Function0 onBack, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(-1768824533);
      int dirty = changed | (impl.changed(scrollBehavior) ? 4 : 2) | 0x30 | (impl.changedInstance(onBack) ? 256 : 128);
      Modifier2 resolvedModifier;
      if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         float defaultHeight = TopBarDefaults.containerHeight;
         TopBarColors colors = TopBarDefaults.colors(AppColors.background, 0L, 0L, 0L, impl, 62);
         androidx.compose.runtime.internal.ComposableLambdaImpl navigationIcon =
               ComposableLambdas.rememberComposableLambda(1678028900, new FunctionContentLambda(onBack, (byte) 21), impl);
         androidx.compose.runtime.internal.ComposableLambdaImpl title = TOP_BAR_TITLE;
         ModifierCompanion empty = ModifierCompanion.INSTANCE;
         // dirty << 21 & 0x1c00000 moves the scrollBehavior change bits from the first slot to the
         // eighth, matching its position among topAppBar's parameters. 0x1b6 marks the first three
         // slots as static (0b011 each).
         TopBars.topAppBar(title, empty, navigationIcon, null, 0.0F, null, colors, scrollBehavior, impl, 0x1b6 | dirty << 21 & 0x1c00000, 56);
         resolvedModifier = empty;
      } else {
         impl.skipToGroupEnd();
         resolvedModifier = modifier;
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new RowRestartLambda((byte) 9, changed, scrollBehavior, resolvedModifier, onBack);
      }
   }

   /**
    * Renders progress controls in a full-size BoxWithConstraints whose content lambda receives
    * every argument plus two remembered states: a selected index starting at 0 and an expanded
    * flag starting false. Both are stored with updateRememberedValue on first composition and then
    * survive recomposition.
    */
   public static final void ProgressControls(int currentIndex, long startTime, long endTime, List items, int itemCount, Function1 onItemSelected,
         Function0 onPrevious, Function0 onNext, Function0 onToggle, Function0 onDismiss, androidx.compose.runtime.internal.ComposableLambdaImpl footer,
         Composer composer, int changed) {
      onPrevious.getClass();
      onNext.getClass();
      onToggle.getClass();
      onDismiss.getClass();
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(2048741920);
      int dirty = changed | (impl.changedInt(currentIndex) ? 4 : 2) | (impl.changedLong(startTime) ? 256 : 128) | (impl.changedLong(endTime) ? 2048 : 1024)
            | (impl.changedInstance(items) ? 16384 : 8192) | (impl.changedInstance(onItemSelected) ? 8388608 : 4194304)
            | (impl.changedInstance(onPrevious) ? 67108864 : 33554432) | (impl.changedInstance(onNext) ? 536870912 : 268435456);
      int dirty1 = (!impl.changedInstance(onToggle) ? 2 : 4) | 0x180 | (impl.changedInstance(onDismiss) ? 32 : 16);
      // The parameters need more slots than one int holds, hence two dirty words. The body may be
      // skipped only if both words match their all-unchanged patterns.
      if (impl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x93) != 146)) {
         Object remembered = impl.rememberedValue();
         EmptyMarker empty = ComposerEmpty.EMPTY;
         if (remembered == empty) {
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableIntStateOf(0);
            impl.updateRememberedValue(remembered);
         }

         MutableIntState selectedState = (MutableIntState) remembered;
         Object rememberedFlag = impl.rememberedValue();
         if (rememberedFlag == empty) {
            rememberedFlag = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            impl.updateRememberedValue(rememberedFlag);
         }

         MutableState expandedState = (MutableState) rememberedFlag;
         // isRtl is passed into the content lambda. Reading the layout direction composition local
         // ties this composable to direction changes.
         boolean isRtl = (LayoutDirection) impl.consume(androidx.compose.ui.platform.CompositionLocalsKt.LocalLayoutDirection) == LayoutDirection.Rtl;
         UiComposables.boxWithConstraints(ModifierExtensions.fillMaxSize(ModifierCompanion.INSTANCE, 1.0F), null,
               ComposableLambdas.rememberComposableLambda(-491672202,
                     new ProgressControlsContent(items, onNext, isRtl, onToggle, currentIndex, onPrevious, onDismiss, onItemSelected, itemCount, endTime,
                           startTime, selectedState, expandedState, footer),
                     impl), impl, 3078, 6);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new ProgressControlsRestart(currentIndex, startTime, endTime, items, itemCount, onItemSelected, onPrevious, onNext, onToggle,
               onDismiss, footer, changed);
      }
   }

   /**
    * Builds a 46dp-high, full-width header box holding a row with an optional back button and an
    * animated title. Bit 8 of defaults means the caller omitted modifier, in which case
    * ModifierCompanion.INSTANCE is used. The box and row nodes are emitted inline with the same
    * setter sequence, and each is closed with end(true).
    */
   public static final void BackHeader(HeaderState state, boolean showBack, Function0 onBack, Modifier2 modifier, Composer composer, int changed,
         int defaults) {
      state.getClass();
      onBack.getClass();
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1432868603);
      int dirty;
      // A slot is compared only when the caller's bits for it are zero, meaning undecided. Nonzero
      // caller bits are taken as given.
      if ((changed & 6) == 0) {
         dirty = (impl.changed(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= impl.changedBoolean(showBack) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= impl.changedInstance(onBack) ? 256 : 128;
      }

      int modifierDefault = defaults & 8;
      Modifier2 resolvedModifier;
      if (modifierDefault != 0) {
         // A defaulted modifier is marked static (0xc00), so it never triggers recomposition by
         // itself.
         dirty |= 0xc00;
         resolvedModifier = modifier;
      } else if ((changed & 0xc00) == 0) {
         resolvedModifier = modifier;
         dirty |= impl.changed(modifier) ? 2048 : 1024;
      } else {
         resolvedModifier = modifier;
      }

      if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         if (modifierDefault != 0) {
            resolvedModifier = companion;
         }

         Modifier2 boxModifier = ModifierExtensions.height(ModifierExtensions.fillMaxWidth(resolvedModifier, 1.0F), 46.0F);
         MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
         // Each inline layout in this class emits its node in the same sequence: create or reuse
         // the node, then set measure policy, composition locals, compound key hash, deactivation
         // reconcile, and finally the materialized modifier.
         int keyHash = Long.hashCode(impl.compoundKeyHash);
         CompositionLocalMap localMap = impl.currentCompositionLocalMap();
         Modifier2 materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, boxModifier);
         ComposeUiNode.Companion.getClass();
         Function0 createNode = androidx.compose.ui.node.ComposeUiNodeSetters.create;
         impl.startReusableNode();
         // inserting is true on first composition, when the node has to be created. Otherwise the
         // existing node is reused.
         if (impl.inserting) {
            impl.createNode(createNode);
         } else {
            impl.useNode();
         }

         Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.setMeasurePolicy;
         NodeUpdater.set(impl, boxPolicy, setMeasurePolicy);
         Function2 setLocals = androidx.compose.ui.node.ComposeUiNodeSetters.setCompositionLocals;
         NodeUpdater.set(impl, localMap, setLocals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.setCompositeKeyHash;
         NodeUpdater.setKeyHash(impl, keyHashValue, setKeyHash);
         Function1 applyOnDeactivated = androidx.compose.ui.node.ComposeUiNodeSetters.applyOnDeactivated;
         NodeUpdater.reconcile(impl, applyOnDeactivated);
         Function2 setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.setModifier;
         NodeUpdater.set(impl, materialized, setModifier);
         Modifier2 rowModifier = ModifierExtensions.fillMaxSize(companion, 1.0F);
         VerticalAlignment centerVertically = Alignments.centerVertically;
         RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically, impl, 48);
         int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
         CompositionLocalMap rowLocalMap = impl.currentCompositionLocalMap();
         Modifier2 rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, rowModifier);
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(createNode);
         } else {
            impl.useNode();
         }

         NodeUpdater.set(impl, rowPolicy, setMeasurePolicy);
         NodeUpdater.set(impl, rowLocalMap, setLocals);
         InlineHelpers.setKeyHashAndReconcile(rowKeyHash, impl, setKeyHash, impl, applyOnDeactivated);
         NodeUpdater.set(impl, rowMaterialized, setModifier);
         // Each branch opens its own replace-group key, even the empty one, so toggling showBack
         // does not shift the groups that follow.
         if (showBack) {
            impl.startReplaceGroup(1152857353);
            // The back button fills the row height and sits at the center-start, padded by 17 and
            // 15 dp. dirty & 0x380 forwards onBack's change bits to it.
            UiElements.iconButton(R.drawable.ic_arrow_back,
                  UiElements.padding(ModifierExtensions.wrapContentWidth(ModifierExtensions.fillMaxHeight(companion, 1.0F), Alignments.centerStart, 2), 17.0F,
                        15.0F, 0.0F, 0.0F, 12),
                  onBack, null, 0L, null, 2.0F, false, false, impl, dirty & 0x380 | 0x180000, 440);
            impl.end(false);
         } else {
            impl.startReplaceGroup(1153247953);
            impl.end(false);
         }

         // A zero titleRes means no title. Otherwise the title is shown with visibility fixed to
         // true and 1000 ms fade-in and fade-out tweens.
         if (state.titleRes != 0) {
            impl.startReplaceGroup(1153319873);
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(true, null,
                  androidx.compose.animation.EnterExitTransitionKt.fadeIn(ComposeShortcuts.tween(1000, 0, null, 6), 2),
                  androidx.compose.animation.EnterExitTransitionKt.fadeOut(ComposeShortcuts.tween(1000, 0, null, 6), 2), null,
                  ComposableLambdas.rememberComposableLambda(1421013351, new HeaderTitleContent(state, (byte) 13), impl), impl, 1600566, 18);
            impl.end(false);
         } else {
            impl.startReplaceGroup(1153858033);
            impl.end(false);
         }

         // Closes the row node, then the box node.
         impl.end(true);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new HeaderRestart(state, showBack, onBack, resolvedModifier, changed, defaults);
      }
   }

   /**
    * Builds an 88dp circular clickable avatar with a selection border colored from the theme's
    * selectionColor. Centered inside is an 80dp circular, cropped async image with a placeholder
    * painter.
    */
   public static final void AvatarCarouselItem(AvatarItem item, boolean selected, Function1 onClick, Modifier2 modifier, Composer composer, int changed) {
      item.getClass();
      onClick.getClass();
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(250490826);
      int dirty = (impl.changed(item) ? 4 : 2) | changed | (impl.changedBoolean(selected) ? 32 : 16) | (impl.changedInstance(onClick) ? 256 : 128);
      if ((changed & 0xc00) == 0) {
         dirty |= impl.changed(modifier) ? 2048 : 1024;
      }

      if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         long borderColor = ((AppColorScheme) impl.consume(LocalAppColors.local)).selectionColor;
         Modifier2 sized = ModifierExtensions.size(ComposeShortcuts.testTag(modifier, "avatarsCarousel.item"), 88.0F);
         RoundedShape circle = Shapes.circle;
         Modifier2 clipped = clipShape(sized, circle);
         // The click lambda is rebuilt when item changed (bits 0xe reading 4) or onClick changed
         // (bits 0x380 reading 256). A changed selected flag alone reuses the remembered lambda.
         boolean invalid = (dirty & 0xe) == 4 || (dirty & 0x380) == 256;
         Object clickHandler = impl.rememberedValue();
         if (invalid || clickHandler == ComposerEmpty.EMPTY) {
            clickHandler = new AvatarClickLambda(onClick, item, (byte) 9);
            impl.updateRememberedValue(clickHandler);
         }

         // The order is clip, then clickable, then border, so the click area is the clipped
         // circle. dirty & 0x70 passes selected's change bits to selectionBorder.
         Modifier2 bordered = SelectionModifiers.selectionBorder(ClickableModifiers.clickable(clipped, false, null, null, (Function0) clickHandler, 15),
               selected, new BorderColor(borderColor), impl, dirty & 0x70);
         MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
         int keyHash = Long.hashCode(impl.compoundKeyHash);
         CompositionLocalMap localMap = impl.currentCompositionLocalMap();
         Modifier2 materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, bordered);
         ComposeUiNode.Companion.getClass();
         Function0 createNode = androidx.compose.ui.node.ComposeUiNodeSetters.create;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(createNode);
         } else {
            impl.useNode();
         }

         NodeUpdater.set(impl, boxPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.setMeasurePolicy);
         NodeUpdater.set(impl, localMap, androidx.compose.ui.node.ComposeUiNodeSetters.setCompositionLocals);
         NodeUpdater.setKeyHash(impl, keyHash, androidx.compose.ui.node.ComposeUiNodeSetters.setCompositeKeyHash);
         NodeUpdater.reconcile(impl, androidx.compose.ui.node.ComposeUiNodeSetters.applyOnDeactivated);
         NodeUpdater.set(impl, materialized, androidx.compose.ui.node.ComposeUiNodeSetters.setModifier);
         androidx.compose.ui.graphics.painter.Painter placeholder = PlaceholderPainters.rememberPlaceholder(null, impl, 3);
         String imageUrl = item.imageUrl;
         Modifier2 imageModifier = clipShape(ModifierExtensions.size(ModifierCompanion.INSTANCE, 80.0F), circle);
         Alignment2D center = Alignments.center;
         AsyncImages.asyncImage(imageUrl, null, BoxScopes.INSTANCE.align(imageModifier, center), placeholder, null, null, null, null, null,
               ContentScales.crop, impl, 4144, 6, 64496);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new AvatarRestart(item, selected, onClick, modifier, changed);
      }
   }

   /**
    * Builds a SemanticsNode for a layout node from the first modifier node in its chain that is a
    * SemanticsModifierNode, considering only nodes whose kind set has bit 8. The layout node must
    * carry one; if none is found, found stays null and getClass() throws NullPointerException.
    */
   public static final androidx.compose.ui.semantics.SemanticsNode createSemanticsNode(androidx.compose.ui.node.LayoutNode layoutNode, boolean mergingEnabled) {
      ModifierNode current = layoutNode.nodes.head;
      int aggregate = current.aggregateChildKindSet & 8;
      ModifierNode found = null;
      if (aggregate != 0) {
         // Walks the chain from head through each child. aggregateChildKindSet tells whether any
         // node from here on carries bit 8, so the walk stops as soon as no further candidate can
         // exist.
         search: for (; current != null; current = current.child) {
            if ((current.kindSet & 8) != 0) {
               ModifierNode candidate = current;
               MutableVector stack = null;
               while (candidate != null) {
                  if (candidate instanceof SemanticsModifierNode) {
                     found = candidate;
                     break search;
                  }

                  // A delegating node is expanded into its delegates that carry bit 8. A single
                  // match becomes the next candidate directly. With several matches, all are
                  // pushed on a stack created lazily with capacity 16 and popped
                  // last-in-first-out.
                  if ((candidate.kindSet & 8) != 0 && candidate instanceof DelegatingNode) {
                     ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                     int count = 0;
                     for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 8) != 0) {
                           if (++count == 1) {
                              candidate = delegate;
                           } else {
                              if (stack == null) {
                                 stack = new MutableVector(new ModifierNode[16]);
                              }

                              if (candidate != null) {
                                 stack.add(candidate);
                                 candidate = null;
                              }

                              stack.add(delegate);
                           }
                        }
                     }

                     if (count == 1) {
                        continue;
                     }
                  }

                  // With zero or several matching delegates, or a non-delegating node, the next
                  // candidate comes from the stack.
                  candidate = NodeChainUtils.pop(stack);
               }
            }

            if ((current.aggregateChildKindSet & 8) == 0) {
               break;
            }
         }
      }

      found.getClass();
      ModifierNode outerNode = ((ModifierNode) (SemanticsModifierNode) found).node;
      // Collapsed semantics are used when available; otherwise an empty configuration is used.
      SemanticsConfiguration collapsed = layoutNode.getCollapsedSemantics();
      SemanticsConfiguration configuration = collapsed == null ? new SemanticsConfiguration() : collapsed;
      return new androidx.compose.ui.semantics.SemanticsNode(outerNode, mergingEnabled, layoutNode, configuration);
   }

   /**
    * Draws a 0.5dp-high, full-width line in the divider color on a rectangle. changed is the only
    * input, so shouldExecute is told the body is needed only when changed is nonzero.
    */
   public static final void Divider(Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(-398964080);
      if (impl.shouldExecute(changed & 1, changed != 0)) {
         Spacers.spacer(impl, ScreenLayouts.background(ModifierExtensions.fillMaxWidth(ModifierExtensions.height(ModifierCompanion.INSTANCE, 0.5F), 1.0F),
               AppColors.divider, BasicShapes.rectangle));
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new DividerRestart(changed, (byte) 3);
      }
   }

   /**
    * Builds a clickable 54dp row on the background color: a 16dp gap, the button title in body
    * typography, a weighted spacer that pushes the chevron to the end, and the chevron padded by
    * 16dp. As in ScreenTopBar, the modifier argument is not applied and the restart lambda records
    * ModifierCompanion.INSTANCE.
    */
   public static final void IconLabelRow(SupportButton button, Modifier2 modifier, Function0 onClick, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1493262654);
      int dirty = changed | (impl.changed(button) ? 4 : 2) | 0x30 | (impl.changedInstance(onClick) ? 256 : 128);
      Modifier2 resolvedModifier;
      if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         Modifier2 rowHeight = ModifierExtensions.height(companion, 54.0F);
         // The interaction source comes from the slot table. When the slot is empty,
         // InteractionSources.remember(impl) provides it.
         Object interactionSource = impl.rememberedValue();
         Modifier2 rowModifier = ScreenLayouts.background(
               ClickableModifiers.clickableWithSource(rowHeight,
                     (MutableInteractionSource) (interactionSource == ComposerEmpty.EMPTY ? InteractionSources.remember(impl) : interactionSource), null,
                     false, null, null, onClick, 28),
               AppColors.background, BasicShapes.rectangle);
         VerticalAlignment centerVertically = Alignments.centerVertically;
         RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically, impl, 48);
         int keyHash = Long.hashCode(impl.compoundKeyHash);
         CompositionLocalMap localMap = impl.currentCompositionLocalMap();
         Modifier2 materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, rowModifier);
         ComposeUiNode.Companion.getClass();
         Function0 createNode = androidx.compose.ui.node.ComposeUiNodeSetters.create;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(createNode);
         } else {
            impl.useNode();
         }

         NodeUpdater.set(impl, rowPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.setMeasurePolicy);
         NodeUpdater.set(impl, localMap, androidx.compose.ui.node.ComposeUiNodeSetters.setCompositionLocals);
         NodeUpdater.setKeyHash(impl, keyHash, androidx.compose.ui.node.ComposeUiNodeSetters.setCompositeKeyHash);
         NodeUpdater.reconcile(impl, androidx.compose.ui.node.ComposeUiNodeSetters.applyOnDeactivated);
         NodeUpdater.set(impl, materialized, androidx.compose.ui.node.ComposeUiNodeSetters.setModifier);
         Spacers.spacer(impl, ModifierExtensions.width(companion, 16.0F));
         TextComposables.text(button.title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
               ((AppTypography) impl.consume(LocalAppTypography.local)).body, impl, 0, 0, 131070);
         Spacers.spacer(impl, new LayoutWeightElement(1.0F, true));
         IconComposables.vectorIcon(VectorResources.vectorResource(R.drawable.ic_vector, impl, 6), null,
               UiElements.padding(companion, 0.0F, 0.0F, 16.0F, 0.0F, 11), AppColors.chevron, impl, 432, 0);
         impl.end(true);
         resolvedModifier = companion;
      } else {
         impl.skipToGroupEnd();
         resolvedModifier = modifier;
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new RowRestartLambda((byte) 8, changed, button, resolvedModifier, onClick);
      }
   }

   /**
    * Builds a scaffold screen. The top bar gets back navigation and a remembered top-bar scroll
    * behavior. The list content receives the items, item click handler, state and the three action
    * callbacks. Connecting nestedScroll to the behavior's connection lets list scrolling drive the
    * top bar.
    */
   public static final void ListScreen(List items, ListScreenState state, Function1 onItemClick, Function0 onBack, Function0 onPrimaryAction,
         Function0 onSecondaryAction, Function0 onTertiaryAction, Composer composer, int changed) {
      items.getClass();
      state.getClass();
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(154779568);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (impl.changedInstance(items) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= impl.changed(state) ? 32 : 16;
      }

      // The third slot is filled by comparing the constant ModifierCompanion.INSTANCE, so in
      // practice it depends only on the caller's bits.
      int modifierChanged = changed & 0x180;
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      if (modifierChanged == 0) {
         dirty |= impl.changed(companion) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= impl.changedInstance(onItemClick) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= impl.changedInstance(onBack) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= impl.changedInstance(onPrimaryAction) ? 131072 : 65536;
      }

      if ((0x180000 & changed) == 0) {
         dirty |= impl.changedInstance(onSecondaryAction) ? 1048576 : 524288;
      }

      if ((0xc00000 & changed) == 0) {
         dirty |= impl.changedInstance(onTertiaryAction) ? 8388608 : 4194304;
      }

      // Mask 0x492493 keeps bit 0 plus the low bit of each of the eight slots. 4793490 (0x492492)
      // is the pattern in which every slot reads unchanged.
      if (impl.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
         float defaultHeight = TopBarDefaults.containerHeight;
         ScrollBehavior scrollBehavior = TopBarDefaults.scrollBehavior(TopBars.rememberTopBarState(impl), impl);
         ScreenLayouts.scaffold(
               ScreenLayouts.background(androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt.nestedScroll(companion,
                     scrollBehavior.nestedScrollConnection, null), AppColors.background, BasicShapes.rectangle),
               ComposableLambdas.rememberComposableLambda(351690100, new TopBarContent(scrollBehavior, onBack, (byte) 23), impl), null, null, null, 0,
               0L, 0L, null,
               ComposableLambdas.rememberComposableLambda(-855043841,
                     new ListContent(items, onItemClick, state, onPrimaryAction, onTertiaryAction, onSecondaryAction, (byte) 1), impl),
               impl, 805306416, 508);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new ListScreenRestart(items, state, onItemClick, onBack, onPrimaryAction, onSecondaryAction, onTertiaryAction, changed);
      }
   }

   /**
    * Draws a centered 266dp ring, painted by a graphics-layer lambda of progress. On top sits a
    * 96dp circular button painted behind by another progress lambda, holding a 54dp tinted
    * fingerprint icon whose layer lambda uses onReset and progress. The button's semantics carry
    * label and onComplete, and buttonModifier is chained after the circular clip.
    */
   public static final void FingerprintPrompt(Modifier2 modifier, Modifier2 buttonModifier, String label, Function0 onComplete, Function0 progress,
         Function0 onReset, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(133553718);
      int dirty = changed | (impl.changed(modifier) ? 4 : 2) | (impl.changed(buttonModifier) ? 32 : 16) | (impl.changed(label) ? 256 : 128)
            | (impl.changedInstance(onComplete) ? 2048 : 1024) | (impl.changedInstance(progress) ? 16384 : 8192);
      if (impl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         Alignment2D center = Alignments.center;
         MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(center, false);
         int keyHash = Long.hashCode(impl.compoundKeyHash);
         CompositionLocalMap localMap = impl.currentCompositionLocalMap();
         Modifier2 materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, modifier);
         ComposeUiNode.Companion.getClass();
         Function0 createNode = androidx.compose.ui.node.ComposeUiNodeSetters.create;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(createNode);
         } else {
            impl.useNode();
         }

         Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.setMeasurePolicy;
         NodeUpdater.set(impl, boxPolicy, setMeasurePolicy);
         Function2 setLocals = androidx.compose.ui.node.ComposeUiNodeSetters.setCompositionLocals;
         NodeUpdater.set(impl, localMap, setLocals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.setCompositeKeyHash;
         NodeUpdater.setKeyHash(impl, keyHashValue, setKeyHash);
         Function1 applyOnDeactivated = androidx.compose.ui.node.ComposeUiNodeSetters.applyOnDeactivated;
         NodeUpdater.reconcile(impl, applyOnDeactivated);
         Function2 setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.setModifier;
         NodeUpdater.set(impl, materialized, setModifier);
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         Modifier2 ringModifier = ModifierExtensions.size(companion, 266.0F);
         // Bits 0xe000 hold the progress slot, and 16384 means it changed. Only then are the three
         // remembered draw and layer lambdas rebuilt; otherwise they are created just on first
         // composition.
         int progressChanged = dirty & 0xe000;
         boolean ringInvalid = progressChanged == 16384;
         Object ringDraw = impl.rememberedValue();
         EmptyMarker empty = ComposerEmpty.EMPTY;
         if (ringInvalid || ringDraw == empty) {
            ringDraw = new FingerprintDrawLambda(progress, (byte) 18);
            impl.updateRememberedValue(ringDraw);
         }

         BoxLayouts.box(DrawModifiers.drawLayer(ringModifier, (Function1) ringDraw), impl, 0);
         Modifier2 buttonSize = ModifierExtensions.size(companion, 96.0F);
         boolean buttonInvalid = progressChanged == 16384;
         Object buttonDraw = impl.rememberedValue();
         if (buttonInvalid || buttonDraw == empty) {
            buttonDraw = new FingerprintDrawLambda(progress, (byte) 19);
            impl.updateRememberedValue(buttonDraw);
         }

         Modifier2 buttonDrawn = DrawModifiers.drawBehind(buttonSize, (Function1) buttonDraw);
         long buttonBackground = Palette.background;
         RoundedShape circle = Shapes.circle;
         Modifier2 button = ComposeShortcuts.testTag(
               SemanticsModifiers.semantics(clipShape(ScreenLayouts.background(buttonDrawn, buttonBackground, circle), circle).then(buttonModifier), false,
                     new ButtonSemanticsLambda(label, onComplete, (byte) 1)),
               "lessonPersonalization.fingerprint.button");
         MeasurePolicy buttonPolicy = BoxLayouts.boxMeasurePolicy(center, false);
         int buttonKeyHash = Long.hashCode(impl.compoundKeyHash);
         CompositionLocalMap buttonLocalMap = impl.currentCompositionLocalMap();
         Modifier2 buttonMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, button);
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(createNode);
         } else {
            impl.useNode();
         }

         NodeUpdater.set(impl, buttonPolicy, setMeasurePolicy);
         NodeUpdater.set(impl, buttonLocalMap, setLocals);
         InlineHelpers.setKeyHashAndReconcile(buttonKeyHash, impl, setKeyHash, impl, applyOnDeactivated);
         NodeUpdater.set(impl, buttonMaterialized, setModifier);
         androidx.compose.ui.graphics.painter.Painter fingerprint = UiComposables.painterResource(R.drawable.ic_fingerprint, impl, 0);
         long iconTint = Palette.iconTint;
         Modifier2 iconSize = ModifierExtensions.size(companion, 54.0F);
         boolean iconInvalid = progressChanged == 16384;
         Object iconLayer = impl.rememberedValue();
         if (iconInvalid || iconLayer == empty) {
            iconLayer = new IconLayerLambda(onReset, progress, (byte) 3);
            impl.updateRememberedValue(iconLayer);
         }

         IconComposables.painterIcon(fingerprint, null, androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(iconSize, (Function1) iconLayer),
               iconTint, impl, 3128, 0);
         impl.end(true);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new FingerprintRestart(modifier, buttonModifier, label, onComplete, progress, onReset, changed);
      }
   }

   /**
    * Builds a hold-to-continue panel. It remembers a coroutine scope, a progress Animatable
    * starting at 0, and two flags, holding and completed. It then composes FingerprintPrompt with
    * a drag pointer handler bound to those values. rememberUpdatedState keeps the latest
    * onContinue reachable from remembered handlers without recreating them.
    */
   public static final void ContinueLessonPanel(int changed, Composer composer, Modifier2 modifier, Function0 onContinue) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(455929764);
      int dirty = (impl.changedInstance(onContinue) ? 32 : 16) | changed;
      if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Object rememberedScope = impl.rememberedValue();
         EmptyMarker empty = ComposerEmpty.EMPTY;
         if (rememberedScope == empty) {
            rememberedScope = EffectHelpers.createCoroutineScope(EmptyCoroutineContext.INSTANCE, impl);
            impl.updateRememberedValue(rememberedScope);
         }

         CoroutineScope2 scope = (CoroutineScope2) rememberedScope;
         Object rememberedAnimatable = impl.rememberedValue();
         if (rememberedAnimatable == empty) {
            rememberedAnimatable = Animatables.animatable(0.0F);
            impl.updateRememberedValue(rememberedAnimatable);
         }

         androidx.compose.animation.core.Animatable progress = (androidx.compose.animation.core.Animatable) rememberedAnimatable;
         Object rememberedHolding = impl.rememberedValue();
         if (rememberedHolding == empty) {
            rememberedHolding = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            impl.updateRememberedValue(rememberedHolding);
         }

         MutableState holding = (MutableState) rememberedHolding;
         Object rememberedCompleted = impl.rememberedValue();
         if (rememberedCompleted == empty) {
            rememberedCompleted = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            impl.updateRememberedValue(rememberedCompleted);
         }

         MutableState completed = (MutableState) rememberedCompleted;
         MutableState currentOnContinue = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onContinue, impl);
         String label = StringResources.stringResource(impl, R.string.str_continue_lesson);
         // The scrim shows while the thumb is held or after completion. Its alpha animates to 0.6
         // in that case and back to 0 otherwise.
         boolean showScrim = (Boolean) holding.getValue() || (Boolean) completed.getValue();
         AnimatedState scrimAlpha = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(showScrim ? 0.6F : 0.0F,
               ComposeShortcuts.tween(0, 0, null, 7), "thumbScrimAlpha", null, impl, 3120, 20);
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         Modifier2 scrimInput;
         // While the scrim shows, a pointer handler remembered once is attached to the panel. The
         // separate replace-group keys keep the two branches in distinct groups.
         if (showScrim) {
            impl.startReplaceGroup(1918205075);
            Unit unit = Unit.INSTANCE;
            Object handler = impl.rememberedValue();
            if (handler == empty) {
               handler = com.rentavo.presentation.features.personalization.views.ScrimPointerHandler.INSTANCE;
               impl.updateRememberedValue(handler);
            }

            scrimInput = PointerInputs.pointerInput(companion, unit, (PointerInputEventHandler) handler);
            impl.end(false);
         } else {
            impl.startReplaceGroup(1918592110);
            impl.end(false);
            scrimInput = companion;
         }

         // The scrim alpha lambda is rebuilt only when the animated state object differs, then
         // applied to the whole panel through drawLayer.
         Modifier2 panelModifier = modifier.then(scrimInput);
         boolean alphaChanged = impl.changed(scrimAlpha);
         Object scrimDraw = impl.rememberedValue();
         if (alphaChanged || scrimDraw == empty) {
            scrimDraw = new ScrimAlphaLambda(scrimAlpha, (byte) 8);
            impl.updateRememberedValue(scrimDraw);
         }

         Modifier2 drawn = DrawModifiers.drawLayer(panelModifier, (Function1) scrimDraw);
         MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
         int keyHash = Long.hashCode(impl.compoundKeyHash);
         CompositionLocalMap localMap = impl.currentCompositionLocalMap();
         Modifier2 materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(impl, drawn);
         ComposeUiNode.Companion.getClass();
         Function0 createNode = androidx.compose.ui.node.ComposeUiNodeSetters.create;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(createNode);
         } else {
            impl.useNode();
         }

         NodeUpdater.set(impl, boxPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.setMeasurePolicy);
         NodeUpdater.set(impl, localMap, androidx.compose.ui.node.ComposeUiNodeSetters.setCompositionLocals);
         NodeUpdater.setKeyHash(impl, keyHash, androidx.compose.ui.node.ComposeUiNodeSetters.setCompositeKeyHash);
         NodeUpdater.reconcile(impl, androidx.compose.ui.node.ComposeUiNodeSetters.applyOnDeactivated);
         NodeUpdater.set(impl, materialized, androidx.compose.ui.node.ComposeUiNodeSetters.setModifier);
         // The drag handler gets both flags, the Animatable, the remembered scope and the updated
         // onContinue. It is handed to FingerprintPrompt as buttonModifier, so it attaches to the
         // circular button.
         Modifier2 dragInput = PointerInputs.pointerInput(companion, Unit.INSTANCE,
               new com.rentavo.presentation.features.personalization.views.ThumbDragPointerHandler(completed, holding, progress, scope, currentOnContinue));
         Modifier2 promptSize = ModifierExtensions.size(companion, 266.0F);
         Alignment2D bottomCenter = Alignments.bottomCenter;
         // The prompt is a 266dp box aligned to the panel's bottom center and padded by 65dp.
         Modifier2 promptModifier = LayoutHelpers.paddingDefault(0.0F, BoxScopes.INSTANCE.align(promptSize, bottomCenter), 65.0F, 1);
         boolean continueChanged = impl.changed(currentOnContinue);
         Object rememberedComplete = impl.rememberedValue();
         if (continueChanged || rememberedComplete == empty) {
            // The lambda holds the updated-state wrapper rather than onContinue itself. It is
            // rebuilt only when that wrapper object differs, not on every new callback.
            rememberedComplete = new ThumbStateLambda(completed, currentOnContinue, (byte) 1);
            impl.updateRememberedValue(rememberedComplete);
         }

         Function0 onComplete = (Function0) rememberedComplete;
         boolean progressChanged = impl.changedInstance(progress);
         Object rememberedProgress = impl.rememberedValue();
         if (progressChanged || rememberedProgress == empty) {
            rememberedProgress = new AnimatableResetLambda(progress, (byte) 18);
            impl.updateRememberedValue(rememberedProgress);
         }

         Function0 progressProvider = (Function0) rememberedProgress;
         Object rememberedReset = impl.rememberedValue();
         if (rememberedReset == empty) {
            // The reset lambda captures only the two remembered flags, whose identities stay
            // fixed, so it is created once.
            rememberedReset = new ThumbStateLambda(holding, completed, (byte) 2);
            impl.updateRememberedValue(rememberedReset);
         }

         // 196608 (0x30000) tells FingerprintPrompt that its sixth argument, the remembered reset
         // lambda, is static. The other slots are left for it to compare.
         FingerprintPrompt(promptModifier, dragInput, label, onComplete, progressProvider, (Function0) rememberedReset, impl, 196608);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new PanelRestart((byte) 3, changed, modifier, onContinue);
      }
   }

   /**
    * Maps a fraction to a color between the two gradient ends using t = clamp((fraction - 0.5) *
    * 2, 0, 1). Fractions up to 0.5 give gradientStart, 0.75 gives the midpoint, and 1 or more
    * gives gradientEnd.
    */
   public static final long gradientColor(float fraction) {
      List palette = AppColors.palette;
      return LayoutHelpers.lerpColor(AppColors.gradientStart, AppColors.gradientEnd, MathUtils.coerceIn((fraction - 0.5F) * 2.0F, 0.0F, 1.0F));
   }

   /**
    * Returns the platform bitmap inside the wrapper. A null argument fails the type test, reports
    * unsupported and returns null.
    */
   public static final Bitmap asAndroidBitmap(AndroidImageBitmap imageBitmap) {
      if (imageBitmap instanceof AndroidImageBitmap) {
         return imageBitmap.bitmap;
      }

      StatusBarReceiver.unsupported("Unable to obtain android.graphics.Bitmap");
      return null;
   }

   /**
    * Returns the decoder as a JsonInputDecoder. Any other decoder type reports its Kotlin class in
    * the failure message, and null is returned.
    */
   public static final JsonInputDecoder asJsonDecoder(Decoder decoder) {
      decoder.getClass();
      JsonInputDecoder jsonDecoder;
      if (decoder instanceof JsonInputDecoder) {
         jsonDecoder = (JsonInputDecoder) decoder;
      } else {
         jsonDecoder = null;
      }

      if (jsonDecoder != null) {
         return jsonDecoder;
      }

      JsonDecoderHelper.failWithValue(Reflection.getOrCreateKotlinClass(decoder.getClass()),
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
      return null;
   }

   /**
    * Same check for encoders: it returns normally only for a JsonOutputEncoder and otherwise
    * reports the encoder's Kotlin class.
    */
   public static final void requireJsonEncoder(Encoder encoder) {
      encoder.getClass();
      if ((encoder instanceof JsonOutputEncoder ? (JsonOutputEncoder) encoder : null) != null) {
         return;
      }

      JsonDecoderHelper.failWithValue(Reflection.getOrCreateKotlinClass(encoder.getClass()),
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
   }

   /**
    * Checks a permission together with its app op. It returns 0 when granted, -1
    * (PERMISSION_DENIED) when the platform check fails or no package can be found, and -2 when the
    * app op is not MODE_ALLOWED. A permission with no associated op is granted on the platform
    * check alone.
    */
   public static int checkPermission(Context context, String permission) {
      int myPid = android.os.Process.myPid();
      int myUid = android.os.Process.myUid();
      String packageName = context.getPackageName();
      if (context.checkPermission(permission, myPid, myUid) != -1) {
         String op = AppOpsManager.permissionToOp(permission);
         if (op != null) {
            // Without a package name, the first package registered for the uid stands in. A uid
            // with no packages is denied.
            if (packageName == null) {
               String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
               if (packagesForUid == null || packagesForUid.length <= 0) {
                  return -1;
               }

               packageName = packagesForUid[0];
            }

            int currentUid = android.os.Process.myUid();
            String currentPackageName = context.getPackageName();
            int mode;
            // For its own package on API 29+, the op is checked without being noted: first for the
            // binder calling uid, then, if allowed, for this uid under the context's op package
            // name. A missing AppOpsManager counts as mode 1 (MODE_IGNORED) and so yields -2.
            if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
               if (Build.VERSION.SDK_INT >= 29) {
                  AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                  int callingUid = Binder.getCallingUid();
                  int ignored = 1;
                  if (appOpsManager == null) {
                     mode = 1;
                  } else {
                     mode = appOpsManager.checkOpNoThrow(op, callingUid, packageName);
                  }

                  if (mode == 0) {
                     String opPackageName = AppOpsCompat.getOpPackageName(context);
                     mode = appOpsManager != null ? appOpsManager.checkOpNoThrow(op, myUid, opPackageName) : ignored;
                  }
               } else {
                  mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
               }
            } else {
               // For another package, noteProxyOpNoThrow records the op on that package's behalf
               // and returns its mode.
               mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }

            if (mode != 0) {
               return -2;
            }
         }

         return 0;
      }

      return -1;
   }

   /**
    * Adds a graphics layer that carries the given shape, with every numeric argument zero. In this
    * class it clips avatars, the avatar image and the fingerprint button to Shapes.circle.
    */
   public static final Modifier2 clipShape(Modifier2 modifier, Shape shape) {
      return androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayerWithDefaults(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, shape, 518143);
   }

   /**
    * Same call as clipShape, but with no shape and a different defaults mask.
    */
   public static final Modifier2 withGraphicsLayer(Modifier2 modifier) {
      return androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayerWithDefaults(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, 520191);
   }

   /**
    * Closes closeable after a block of work; cause is the exception that ended the block, or null.
    * With a cause, a failure while closing is attached to cause as suppressed instead of replacing
    * it. Without a cause, a close failure propagates, rethrown unchecked through sneakyThrow. A
    * null closeable is left alone.
    */
   public static final void closeFinally(AutoCloseable closeable, Throwable cause) {
      try {
         if (closeable != null) {
            if (cause != null) {
               try {
                  Closeables.close(closeable);
                  return;
               } catch (Throwable closeException) {
                  ThrowableUtils.addSuppressed(cause, closeException);
                  return;
               }
            }

            if (closeable instanceof AutoCloseable) {
               closeable.close();
            } else if (closeable instanceof ExecutorService) {
               ExecutorService service = (ExecutorService) closeable;
               if (service != ForkJoinPool.commonPool()) {
                  boolean terminated = service.isTerminated();
                  if (!terminated) {
                     service.shutdown();
                     boolean interrupted = false;
                     while (!terminated) {
                        try {
                           terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                           if (!interrupted) {
                              service.shutdownNow();
                              interrupted = true;
                           }
                        }
                     }

                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                  }
               }
            } else if (closeable instanceof TypedArray) {
               ((TypedArray) closeable).recycle();
            } else {
               if (!(closeable instanceof MediaMetadataRetriever)) {
                  JsonDecoderHelper.failUnsupported();
                  return;
               }

               ((MediaMetadataRetriever) closeable).release();
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds an access token from a native-app login bundle: the expiry under the
    * seconds-since-epoch key (epoch 0 when absent), granted permissions, token and user id. Token
    * and user id must both be non-empty, otherwise null is returned. Last refresh is now and the
    * source is FACEBOOK_APPLICATION_SERVICE.
    */
   public static AccessToken createAccessTokenFromNativeLogin(Bundle bundle, String applicationId) {
      bundle.getClass();
      applicationId.getClass();
      Date expires = FacebookUtility.getBundleLongAsDate(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", new Date(0L));
      ArrayList<String> permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS");
      String token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN");
      Date dataAccessExpiration = FacebookUtility.getBundleLongAsDate(bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", new Date(0L));
      if (token != null && token.length() != 0) {
         String userId = bundle.getString("com.facebook.platform.extra.USER_ID");
         if (userId != null && userId.length() != 0) {
            String graphDomain = bundle.getString("graph_domain");
            Object companion = AccessToken.Companion;
            Date lastRefresh = new Date();
            AccessTokenSource source = AccessTokenSource.FACEBOOK_APPLICATION_SERVICE;
            return new AccessToken(token, applicationId, userId, permissions, null, null, source, expires, lastRefresh, dataAccessExpiration,
                  graphDomain);
         }
      }

      return null;
   }

   /**
    * Builds an access token from a web login bundle. Server-returned granted scopes replace the
    * requested permissions; denied and expired scopes become lists, or null when absent. The user
    * id is read from signed_request, which must be present whenever the token is non-empty. A null
    * or empty token returns null.
    */
   public static AccessToken createAccessTokenFromWebBundle(HashSet requestedPermissions, Bundle bundle, AccessTokenSource source, String applicationId) {
      AbstractCollection permissions = requestedPermissions;
      bundle.getClass();
      applicationId.getClass();
      // A missing expires_in defaults to now, while a missing data access expiration defaults to
      // the epoch.
      Date expires = FacebookUtility.getBundleLongAsDate(bundle, "expires_in", new Date());
      String token = bundle.getString("access_token");
      if (token != null) {
         Date dataAccessExpiration = FacebookUtility.getBundleLongAsDate(bundle, "data_access_expiration_time", new Date(0L));
         String grantedScopes = bundle.getString("granted_scopes");
         if (grantedScopes != null && grantedScopes.length() > 0) {
            // Scopes arrive as one comma-separated string, so "a,b" becomes two entries.
            String[] parts = (String[]) StringsKt.split(grantedScopes, new String[]{","}, 0, 6).toArray(new String[0]);
            permissions = CollectionsUtil.arrayListOf(Arrays.copyOf(parts, parts.length));
         }

         String deniedScopes = bundle.getString("denied_scopes");
         ArrayList declinedPermissions;
         if (deniedScopes != null && deniedScopes.length() > 0) {
            String[] parts = (String[]) StringsKt.split(deniedScopes, new String[]{","}, 0, 6).toArray(new String[0]);
            declinedPermissions = CollectionsUtil.arrayListOf(Arrays.copyOf(parts, parts.length));
         } else {
            declinedPermissions = null;
         }

         String expiredScopes = bundle.getString("expired_scopes");
         ArrayList expiredPermissions;
         if (expiredScopes != null && expiredScopes.length() > 0) {
            String[] parts = (String[]) StringsKt.split(expiredScopes, new String[]{","}, 0, 6).toArray(new String[0]);
            expiredPermissions = CollectionsUtil.arrayListOf(Arrays.copyOf(parts, parts.length));
         } else {
            expiredPermissions = null;
         }

         if (!FacebookUtility.isNullOrEmpty(token)) {
            String graphDomain = bundle.getString("graph_domain");
            String signedRequest = bundle.getString("signed_request");
            if (signedRequest == null || signedRequest.length() == 0) {
               throw new FacebookException("Authorization response does not contain the signed_request");
            }

            parse: {
               String userId;
               try {
                  if (false) {
                     throw (UnsupportedEncodingException) null;
                  }

                  // signed_request must split on dots into exactly two parts, and only the second
                  // part is decoded. "x.y" passes, while "x.y.z" ends in the "Failed to retrieve
                  // user_id" exception.
                  String[] parts = (String[]) StringsKt.split(signedRequest, new String[]{"."}, 0, 6).toArray(new String[0]);
                  if (parts.length != 2) {
                     break parse;
                  }

                  // The second part is Base64-decoded with default flags, read as UTF-8 JSON, and
                  // its user_id string extracted. A JSON error, including a missing user_id, leads
                  // to the FacebookException below.
                  byte[] payload = Base64.decode(parts[1], 0);
                  String json = new String(Objects.requireNonNull(payload), Charsets.UTF_8);
                  userId = new JSONObject(json).getString("user_id");
                  userId.getClass();
               } catch (UnsupportedEncodingException | JSONException e) {
                  break parse;
               }

               return new AccessToken(token, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source, expires, new Date(),
                     dataAccessExpiration, graphDomain);
            }

            throw new FacebookException("Failed to retrieve user_id from signed_request");
         }
      }

      return null;
   }

   /**
    * Returns null unless both id_token and expectedNonce are non-empty. Any exception from
    * constructing the token is rethrown as a FacebookException carrying the same message and
    * cause.
    */
   public static AuthenticationToken createAuthenticationToken(Bundle bundle, String expectedNonce) {
      bundle.getClass();
      String idToken = bundle.getString("id_token");
      if (idToken != null && idToken.length() != 0 && expectedNonce != null && expectedNonce.length() != 0) {
         try {
            return new AuthenticationToken(idToken, expectedNonce);
         } catch (Exception e) {
            throw new FacebookException(e.getMessage(), e);
         }
      }

      return null;
   }

   public static final Modifier2 onFocusEvent(Modifier2 modifier, FocusEventCallback callback) {
      return modifier.then(new FocusEventElement(callback));
   }

   // Formats the time with a cached skeleton-based formatter in GMT.
   public static final String formatDate(long time, String skeleton, Locale locale, LinkedHashMap cache) {
      // The cache key combines the skeleton with the locale's language tag, so one skeleton in two
      // locales gets two formatters. The map belongs to the caller and gains one entry per new
      // pair.
      String key = InlineHelpers.builderOf("S:", skeleton).append(locale.toLanguageTag()).toString();
      Object formatter = cache.get(key);
      if (formatter == null) {
         DateFormat instanceForSkeleton = DateFormat.getInstanceForSkeleton(skeleton, locale);
         formatter = instanceForSkeleton;
         // Standalone capitalization and the GMT zone are set only when a formatter is created
         // here, so cached instances keep those settings for later calls.
         instanceForSkeleton.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
         instanceForSkeleton.setTimeZone(TimeZone.GMT_ZONE);
         cache.put(key, formatter);
      }

      return ((DateFormat) formatter).format(new Date(time));
   }

   /**
    * Lists the coordinates of each direct child of the node behind coordinates, in child order.
    * When the node is in a lookahead pass, the children's lookahead coordinates are used instead
    * of their regular ones. The cast requires coordinates to be a NodeCoordinator.
    */
   public static final ArrayList childCoordinates(LayoutCoordinates coordinates) {
      coordinates.getClass();
      androidx.compose.ui.node.LayoutNode layoutNode = ((androidx.compose.ui.node.NodeCoordinator) coordinates).getLayoutNode();
      boolean lookahead = isInLookaheadPass(layoutNode);
      List children = layoutNode.getChildren();
      MutableVectorList childList = (MutableVectorList) children;
      MutableVector vector = (MutableVector) childList.vector;
      ArrayList result = new ArrayList<>(vector.size);
      int size = vector.size;
      for (int index = 0; index < size; index++) {
         androidx.compose.ui.node.LayoutNode child = (androidx.compose.ui.node.LayoutNode) childList.get(index);
         result.add(lookahead ? child.getLookaheadCoordinates() : child.getCoordinates());
      }

      return result;
   }

   /**
    * Reads the same per-thread slot that observeReads inspects.
    */
   public static Snapshot currentSnapshot() {
      return (Snapshot) SnapshotKt.threadSnapshot.get();
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast unchecked, so a checked exception escapes without a throws clause.
      // The declared return type lets callers write throw sneakyThrow(t) for flow analysis, yet
      // the method never returns normally.
      throw (T) thrown;
   }
}
