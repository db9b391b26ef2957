/*
 * Keeps one UTF-8 Charset, looked up by name once at class load.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Utf8Charsets {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
