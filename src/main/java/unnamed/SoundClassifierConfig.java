/*
 * A serializable value that holds a confidence threshold and a window duration, with field-based
 * equality, hashing and a string form. The constructor takes a bitmask of the fields seen during
 * decoding and fails unless both fields were present.
 */
package unnamed;

@Serializable
public final class SoundClassifierConfig {
  public final float confidenceThreshold;
  public final float windowDuration;

  public SoundClassifierConfig(int seen1, float confidenceThreshold, float windowDuration) {
    // Bit 0 marks confidenceThreshold and bit 1 marks windowDuration, so a seen1 of 1 or 2 reports
    // a missing field. The throw null line ends construction if the helper ever returns.
    if ((seen1 & 3) != 3) {
      SerializationHelpers.throwMissingFieldException(seen1, 3, SoundClassifierConfigSerializer.INSTANCE.getDescriptor());
      throw null;
    }

    this.confidenceThreshold = confidenceThreshold;
    this.windowDuration = windowDuration;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SoundClassifierConfig)) return false;

    SoundClassifierConfig that = (SoundClassifierConfig) o;

    // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
    // Float.hashCode, so equal objects always hash alike.
    if (Float.compare(confidenceThreshold, that.confidenceThreshold) != 0) return false;
    return Float.compare(windowDuration, that.windowDuration) == 0;
  }

  @Override
  public final int hashCode() {
    int result = Float.hashCode(confidenceThreshold);
    result = 31 * result + Float.hashCode(windowDuration);
    return result;
  }

  @Override
  public final String toString() {
    return "SoundClassifierConfigsDto(confidenceThreshold=" + confidenceThreshold + ", windowDuration=" + windowDuration + ")";
  }

  public static final OffersMetaDataCompanion Companion = new OffersMetaDataCompanion();
}
