/*
 * JSON reader over a char array, handing the array to AbstractJsonReader.
 */
package unnamed;

public final class CharArrayJsonReader extends AbstractJsonReader {
    public CharArrayJsonReader(char[] chars) {
        super(chars);
    }
}
