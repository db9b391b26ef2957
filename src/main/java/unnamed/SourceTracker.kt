package unnamed

/** An object that tracks the source information. */
abstract class SourceTracker {

    /** Entries collected for matched source groups. */
    val children = ArrayList<Any?>()

    /**
     * Searches [sq] and its nested source groups for [o], adding an entry for each group on the
     * path to the match.
     */
    fun findMatch(i: Int, sq: SourceInfo, o: Any?): Boolean {
        // A group without child sources counts as a match and records i.
        val childSource = sq.childSources
        if (childSource == null) {
            addEntry(i, sq, null)
            return true
        }

        var index = 0
        val count = childSource.size
        while (index < count) {
            // Depth-first. The first match stops the search, and each parent is added after its
            // child, so children ends innermost-first with 0 for enclosing groups.
            when (val child = childSource[index]) {
                is SourceLocation -> if (child == o) {
                    addEntry(0, sq, child)
                    return true
                }

                is SourceInfo -> if (findMatch(i, child, o)) {
                    addEntry(0, sq, child)
                    return true
                }

                else -> {
                    // An unknown child type aborts the whole search with false.
                    ComposeErrors.reportUnexpected(child, "Unexpected child source info ")
                    return false
                }
            }
            index++
        }
        return false
    }

    /** Immediately add an entry to the [children] list. */
    fun addEntry(i: Int, sq: SourceInfo, o: Any?) {
        // The frame records only i.
        children.add(ComposeStackTraceFrame(i, null, null))
    }

    /** Adds an entry for [sq] only when [key] is the empty marker. */
    fun addIfEqual(i: Int, key: Any?, sq: SourceInfo, info: Any?) {
        // Any key other than the empty marker adds nothing.
        if (key != ComposerEmpty.VALUE) {
            return
        }
        addEntry(i, sq, null)
    }
}
