/*
 * Declares a final subclass of AppHelpers2 that adds no members.
 */
package unnamed;

public final class ChatSerializerBase extends AppHelpers2 {
}
