/*
 * Reads, replaces and freezes list fields of a message object, with each field addressed by an
 * offset through UnsafeUtil. There are two shared strategies: UnsafeAccessor handles only
 * ProtobufList fields, while SafeListAccessor also handles plain, lazy-string and unmodifiable JDK
 * lists. Both follow the same rules: mutableListAt swaps a read-only field for a mutable copy
 * before returning it, mergeLists appends the other message's list, and makeImmutable freezes the
 * field in place or replaces it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListFieldAccessor2 {

   public static final SafeListAccessor safeAccessor = new SafeListAccessor();
   public static final UnsafeAccessor unsafeAccessor = new UnsafeAccessor();


   public abstract void makeImmutable(long offset, Object message);

   public abstract void mergeLists(long offset, Object message, Object other);

   public abstract List mutableListAt(long offset, Object message);

   public static final class UnsafeAccessor extends ListFieldAccessor2 {

      @Override
      public final void makeImmutable(long offset, Object message) {
         ((ProtoInternal.ProtobufList)UnsafeUtil.UNSAFE.getObject(offset, message)).makeImmutable();
      }

      @Override
      public final List mutableListAt(long offset, Object message) {
         ProtoInternal.ProtobufList current = (ProtoInternal.ProtobufList)UnsafeUtil.UNSAFE.getObject(offset, message);
         ProtoInternal.ProtobufList result = current;
         // A read-only list is replaced in the field by a mutable copy with capacity 10 when empty
         // and twice the size otherwise, so 4 elements give capacity 8.
         if(!current.isModifiable()) {
            int size = current.size();
            int capacity;
            if(size == 0) {
               capacity = 10;
            } else {
               capacity = size * 2;
            }

            result = current.mutableCopyWithCapacity(capacity);
            UnsafeUtil.putObject(offset, message, result);
         }

         return result;
      }

      @Override
      public final void mergeLists(long offset, Object message, Object other) {
         UnsafeUtil.MemoryAccessor accessor = UnsafeUtil.UNSAFE;
         ProtoInternal.ProtobufList target = (ProtoInternal.ProtobufList)accessor.getObject(offset, message);
         List source = (ProtoInternal.ProtobufList)accessor.getObject(offset, other);
         int targetSize = target.size();
         int sourceSize = source.size();
         // Elements are copied only when both lists are non-empty, into a copy sized for both if
         // the target is read-only.
         if(targetSize > 0 && sourceSize > 0) {
            if(!target.isModifiable()) {
               target = target.mutableCopyWithCapacity(sourceSize + targetSize);
            }

            target.addAll(source);
         }

         // An empty target adopts the source list object itself, so both messages then hold the
         // same list; otherwise the target, possibly a copy, is stored.
         UnsafeUtil.putObject(offset, message, targetSize > 0 ? target : source);
      }
   }

   public static final class SafeListAccessor extends ListFieldAccessor2 {

      public static final Class<?> UNMODIFIABLE_LIST_CLASS;


      static {
         // Captures the class that Collections.unmodifiableList returns for an empty list, so
         // fields already wrapped that way are recognised as read-only.
         UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();
      }

      public static List getMutableList(int extraCapacity, long offset, Object message) {
         List current = (List)UnsafeUtil.UNSAFE.getObject(offset, message);
         List result;
         // An empty field is replaced by a fresh list of the matching kind sized to extraCapacity:
         // lazy string lists stay lazy, primitive protobuf lists copy their own type, and any
         // other list becomes an ArrayList.
         if(current.isEmpty()) {
            if(current instanceof LazyStringList) {
               result = new LazyStringArrayList(extraCapacity);
            } else if(current instanceof PrimitiveList && current instanceof ProtoInternal.ProtobufList) {
               result = ((ProtoInternal.ProtobufList)current).mutableCopyWithCapacity(extraCapacity);
            } else {
               result = new ArrayList(extraCapacity);
            }

            UnsafeUtil.putObject(offset, message, result);
         } else {
            Class listClass = current.getClass();
            // Read-only JDK and string wrappers are copied with room for size plus extraCapacity,
            // a read-only primitive protobuf list is copied the same way, and any other list is
            // returned unchanged.
            if(UNMODIFIABLE_LIST_CLASS.isAssignableFrom(listClass)) {
               ArrayList copy = new ArrayList(current.size() + extraCapacity);
               copy.addAll(current);
               UnsafeUtil.putObject(offset, message, copy);
               result = copy;
            } else if(current instanceof UnmodifiableStringList) {
               LazyStringArrayList copy = new LazyStringArrayList(current.size() + extraCapacity);
               copy.addAll((UnmodifiableStringList)current);
               UnsafeUtil.putObject(offset, message, copy);
               result = copy;
            } else {
               result = current;
               if(current instanceof PrimitiveList) {
                  if(current instanceof ProtoInternal.ProtobufList) {
                     ProtoInternal.ProtobufList protobufList = (ProtoInternal.ProtobufList)current;
                     if(!protobufList.isModifiable()) {
                        result = protobufList.mutableCopyWithCapacity(current.size() + extraCapacity);
                        UnsafeUtil.putObject(offset, message, result);
                     }
                  }
               }
            }
         }

         return result;
      }

      @Override
      public final void makeImmutable(long offset, Object message) {
         List current = (List)UnsafeUtil.UNSAFE.getObject(offset, message);
         List immutable;
         // Lazy string lists are replaced by their unmodifiable view, and JDK unmodifiable
         // wrappers are left as they are. Primitive protobuf lists are frozen in place, and any
         // other list is wrapped with Collections.unmodifiableList.
         if(current instanceof LazyStringList) {
            immutable = ((LazyStringList)current).getUnmodifiableView();
         } else {
            Class listClass = current.getClass();
            if(UNMODIFIABLE_LIST_CLASS.isAssignableFrom(listClass)) {
               return;
            }

            if(current instanceof PrimitiveList && current instanceof ProtoInternal.ProtobufList) {
               ProtoInternal.ProtobufList protobufList = (ProtoInternal.ProtobufList)current;
               if(protobufList.isModifiable()) {
                  protobufList.makeImmutable();
               }

               return;
            }

            immutable = Collections.unmodifiableList(current);
         }

         UnsafeUtil.putObject(offset, message, immutable);
      }

      @Override
      public final List mutableListAt(long offset, Object message) {
         return getMutableList(10, offset, message);
      }

      @Override
      public final void mergeLists(long offset, Object message, Object other) {
         List source = (List)UnsafeUtil.UNSAFE.getObject(offset, other);
         // Passing the source size as extra capacity gives addAll room for the source elements.
         // Example: a 2-element target and a 3-element source leave 5 elements in the field,
         // whereas an empty target is overwritten by the source list object itself.
         List target = getMutableList(source.size(), offset, message);
         int targetSize = target.size();
         int sourceSize = source.size();
         if(targetSize > 0 && sourceSize > 0) {
            target.addAll(source);
         }

         if(targetSize > 0) {
            source = target;
         }

         UnsafeUtil.putObject(offset, message, source);
      }
   }
}
