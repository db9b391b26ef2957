/*
 * Lambda classes for a profile bottom sheet: a drag-end handler that either raises a flag or
 * resets and dismisses, a content builder that adds the profile sheet as one lazy item, and a
 * semantics builder that registers a dismiss action plus an optional expand or collapse action.
 * Each acts only on the references passed to its constructor and shares no other state.
 */
package unnamed

import androidx.compose.material3.SheetValue
import kotlin.jvm.internal.Ref

class SheetActionLambda(
    val subject: ObservableState,
    val enabled: Boolean,
    val flagRef: Ref.BooleanRef,
    val callbackA: Function1<Float, *>,
    val callbackB: Ref.FloatRef,
    val stateRef: Ref.BooleanRef,
    val onDismiss: Function0<*>,
) : Function1<DragEndEvent, Unit> {
    override operator fun invoke(event: DragEndEvent) {
        // Ignores the event unless subject.value is true; a value that is not a Boolean makes the
        // cast throw.
        if (!(subject.value as Boolean)) return
        if (enabled) {
            flagRef.element = true
        } else {
            // When not enabled, passes 0 to callbackA, zeroes callbackB, sets stateRef, and calls
            // onDismiss last, after all the resets.
            callbackA.invoke(0f)
            callbackB.element = 0f
            stateRef.element = true
            onDismiss.invoke()
        }
    }
}

class SheetDragModifier(
    val subject: UserProfileUiState,
    val onDismiss: Function0<*>,
    val callbackA: Function1<*, *>,
    val enabled: Boolean,
    val callbackB: Function1<*, *>,
    val stateRef: Function0<*>,
    val flagRef: Function0<*>,
) : Function1<LazyContentScope, Unit> {

    override operator fun invoke(scope: LazyContentScope) {
        // A new ProfileSheetContent is built from the stored fields on every invocation and added
        // as a single item, with null as the second argument.
        val content = ProfileSheetContent(subject, onDismiss, callbackA, enabled, callbackB, stateRef, flagRef)
        LazyContentScope.addItem(
            scope,
            null,
            androidx.compose.runtime.internal.a(true, -1392028512, content),
            3,
        )
    }
}

class SheetActionLambda1(
    val enabled: Boolean,
    val stateRef: androidx.compose.material3.r,
    val callbackA: String,
    val flagRef: String,
    val callbackB: String,
    val onDismiss: Function0<*>,
    val subject: SheetCoroutineScope,
) : Function1<SemanticsReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsReceiver) {
        // Adds nothing when disabled; otherwise always adds the dismiss action labelled callbackA,
        // plus at most one of the two actions below.
        if (enabled) {
            val dismissAction = CallbackLambda(onDismiss, 20.toByte())
            receiver.set(androidx.compose.ui.semantics.a.v, SemanticsAction(callbackA, dismissAction))
            val partiallyExpanded = SheetValue.PartiallyExpanded
            // The expand action, labelled flagRef, is added only when stateRef.c() equals
            // PartiallyExpanded.
            if (stateRef.c() == partiallyExpanded) {
                val expandAction = androidx.compose.material3.n(stateRef, subject, stateRef, 2.toByte())
                receiver.set(androidx.compose.ui.semantics.a.t, SemanticsAction(flagRef, expandAction))
            } else if (stateRef.e.d().a.containsKey(partiallyExpanded)) {
                val collapseAction = androidx.compose.material3.b(stateRef, subject, 4.toByte())
                receiver.set(androidx.compose.ui.semantics.a.u, SemanticsAction(callbackB, collapseAction))
            }
        }
    }
}
