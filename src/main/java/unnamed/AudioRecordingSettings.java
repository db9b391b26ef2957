/*
 * Builds, once at class load, the "audio-recording" settings section: ten settings whose starting
 * values come from UserConfiguration.DEFAULT, fixed literals and the VAD engine entries. Numbers
 * and durations are turned into text for the InputParam fields, switches take their booleans
 * directly, and the engine choice is a list of name and title pairs. Only three inputs and the
 * finished section are kept in static fields; the other settings are reachable only through the
 * section.
 */
package unnamed;

import com.rentavo.domain.feature_toggles.IAudioRecordingFeature$VadEngineImplementation;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.time.DurationUnit;

public final class AudioRecordingSettings {
  public static final AudioRecordingSettings INSTANCE = new AudioRecordingSettings();
  /**
   * These three are public fields, unlike the other seven settings, so they can be read directly
   * as well as through the section.
   */
  public static final InputParam volumeSilenceThreshold;
  public static final InputParam silenceThreshold;
  public static final InputParam speechDebounce;
  public static final SettingSection audioRecordingSection;

  static {
    UserConfiguration.Companion.getClass();
    UserConfiguration defaults = UserConfiguration.DEFAULT;
    // The default volume threshold is a fraction scaled to a percentage, cut to an int and passed
    // to clamp with bounds 0 and 100; 0.257 gives 25.7, then 25, then "25".
    String volumeThresholdValue = String.valueOf(MathUtils.clamp((int) (defaults.soundClassifierConfigs.volumeThreshold * 100.0f), 0, 100));
    volumeSilenceThreshold =
      new InputParam("volume-silence-threshold",
        "Volume/Confidence Threshold (0-100)", null, volumeThresholdValue, new InputValidator((byte) 1), 4);
    float silenceSeconds = defaults.soundClassifierConfigs.silenceSeconds;
    DurationCompanion durationCompanion = Duration.Companion;
    DurationUnit unit = DurationUnit.MILLISECONDS;
    // Seconds become whole milliseconds by truncation before conversion, so 1.5 gives 1500 ms,
    // which is then turned into text by Duration.toString.
    String silenceDurationValue = Duration.toString(DurationUtils.toDuration((int) (silenceSeconds * 1000.0f), unit));
    silenceThreshold =
      new InputParam("silence-threshold", "Silence Threshold (e.g. 1s500ms)", null, silenceDurationValue, new InputValidator((byte) 1), 4);
    // The debounce default is a fixed 500 ms, not read from the configuration.
    String speechDebounceValue = Duration.toString(DurationUtils.toDuration(500, unit));
    speechDebounce =
      new InputParam("speech-debounce", "Speech Debounce (e.g. 1s500ms)", null, speechDebounceValue, new InputValidator((byte) 1), 4);
    EntryList vadEntries = IAudioRecordingFeature$VadEngineImplementation.entries;
    int capacity = IterableUtils.collectionSizeOrDefault(vadEntries, 10);
    // Sized from the entry count, with 10 passed as the fallback.
    ArrayList<Pair<String, String>> choiceList = new ArrayList<>(capacity);
    ReadOnlyList entryList = (ReadOnlyList) vadEntries;
    IndexedIterator iterator = new IndexedIterator(entryList, (byte) 0);
    // Each engine entry, in iteration order, becomes a pair of its constant name and its title.
    while (iterator.hasNext()) {
      IAudioRecordingFeature$VadEngineImplementation implementation = (IAudioRecordingFeature$VadEngineImplementation) iterator.next();
      String name = implementation.name();
      String title = implementation.title;
      choiceList.add(new Pair<>(name, title));
    }
    SlideList vadEngineChoices = Lists.ofAll(choiceList);
    SingleChoiceParam vadEngine =
      new SingleChoiceParam("vad-engine-implementation",
        "VAD Engine Implementation", vadEngineChoices, "DEFAULT");
    UserConfiguration.Companion.getClass();
    UserConfiguration configuration = UserConfiguration.DEFAULT;
    String energyThresholdValue = String.valueOf(configuration.energyBasedVadMinRmsThreshold);
    InputParam energyThreshold =
      new InputParam("energy-based-vad-min-rms-threshold",
        "Energy VAD Min RMS Threshold", null, energyThresholdValue, new InputValidator((byte) 1), 4);
    SwitchParam bluetoothMicAutoRouting =
      new SwitchParam("bluetooth-mic-auto-routing-enabled",
        "Bluetooth Mic Auto Routing", configuration.enableBluetoothMicAutoRouting);
    SwitchParam leadingSilenceTrim =
      new SwitchParam("realtime-leading-silence-trim-enabled",
        "Trim Leading Silence (on-fly)", configuration.enableHandsFreeRollingBuffer);
    SwitchParam postRecordTrim =
      new SwitchParam("post-record-leading-silence-trim-enabled",
        "Trim Leading Silence (post-record)", false);
    // Integer division turns bytes into whole kilobytes, rounding down, so 9000 gives 8.
    String compressedSizeValue = String.valueOf(configuration.minimumCompressedRecordingSize / 1024L);
    InputParam minCompressedSize =
      new InputParam("min-compressed-file-size-kbytes",
        "Min Compressed Recording Size (kBytes, e.g. 8)", null, compressedSizeValue, new InputValidator((byte) 1), 4);
    String bufferDurationValue = Duration.toString(configuration.leadingSilenceTrimBufferDuration);
    InputParam leadingTrimBuffer =
      new InputParam("realtime-leading-silence-trim-buffer-duration-ms",
        "Realtime Trim Buffer (e.g. 4s)", null, bufferDurationValue, new InputValidator((byte) 1), 4);

    // The order here is the order the settings appear in within the section.
    SlideList items =
      Lists.of(new Setting[]{
        bluetoothMicAutoRouting,
        leadingSilenceTrim,
        postRecordTrim,
        leadingTrimBuffer,
        vadEngine,
        energyThreshold,
        minCompressedSize,
        volumeSilenceThreshold,
        silenceThreshold,
        speechDebounce
      });
    audioRecordingSection = new SettingSection("audio-recording", "Audio Recording Settings", items);
  }
}
