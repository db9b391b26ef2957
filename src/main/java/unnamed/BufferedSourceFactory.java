/*
 * Builds progressive media sources: the constructor fixes a data source, an extractor adapter, an
 * error policy and a size, and createSource combines them with each request into a new
 * ProgressiveSource.
 */
package unnamed;

public final class BufferedSourceFactory implements MediaSourceProvider {

    public final DataSourceProvider source;
    public final ExtractorFactoryAdapter buffer;
    public final DrmProvider decoder;
    public final ErrorHandlingPolicy cache;
    public final int bufferSize;

    public BufferedSourceFactory(DataSourceProvider source, ExtractorProvider client) {
        this.source = source;
        this.buffer = new ExtractorFactoryAdapter(client, (byte) 8);
        this.decoder = new DrmProvider((byte) 0);
        this.cache = new ErrorHandlingPolicy();
        this.bufferSize = 1048576;
    }

    @Override
    public final ProgressiveSource createSource(MediaEntry request) {
        // These getClass calls serve as null checks, so a null request or a null localConfig
        // throws NullPointerException before any source is built.
        request.localConfig.getClass();
        decoder.getClass();
        request.localConfig.getClass();
        request.localConfig.getClass();

        return new ProgressiveSource(
                request,
                source,
                buffer,
                DrmManagers.UNSUPPORTED,
                cache,
                bufferSize,
                null
        );
    }
}
