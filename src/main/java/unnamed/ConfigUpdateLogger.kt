/*
 * Stores each event number in the shared counter, then logs it with any error. Kind 0 selects the
 * device-config message, and any other kind selects the user-config message.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ConfigUpdateLogger(
	val counter: Ref.IntRef,
	val kind: Byte
) : (Int, Throwable?) -> Unit {

	override fun invoke(event: Int, throwable: Throwable?) {
		counter.element = event
		when (kind.toInt()) {
			0 -> LogHolder.logger.info("${event.concatWithError("[", ", ", "] fetching device config...", throwable)}")
			else -> LogHolder.logger.info("${event.concatWithError("[", ", ", "] Updating user remote configuration", throwable)}")
		}
	}
}
