/*
 * Callback receiving an audio source and whether it is currently silent.
 */
package unnamed;

public interface AudioStateListener {
    void onStateChanged(AudioSource source, boolean isSilence);
}
