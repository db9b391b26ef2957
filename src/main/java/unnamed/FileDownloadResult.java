/*
 * Immutable download result holding the status code, MIME type, file name and body bytes; the
 * array is stored without copying.
 */
package unnamed;

public final class FileDownloadResult
{
    public final int statusCode;
    public final String mimeType;
    public final String fileName;
    public final byte[] bytes;

    public FileDownloadResult(int statusCode, String mimeType, String fileName, byte[] bytes)
    {
        this.statusCode = statusCode;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.bytes = bytes;
    }
}
