/*
 * Single-method contract for supplying a request identifier string.
 */
package unnamed;

public interface RequestIdProvider {
    String getRequestId();
}
