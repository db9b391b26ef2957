/*
 * Property-change callback that logs "Speech" or "Silence" to LogHolder.logger, but only when the
 * Boolean value actually changes. Equal old and new values log nothing.
 */
package unnamed;

public final class SpeechStateListener extends pn6 {
    public final void f(Object oldValue, wm4 property, Object newValue) {
        property.getClass();
        boolean isSpeech = (Boolean) newValue;
        if (((Boolean) oldValue).booleanValue() == isSpeech) return;
        if (isSpeech) {
            LogHolder.logger.i("Speech");
        } else {
            LogHolder.logger.i("Silence");
        }
    }

    public SpeechStateListener(Object oldValue) {
        super(oldValue);
    }

}
