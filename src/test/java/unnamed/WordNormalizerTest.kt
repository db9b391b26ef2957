/*
 * Checks that normalization drops digits and # and collapses tabs, newlines and runs of spaces
 * into single spaces, trimming both ends.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class WordNormalizerTest {
    @Test
    fun keepsLettersAndTheSixMarksAndJoinsWordsBySingleSpaces() {
        assertEquals("Hello, world!!", WordNormalizer.normalize("  Hello,   world!! #1 "))
        assertEquals("it's a well-known word.", WordNormalizer.normalize("it's\ta\nwell-known  word."))
    }
}
