/*
 * Map-like chain of LinkedEntry nodes joined by previous and next pointers, where lookups scan
 * linearly from head. Every iterator it hands out, including those made inside equals, hashCode
 * and toString, is kept as a weak key in iterators. remove notifies each live iterator before it
 * unlinks a node. Equality, hashing and text form all walk the entries through those iterators.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
   public LinkedEntry head;
   /**
    * Weak keys let iterators that are no longer referenced drop out without explicit removal; only
    * FALSE is ever stored as a value.
    */
   public final WeakHashMap iterators = new WeakHashMap();
   public int size = 0;
   public LinkedEntry tail;

   /**
    * Returns the first node whose key equals the argument, or null if none does; cost grows with
    * the number of nodes.
    */
   public LinkedEntry findNode(Object key) {
      for(LinkedEntry node = this.head; node != null; node = node.next) {
         if (node.key.equals(key)) {
            return node;
         }
      }

      return null;
   }

   public Object remove(Object key) {
      LinkedEntry removed = this.findNode(key);
      if (removed == null) {
         return null;
      } else {
         // size drops only when a matching node exists; a missing key leaves the map untouched and
         // returns null.
         --this.size;
         WeakHashMap listeners = this.iterators;
         // live iterators must step past the node before it is unlinked
         if (!listeners.isEmpty()) {
            Iterator keys = listeners.keySet().iterator();

            while(keys.hasNext()) {
               ((NodeRemovalListener)keys.next()).onNodeRemoved(removed);
            }
         }

         // Removing the head moves head to the next node, and removing the tail moves tail to the
         // previous one. Removing the only node leaves both null.
         LinkedEntry previous = removed.previous;
         LinkedEntry next = removed.next;
         if (previous != null) {
            previous.next = next;
         } else {
            this.head = next;
         }

         LinkedEntry following = removed.next;
         if (following != null) {
            following.previous = previous;
         } else {
            this.tail = previous;
         }

         // Clearing the links keeps the detached node from pointing back into the chain.
         removed.next = null;
         removed.previous = null;
         return removed.value;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof LinkedEntryMap)) {
         return false;
      } else {
         LinkedEntryMap otherMap = (LinkedEntryMap)other;
         // Different sizes settle inequality without walking either chain.
         if (this.size != otherMap.size) {
            return false;
         } else {
            NodeIterator ownEntries = (NodeIterator)this.iterator();
            NodeIterator otherEntries = (NodeIterator)otherMap.iterator();

            while(ownEntries.hasNext() && otherEntries.hasNext()) {
               Map.Entry entry = (Map.Entry)ownEntries.next();
               Object otherEntry = otherEntries.next();
               // Entries are compared in order, so two maps holding the same pairs in a different
               // order are not equal.
               if (entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                  return false;
               }
            }

            return !ownEntries.hasNext() && !otherEntries.hasNext();
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the sum of entry hash codes, so it does not depend on order and wraps on
      // overflow.
      int hash = 0;
      NodeIterator entries = (NodeIterator)this.iterator();

      while(entries.hasNext()) {
         hash += ((Map.Entry)entries.next()).hashCode();
      }

      return hash;
   }

   @Override
   public final Iterator iterator() {
      // Each new iterator starts from the current head and tail and is registered so that later
      // removals can notify it.
      NodeIterator nodeIterator = new NodeIterator(this.head, this.tail, (byte)0);
      this.iterators.put(nodeIterator, Boolean.FALSE);
      return nodeIterator;
   }

   @Override
   public final String toString() {
      // Two entries render as "[first, second]", each using its entry's toString.
      StringBuilder builder = new StringBuilder("[");
      NodeIterator entries = (NodeIterator)this.iterator();

      while(entries.hasNext()) {
         builder.append(((Map.Entry)entries.next()).toString());
         if (entries.hasNext()) {
            builder.append(", ");
         }
      }

      builder.append("]");
      return builder.toString();
   }
}
