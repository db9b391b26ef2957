/*
 * Signals a meaningless selection as an IOException carrying only a message.
 */
package com.rentavo.domain.exceptions

import java.io.IOException

class MeaninglessSelectionException(message: String) : IOException(message)
