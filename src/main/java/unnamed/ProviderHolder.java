package unnamed;

public final class ProviderHolder {
    /**
     * Holds the player reference given at construction; it is never reassigned.
     */
    public final SpeechAudioPlayer provider;

    public ProviderHolder(SpeechAudioPlayer provider) {
        this.provider = provider;
    }
}
