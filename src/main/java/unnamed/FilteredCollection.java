/*
 * Live view of a backing collection that shows only the elements passing a predicate, so reads and
 * writes go straight to the delegate. Additions must pass the predicate or throw
 * IllegalArgumentException. clear, remove, removeAll and retainAll touch only matching elements
 * and leave the rest in the delegate. size and isEmpty walk the delegate on each call, so their
 * cost grows with it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public class FilteredCollection<E> extends AbstractCollection<E>
{
   public final Collection<E> delegate;
   public final ElementPredicate<? super E> predicate;

   public FilteredCollection(Collection<E> unfiltered, ElementPredicate<? super E> predicate)
   {
      this.delegate = unfiltered;
      this.predicate = predicate;
   }

   @Override
   public final boolean add(E element)
   {
      if (this.predicate.apply(element)) {
         return this.delegate.add(element);
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public final boolean addAll(Collection<? extends E> collection)
   {
      // Every element is checked before any is added, so one rejected element leaves the delegate
      // unchanged.
      Iterator<? extends E> iterator = collection.iterator();

      while (iterator.hasNext()) {
         E next = iterator.next();

         if (!this.predicate.apply(next)) {
            throw new IllegalArgumentException();
         }
      }

      return this.delegate.addAll(collection);
   }

   @Override
   public final void clear()
   {
      Iterable unfiltered = this.delegate;
      boolean randomAccess = unfiltered instanceof RandomAccess;

      ElementPredicate<? super E> predicate = this.predicate;
      // Random-access lists are compacted in place: non-matching elements keep their order, and
      // the stale tail goes in one sublist clear. For example, with [a, B, c] and only B matching,
      // c is copied to slot 1, write ends at 2, and clearing from 2 leaves [a, c].
      if (randomAccess && unfiltered instanceof List) {
         List list = (List) unfiltered;
         predicate.getClass();
         int write = 0;

         // move the elements to keep to the front, then drop the tail
         for (int read = 0; read < list.size(); read++) {
            Object obj = list.get(read);
            if (!predicate.apply((E) obj)) {
               // A copy is needed only after a matching element has been skipped, because until
               // then each kept element already sits in its own slot.
               if (read > write) {
                  try {
                     list.set(write, obj);
                  } catch (UnsupportedOperationException | IllegalArgumentException e) {
                     // When the list refuses set, the rest of the work goes to
                     // Preconditions.handleSetFailure with both positions, and the tail here is
                     // not cleared.
                     Preconditions.handleSetFailure(list, predicate, write, read);
                     return;
                  }
               }

               write++;
            }
         }

         list.subList(write, list.size()).clear();
      } else {
         // Other collections drop matching elements through the iterator, which needs an iterator
         // that supports remove.
         Iterator iterator = unfiltered.iterator();
         predicate.getClass();

         while (iterator.hasNext()) {
            if (predicate.apply((E) iterator.next())) {
               iterator.remove();
            }
         }
      }
   }

   @Override
   public final boolean contains(Object obj)
   {
      Collection<E> object = this.delegate;
      object.getClass();
      boolean found = false;

      try {
         found = object.contains(obj);
      } catch (ClassCastException | NullPointerException e) {
         // treated as not contained
      }

      // A found object counts only if it also passes the predicate, so elements hidden by the
      // filter are reported as absent.
      if (found) {
         return this.predicate.apply((E) obj);
      }
      return false;
   }

   @Override
   public final boolean containsAll(Collection<?> collection)
   {
      Iterator<?> iterator = collection.iterator();

      while (iterator.hasNext()) {
         if (!this.contains(iterator.next())) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean isEmpty()
   {
      Iterator<E> iterator = this.delegate.iterator();
      ElementPredicate<? super E> predicate = this.predicate;
      if (predicate == null) {
         throw new NullPointerException("predicate");
      }

      // index of the first matching element, or -1 when none matches
      int index = 0;
      // The loop stops at the first matching element, so isEmpty turns false as soon as one
      // passes. index matters only as -1 or not.
      while (true) {
         if (iterator.hasNext()) {
            if (!predicate.apply(iterator.next())) {
               index++;
               continue;
            }
         } else {
            index = -1;
         }

         return index == -1;
      }
   }

   @Override
   public final Iterator<E> iterator()
   {
      Iterator<E> iterator = this.delegate.iterator();
      iterator.getClass();
      ElementPredicate<? super E> predicate = this.predicate;
      predicate.getClass();
      return (Iterator<E>) new FilteringIterator(iterator, predicate);
   }

   @Override
   public final boolean remove(Object obj)
   {
      // Only objects visible through the filter are removed; a delegate element that fails the
      // predicate stays, and false is returned.
      return contains(obj) && this.delegate.remove(obj);
   }

   @Override
   public final boolean removeAll(Collection<?> collection)
   {
      Iterator<E> iterator = this.delegate.iterator();
      boolean changed = false;

      while (iterator.hasNext()) {
         E next = iterator.next();
         // Elements that fail the predicate are never removed, even when the given collection
         // contains them.
         if (this.predicate.apply(next) && collection.contains(next)) {
            iterator.remove();
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean retainAll(Collection<?> collection)
   {
      Iterator<E> iterator = this.delegate.iterator();
      boolean changed = false;

      while (iterator.hasNext()) {
         E next = iterator.next();
         // Only matching elements missing from the given collection are removed; non-matching ones
         // stay in the delegate whatever the argument holds.
         if (this.predicate.apply(next) && !collection.contains(next)) {
            iterator.remove();
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final int size()
   {
      int count = 0;

      // Counts with a full pass over the delegate on every call, since nothing is cached.
      for (E next : this.delegate) {
         if (this.predicate.apply(next)) {
            ++count;
         }
      }

      return count;
   }

   @Override
   public final Object[] toArray() {
      Iterator<E> iterator = this.iterator();
      ArrayList list = new ArrayList();

      while (true) {
         if (!iterator.hasNext()) {
            return list.toArray();
         }

         list.add(iterator.next());
      }
   }

   @Override
   public final <T> T[] toArray(T[] array) {
      Iterator<E> iterator = this.iterator();
      ArrayList list = new ArrayList();

      while (true) {
         if (!iterator.hasNext()) {
            // ArrayList.toArray reuses the given array when it is large enough, and otherwise
            // allocates a new one of the same component type.
            return (T[]) list.toArray(array);
         }

         list.add(iterator.next());
      }
   }
}
