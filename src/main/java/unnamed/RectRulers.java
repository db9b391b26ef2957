/*
 * Holds four Ruler objects for the sides of a named rectangle and hands them out through the
 * RulerSource getters, with the name used only by toString.
 */
package unnamed;

public final class RectRulers implements RulerSource {
    public final Ruler bottomRuler;
    public final String name;
    public final Ruler leftRuler;
    public final Ruler rightRuler;
    public final Ruler topRuler;

    public RectRulers(String str) {
        this.name = str;
        // Left and right rulers are built with byte 1, top and bottom with byte 0. Each is a
        // separate instance, so the two sides on an axis remain distinct.
        this.leftRuler = new Ruler(null, (byte) 1);
        this.topRuler = new Ruler(null, (byte) 0);
        this.rightRuler = new Ruler(null, (byte) 1);
        this.bottomRuler = new Ruler(null, (byte) 0);
    }

    @Override
    public final Ruler getBottomRuler() {
        return this.bottomRuler;
    }

    @Override
    public final Ruler getLeftRuler() {
        return this.leftRuler;
    }

    @Override
    public final Ruler getRightRuler() {
        return this.rightRuler;
    }

    @Override
    public final Ruler getTopRuler() {
        return this.topRuler;
    }

    public final String toString() {
        // Passes the closing parenthesis, the prefix and the name to HashUtils.wrap.
        return HashUtils.wrap(')', "RectRulers(", this.name);
    }
}
