/*
 * Returns the channel's d() result unwrapped by Result2.getOrNull. Selector 0 casts it to
 * ChannelState and any other selector casts it to UsageSummary; both branches make the same call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ChannelValueSupplier implements Function0 {
    public final byte selector;
    public final kotlinx.coroutines.channels.a channel;

    public ChannelValueSupplier(kotlinx.coroutines.channels.a channel, byte b) {
        this.selector = b;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return (ChannelState) Result2.getOrNull(this.channel.d());
            default:
                return (UsageSummary) Result2.getOrNull(this.channel.d());
        }
    }
}
