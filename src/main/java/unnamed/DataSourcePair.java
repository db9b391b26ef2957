/*
 * Pairs a primary source with a secondary source, exposed through two getters.
 */
package unnamed;

public interface DataSourcePair {
   SecondarySource getSecondary();

   PrimarySource getPrimary();
}
