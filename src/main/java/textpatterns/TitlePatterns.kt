package textpatterns

/** A title with an accented head: "*head* rest" gives the head (group 1) and the rest (group 2). */
val titleRegex = Regex("""\*(.*?)\*\s*(.*)""", RegexOption.DOT_MATCHES_ALL)
