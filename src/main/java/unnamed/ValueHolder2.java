/*
 * Keeps one ChatCleanerDeps reference, set once in the constructor.
 */
package unnamed;

public final class ValueHolder2 {
    public ValueHolder2(ChatCleanerDeps chatCleanerDeps) {
        this.source = chatCleanerDeps;
    }

    public final ChatCleanerDeps source;
}
