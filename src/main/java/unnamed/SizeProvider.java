/*
 * Read-only contract exposing a Style, a long start time and a float fraction.
 */
package unnamed;

public interface SizeProvider {
    public Style getStyle();

    public long getStartTime();

    public float getFraction();
}
