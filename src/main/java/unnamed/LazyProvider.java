package unnamed;

import javax.inject.Provider;

/**
 * AppComponent's one-input switching provider. Known: #9 the recorder settings over the audio
 * recording flag (DependencyFactory2 #8 hands them to the AudioRecorder); #7 the LiveKit
 * transport's holder (ChatMarkerSource) that DependencyProvider #14 reads; #3 the recording section
 * tracker of AudioRecorderFactory (over DependencyProvider #18). #2 (over SelectAvatarKindUseCase,
 * read by nothing) is not known.
 */
public final class LazyProvider implements Provider<Object> {
    public final byte tag;
    public final Provider p1;

    public LazyProvider(Provider p1, byte tag) {
        this.tag = tag;
        this.p1 = p1;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 9:
                return new com.rentavo.app.audio.RecordingSettingsProviderImpl((com.rentavo.domain.feature_toggles.IAudioRecordingFeature) p1.get());
            case 7:
                return new ChatMarkerSource(p1);
            case 3:
                // The recorder factory's section tracker over the store DependencyProvider #18 reads
                // (its crash sections).
                return new RecordingSectionTracker((com.rentavo.data.manager.AppDataStore) ((DependencyProvider) p1).delegate.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
