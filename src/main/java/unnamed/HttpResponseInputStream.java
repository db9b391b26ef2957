package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Reads a response body whether the request succeeded or failed. Closing the stream also
 * disconnects.
 */
public final class HttpResponseInputStream extends FilterInputStream {

    public final HttpURLConnection connection;

    /**
     * Creates a new HttpResponseInputStream
     *
     * @param connection HttpURLConnection to get response (from)
     */
    public HttpResponseInputStream(HttpURLConnection connection) throws IOException {
        super(responseStream(connection));
        this.connection = connection;
    }

    /**
     * Open input stream of connection:
     * If getInputStream throws, uses getErrorStream
     *
     * @param connection HttpURLConnection to use for getting input-stream
     * @return InputStream of connection
     */
    private static InputStream responseStream(HttpURLConnection connection) throws IOException {
        IOException failure;
        try {
            // getInputStream throws for error statuses, and then the error stream is used.
            // getErrorStream returns null when there is no error body.
            return connection.getInputStream();
        } catch (IOException e) {
            // Get error from error stream
            failure = e;
        }

        InputStream error = connection.getErrorStream();
        if (error == null) {
            throw failure;
        }
        return error;
    }

    /**
     * Closes stream and disconnect.
     *
     * @throws IOException If close fails
     */
    @Override
    public void close() throws IOException {
        super.close();
        // Runs only after super.close succeeds. If close throws, disconnect is skipped.
        connection.disconnect();
    }
}
