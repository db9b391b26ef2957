/*
 * Iterates either over a range of an array or over one element that is held directly. Mode picks
 * how next and previous read source, and both modes move the inherited index one step per call.
 * The base class's hasNext and hasPrevious bound each step, and a step that is not allowed fails
 * through ErrorUtils.
 */
package unnamed;

/**
 * Mode 0 walks a range of an array; mode 1 yields a single element.
 */
public final class ArrayOrSingleIterator extends PersistentVectorIteratorBase {
   public final byte mode;
   public final Object source;

   public ArrayOrSingleIterator(Object[] elements, int index, int size) {
      super(index, size, (byte)1);

      // Mode 0 treats source as the backing array, with index as the position of the next element
      // to read.
      this.mode = 0;
      this.source = elements;
   }

   @Override
   public final Object next() {
      switch (this.mode) {
         case 0:
            if (this.hasNext()) {
               return ((Object[])this.source)[index++];
            }

            ErrorUtils.throwNoSuchElement();
            return null;
         default:
            if (this.hasNext()) {
               ++index;
               return this.source;
            } else {
               ErrorUtils.throwNoSuchElement();
               return null;
            }
      }
   }

   public ArrayOrSingleIterator(Object element, int index) {
      super(index, 1, (byte)1);

      // Mode 1 passes a size of 1, so the lone element is the whole range; next and previous
      // return source itself and only shift index.
      this.mode = 1;
      this.source = element;
   }

   @Override
   public final Object previous() {
      switch (this.mode) {
         case 0:
            if (this.hasPrevious()) {
               // Decrementing before the read makes previous return the element that the last next
               // call returned.
               int position = --index;
               return ((Object[])this.source)[position];
            } else {
               ErrorUtils.throwNoSuchElement();
               return null;
            }
         default:
            if (this.hasPrevious()) {
               --index;
               return this.source;
            } else {
               ErrorUtils.throwNoSuchElement();
               return null;
            }
      }
   }
}
