/*
 * Singleton analytics event with a fixed name. Equality is by type, so every instance equals
 * INSTANCE, and hashCode is a constant to stay consistent with that.
 */
package unnamed;

public final class SaveToVocabularyFromTakeawayEvent implements AnalyticsEvent2 {
    public static final SaveToVocabularyFromTakeawayEvent INSTANCE = new SaveToVocabularyFromTakeawayEvent();

    @Override // unnamed.AnalyticsEvent2
    public String getName() {
        return "save_to_vocabulary_from_takeaway";
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SaveToVocabularyFromTakeawayEvent);
    }

    public int hashCode() {
        return -653779665;
    }

    public String toString() {
        return "SaveToVocabularyFromTakeaway";
    }
}
