/*
 * Wraps a Parser and a list of ProfileSource alternatives as a ParsingSource. Appending goes to
 * the parser, and pairs() lists the parser's own pairs followed by each alternative's auth token.
 */
package unnamed

public class AlternativesParsing(val parser: Parser, val alternatives: ArrayList<ProfileSource>) : ParsingSource {

  public override fun appender(): StringAppender = parser.appender()

  public override fun pairs(): ListPair {
    val pairsList: List<Any?> = buildList {
      add(parser.pairs())
      for (alternative in alternatives) {
        add(alternative.authToken)
      }
    }
    // The first list is always empty; for example, two alternatives give a second list of three
    // items, with the parser's pairs first.
    return ListPair(emptyList<Any?>(), pairsList)
  }

  public override fun equals(other: Any?): Boolean = other is AlternativesParsing && this.parser == other.parser && this.alternatives == other.alternatives

  public override fun hashCode(): Int {
    return this.parser.hashCode() * 31 + this.alternatives.hashCode()
  }

  public override fun toString(): String {
    return "AlternativesParsing(" + this.alternatives + ")"
  }
}
