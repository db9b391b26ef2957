/*
 * Wraps a list of ExampleMessage values, compared by content, as an ExampleMessagesBase.
 */
package unnamed

data class ExampleMessages(val messages: List<ExampleMessage>) : ExampleMessagesBase
