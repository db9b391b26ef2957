/*
 * Groups many different cleanup actions behind one DisposableHandle. The kind value chooses which
 * branch dispose runs, and first and second hold the two objects that branch needs; their types
 * differ per kind. Each branch undoes one earlier registration, for example by removing a
 * listener, callback, child or entry, cancelling a pending press, or detaching insets listeners.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisposableAction implements DisposableHandle {
   public final byte kind;
   public final Object first;
   public final Object second;

   /**
    * The kind must match the objects passed in, because dispose casts them without checks. A
    * mismatch throws ClassCastException only when dispose runs.
    */
   public DisposableAction(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void dispose() {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            ValueChoice choice = (ValueChoice)first;
            ChoiceHandles handles = (ChoiceHandles)second;
            // Releases the handle on the opposite side from the value that is set. The primary
            // value takes precedence, and a choice with neither value set is reported as an error.
            if (choice.primary != null) {
               handles.secondaryHandle.release();
            } else if (choice.secondary != null) {
               handles.primaryHandle.release();
            } else {
               CoroutineErrors.error("Unreachable");
            }
            return;
         }
         case 1: {
            androidx.compose.animation.core.c animation = (androidx.compose.animation.core.c)first;
            AnimationItem item = (AnimationItem)second;
            animation.a.k(item);
            return;
         }
         case 2:
            ((ListenerHost)first).listeners.remove(second);
            return;
         case 3:
            // The callback runs only while the state holds true; otherwise disposing does nothing.
            if ((Boolean)((MutableState)first).getValue()) {
               ((Function0)second).invoke();
            }
            return;
         case 4:
            ((Handler)first).removeCallbacks((PendingRunnable)second);
            return;
         case 5: {
            ChangeObserver observer = (ChangeObserver)first;
            if (observer != null) {
               ObservableSource source = (ObservableSource)second;
               if (source != null) {
                  source.removeObserver(observer);
               }
            }
            return;
         }
         case 6: {
            MutableState pressState = (MutableState)first;
            // The cancel event is emitted only when a press is recorded, and only if there is a
            // sink. The state is cleared either way, so a second dispose does nothing.
            PressStart press = (PressStart)pressState.getValue();
            if (press != null) {
               PressCancel cancel = new PressCancel(press);
               InteractionSink sink = (InteractionSink)second;
               if (sink != null) {
                  sink.tryEmit(cancel);
               }
               pressState.setValue(null);
            }
            return;
         }
         case 7: {
            ((androidx.compose.foundation.text.g)first).c.remove((Function1)second);
            return;
         }
         case 8: {
            ScopeNode node = (ScopeNode)first;
            ScopeNode child = (ScopeNode)second;
            node.children.remove(child);
            return;
         }
         case 9: {
            ScopeNode node = (ScopeNode)first;
            // The entry is read from the holder's current state at dispose time. A null value
            // means there is nothing to remove.
            EntryValue entryValue = (EntryValue)((ObservableState)((EntryHolder)second).state).getValue();
            if (entryValue != null) {
               ScopeEntry entry = entryValue.entry;
               node.entries.remove(entry);
            }
            return;
         }
         case 10: {
            ScopeNode node = (ScopeNode)first;
            ScopeEntry entry = (ScopeEntry)second;
            node.entries.remove(entry);
            return;
         }
         case 11:
            ((Handler)first).removeCallbacks((DelayedRunnable)second);
            return;
         // Covers every kind not listed above. Each dispose lowers the shared accessCount by one,
         // so the view listeners are removed exactly when the count reaches zero. Extra disposes
         // push the count below zero and never detach again.
         default: {
            InsetsHolder holder = (InsetsHolder)first;
            View view = (View)second;
            // the last user detaches the insets listeners from the view
            if (--holder.accessCount == 0) {
               WeakHashMap viewMap = ViewCompatState.viewMap;
               InsetsListenerCompat.setInsetsListener(view, null);
               InsetsAnimationCompat.setCallback(view, null);
               view.removeOnAttachStateChangeListener(holder.attachListener);
            }
            return;
         }
      }
   }
}
