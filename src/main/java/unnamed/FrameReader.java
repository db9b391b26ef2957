/*
 * Keeps parsing state for a reader built on a track output: a header region seeded from a shared
 * default header, a four-byte length buffer, and progress fields.
 */
package unnamed;

public final class FrameReader extends BaseComponent {

    public final ByteRegion header;
    public final ByteRegion lengthBuffer;
    public int state;
    public boolean isComplete;
    public boolean isEmpty;
    public int length;

    public FrameReader(TrackOutput trackOutput) {
        super(trackOutput, (byte) 6);
        this.header = new ByteRegion(CloseableUtil.defaultHeader);
        this.lengthBuffer = new ByteRegion(4);
    }
}
