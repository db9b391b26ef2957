/*
 * Pairs a named ruler with a second ruler whose name has " maximum" appended, for example "width"
 * and "width maximum"; toString returns the bare name.
 */
package unnamed;

public final class LabelWithMaximum implements NamedRulers {
    public final String name;
    public final RectRulers label;
    public final RectRulers maximumLabel;

    public LabelWithMaximum(String str) {
        this.name = str;
        this.label = new RectRulers(str);
        this.maximumLabel = new RectRulers(str.concat(" maximum"));
    }

    public final String toString() {
        return this.name;
    }
}
