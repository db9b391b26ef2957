package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class WordNormalizer {
    public static final Set punctuation = SetsKt.setOf(new Character[]{'\'', '-', '.', ',', '?', '!'});

    /**
     * Keeps letters and the six marks ' - . , ? !. Whitespace characters become spaces, and
     * everything else is dropped.
     */
    public static String normalize(String word) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            if (CharsKt.isWhitespace(c)) {
                buffer.append(' ');
            } else if (Character.isLetter(c) || punctuation.contains(Character.valueOf(c))) {
                buffer.append(c);
            }
        }
        String str = buffer.toString();

        // Splitting and then dropping empty parts collapses runs of spaces, so words come back
        // joined by single spaces.
        Iterable parts = StringsKt.split(str, new char[]{' '}, false, 0);
        ArrayList nonEmpty = new ArrayList();
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                nonEmpty.add(part);
            }
        }
        return CollectionsKt.joinToString(nonEmpty, " ", "", "", -1, "...", null);
    }
}
