/*
 * A slide whose type defaults to the daily word teaser, carrying its value.
 */
package unnamed

import com.rentavo.domain.gateway.SlideType

data class DailyWordTeaser(
    val name: SlideType = SlideType.DAILY_WORD_TEASER,
    val value: DailyWordValue,
) : SlideBase()
