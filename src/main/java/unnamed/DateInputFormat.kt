/*
 * Pairs a date pattern with its delimiter character.
 */
package unnamed

data class DateInputFormat(
    val patternWithDelimiters: String,
    val delimiter: Char
) {
    /**
     * For example, "dd.MM.yyyy" with '.' gives "ddMMyyyy".
     */
    val patternWithoutDelimiters: String = patternWithDelimiters.replace(delimiter.toString(), "")
}
