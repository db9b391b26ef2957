/*
 * Forwards bind and handleMessage alike to StructureBuilder.add on one wrapped builder, which
 * config returns as is. copy does not share that builder and starts with a new
 * StructureBuilder((byte) 0).
 */
package unnamed;

public final class DelegatingPipeline implements PipelineBuilder, MessageHandler, BindableListener, DateTimeFormatBuilder, PipelineComponent {
    public final StructureBuilder delegate;

    public DelegatingPipeline(StructureBuilder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final StructureBuilder config() {
        return this.delegate;
    }

    @Override
    public final void bind(ProfileSource source) {
        this.delegate.add(source);
    }

    @Override
    public final void handleMessage(ProfileSource source) {
        this.delegate.add(source);
    }

    @Override
    public final PipelineBuilder copy() {
        return new DelegatingPipeline(new StructureBuilder((byte) 0));
    }
}
