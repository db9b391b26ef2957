/*
 * Interface constant, implicitly public static final, exposing ConsentScreenHolder.instance.
 */
package unnamed;

public interface DefaultsHolder2 {

    ConsentScreenHolder defaults = ConsentScreenHolder.instance;
}
