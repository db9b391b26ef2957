/*
 * Builder contract whose default build() wraps config().data in a new DualProvider.
 */
package unnamed;

public interface Buildable extends BaseBuilder {
  default DualProvider build() {
    return new DualProvider(this.config().data);
  }

  BuildSpec config();

  Buildable copy();
}
