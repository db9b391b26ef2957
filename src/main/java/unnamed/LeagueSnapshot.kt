package unnamed

/**
 * The league info GetLeagueUseCase caches, with whether it was fetched for a caller that accepts
 * an incomplete cache.
 */
data class LeagueSnapshot(
    val info: StudentLeagueInfo,
    val acceptIncompleteCache: Boolean,
)

/**
 * Whether a cached league snapshot may be served: one fetched for a caller that accepted an
 * incomplete cache is served only to callers that accept one too. A stale snapshot is the fallback
 * of a failed fetch only when [useStaleAsFallback] is set.
 */
class LeagueRequest(
    val useStaleAsFallback: Boolean,
    val acceptIncompleteCache: Boolean,
) : (LeagueSnapshot) -> Boolean {
    override fun invoke(snapshot: LeagueSnapshot): Boolean =
        acceptIncompleteCache || !snapshot.acceptIncompleteCache
}
