/*
 * Works out a node's effective color in three steps: its style color, then an override local, then
 * the content color local.
 */
package unnamed;

public final class ColorProvider implements ColorProducer {
   public final Object owner;

   public ColorProvider(Object owner) {
      this.owner = owner;
   }

   public long resolveColor() {
      ColoredNode node = (ColoredNode)this.owner;
      // The style color wins whenever it is specified. The value is read fresh on every call, so
      // later style changes take effect.
      long styleColor = ((ColorSpec)node.colorStyle.value).color;
      long color = styleColor;
      // 16L stands for an unspecified color
      if (styleColor == 16L) {
         // The override applies only when it is present and its own color is specified.
         ColorOverride override = (ColorOverride)UiUtils2.currentValueOf(node, OverrideColorLocal.key);
         if (override != null) {
            long overrideColor = override.color;
            color = overrideColor;
            if (overrideColor != 16L) {
               return color;
            }
         }

         // This is the final fallback, reached when neither the style nor the override gives a
         // specified color.
         color = ((ColorValue)UiUtils2.currentValueOf(node, ContentColorLocal.key)).value;
      }

      return color;
   }
}
