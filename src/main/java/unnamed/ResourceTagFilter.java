/*
 * A BaseRenderer whose process step takes the request's first child, looks up its index in the
 * SlotWriter and calls ensureStarted at that index; the target, config and tag list are ignored.
 */
package unnamed;

public final class ResourceTagFilter extends BaseRenderer {
    /**
     * Shared instance built with the arguments 0, 1 and 1.
     */
    public static final ResourceTagFilter DEFAULT = new ResourceTagFilter(0, 1, 1);

    public ResourceTagFilter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.BaseRenderer
    public final void process(RenderRequest renderRequest, RenderTarget renderTarget, SlotWriter slotWriter, RenderConfig renderConfig, ListDataSource resourceTags) {
        // Assumes at least one child exists and that it is a ChildNode; otherwise the cast or the
        // lookup fails.
        ChildNode childNode = (ChildNode) renderRequest.getChild(0);
        slotWriter.ensureStarted(slotWriter.indexOf(childNode));
    }
}
