package unnamed;

import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;

public abstract class DailyWordUiStateMapper {

    public static final DailyWordUiState DEFAULT = new DailyWordUiState(3328, ListUtils.listOf(new String[]{"", ""}));

    public static final DailyWordUiState toUiState(StudentDailyWord studentDailyWord) {
        studentDailyWord.getClass();
        studentDailyWord.id.getClass();
        return new DailyWordUiState(studentDailyWord.word, "", studentDailyWord.examples.items, studentDailyWord.definition, studentDailyWord.partOfSpeech, studentDailyWord.transcription, studentDailyWord.audioUrl, studentDailyWord.translation, studentDailyWord.id, studentDailyWord.isLearned, studentDailyWord.exampleSentence, studentDailyWord.exampleTranslation);
    }
}
