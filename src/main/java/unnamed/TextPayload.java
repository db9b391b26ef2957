/*
 * Carries one string, stored unchanged, as a payload.
 */
package unnamed;

public final class TextPayload extends Payload {

    public final String text;

    public TextPayload(String str) {
        this.text = str;
    }
}
