/*
 * Holds two fixed lookup tables from lowercase ARPABET-style phoneme codes to IPA strings, built
 * once in the static initializer and exposed as public static fields. Only the ah vowel (and ax0
 * in the extended table) carries a stress digit in its key, so a code such as "iy1" has no entry
 * in either table.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public abstract class ArpabetIpa {

    /**
     * Vowels without length marks, e.g. "iy" gives "i" and "er" gives the rhotic "ɚ".
     */
    public static final Map<String, String> basicIpa;

    /**
     * Has every key of basicIpa plus ax0, ea, ia, oh and ua; shared vowels differ, e.g. "iy" gives
     * "iː", "eh" gives "e", "ow" gives "əʊ".
     */
    public static final Map<String, String> extendedIpa;

    static {
        // "ah0" and "ah1" split one vowel by stress into "ə" and "ʌ"; "y" maps to IPA "j".
        Pair[] pairArr = {new Pair("aa", "ɑ"), new Pair("ae", "æ"), new Pair("ah0", "ə"), new Pair("ah1", "ʌ"), new Pair("ao", "ɔ"), new Pair("aw", "aʊ"), new Pair("ay", "aɪ"), new Pair("b", "b"), new Pair("ch", "tʃ"), new Pair("d", "d"), new Pair("dh", "ð"), new Pair("eh", "ɛ"), new Pair("er", "ɚ"), new Pair("ey", "eɪ"), new Pair("f", "f"), new Pair("g", "g"), new Pair("hh", "h"), new Pair("ih", "ɪ"), new Pair("iy", "i"), new Pair("jh", "dʒ"), new Pair("k", "k"), new Pair("l", "l"), new Pair("m", "m"), new Pair("n", "n"), new Pair("ng", "ŋ"), new Pair("ow", "oʊ"), new Pair("oy", "ɔɪ"), new Pair("p", "p"), new Pair("r", "r"), new Pair("s", "s"), new Pair("sh", "ʃ"), new Pair("t", "t"), new Pair("th", "θ"), new Pair("uh", "ʊ"), new Pair("uw", "u"), new Pair("v", "v"), new Pair("w", "w"), new Pair("y", "j"), new Pair("z", "z"), new Pair("zh", "ʒ")};
        basicIpa = kotlin.collections.b.f(pairArr);
        extendedIpa = kotlin.collections.b.f(new Pair[]{new Pair("aa", "ɑː"), new Pair("ae", "æ"), new Pair("ah0", "ə"), new Pair("ah1", "ʌ"), new Pair("ao", "ɔː"), new Pair("aw", "aʊ"), new Pair("ax0", "ə"), new Pair("ay", "aɪ"), new Pair("b", "b"), new Pair("ch", "tʃ"), new Pair("d", "d"), new Pair("dh", "ð"), new Pair("ea", "eə"), new Pair("eh", "e"), new Pair("er", "ɜː"), new Pair("ey", "eɪ"), new Pair("f", "f"), new Pair("g", "g"), new Pair("hh", "h"), new Pair("ia", "ɪə"), new Pair("ih", "ɪ"), new Pair("iy", "iː"), new Pair("jh", "dʒ"), new Pair("k", "k"), new Pair("l", "l"), new Pair("m", "m"), new Pair("n", "n"), new Pair("ng", "ŋ"), new Pair("oh", "ɒ"), new Pair("ow", "əʊ"), new Pair("oy", "ɔɪ"), new Pair("p", "p"), new Pair("r", "r"), new Pair("s", "s"), new Pair("sh", "ʃ"), new Pair("t", "t"), new Pair("th", "θ"), new Pair("ua", "ʊə"), new Pair("uh", "ʊ"), new Pair("uw", "uː"), new Pair("v", "v"), new Pair("w", "w"), new Pair("y", "j"), new Pair("z", "z"), new Pair("zh", "ʒ")});
    }
}
