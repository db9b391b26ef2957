/*
 * Callback pair that receives either an exception or a result payload.
 */
package unnamed;

public interface ResultHandler {
    boolean handleError(Exception exc);

    boolean handleResult(ResultPayload payload);
}
