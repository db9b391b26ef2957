/*
 * Gives ActiveState a default isActive that always reports false.
 */
package unnamed;

public interface ActiveFlag extends ActiveState {
   @Override
   default boolean isActive() {
      return false;
   }
}
