/*
 * An immutable set of five screen recording flags, marked for kotlinx serialization. Three
 * constructors build it: one takes a bitmask of which fields were present and forces each missing
 * one to false, one takes all five values directly, and the no-argument one sets everything to
 * false. equals, hashCode and toString all cover the same five fields in the same order.
 */
package unnamed;

@kotlinx.serialization.Serializable
public final class ScreenRecordingConfig {
    public final boolean isEnabled;
    public final boolean recordAll;
    public final boolean recordOnboarding;
    public final boolean recordDailyChat;
    public final boolean recordPracticeZoneChat;

    /**
     * Bit n of seenMask guards the n-th boolean in declaration order, from 1 for isEnabled through
     * 0x10 for recordPracticeZoneChat. With seenMask 0b00011 and all arguments true, isEnabled and
     * recordAll are true and the other three are false. Because every default is false, a set bit
     * with a false argument gives the same result as a clear bit.
     */
    public ScreenRecordingConfig(int seenMask, boolean isEnabled, boolean recordAll, boolean recordOnboarding, boolean recordDailyChat, boolean recordPracticeZoneChat) {
        if ((seenMask & 1) == 0) {
            this.isEnabled = false;
        } else {
            this.isEnabled = isEnabled;
        }
        if ((seenMask & 2) == 0) {
            this.recordAll = false;
        } else {
            this.recordAll = recordAll;
        }
        if ((seenMask & 4) == 0) {
            this.recordOnboarding = false;
        } else {
            this.recordOnboarding = recordOnboarding;
        }
        if ((seenMask & 8) == 0) {
            this.recordDailyChat = false;
        } else {
            this.recordDailyChat = recordDailyChat;
        }
        if ((seenMask & 0x10) == 0) {
            this.recordPracticeZoneChat = false;
        } else {
            this.recordPracticeZoneChat = recordPracticeZoneChat;
        }
    }

    public ScreenRecordingConfig(boolean isEnabled, boolean recordAll, boolean recordOnboarding, boolean recordDailyChat, boolean recordPracticeZoneChat) {
        this.isEnabled = isEnabled;
        this.recordAll = recordAll;
        this.recordOnboarding = recordOnboarding;
        this.recordDailyChat = recordDailyChat;
        this.recordPracticeZoneChat = recordPracticeZoneChat;
    }

    /**
     * Delegates to the five-argument constructor with all false, matching the default that the
     * mask constructor uses for absent fields.
     */
    public ScreenRecordingConfig() {
        this(false, false, false, false, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenRecordingConfig)) {
            return false;
        }

        ScreenRecordingConfig screenRecordingConfig = (ScreenRecordingConfig) obj;
        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch.
        if (this.isEnabled != screenRecordingConfig.isEnabled) {
            return false;
        }
        if (this.recordAll != screenRecordingConfig.recordAll) {
            return false;
        }
        if (this.recordOnboarding != screenRecordingConfig.recordOnboarding) {
            return false;
        }
        if (this.recordDailyChat != screenRecordingConfig.recordDailyChat) {
            return false;
        }
        return this.recordPracticeZoneChat == screenRecordingConfig.recordPracticeZoneChat;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of isEnabled times 31 and passes it through HashUtils.combine with
        // 31 and each of recordAll, recordOnboarding and recordDailyChat in turn, then adds the
        // hash of recordPracticeZoneChat. It covers the same five fields that equals compares.
        return Boolean.hashCode(this.recordPracticeZoneChat) + HashUtils.combine(HashUtils.combine(HashUtils.combine(Boolean.hashCode(this.isEnabled) * 31, 31, this.recordAll), 31, this.recordOnboarding), 31, this.recordDailyChat);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ScreenRecordingConfig(isEnabled=");
        sb2.append(this.isEnabled);
        sb2.append(", recordAll=");
        sb2.append(this.recordAll);
        sb2.append(", recordOnboarding=");
        // The remaining two labels and three values go to StringUtils3 helpers, with ")" passed
        // last as the closing text.
        StringUtils3.appendBooleanPair(sb2, this.recordOnboarding, ", recordDailyChat=", this.recordDailyChat, ", recordPracticeZoneChat=");
        return StringUtils3.appendBooleanAndClose(sb2, this.recordPracticeZoneChat, ")");
    }
}
