package unnamed

/** How a tap changed a checkable row. */
enum class SelectionChange { CHECKED, UNCHECKED }
