/*
 * Comparator whose behaviour is fixed by kind at construction, so one class serves many element
 * types. Each kind casts both arguments to its own type and compares one field or value, and a
 * kind given the wrong type fails with a ClassCastException. Kinds 0 to 14 have their own
 * branches; any other kind, including LONG_VALUE's 15, compares the arguments as Long.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.Map;

public final class MultiComparator implements Comparator {
   /**
    * SCOPE_NAME uses kind 12, which orders Scope objects by compareTo on their b field.
    */
   public static final MultiComparator SCOPE_NAME = new MultiComparator((byte)12);
   public static final MultiComparator LONG_VALUE = new MultiComparator((byte)15);
   // Selects which element type and ordering this comparator applies.
   public final byte kind;

   public MultiComparator(byte kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.kind) {
      case 0:
         IndexedVariable firstVariable = (IndexedVariable)first;
         IndexedVariable secondVariable = (IndexedVariable)second;
         // Returns the index difference, so only its sign matters: indices 3 and 7 give -4, which
         // puts first before second.
         return firstVariable.index - secondVariable.index;
      case 1:
         TimestampedValue firstValue = (TimestampedValue)first;
         TimestampedValue secondValue = (TimestampedValue)second;
         return Long.compare(firstValue.timestampMillis, secondValue.timestampMillis);
      case 2:
         // Reads a float through each element's i delegate with markers[3], then compares the two
         // floats.
         PropertyDelegate delegate = ((io.livekit.android.room.participant.b)first).i;
         PropertyMarker[] markers = io.livekit.android.room.participant.b.x;
         return ComparisonUtils.compareValues(((Number)delegate.getValue(markers[3])).floatValue(), ((Number)((io.livekit.android.room.participant.b)second).i.getValue(markers[3])).floatValue());
      case 3:
         return ComparisonUtils.compareValues(((SortableEntry)first).key.order, ((SortableEntry)second).key.order);
      case 4:
         // Kinds 4, 5 and 6 share the same rule: map entries ordered by their Integer keys.
         return ComparisonUtils.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
      case 5:
         return ComparisonUtils.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
      case 6:
         return ComparisonUtils.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
      case 7:
         return ComparisonUtils.compareValues(LongUtils.toComparable(((LongUtils)first).value), LongUtils.toComparable(((LongUtils)second).value));
      case 8:
         return ComparisonUtils.compareValues(((OrderedItem)first).order, ((OrderedItem)second).order);
      case 9:
         return ComparisonUtils.compareValues(((OrderedValue)first).order, ((OrderedValue)second).order);
      case 10:
         // Entries are ordered by the timestamp of their BitmapEntry values, not by their keys.
         return ComparisonUtils.compareValues(((BitmapEntry)((Map.Entry)first).getValue()).timestampMillis, ((BitmapEntry)((Map.Entry)second).getValue()).timestampMillis);
      case 11:
         return ComparisonUtils.compareValues(((RankedItem)first).rank, ((RankedItem)second).rank);
      case 12:
         Scope secondScope = (Scope)second;
         return ((Scope)first).b.compareTo(secondScope.b);
      case 13:
         // Kind 13 applies the same ordering as kind 12.
         Scope scope = (Scope)first;
         Scope otherScope = (Scope)second;
         return scope.b.compareTo(otherScope.b);
      case 14:
         ActivityTransition firstTransition = (ActivityTransition)first;
         ActivityTransition secondTransition = (ActivityTransition)second;
         ViewUtils2.checkNotNull(firstTransition);
         ViewUtils2.checkNotNull(secondTransition);
         // Orders by field a first and compares field b only on a tie: a values 2 and 5 give -1,
         // while equal a with b values 5 and 3 give 1.
         int firstPart = firstTransition.a;
         int secondPart = secondTransition.a;
         if (firstPart != secondPart) {
            if (firstPart < secondPart) {
               return -1;
            }
         } else {
            firstPart = firstTransition.b;
            secondPart = secondTransition.b;
            if (firstPart == secondPart) {
               return 0;
            }

            if (firstPart < secondPart) {
               return -1;
            }
         }

         return 1;
      default:
         // Both arguments must be Long; they are unboxed, so a null argument throws.
         Long secondLong = (Long)second;
         Long firstLong = (Long)first;
         return Long.compare(firstLong, secondLong);
      }
   }
}
