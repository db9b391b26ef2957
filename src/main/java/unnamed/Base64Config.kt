/*
 * Supplies a fixed Base64EncoderConfig whose padding option is always PRESENT.
 */
package unnamed

import kotlin.io.encoding.Base64.PaddingOption

class Base64Config : Base64EncoderConfig(false, false, -1, PaddingOption.PRESENT)
