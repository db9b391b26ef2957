package unnamed

/**
 * Masks secrets for logs; the rule is the one CornerTreatments.maskValue holds.
 */
object TextMasking {
    /**
     * Flag 2 keeps 3 leading characters (otherwise none) and flag 4 keeps 3 trailing ones
     * (otherwise 8). Without flag 8 the value becomes "<masked>". A null value stays null.
     */
    @JvmStatic
    fun mask(flags: Int, s: String?): String? {
        val head = if ((flags and 2) != 0) 3 else 0
        val tail = if ((flags and 4) == 0) 8 else 3
        if (s == null) return s
        if ((flags and 8) == 0) return "<masked>"
        if (s.isEmpty()) return ""
        if (s.length > head + tail) return s.take(head) + "..." + s.takeLast(tail)
        return s.take(head) + "..."
    }
}
