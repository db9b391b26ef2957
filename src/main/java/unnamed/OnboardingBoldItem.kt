package unnamed

data class OnboardingBoldItem<T : Any>(
  val item: T,
  val primaryTitle: String = "",
  val titleId: Int? = null,
  val isSelectedByDefault: Boolean = false,
  val enabledItem: Boolean = true,
  val forceLtr: Boolean = false
): ValueState(item, isSelectedByDefault) {
  // The row's value is the wrapped item, its description the title, as the other list rows.
  override fun computeValue(): T = item

  override fun describe(): String = primaryTitle
}
