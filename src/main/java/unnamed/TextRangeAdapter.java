/*
 * Forwards each inset event to the inherited builder, turning the int type into an insets type by
 * index.
 */
package unnamed;

public class TextRangeAdapter extends WrappedThrowable {
   public TextRangeAdapter() {
   }

   @Override
   public void notifyEvent(int type, InsetsHolder insets) {
      InsetsBuilderHelper.setInsets(this.builder, InsetsTypes.fromIndex(type), insets.getInsets());
   }

   public TextRangeAdapter(InsetsSource source) {
      super(source);
   }
}
