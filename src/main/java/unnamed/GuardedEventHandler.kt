package unnamed

public class GuardedEventHandler(
    private val activeRef: AtomicSlot,
    private val callback: EventHandler,
) {
    public fun dispatch(
        state: TextFieldValueState,
        newState: TextFieldValueState,
    ) {
        // Only the currently registered handler forwards the change
        if (activeRef.cache.get() == this) {
            callback.onValueChanged(state, newState)
        }
    }
}
