/*
 * Contract that reports readiness and error state and fetches a result through a
 * ResumableCallback.
 */
package unnamed;

public interface ResultSource {
    boolean isReady();

    boolean hasError();

    Object fetch(ResumableCallback dataSource2);
}
