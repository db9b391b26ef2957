/*
 * Value object grouping voice-activity detection, silence trimming and Bluetooth microphone
 * routing settings. Equality covers all ten fields, and hashCode is built to agree with it, while
 * toString prints each field with durations suffixed by ms. A speaking volume threshold of 4 takes
 * part in hashCode and toString without being a field, so it changes nothing between instances.
 */
package unnamed;

import com.rentavo.audio.recording.VadEngineImplementation;

/**
 * Immutable speech detection settings. The three duration fields are in milliseconds.
 */
public final class SpeechDetectionConfig {

    public final long speechDebounceMillis;

    public final boolean endOfSpeechEnabled;

    public final long silenceThresholdMillis;

    public final int volumeSilenceThreshold;

    public final VadEngineImplementation vadEngine;

    public final int energyBasedVadMinRmsThreshold;

    public final boolean realtimeLeadingSilenceTrimEnabled;

    public final boolean postRecordLeadingSilenceTrimEnabled;

    public final long realtimeLeadingSilenceTrimBufferDuration;

    public final boolean bluetoothMicAutoRoutingEnabled;

    public SpeechDetectionConfig(long speechDebounce, boolean endOfSpeechEnabled, long silenceThreshold, int volumeSilenceThreshold, VadEngineImplementation vadEngine, int energyBasedVadMinRmsThreshold, boolean realtimeLeadingSilenceTrimEnabled, boolean postRecordLeadingSilenceTrimEnabled, long realtimeLeadingSilenceTrimBufferDuration, boolean bluetoothMicAutoRoutingEnabled) {
        // Only vadEngine is null-checked; getClass throws NullPointerException when it is null.
        vadEngine.getClass();
        this.vadEngine = vadEngine;
        this.speechDebounceMillis = speechDebounce;
        this.endOfSpeechEnabled = endOfSpeechEnabled;
        this.silenceThresholdMillis = silenceThreshold;
        this.volumeSilenceThreshold = volumeSilenceThreshold;
        this.energyBasedVadMinRmsThreshold = energyBasedVadMinRmsThreshold;
        this.realtimeLeadingSilenceTrimEnabled = realtimeLeadingSilenceTrimEnabled;
        this.postRecordLeadingSilenceTrimEnabled = postRecordLeadingSilenceTrimEnabled;
        this.realtimeLeadingSilenceTrimBufferDuration = realtimeLeadingSilenceTrimBufferDuration;
        this.bluetoothMicAutoRoutingEnabled = bluetoothMicAutoRoutingEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference to the same object is equal at once; null or any other type is unequal.
        if (this != obj) {
            if (obj instanceof SpeechDetectionConfig) {
                SpeechDetectionConfig speechDetectionConfig = (SpeechDetectionConfig)obj;
                // Durations are compared as milliseconds and the engine by reference. All other
                // fields are compared by value.
                if (speechDebounceMillis == speechDetectionConfig.speechDebounceMillis && endOfSpeechEnabled == speechDetectionConfig.endOfSpeechEnabled && silenceThresholdMillis == speechDetectionConfig.silenceThresholdMillis && volumeSilenceThreshold == speechDetectionConfig.volumeSilenceThreshold && vadEngine == speechDetectionConfig.vadEngine && energyBasedVadMinRmsThreshold == speechDetectionConfig.energyBasedVadMinRmsThreshold && realtimeLeadingSilenceTrimEnabled == speechDetectionConfig.realtimeLeadingSilenceTrimEnabled && postRecordLeadingSilenceTrimEnabled == speechDetectionConfig.postRecordLeadingSilenceTrimEnabled && realtimeLeadingSilenceTrimBufferDuration == speechDetectionConfig.realtimeLeadingSilenceTrimBufferDuration && bluetoothMicAutoRoutingEnabled == speechDetectionConfig.bluetoothMicAutoRoutingEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals lists them, times 31 at each step;
        // booleans before the last go through HashUtils.combine.
        int g = HashUtils.combine(Long.hashCode(speechDebounceMillis) * 31, 31, endOfSpeechEnabled);
        int silenceHash = ((Long.hashCode(silenceThresholdMillis) + g) * 31);
        // The speaking volume threshold is fixed at 4.
        int volumeHash = ((4 + ((volumeSilenceThreshold + silenceHash) * 31)) * 31);
        // Using the engine's own hash stays consistent with equals, since reference-equal engines
        // share a hash.
        int iVadEngine = (vadEngine.hashCode() + volumeHash) * 31;
        return Boolean.hashCode(bluetoothMicAutoRoutingEnabled) + ((Long.hashCode(realtimeLeadingSilenceTrimBufferDuration) + HashUtils.combine(HashUtils.combine(((energyBasedVadMinRmsThreshold + iVadEngine) * 31), 31, realtimeLeadingSilenceTrimEnabled), 31, postRecordLeadingSilenceTrimEnabled)) * 31);
    }

    @Override
    public final String toString() {
        // Durations get an ms suffix: 300 prints as 300ms.
        String speechDebounceMillis2 = speechDebounceMillis + "ms";
        String silenceThresholdMillis2 = silenceThresholdMillis + "ms";
        String realtimeLeadingSilenceTrimBufferDuration2 = realtimeLeadingSilenceTrimBufferDuration + "ms";
        StringBuilder sb = new StringBuilder("SpeechDetectionConfig(speechDebounce=");
        sb.append(speechDebounceMillis2);
        sb.append(", endOfSpeechEnabled=");
        sb.append(endOfSpeechEnabled);
        sb.append(", silenceThreshold=");
        sb.append(silenceThresholdMillis2);
        sb.append(", volumeSilenceThreshold=");
        sb.append(volumeSilenceThreshold);
        // The constant is printed under its own label between the two volume-related fields.
        sb.append(", speakingVolumeThreshold=4, vadEngine=");
        sb.append(vadEngine);
        sb.append(", energyBasedVadMinRmsThreshold=");
        sb.append(energyBasedVadMinRmsThreshold);
        sb.append(", realtimeLeadingSilenceTrimEnabled=");
        // The labels passed are those placed around the two trim flags, ending just before the
        // buffer duration appended next.
        StringUtils3.appendBooleanPair(sb, realtimeLeadingSilenceTrimEnabled, ", postRecordLeadingSilenceTrimEnabled=", postRecordLeadingSilenceTrimEnabled, ", realtimeLeadingSilenceTrimBufferDuration=");
        sb.append(realtimeLeadingSilenceTrimBufferDuration2);
        sb.append(", bluetoothMicAutoRoutingEnabled=");
        sb.append(bluetoothMicAutoRoutingEnabled);
        sb.append(")");
        return sb.toString();
    }
}
