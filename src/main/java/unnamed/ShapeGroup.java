/*
 * A named list of shapes with a hidden flag. createAnimation hands the drawable, the layer, this
 * group and the composition to zz1, in that argument order.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements LottieAnimationFactory {
   public final String name;
   public final List shapes;
   public final boolean hidden;

   public ShapeGroup(String name, List shapes, boolean hidden) {
      this.name = name;
      this.shapes = shapes;
      this.hidden = hidden;
   }

   @Override
   public final pz1 createAnimation(com.airbnb.lottie.a drawable, to5 composition, kq0 layer) {
      return new zz1(drawable, layer, this, composition);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ShapeGroup{name='");
      builder.append(this.name);
      builder.append("' Shapes: ");
      // shapes must be non-null for toArray. A group named g with two shapes that print as a and b
      // gives ShapeGroup{name='g' Shapes: [a, b]}.
      builder.append(Arrays.toString(this.shapes.toArray()));
      builder.append('}');
      return builder.toString();
   }
}
