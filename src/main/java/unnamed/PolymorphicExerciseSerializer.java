/*
 * Picks the serializer for a JSON card by reading its type field. c extracts the string under
 * type, maps each known name to that card's own serializer, and falls back to the no-op card
 * serializer for anything else, passing the name to an9.a.j. A missing field or any failure while
 * reading leaves the name empty, which also lands on the fallback. The shared INSTANCE is built
 * for BaseCardDto.
 */
package unnamed;

import java.util.Objects;

import kotlin.Result;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

public final class PolymorphicExerciseSerializer extends uk4 {
    public static final PolymorphicExerciseSerializer INSTANCE = new PolymorphicExerciseSerializer(Reflection.getOrCreateKotlinClass(BaseCardDto.class));

    @Override
    public final jo2 c(JsonElement jsonElement) {
        Object obj = null;
        // A null element throws NullPointerException here, before the try.
        Objects.requireNonNull(jsonElement);
        // Any throwable while reading the field is caught and kept as a Result.Failure, so
        // malformed JSON falls through to the fallback instead of escaping.
        try {
            yz7 unit = Result.b;
            JsonElement jsonElement2 = (JsonElement) bl4.f(jsonElement).get("type");
            obj = jsonElement2 != null ? bl4.g(jsonElement2).b() : null;
        } catch (Throwable th) {
            yz7 unit2 = Result.b;
            obj = new Result.Failure(th);
        }
        // A failure and a missing field both end up as the empty name.
        String str = (String) (!(obj instanceof Result.Failure) ? obj : null);
        if (str == null) {
            str = "";
        }
        // Names must match exactly, case included: "Tip" or " tip" falls to default.
        switch (str) {
            case "alternative_phrasal_verbs":
                jo2 serializer = (jo2) AlternativePhrasalVerbsDto.Companion.serializer();
                return serializer;
            case "example_words":
                jo2 serializer2 = (jo2) ExampleWordsDto.Companion.serializer();
                return serializer2;
            case "fill_missing_words":
                jo2 serializer3 = (jo2) FillMissingWordsDto.Companion.serializer();
                return serializer3;
            case "grammar_rule":
                jo2 serializer4 = (jo2) GrammarRuleDto.Companion.serializer();
                return serializer4;
            case "minimal_pairs":
                jo2 serializer5 = (jo2) MinimalPairsDto.Companion.serializer();
                return serializer5;
            case "my_message_grammar":
                jo2 serializer6 = (jo2) MyMessageGrammarDto.Companion.serializer();
                return serializer6;
            case "my_message_pronunciation":
                jo2 serializer7 = (jo2) MyMessagePronunciationDto.Companion.serializer();
                return serializer7;
            case "my_message_vocabulary":
                jo2 serializer8 = (jo2) MyMessageVocabularyDto.Companion.serializer();
                return serializer8;
            case "practice_pronunciation":
                jo2 serializer9 = (jo2) PracticePronunciationDto.Companion.serializer();
                return serializer9;
            case "tip":
                jo2 serializer10 = (jo2) TipDto.Companion.serializer();
                return serializer10;
            case "video":
                jo2 serializer11 = (jo2) VideoDto.Companion.serializer();
                return serializer11;
            default:
                // Example: an element with no type field gives the empty name, so the no-op
                // serializer is returned and the reported message is only the prefix.
                KSerializer noOpSerializer = NoOpCardDto.Companion.serializer();
                an9.a.j("noOp serializer for ".concat(str));
                return (jo2) noOpSerializer;
        }
    }

    public PolymorphicExerciseSerializer(em4 em4Var) {
        super(em4Var);
    }
}
