package unnamed

// ── Avatar lifecycle snapshot ──────────────────────────────────────────

data class AvatarDiagnostics(
    val modelLoads: ArrayList<Any?>,
    val initPhases: ArrayList<Any?>,
    val chosenProviders: Map<Any?, Any?>,
)
