/*
 * Passes every SqliteStatement call through to the wrapped statement, except close, which resets
 * the delegate and clears its bindings without closing it, so the same statement can be bound and
 * stepped again after this wrapper is closed.
 */
package unnamed;

public final class ForwardingCursor implements SqliteStatement {
   /**
    * Supplied by the creator of this wrapper; closing the wrapper leaves it open.
    */
   public final SqliteStatement delegate;

   public ForwardingCursor(SqliteStatement delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void bindDouble(int index, double value) {
      this.delegate.bindDouble(index, value);
   }

   @Override
   public final void bindLong(int index, long value) {
      this.delegate.bindLong(index, value);
   }

   @Override
   public final void bindNull(int index) {
      this.delegate.bindNull(index);
   }

   @Override
   public final void bindText(int index, String value) {
      this.delegate.bindText(index, value);
   }

   @Override
   public final void clearBindings() {
      this.delegate.clearBindings();
   }

   @Override
   public final void close() {
      // Reset stops any stepping in progress and clearBindings drops bound values, so the next
      // user starts from an unbound, unstepped statement.
      SqliteStatement statement = this.delegate;
      statement.reset();
      statement.clearBindings();
   }

   @Override
   public final boolean getBoolean() {
      return this.delegate.getBoolean();
   }

   @Override
   public final int getColumnCount() {
      return this.delegate.getColumnCount();
   }

   @Override
   public final String getColumnName(int index) {
      return this.delegate.getColumnName(index);
   }

   @Override
   public final double getDouble(int index) {
      return this.delegate.getDouble(index);
   }

   @Override
   public final long getLong(int index) {
      return this.delegate.getLong(index);
   }

   @Override
   public final String getString(int index) {
      return this.delegate.getString(index);
   }

   @Override
   public final boolean isNull(int index) {
      return this.delegate.isNull(index);
   }

   @Override
   public final void reset() {
      this.delegate.reset();
   }

   @Override
   public final boolean step() {
      return this.delegate.step();
   }
}
