/*
 * Extends BaseError with retry data: the attempt count, the allowed maximum and a millisecond
 * timestamp, all fixed at construction, while code and message go to the superclass.
 */
package unnamed;

public final class DetailedError extends BaseError {
  public final int retryCount;
  public final int maxRetries;
  public final long timestampMillis;

  public DetailedError(int code, int retryCount, int maxRetries, long timestampMillis, String message) {
    super(code, message);
    this.retryCount = retryCount;
    this.maxRetries = maxRetries;
    this.timestampMillis = timestampMillis;
  }
}
