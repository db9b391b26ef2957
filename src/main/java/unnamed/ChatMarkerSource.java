package unnamed;

import javax.inject.Provider;

/**
 * The chat transport's holder: LazyProvider kind 7 wraps FactoryProvider #2 (the LiveKit
 * conversation transport) in it, and DependencyProvider #14 hands the chat view model the
 * transport its provider gives, as a ChatMarker.
 */
public final class ChatMarkerSource {
    public final Provider provider;

    public ChatMarkerSource(Provider provider) {
        this.provider = provider;
    }
}
