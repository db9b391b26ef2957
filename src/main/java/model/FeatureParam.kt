package model

/** One param of a multi-choice feature. */
sealed interface FeatureParam {
    val key: String
    val title: String
}

/** A choice of one of [options] (option key to its title); [currentKey] is the chosen one. */
data class SingleChoiceParam(
    override val key: String,
    override val title: String,
    val options: List<Pair<String, String>>,
    val currentKey: String,
) : FeatureParam

/** A free text value, checked by [validator] before it is applied. */
data class InputParam(
    override val key: String,
    override val title: String,
    val value: String,
    val validator: InputValidator = InputValidator.Any,
) : FeatureParam

/** A JSON document. */
data class JsonParam(
    override val key: String,
    override val title: String,
    val json: String,
) : FeatureParam

/** The JSON text the screen hands on once it parsed and formatted it. */
data class JsonInputParam(val json: String)

data class ValidationResult(val isValid: Boolean, val error: String? = null)

/** Checks an [InputParam]'s text. */
fun interface InputValidator {
    fun validate(text: String): ValidationResult

    companion object {
        val Any = InputValidator { ValidationResult(true) }

        /** A whole number, e.g. a threshold. */
        val Number = InputValidator { text ->
            if (text.trim().toLongOrNull() != null) ValidationResult(true)
            else ValidationResult(false, "Not a number")
        }
    }
}
