/*
 * Analytics event that records the chosen audio mode under the property key chosen_mode; equality
 * and hashing use only that string.
 */
package unnamed

class AudioModeBtn(val chosenMode: String) : AnalyticsEvent2 {
  override val name = "audio_mode_btn"
  override val properties = mapOf("chosen_mode" to chosenMode)
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AudioModeBtn) return false
    if (chosenMode != other.chosenMode) return false
    return true
  }

  override fun hashCode(): Int = chosenMode.hashCode()
  override fun toString(): String = "AudioModeBtn(chosenMode=$chosenMode)"

  companion object {
    /**
     * Prebuilt instances for the two known modes; the constructor still accepts any other string.
     */
    val pushToTalk = AudioModeBtn("push_to_talk")
    val handsFree = AudioModeBtn("hands_free")
  }
}
