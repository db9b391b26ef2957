/*
 * Broadcasts recording events through one shared flow, which both fields expose; emit does not
 * suspend and logs any exception thrown while emitting instead of passing it to the caller.
 */
package unnamed;

import com.rentavo.audio.recording.RecordingEvent;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class RecordingEventBus {
    public final MutableSharedFlow<RecordingEvent> _events;
    public final MutableSharedFlow<RecordingEvent> sharedEvents;

    public RecordingEventBus() {
        // Replay 64 with DROP_OLDEST: once full, the oldest event is dropped instead of making
        // the emitter wait.
        MutableSharedFlow<RecordingEvent> flow = SharedFlowKt.MutableSharedFlow(64, 0, BufferOverflow.DROP_OLDEST);
        this._events = flow;
        this.sharedEvents = flow;
    }

    public final void emit(RecordingEvent event) {
        Throwable error = null;
        try {
            // The boolean result of tryEmit is ignored; with DROP_OLDEST a full buffer drops an
            // old event instead of refusing the new one.
            this._events.tryEmit(event);
        } catch (Throwable th) {
            error = th;
        }
        if (error != null) {
            LogHolder.logger.logFailure(error, "\ud83c\udfa4 Failed to emit recording event: " + event);
        }
    }
}
