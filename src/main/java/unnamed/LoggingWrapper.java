/*
 * JsonStringWriter that writes through the superclass when enabled is true, and otherwise writes
 * strings raw to the sink.
 */
package unnamed;

public final class LoggingWrapper extends JsonStringWriter {
    public final boolean enabled;

    public LoggingWrapper(StringSink stringSink, boolean enabled) {
        super(stringSink);
        this.enabled = enabled;
    }

    @Override
    public final void writeString(String s) {
        // getClass throws on a null string before either path runs.
        s.getClass();
        if (this.enabled) {
            super.writeString(s);
        } else {
            ((StringSink) this.target).write(s);
        }
    }
}
