/*
 * Navigation action for the to_translate destination, whose arguments live in a map under the keys
 * text, audio and messageRef. The getters cast map entries, so audio and messageRef read as null
 * when their keys are absent. getArguments copies the entries into a Bundle, choosing
 * putParcelable or putSerializable by the argument's declared class. equals, hashCode and toString
 * cover the same three values.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.AudioLocationUi;
import com.rentavo.presentation.parcelable.MessageRefUi;

import java.io.Serializable;
import java.util.HashMap;

public final class ToTranslateArgs implements NavigationAction {
    /**
     * The constructor puts text even when it is null, so the text key is present for each instance
     * built this way.
     */
    public final HashMap arguments = new HashMap();

    public ToTranslateArgs(String text) {
        arguments.put("text", text);
    }

    public final String getText() {
        return (String) arguments.get("text");
    }

    public final AudioLocationUi getAudio() {
        return (AudioLocationUi) arguments.get("audio");
    }

    public final MessageRefUi getMessageRef() {
        return (MessageRefUi) arguments.get("messageRef");
    }

    @Override
    public final int getActionId() {
        return R.id.to_translate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (ToTranslateArgs.class != other.getClass()) {
            return false;
        }

        ToTranslateArgs that = (ToTranslateArgs) other;
        // Key presence is compared before values, so a missing key and a key mapped to null count
        // as different.
        if (this.arguments.containsKey("text") != that.arguments.containsKey("text")) {
            return false;
        }

        if (getText() != null) {
            if (!getText().equals(that.getText())) {
                return false;
            }
        } else if (!(that.getText() == null)) {
            return false;
        }

        if (this.arguments.containsKey("audio") != that.arguments.containsKey("audio")) {
            return false;
        }

        if (getAudio() != null) {
            if (!getAudio().equals(that.getAudio())) {
                return false;
            }
        } else if (!(that.getAudio() == null)) {
            return false;
        }

        if (this.arguments.containsKey("messageRef") != that.arguments.containsKey("messageRef")) {
            return false;
        }

        if (getMessageRef() != null) {
            if (!getMessageRef().equals(that.getMessageRef())) {
                return false;
            }
        } else if (!(that.getMessageRef() == null)) {
            return false;
        }

        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("text")) {
            String text = (String) this.arguments.get("text");
            bundle.putString("text", text);
        }

        if (arguments.containsKey("audio")) {
            AudioLocationUi audio = (AudioLocationUi) this.arguments.get("audio");
            // The test is on the declared class, not the value; a null value goes through
            // putParcelable since casting null succeeds.
            if (Parcelable.class.isAssignableFrom(AudioLocationUi.class) || audio == null) {
                bundle.putParcelable("audio", (Parcelable) Parcelable.class.cast(audio));
            } else {
                // When neither interface applies, throwUnsupported is called with the class name,
                // and the null return follows it.
                if (!Serializable.class.isAssignableFrom(AudioLocationUi.class)) {
                    ArgumentChecks.throwUnsupported(AudioLocationUi.class.getName()
                            .concat(" must implement Parcelable or Serializable or must be an Enum."));
                    return null;
                }

                bundle.putSerializable("audio", (Serializable) Serializable.class.cast(audio));
            }
        } else {
            // An absent key still writes a null entry, so the bundle holds the audio key either
            // way.
            bundle.putSerializable("audio", null);
        }

        if (arguments.containsKey("messageRef")) {
            MessageRefUi messageRef = (MessageRefUi) this.arguments.get("messageRef");
            if (Parcelable.class.isAssignableFrom(MessageRefUi.class) || messageRef == null) {
                bundle.putParcelable("messageRef", (Parcelable) Parcelable.class.cast(messageRef));
                // messageRef is the last argument, so the bundle is complete and returned here.
                return bundle;
            }

            if (Serializable.class.isAssignableFrom(MessageRefUi.class)) {
                bundle.putSerializable("messageRef", (Serializable) Serializable.class.cast(messageRef));
                return bundle;
            }

            ArgumentChecks.throwUnsupported(MessageRefUi.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }

        // As with audio, an absent messageRef is written as a null entry.
        bundle.putSerializable("messageRef", null);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // With all values null, the part before mixHash is ((0+31)*31+0)*31 = 29791; mixHash then
        // combines it with the messageRef hash, 31 and the action id.
        return StringUtils3.mixHash((((getText() != null ? getText().hashCode() : 0) + 31) * 31 + (getAudio() != null ? getAudio().hashCode() : 0)) * 31, getMessageRef() != null ? getMessageRef().hashCode() : 0, 31, R.id.to_translate);
    }

    @Override
    public final String toString() {
        // MiscUtils supplies the builder holding the action id and the leading labels; null
        // arguments are appended as the text null.
        StringBuilder builder = MiscUtils.newBuilderIntStrings(R.id.to_translate, "ToTranslate(actionId=", "){text=").append(this.getText());
        builder.append(", audio=");
        builder.append(this.getAudio());
        builder.append(", messageRef=");
        builder.append(this.getMessageRef());
        builder.append("}");
        return builder.toString();
    }
}
