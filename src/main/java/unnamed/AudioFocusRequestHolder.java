/*
 * Keeps the settings for an audio-focus request and builds the platform AudioFocusRequest once, in
 * the constructor, from the same values. Equality and hashing use the stored inputs rather than
 * the built request. The acceptsDelayedFocusGain flag goes only into the built request and is not
 * stored, so two holders that differ only in that flag compare equal.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusRequestHolder {
    public final AudioAttributesWrapper audioAttributes;
    public final AudioFocusListener focusChangeListener;
    public final Handler handler;
    public final int focusGain;
    public final boolean willPauseWhenDucked;
    public final AudioFocusRequest audioFocusRequest;

    /**
     * The builder reads audioAttributes2 through toAudioAttributes(), so a null wrapper throws
     * here. AudioFocusRequest.Builder exists only on API 26 and later.
     */
    public AudioFocusRequestHolder(int focusGain2, AudioFocusListener focusChangeListener2, Handler handler2, AudioAttributesWrapper audioAttributes2, boolean willPauseWhenDucked2, boolean acceptsDelayedFocusGain) {
        focusGain = focusGain2;
        handler = handler2;
        audioAttributes = audioAttributes2;
        willPauseWhenDucked = willPauseWhenDucked2;
        focusChangeListener = focusChangeListener2;
        audioFocusRequest = new AudioFocusRequest.Builder(focusGain2).setAudioAttributes(audioAttributes2.toAudioAttributes()).setWillPauseWhenDucked(willPauseWhenDucked2).setOnAudioFocusChangeListener(focusChangeListener2, handler2).setAcceptsDelayedFocusGain(acceptsDelayedFocusGain).build();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioFocusRequestHolder)) {
            return false;
        }
        AudioFocusRequestHolder audioFocusRequestWrapper = (AudioFocusRequestHolder) other;
        if (focusGain != audioFocusRequestWrapper.focusGain) {
            return false;
        }
        if (willPauseWhenDucked != audioFocusRequestWrapper.willPauseWhenDucked) {
            return false;
        }
        // The listener is compared by reference, so two different listener objects with the same
        // behaviour make the holders unequal.
        if (focusChangeListener != audioFocusRequestWrapper.focusChangeListener) {
            return false;
        }
        // This dereferences this.handler, so a holder built with a null handler throws when
        // compared with another holder of this type.
        if (!handler.equals(audioFocusRequestWrapper.handler)) {
            return false;
        }
        if (!Objects.equals(audioAttributes, audioFocusRequestWrapper.audioAttributes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This hashes the same five fields that equals compares, which keeps equal holders on
        // equal hash codes.
        return Objects.hash(focusGain, focusChangeListener, handler, audioAttributes, Boolean.valueOf(willPauseWhenDucked));
    }
}
