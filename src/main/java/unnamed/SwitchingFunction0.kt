/*
 * Wraps a no-argument function and, by switcher code, negates its Boolean result, hands the
 * delegate to BrazeLogger.a, checks a Preferences file extension, clamps or thresholds a number,
 * or returns true or Unit.
 */
package unnamed

import com.braze.support.BrazeLogger
import java.io.File

/**
 * Runs [delegate] and adapts its result according to [switcher].
 */
class SwitchingFunction0(val delegate: Function0<Any?>, val switcher: Byte) : Function0<Any?> {
    override fun invoke(): Any? = when (switcher.toInt()) {
        // A delegate result that is not a Boolean fails the cast here.
        1 -> !(delegate() as Boolean)
        2 -> BrazeLogger.a(delegate)
        19,20 ->{
            delegate()
            true
        }
        22 -> {
            val file = delegate() as File
            // Only files carrying the Preferences extension are accepted
            if (file.name.substringAfterLast('.', "") == "preferences_pb") {
                file.absoluteFile
            } else {
                StateChecks.fail(
                    "File extension for file: ",
                    file,
                    " does not match required extension for Preferences file: preferences_pb"
                )
                null
            }
        }
        23 -> {
            var progress = (delegate() as Number).toFloat()
            if (progress < 0f) progress = 0f
            // Clamps to 0..1, e.g. -0.5 becomes 0 and 1.7 becomes 1.
            if (progress > 1.0f) 1.0f else progress
        }

        // Any value of at least 1 maps to 1, everything else to 0.3.
        24 -> if ((delegate() as Number).toFloat() >= 1.0f) 1.0f else 0.3f
        else -> {
            delegate()
            Unit
        }
    }
}
