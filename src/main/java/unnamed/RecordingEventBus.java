package unnamed;

import kotlin.Result;

import kotlinx.coroutines.channels.BufferOverflow;

public final class RecordingEventBus {
    public final kotlinx.coroutines.flow.q _events;
    public final kotlinx.coroutines.flow.q sharedEvents;

    public RecordingEventBus() {
        // Capacity 64 with DROP_OLDEST: once full, the oldest event is dropped instead of making
        // the emitter wait.
        kotlinx.coroutines.flow.q flow = ComposeUiHelper.MutableSharedFlow$default(64, 0, BufferOverflow.DROP_OLDEST, 2);
        this._events = flow;
        this.sharedEvents = flow;
    }

    public final void emit(RecordingEvent event) {
        Object obj;
        try {
            ConstructorMarkerHolder2 companion = Result.b;
            obj = this._events.b(event);
        } catch (Throwable th) {
            ConstructorMarkerHolder2 companion = Result.b;
            obj = new Result.Failure(th);
        }
        // Any exception thrown while emitting is logged together with the event, and emit never
        // throws it to the caller.
        Throwable error = Result.a(obj);
        if (error != null) {
            LogHolder.logger.logFailure(error, "\ud83c\udfa4 Failed to emit recording event: " + event);
        }
    }
}
