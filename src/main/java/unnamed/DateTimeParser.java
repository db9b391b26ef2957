/*
 * Backtracking parser that fills a copyable result object from input text. Work items are (value,
 * pattern, position) entries on a stack, and one entry is taken at a time. Its value is copied,
 * and each item of its pattern consumes input from the position, returning either a new position
 * or a ParseError. A pattern with no alternative groups succeeds only when it ends exactly at the
 * input's end. Otherwise each group becomes a new stack entry that starts from the current copy
 * and position. When the stack runs dry, the collected errors are sorted and thrown as one
 * ParseException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.datetime.internal.format.parser.ParseException;

public abstract class DateTimeParser {

   public static Copyable parse(ListPair pair, CharSequence input, Copyable initialValue) {
      try {
         initialValue.getClass();
         ArrayList errors = new ArrayList<>();
         // The stack starts with the whole pattern at position 0 on the caller's initial value.
         ArrayList pairs = IndexOverflowHelper.mutableListOf(new TaskEntry[]{new TaskEntry(initialValue, pair, 0)});

         outer:
         while (true) {
            TaskEntry taskEntry = (TaskEntry)CollectionOps.removeLastOrNull(pairs);
            if (taskEntry == null) {
               // Sorting only matters when there are several errors to order.
               if (errors.size() > 1) {
                  ListSorting.sortWith(errors, new FocusOrderComparator((byte)29));
               }

               String message;
               if (errors.size() == 1) {
                  // A single failure reads as "Position N: message", for example "Position 4:
                  // ...".
                  message = "Position " + ((ParseError)errors.get(0)).position + ": " + (String)((ParseError)errors.get(0)).message.invoke();
               } else {
                  // Rough estimate of 33 characters per joined error, used only as the builder's
                  // initial capacity.
                  int capacity = errors.size() * 33;
                  StringBuilder sb = new StringBuilder(capacity);
                  CollectionsKt.P(errors, sb, ", ", new SelectorFunction((byte)20), 56);
                  message = sb.toString();
               }

               throw new ParseException(message);
            }

            // Each branch works on its own copy, so a failed alternative cannot leave changes in
            // the value that another branch sees.
            Copyable copyable = (Copyable)((Copyable)taskEntry.value).copy();
            int position = taskEntry.index;
            ListPair entryPair = taskEntry.resultType;
            Collection entryItems = entryPair.items;
            List entryGroups = entryPair.groups;
            int size = entryItems.size();

            int i = 0;
            while (i < size) {
               Object obj = ((TreeItem)entryPair.items.get(i)).consume(copyable, input, position);
               if (obj instanceof Integer) {
                  position = ((Number)obj).intValue();
                  i++;
                  continue;
               }

               if (obj instanceof ParseError) {
                  errors.add((ParseError)obj);
                  // The first error abandons this branch; the remaining items are skipped and the
                  // next stacked alternative is tried.
                  continue outer;
               }

               Checks.failWith(obj, "Unexpected parse result: ");
               return null;
            }

            if (entryGroups.isEmpty()) {
               // Success needs all input consumed; with a 5-character input, stopping at position
               // 4 records an INPUT_NOT_CONSUMED error at 4 instead.
               if (position == input.length()) {
                  return copyable;
               }

               ByteCodec notConsumed = ByteCodec.INPUT_NOT_CONSUMED;
               errors.add(new ParseError(position, notConsumed));
               continue;
            }

            // push the alternatives in reverse so the first one is tried first
            int startIndex = entryGroups.size() - 1;
            if (startIndex >= 0) {
               // With groups [A, B, C], this pushes C, then B, then A, and removeLastOrNull pops A
               // next.
               while (true) {
                  int nextIndex = startIndex - 1;
                  ListPair group = (ListPair)entryGroups.get(startIndex);
                  pairs.add(new TaskEntry(copyable, group, position));
                  if (nextIndex < 0) {
                     break;
                  }

                  startIndex = nextIndex;
               }
            }
         }
      } catch (Throwable thrown) {
         // Rethrows every throwable unchanged, checked ones included, without wrapping it.
         throw rethrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
