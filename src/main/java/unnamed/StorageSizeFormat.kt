package unnamed

import java.util.Locale

/** A byte count for people: 1536 becomes "1.5 KB", 3_221_225_472 becomes "3.0 GB". */
fun Long.mapToFormattedStorageSize(): String {
    if (this < 1024) return "$this B"
    val units = listOf("KB", "MB", "GB", "TB")
    var value = this / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.lastIndex) {
        value /= 1024
        unit++
    }
    return String.format(Locale.US, "%.1f %s", value, units[unit])
}
