package unnamed;

/**
 * Receives callbacks upon success or failure.
 */
public interface ResultCallback {
    void onResponse(DownloadTask downloadTask, DownloadResponse downloadResponse);

    /**
     * Called with the task and the cause of its failure.
     */
    void onFailure(DownloadTask downloadTask, Throwable th);

}
