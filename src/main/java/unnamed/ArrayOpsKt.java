/*
 * Static array helpers that copy, slice, fill and concatenate primitive and object arrays through
 * System.arraycopy and java.util.Arrays. Each copy helper takes a half-open range from startIndex
 * up to endIndex and writes endIndex - startIndex elements at destinationOffset. The two
 * WithDefaults variants turn mask bits into default arguments and then call copyInts or
 * copyObjects. The bare getClass() calls act as null checks, so a null array throws
 * NullPointerException before anything is copied.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayOpsKt extends ArrayDeepEquals {
   public ArrayOpsKt() {
      super(0);
   }

   /**
    * The list comes from Arrays.asList, so it is backed by the array: set writes through to it,
    * and the list cannot grow or shrink.
    */
   public static List asList(Object[] array) {
      array.getClass();
      return Arrays.asList(array);
   }

   /**
    * The copy helpers take their arguments in different orders, so each call must match its own
    * signature. For example, startIndex 2 and endIndex 5 copy source elements 2, 3 and 4; bad
    * indices make System.arraycopy throw.
    */
   public static void copyInts(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
      source.getClass();
      destination.getClass();
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   public static void copyBytes(byte[] source, int destinationOffset, byte[] destination, int startIndex, int endIndex) {
      source.getClass();
      destination.getClass();
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   public static void copyLongs(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
      source.getClass();
      destination.getClass();
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   public static void copyObjects(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
      source.getClass();
      destination.getClass();
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   // bits of mask select the default value for the matching argument
   public static void copyIntsWithDefaults(int destinationOffset, int endIndex, int mask, int[] source, int[] destination) {
      // Bit 2 sets the offset to 0 and bit 8 replaces endIndex with source.length; the start index
      // passed on is 0 in every case. With mask 10 both apply, so all of source is copied to the
      // front of destination.
      int offset = destinationOffset;
      if ((mask & 2) != 0) {
         offset = 0;
      }

      int end;
      if ((mask & 8) != 0) {
         end = source.length;
      } else {
         end = endIndex;
      }

      copyInts(offset, 0, end, source, destination);
   }

   // bits of mask select the default value for the matching argument
   public static void copyObjectsWithDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
      // Uses the same bits as copyIntsWithDefaults, plus bit 4, which sets startIndex to 0. Mask
      // 14 copies the whole source to destination starting at index 0.
      int offset = destinationOffset;
      if ((mask & 2) != 0) {
         offset = 0;
      }

      int start = startIndex;
      if ((mask & 4) != 0) {
         start = 0;
      }

      int end;
      if ((mask & 8) != 0) {
         end = source.length;
      } else {
         end = endIndex;
      }

      copyObjects(source, offset, destination, start, end);
   }

   public static byte[] copyOfRangeBytes(byte[] array, int fromIndex, int toIndex) {
      array.getClass();
      // toIndex is checked against the array length before Arrays.copyOfRange runs, which throws
      // IllegalArgumentException when fromIndex is greater than toIndex.
      RangeChecks.checkToIndex(toIndex, array.length);
      byte[] result = Arrays.copyOfRange(array, fromIndex, toIndex);
      result.getClass();
      return result;
   }

   public static float[] copyOfRangeFloats(int fromIndex, int toIndex, float[] array) {
      array.getClass();
      RangeChecks.checkToIndex(toIndex, array.length);
      float[] result = Arrays.copyOfRange(array, fromIndex, toIndex);
      result.getClass();
      return result;
   }

   public static Object[] copyOfRangeObjects(Object[] array, int fromIndex, int toIndex) {
      array.getClass();
      RangeChecks.checkToIndex(toIndex, array.length);
      Object[] result = Arrays.copyOfRange(array, fromIndex, toIndex);
      result.getClass();
      return result;
   }

   public static void fillRange(int fromIndex, int toIndex, Object element, Object[] array) {
      array.getClass();
      Arrays.fill(array, fromIndex, toIndex, element);
   }

   public static void fillAll(Object element, Object[] array) {
      fillRange(0, array.length, element, array);
   }

   public static void fillLongs(long[] array, long element) {
      int length = array.length;
      array.getClass();
      Arrays.fill(array, 0, length, element);
   }

   public static byte[] concatBytes(byte[] first, byte[] second) {
      first.getClass();
      second.getClass();
      int firstLength = first.length;
      int secondLength = second.length;
      // Arrays.copyOf first grows first to the combined length, and second then fills the tail
      // from index firstLength. With lengths 3 and 2 the result has length 5, and second sits at
      // indices 3 and 4.
      byte[] result = Arrays.copyOf(first, firstLength + secondLength);
      System.arraycopy(second, 0, result, firstLength, secondLength);
      return result;
   }

   public static float[] concatFloats(float[] first, float[] second) {
      second.getClass();
      int firstLength = first.length;
      int secondLength = second.length;
      float[] result = Arrays.copyOf(first, firstLength + secondLength);
      System.arraycopy(second, 0, result, firstLength, secondLength);
      return result;
   }

   /**
    * Ignores its argument and calls the superclass just as the no-argument constructor does.
    */
   public ArrayOpsKt(int unused) {
      super(0);
   }
}
