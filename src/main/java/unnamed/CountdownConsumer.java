/*
 * Passes one callback payload to a wrapped handler, then counts that delivery on an AtomicInteger
 * that other instances may share. The delivery that brings the count to exactly 2 runs the
 * completion task. The type byte decides which handler interface the delegate is cast to and which
 * of its methods is called.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountdownConsumer implements GraphCallback {
    /**
     * A value of 0 selects the PermissionsHandler path, and every other value selects the
     * ResponseCallback path, so the delegate must implement the matching interface or the cast
     * throws.
     */
    public final byte type;
    public final GraphCallback delegate;
    /**
     * Only the increment that returns exactly 2 runs completion. A third or later delivery on the
     * same counter sees 3 or more and does nothing further.
     */
    public final AtomicInteger counter;
    public final TokenRefreshTask completion;

    public CountdownConsumer(GraphCallback delegate, AtomicInteger counter, TokenRefreshTask completion, byte type) {
        this.type = type;
        this.delegate = delegate;
        this.counter = counter;
        this.completion = completion;
    }

    @Override
    public final void onResult(CallbackPayload payload) {
        byte t = this.type;
        TokenRefreshTask completion = this.completion;
        AtomicInteger count = this.counter;
        GraphCallback delegate = this.delegate;
        switch (t) {
            case 0:
                PermissionsHandler response = (PermissionsHandler) delegate;
                // Dereferencing the payload throws NullPointerException on null before the
                // delegate is called or the counter is touched.
                payload.getClass();
                response.process(payload);
                // incrementAndGet is atomic, so of two concurrent deliveries exactly one observes
                // 2: 0 goes to 1 on the first and 1 goes to 2 on the second, which runs completion
                // once.
                if (count.incrementAndGet() == 2) {
                    completion.run();
                }
                break;
            default:
                ResponseCallback response2 = (ResponseCallback) delegate;
                payload.getClass();
                response2.onCompleted(payload);
                if (count.incrementAndGet() == 2) {
                    completion.run();
                }
                break;
        }
    }
}
