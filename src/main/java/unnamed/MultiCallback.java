/*
 * Bundles many small callbacks into one class. The kind value picks which body invoke runs, and
 * first and second carry that body's two captured objects, whose types differ per kind. The same
 * object also serves as an OkHttp Callback that resumes the continuation held in second with
 * either the response or the failure. Some kinds resume or clean up coroutine continuations, some
 * handle key events and return whether they used them, some map an index to a list element, and
 * the default kind walks a chain of touch interceptors.
 */
package unnamed;

import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.compose.foundation.text.HandleState;

import com.rentavo.dynamic_feature.DynamicFeatureLoader;
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;
import com.rentavo.presentation.revenue.GetOfferingsException;
import com.revenuecat.purchases.PurchasesError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class MultiCallback implements Function1, Callback {
   public final byte kind;
   public final Object first;
   public final Object second;

   /**
    * The kind must fit the objects placed in first and second, because every branch casts them
    * without checks. A mismatch throws ClassCastException only when the callback fires.
    */
   public MultiCallback(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public void onResponse(Call call, Response response) {
      CancellableContinuation continuation = (CancellableContinuation)this.second;
      // The response object itself is passed as the resume value.
      continuation.resumeWith(response);
   }

   @Override
   public void onFailure(Call call, IOException e) {
      // A failure is passed on only when call.g() returns false. Otherwise the continuation is not
      // resumed here.
      if (!call.g()) {
         CancellableContinuation continuation = (CancellableContinuation)this.second;
         continuation.resumeWith(new Result.Failure(e));
      }

   }

   @Override
   public final Object invoke(Object value) {
      // Used only by the key-event kinds 6 and 16, which report false unless they act.
      boolean handled = false;

      switch (this.kind) {
         case 0:
            // The value must be an int index inside second's list. An out-of-range index throws
            // before the function runs.
            return ((OrdinalActionFunction)this.first).invoke(((List)this.second).get(((Number)value).intValue()));
         case 1: {
            KeyEvent keyEvent = ((KeyEventWrapper)value).nativeKeyEvent;
            MutableState state = (MutableState)this.second;
            // The key itself is never inspected. The state is set to false whenever first.b()
            // returns false, and the event is always reported as unused.
            if (!((androidx.compose.material3.v)this.first).b()) {
               state.setValue(Boolean.FALSE);
            }

            return Boolean.FALSE;
         }
         case 2:
            // Same index lookup as kind 0, forwarded to an ActionDispatcher.
            return ((ActionDispatcher)this.first).invoke(((List)this.second).get(((Number)value).intValue()));
         case 3:
            return ((ActionDispatcher)this.first).invoke(((List)this.second).get(((Number)value).intValue()));
         case 4:
            return ((ComposableSwitchLambda2)this.first).invoke(((Number)value).intValue(), ((List)this.second).get(((Number)value).intValue()));
         case 5: {
            Throwable cause = (Throwable)value;

            // Runs when the awaiting coroutine is cancelled. Any throwable from cancel is
            // swallowed, so this handler itself never fails.
            try {
               ((Call)this.first).cancel();
            } catch (Throwable ignored) {
               ;
            }

            return Unit.INSTANCE;
         }
         case 6: {
            KeyEvent keyEvent = ((KeyEventWrapper)value).nativeKeyEvent;
            // back key released while a selection handle is shown clears the selection
            if (((TextLayoutState)this.first).getHandleState() == HandleState.Selection && keyEvent.getKeyCode() == 4 && UiHelpers.keyEventType(keyEvent) == 1) {
               ((androidx.compose.foundation.text.selection.f)this.second).d(null);
               // True is returned only in this branch, after the selection has been cleared
               // through d(null).
               handled = true;
            }

            return handled;
         }
         case 7: {
            ComposeScope2 scope = (ComposeScope2)value;
            scope.getClass();
            // Adds one lazy-list item whose content captures the daily-word state and the
            // callback, paired with a fixed integer key.
            DailyWordItemContent content = new DailyWordItemContent((DailyWordUiState)this.first, (Function0)this.second);
            ComposeScope2.item(scope, null, new androidx.compose.runtime.internal.a(true, 175597465, content), 3);
            return Unit.INSTANCE;
         }
         case 8: {
            Integer sessionId = (Integer)value;
            LogDispatcher log = LogHolder.dispatcher;
            // The message is logged before the null check, so a null id is logged and then throws
            // at getClass before anything is stored.
            log.tag("Acme_DynamicFeatureLoader");
            log.debug("success, session id " + sessionId);
            AtomicInteger sessionIdRef = (AtomicInteger)this.first;
            sessionId.getClass();
            // Stores the id in the shared AtomicInteger, where any other holder of that reference
            // can read it.
            sessionIdRef.set(sessionId);
            Context context = ((DynamicFeatureLoader)this.second).context;
            int level = SdkInfo.level;
            return Unit.INSTANCE;
         }
         case 9:
            return ((SwitchedLambda)this.first).invoke(((Number)value).intValue(), ((ArrayList)this.second).get(((Number)value).intValue()));
         case 10:
            return ((SwitchedLambda)this.first).invoke(((Number)value).intValue(), ((ArrayList)this.second).get(((Number)value).intValue()));
         case 11: {
            PurchasesError error = (PurchasesError)value;
            error.getClass();
            CancellableContinuation continuation = (CancellableContinuation)this.first;
            // Wraps the purchases error together with the string from second, and resumes the
            // waiting coroutine with that exception as a failure result.
            GetOfferingsException exception = new GetOfferingsException(error, (String)this.second);
            Result.Failure failure = new Result.Failure(exception);
            continuation.resumeWith(new Result<>(failure));
            return Unit.INSTANCE;
         }
         case 12: {
            androidx.compose.runtime.snapshots.a invalid = (androidx.compose.runtime.snapshots.a)value;
            long id;
            // Ids come from a shared counter held under SnapshotIds.lock, so concurrent callers
            // never receive the same id. Post-increment hands out the old value: a nextId of 7
            // yields id 7 and leaves 8.
            synchronized(SnapshotIds.lock) {
               id = SnapshotIds.nextId++;
            }

            return new ObservedSnapshot(id, invalid, (Function1)this.first, (Function1)this.second);
         }
         case 13: {
            Throwable cause = (Throwable)value;
            MultiRoleHolder2 holder = (MultiRoleHolder2)this.first;
            Object lock = holder.store;
            CancellableContinuation continuation = (CancellableContinuation)this.second;
            // Runs on cancellation. It takes the waiting continuation out of holder.payload while
            // holding holder.store, the lock that guards that list.
            synchronized(lock) {
               ((ArrayList)holder.payload).remove(continuation);
            }

            return Unit.INSTANCE;
         }
         case 14:
            return ((IndexedItemLambda)this.first).invoke(((Number)value).intValue(), ((List)this.second).get(((Number)value).intValue()));
         case 15:
            return ((ItemLambda)this.first).invoke(((List)this.second).get(((Number)value).intValue()));
         case 16: {
            KeyEvent keyEvent = ((KeyEventWrapper)value).nativeKeyEvent;
            FocusRequester focus = (FocusRequester)this.first;
            InputDevice device = keyEvent.getDevice();
            // only D-pad key-down events from a real (or injected D-pad) device are handled
            if (device != null && (device.supportsSource(513) && ((!device.isVirtual() || keyEvent.getSource() == 33554433) && (UiHelpers.keyEventType(keyEvent) == 2 && keyEvent.getSource() != 257)))) {
               // Keycodes 19 to 22 each move focus through i with a different code, and report
               // whether that call succeeded. Keycode 23 shows the keyboard when a controller
               // exists and always counts as handled. Any other key leaves handled false.
               if (SdkUiHelpers.hasKeyCode(19, keyEvent)) {
                  handled = ((androidx.compose.ui.focus.c)focus).i(5, true);
               } else if (SdkUiHelpers.hasKeyCode(20, keyEvent)) {
                  handled = ((androidx.compose.ui.focus.c)focus).i(6, true);
               } else if (SdkUiHelpers.hasKeyCode(21, keyEvent)) {
                  handled = ((androidx.compose.ui.focus.c)focus).i(3, true);
               } else if (SdkUiHelpers.hasKeyCode(22, keyEvent)) {
                  handled = ((androidx.compose.ui.focus.c)focus).i(4, true);
               } else if (SdkUiHelpers.hasKeyCode(23, keyEvent)) {
                  KeyboardController controller = ((TextLayoutState)this.second).keyboardController;
                  if (controller != null) {
                     ((DefaultKeyboardController)controller).show();
                  }

                  handled = true;
               }
            }

            return handled;
         }
         default: {
            MotionEvent event = (MotionEvent)value;
            event.getClass();
            Iterator interceptors = (Iterator)this.second;
            // Second is a shared iterator, so each call consumes one interceptor and passes this
            // object on as the next step. When the iterator is exhausted, the event goes to
            // first.c.dispatchTouchEvent and the boolean result becomes a consumed or not-consumed
            // state. The iterator is never reset, so one instance walks the chain only once.
            return interceptors.hasNext() ? ((TouchEventInterceptor)interceptors.next()).intercept(event, this) : (((curtains.internal.b)this.first).c.dispatchTouchEvent(event) ? ConsumedDispatchState.INSTANCE : NotConsumedDispatchState.INSTANCE);
         }
      }
   }
}
