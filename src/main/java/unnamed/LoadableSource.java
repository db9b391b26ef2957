/*
 * Source that reports whether it is loaded and opens a ChatDatabaseConnection by name.
 */
package unnamed;

public interface LoadableSource {

    boolean isLoaded();

    ChatDatabaseConnection load(String name);
}
