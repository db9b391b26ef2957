/*
 * Wraps a captured buffer as a CaptureResult, printing itself as Captured(bitmap=…).
 */
package unnamed

data class CapturedBitmap(val bitmap: ReadableBuffer) : CaptureResult {
    override fun toString(): String = "Captured(bitmap=$bitmap)"
}
