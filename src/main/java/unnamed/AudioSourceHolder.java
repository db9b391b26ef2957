/*
 * Wraps one AudioSource in an immutable field for passing around.
 */
package unnamed;

public final class AudioSourceHolder {
    public final AudioSource handle;

    public AudioSourceHolder(AudioSource audioSource) {
        this.handle = audioSource;
    }
}
