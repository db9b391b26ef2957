/*
 * Builds DailyWordUiState values: a blank DEFAULT, and toUiState, which copies a
 * StudentDailyWord's fields across in order.
 */
package unnamed;

import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;

public abstract class DailyWordUiStateMapper {

    /**
     * Placeholder state made of blank strings, a two-entry list of blanks, not completed, and a
     * null usage context.
     */
    public static final DailyWordUiState DEFAULT = new DailyWordUiState("", "", java.util.Arrays.asList(new String[]{"", ""}), "", "", "", "", "", "", false, null, "");

    public static final DailyWordUiState toUiState(StudentDailyWord studentDailyWord) {
        // Both the word and its id must be non-null or NullPointerException is thrown, though the
        // id is not copied into the result.
        studentDailyWord.getClass();
        studentDailyWord.getWordId().getClass();
        // The word's labels carry no levels here; the category stays empty.
        return new DailyWordUiState(studentDailyWord.getGifUrl(), "", java.util.Collections.emptyList(), studentDailyWord.getText(), studentDailyWord.getPhones(), studentDailyWord.getDefinition(), studentDailyWord.getExample(), studentDailyWord.getTranslation(), studentDailyWord.getAudioBase64(), studentDailyWord.isCompleted(), studentDailyWord.getUsageContext(), studentDailyWord.getUsageDate());
    }
}
