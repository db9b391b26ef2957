/*
 * Mutable pair of a page count and the page source it belongs to.
 */
package unnamed;

public final class PagedState {
    public int pageCount;
    public PageSource pageSource;
}
