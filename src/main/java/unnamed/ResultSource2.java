/*
 * Abstract source whose subclasses produce a SourceResult from provide.
 */
package unnamed;

public abstract class ResultSource2 {
    public abstract SourceResult provide();
}
