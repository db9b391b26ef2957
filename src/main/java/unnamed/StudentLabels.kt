package unnamed

import kotlinx.serialization.Serializable

/** Labels of a daily word. */
class StudentLabels
