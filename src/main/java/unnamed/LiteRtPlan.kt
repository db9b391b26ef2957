package unnamed

/** A model loaded on LiteRT ([primary]), or why LiteRT declined it ([secondary]); both null when none was asked. */
class LiteRtPlan(val primary: ModelRunner?, val secondary: String?)
