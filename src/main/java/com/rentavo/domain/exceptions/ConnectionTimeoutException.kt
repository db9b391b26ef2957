/*
 * An IOException with a fixed message, so IOException handlers catch it.
 */
package com.rentavo.domain.exceptions

import java.io.IOException

class ConnectionTimeoutException : IOException("Connection Time Out Exception")
