/*
 * Holds shared sharing-policy objects and builds while-subscribed start policies.
 */
package unnamed;

public final class FlowSharingConfig {

    public static final TaggedHandler defaultScope = new TaggedHandler((byte) 26);

    public static final LazilySharingStarted fallbackPolicy = new LazilySharingStarted();

    public static kotlinx.coroutines.flow.StartedWhileSubscribed sharingWhileSubscribed(int n) {
        long j;
        // Bit 0 of n picks the stop timeout: n=1 gives 0 ms and n=0 gives 5000 ms; replay never
        // expires.
        if ((n & 1) != 0) {
            j = 0L;
        } else {
            j = 5000L;
        }
        return new kotlinx.coroutines.flow.StartedWhileSubscribed(j, Long.MAX_VALUE);
    }
}
