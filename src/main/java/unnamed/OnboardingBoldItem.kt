package unnamed

data class OnboardingBoldItem<T : Any>(
  override val item: T,
  override val primaryTitle: String = "",
  val titleId: Int? = null,
  val isSelectedByDefault: Boolean = false,
  val enabledItem: Boolean = true,
  val forceLtr: Boolean = false
): NumberState<T>(item, isSelectedByDefault)
