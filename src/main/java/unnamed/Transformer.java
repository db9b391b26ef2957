/*
 * Contract for turning an input object into a result, given a Density2 value.
 */
package unnamed;

public interface Transformer extends BaseInterface {
    Object transform(Density2 density, Object input);
}
