package unnamed

@JvmInline
value class Base64Data(val data: String) {
    /**
     * Output passes data through TextMasking.mask(7, data) instead of embedding it directly.
     */
    override fun toString(): String {
        return "Base64(data='${TextMasking.mask(7, data)}')"
    }
}
