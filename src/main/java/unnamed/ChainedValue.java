/*
 * Base for a singly linked node holding a long; subclasses define setNext.
 */
package unnamed;

public abstract class ChainedValue {
   public ChainedValue next;
   public long value;

   public ChainedValue(long value) {
      this.value = value;
   }

   /**
    * Always builds a new LinkedValue, whatever the subclass.
    */
   public ChainedValue createNext(long value) {
      return new LinkedValue(value);
   }

   public abstract void setNext(ChainedValue next);
}
