/*
 * One method supplying an Object; what it returns is up to implementations.
 */
package unnamed;

public interface Provider5 {
    Object provide();
}
