/*
 * Immutable set of five session-replay switches with value equality, serialized by
 * SessionReplayConfigsSerializer. Its only constructor takes a presence mask, so a field absent
 * from the mask starts as false.
 */
package unnamed;

@kotlinx.serialization.Serializable(with = SessionReplayConfigsSerializer.class)
public final class SessionReplayConfigs {
    public static final SessionReplayConfigsCompanion Companion = new SessionReplayConfigsCompanion();
    public final boolean isEnabled;
    public final boolean recordAll;
    public final boolean recordDailyChat;
    public final boolean recordOnboarding;
    public final boolean recordPracticeZoneChat;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SessionReplayConfigs) {
            SessionReplayConfigs that = (SessionReplayConfigs) other;
            // equals and hashCode compare the same five flags in the same order, so equal configs
            // hash alike.
            return this.isEnabled == that.isEnabled && this.recordAll == that.recordAll && this.recordOnboarding == that.recordOnboarding && this.recordDailyChat == that.recordDailyChat && this.recordPracticeZoneChat == that.recordPracticeZoneChat;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the five Boolean hashes, in the order that equals
        // checks them.
        return (((((((Boolean.hashCode(this.isEnabled) * 31) + Boolean.hashCode(this.recordAll)) * 31) + Boolean.hashCode(this.recordOnboarding)) * 31) + Boolean.hashCode(this.recordDailyChat)) * 31) + Boolean.hashCode(this.recordPracticeZoneChat);
    }

    @Override
    public String toString() {
        return "SessionReplayConfigsDto(isEnabled=" + this.isEnabled + ", recordAll=" + this.recordAll + ", recordOnboarding=" + this.recordOnboarding + ", recordDailyChat=" + this.recordDailyChat + ", recordPracticeZoneChat=" + this.recordPracticeZoneChat + ")";
    }

    /**
     * Bit 1 guards isEnabled, 2 recordAll, 4 recordOnboarding, 8 recordDailyChat and 16
     * recordPracticeZoneChat; the bits follow the parameter order, not the field order. For seen1
     * = 5, only isEnabled and recordOnboarding take the passed values, and the other three are
     * false whatever was passed.
     */
    public SessionReplayConfigs(int seen1, boolean isEnabled, boolean recordAll, boolean recordOnboarding, boolean recordDailyChat, boolean recordPracticeZoneChat) {
        if ((seen1 & 1) == 0) {
            this.isEnabled = false;
        } else {
            this.isEnabled = isEnabled;
        }
        if ((seen1 & 2) == 0) {
            this.recordAll = false;
        } else {
            this.recordAll = recordAll;
        }
        if ((seen1 & 4) == 0) {
            this.recordOnboarding = false;
        } else {
            this.recordOnboarding = recordOnboarding;
        }
        if ((seen1 & 8) == 0) {
            this.recordDailyChat = false;
        } else {
            this.recordDailyChat = recordDailyChat;
        }
        if ((seen1 & 16) == 0) {
            this.recordPracticeZoneChat = false;
        } else {
            this.recordPracticeZoneChat = recordPracticeZoneChat;
        }
    }
}
