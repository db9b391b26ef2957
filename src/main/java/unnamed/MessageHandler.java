/*
 * Routes every append call to handleMessage, passing the format object.
 */
package unnamed;

public interface MessageHandler extends BaseFormatBuilder, FormatBuilder {
   void handleMessage(ProfileSource source);

   @Override
   default void append(FieldFormat format) {
      this.handleMessage(format);
   }
}
