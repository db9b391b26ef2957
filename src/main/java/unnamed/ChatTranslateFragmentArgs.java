/*
 * Holds and reads the navigation arguments of the chat translate screen. fromBundle fills a
 * key-to-value map with a required "text" string and optional "audio" and "messageRef" values, and
 * the getters cast entries back out of that map. equals, hashCode and toString work only through
 * the getters and the map's keys.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.rentavo.presentation.parcelable.AudioLocationUi;
import com.rentavo.presentation.parcelable.MessageRefUi;

import java.io.Serializable;
import java.util.HashMap;

public final class ChatTranslateFragmentArgs implements NavArgs {
    /**
     * Keys are "text", "audio" and "messageRef"; fromBundle always stores all three, writing null
     * for absent optional ones.
     */
    public final HashMap arguments = new HashMap();

    /**
     * A missing or null "text" throws IllegalArgumentException, as Safe Args' readers do.
     */
    public static ChatTranslateFragmentArgs fromBundle(Bundle bundle) {
        ChatTranslateFragmentArgs chatTranslateFragmentArgs = new ChatTranslateFragmentArgs();
        // Sets the class loader before reading values, so the Parcelable or Serializable arguments
        // are unpacked with this app's classes.
        bundle.setClassLoader(ChatTranslateFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("text")) {
            String string = bundle.getString("text");
            if (string != null) {
                chatTranslateFragmentArgs.arguments.put("text", string);
                if (bundle.containsKey("audio")) {
                    // Both argument types are fixed at compile time, so this check gives the same
                    // answer on every call; the throw branch is reached only if neither interface
                    // is implemented.
                    if (Parcelable.class.isAssignableFrom(AudioLocationUi.class) || Serializable.class.isAssignableFrom(AudioLocationUi.class)) {
                        chatTranslateFragmentArgs.arguments.put("audio", (AudioLocationUi) bundle.get("audio"));
                    } else {
                        throw new UnsupportedOperationException(AudioLocationUi.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    // An absent optional key is stored as null, so an instance from fromBundle
                    // holds the key either way.
                    chatTranslateFragmentArgs.arguments.put("audio", null);
                }
                if (bundle.containsKey("messageRef")) {
                    if (Parcelable.class.isAssignableFrom(MessageRefUi.class) || Serializable.class.isAssignableFrom(MessageRefUi.class)) {
                        chatTranslateFragmentArgs.arguments.put("messageRef", (MessageRefUi) bundle.get("messageRef"));
                    } else {
                        throw new UnsupportedOperationException(MessageRefUi.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    chatTranslateFragmentArgs.arguments.put("messageRef", null);
                }
                return chatTranslateFragmentArgs;
            }
            // A key present with a null value fails here; an absent key fails just below.
            throw new IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (ChatTranslateFragmentArgs.class != object.getClass()) {
                return false;
            }
            ChatTranslateFragmentArgs chatTranslateFragmentArgs = (ChatTranslateFragmentArgs) object;
            // Key presence is compared before value, so a map holding "text" mapped to null is not
            // equal to one without the key.
            if (this.arguments.containsKey("text") != chatTranslateFragmentArgs.arguments.containsKey("text")) {
                return false;
            }
            // Null-aware comparison: two null texts match, one null and one non-null do not.
            if (getText() != null ? !getText().equals(chatTranslateFragmentArgs.getText()) : chatTranslateFragmentArgs.getText() != null) {
                return false;
            }
            if (this.arguments.containsKey("audio") != chatTranslateFragmentArgs.arguments.containsKey("audio")) {
                return false;
            }
            if (getAudio() != null ? !getAudio().equals(chatTranslateFragmentArgs.getAudio()) : chatTranslateFragmentArgs.getAudio() != null) {
                return false;
            }
            if (this.arguments.containsKey("messageRef") != chatTranslateFragmentArgs.arguments.containsKey("messageRef")) {
                return false;
            }
            return getMessageRef() != null ? getMessageRef().equals(chatTranslateFragmentArgs.getMessageRef()) : chatTranslateFragmentArgs.getMessageRef() == null;
        }
        return false;
    }

    /**
     * Returns null both when the key is absent and when it was stored as null.
     */
    public final AudioLocationUi getAudio() {
        return (AudioLocationUi) this.arguments.get("audio");
    }

    public final MessageRefUi getMessageRef() {
        return (MessageRefUi) this.arguments.get("messageRef");
    }

    public final String getText() {
        return (String) this.arguments.get("text");
    }

    public final int hashCode() {
        // Each null value contributes 0, so with all three null the result is ((0 + 31) * 31 + 0)
        // * 31 + 0 = 29791.
        return ((((getText() != null ? getText().hashCode() : 0) + 31) * 31) + (getAudio() != null ? getAudio().hashCode() : 0)) * 31
                + (getMessageRef() != null ? getMessageRef().hashCode() : 0);
    }

    public final String toString() {
        return "ChatTranslateFragmentArgs{text=" + getText() + ", audio=" + getAudio() + ", messageRef=" + getMessageRef() + "}";
    }
}
