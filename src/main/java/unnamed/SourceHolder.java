/*
 * Holds one AnimationSource in a final field, and nothing else.
 */
package unnamed;

public final class SourceHolder {
    public final AnimationSource source;

    public SourceHolder(AnimationSource animationSource) {
        this.source = animationSource;
    }
}
