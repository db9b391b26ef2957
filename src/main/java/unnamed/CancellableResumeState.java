/*
 * A coroutine context element, created with the given key, that carries a mutable handled flag.
 */
package unnamed;

public final class CancellableResumeState extends kotlin.coroutines.a {
    public static final AudioFileNamer KEY = new AudioFileNamer();
    public boolean handled;

    public CancellableResumeState(kotlin.coroutines.f key) {
        super(key);
    }
}
