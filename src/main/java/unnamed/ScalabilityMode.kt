package unnamed

data class ScalabilityMode(
    val spatial: Int,
    val temporal: Int,
    val suffix: String,
) {
    companion object {
        /**
         * Single-digit counts: "L3T2h" captures 3, 2 and the suffix h.
         */
        val pattern = "L(\\d)T(\\d)(h|_KEY|_KEY_SHIFT)?".toRegex()
    }
}
