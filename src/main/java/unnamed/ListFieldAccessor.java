/*
 * Reads, replaces and merges list-valued fields of message objects at a raw field offset, doing
 * every read and write through UnsafeAccess. SafeListAccessor handles node lists, JDK unmodifiable
 * lists, ProtoLists and plain lists. It swaps in a mutable copy when the stored list cannot be
 * changed. UnsafeListAccessor casts every stored list to ProtoList. In both, mutableList leaves
 * the returned writable list stored in the field, and mergeLists appends the source field's list
 * to the target's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A helper for accessing message fields lists of various types in a consistent and safe way.
 */
public abstract class ListFieldAccessor {
    public static final SafeListAccessor SAFE_ACCESSOR = new SafeListAccessor();
    public static final UnsafeListAccessor UNSAFE_ACCESSOR = new UnsafeListAccessor();

    public abstract List mutableList(long fieldOffset, Object target);

    public abstract void makeImmutable(long fieldOffset, Object target);

    /**
     * Merges the list in the source message field into to the target message field.
     */
    public abstract void mergeLists(long fieldOffset, Object target, Object source);

    public static final class SafeListAccessor extends ListFieldAccessor {
        @SuppressWarnings("unchecked")
        @Override
        public void makeImmutable(long fieldOffset, Object target) {
            // A MutableNodeList is replaced by its snapshot, a JDK unmodifiable list is left
            // alone, and a ProtoList is frozen in place. Any other list is wrapped with
            // Collections.unmodifiableList. Only the snapshot and wrapper cases write the field
            // back.
            List<?> list = (List<?>) UnsafeAccess.MEMORY.getObject(fieldOffset, target);
            List<?> immutable;
            if (list instanceof MutableNodeList) {
                immutable = ((MutableNodeList) list).snapshot();
            } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            } else if ((list instanceof PrimitiveCollection) && (list instanceof ProtoUtil.ProtoList)) {
                if (((ProtoUtil.ProtoList) list).isMutable()) {
                    ((ProtoUtil.ProtoList) list).makeImmutable();
                }
                return;
            } else {
                immutable = Collections.unmodifiableList(list);
            }

            UnsafeAccess.putObject(fieldOffset, target, immutable);
        }

        @Override
        public List mutableList(long fieldOffset, Object target) {
            // An empty field is replaced by a new list with room for 10 elements.
            return mutableListWithCapacity(10, fieldOffset, target);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void mergeLists(long fieldOffset, Object target, Object source) {
            // The source's size is passed as extra capacity so the append below needs no regrowth.
            // Example: target [a] and source [b, c] leave the target holding its own mutable list,
            // now [a, b, c]. An empty target instead ends up holding the source's list object
            // itself.
            List<?> sourceList = (List<?>) UnsafeAccess.MEMORY.getObject(fieldOffset, source);
            List mutableList = mutableListWithCapacity(sourceList.size(), fieldOffset, target);
            int size = mutableList.size();
            int sourceSize = sourceList.size();
            if (size > 0 && sourceSize > 0) {
                mutableList.addAll(sourceList);
            }
            if (size > 0) {
                sourceList = mutableList;
            }
            UnsafeAccess.putObject(fieldOffset, target, sourceList);
        }

        @SuppressWarnings("unchecked")
        public static List mutableListWithCapacity(int i, long fieldOffset, Object target) {
            // i is extra capacity. An empty field gets a new list of the matching kind with
            // capacity i. A non-empty list is copied, with room for its size plus i, only when it
            // cannot be changed; a changeable one is returned as is. Each replacement is written
            // to the field before returning. Example: a frozen ProtoList of 3 with i = 5 becomes a
            // mutable copy with capacity 8.
            List list = (List) UnsafeAccess.MEMORY.getObject(fieldOffset, target);
            List list2;
            if (list.isEmpty()) {
                if (list instanceof MutableNodeList) {
                    list2 = new NodeArrayList(i);
                } else if ((list instanceof PrimitiveCollection) && (list instanceof ProtoUtil.ProtoList)) {
                    list2 = ((ProtoUtil.ProtoList) list).mutableCopyWithCapacity(i);
                } else {
                    list2 = new ArrayList(i);
                }
                UnsafeAccess.putObject(fieldOffset, target, list2);
            } else {
                if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                    List arrayList = new ArrayList(list.size() + i);
                    arrayList.addAll(list);
                    UnsafeAccess.putObject(fieldOffset, target, arrayList);
                    list2 = arrayList;
                } else if (list instanceof UnmodifiableNodeList) {
                    NodeArrayList lazyStringArrayList = new NodeArrayList(list.size() + i);
                    lazyStringArrayList.addAll((UnmodifiableNodeList) list);
                    UnsafeAccess.putObject(fieldOffset, target, lazyStringArrayList);
                    list2 = lazyStringArrayList;
                } else if ((list instanceof PrimitiveCollection) && (list instanceof ProtoUtil.ProtoList)) {
                    ProtoUtil.ProtoList protoList = (ProtoUtil.ProtoList) list;
                    if (protoList.isMutable()) {
                        list2 = list;
                    } else {
                        list2 = protoList.mutableCopyWithCapacity(list.size() + i);
                        UnsafeAccess.putObject(fieldOffset, target, list2);
                    }
                } else {
                    list2 = list;
                }
            }
            return list2;
        }

        /**
         * See {@link Collections#unmodifiableList(List)} - there is no public accessor for the
         * class.
         */
        public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();
    }

    public static final class UnsafeListAccessor extends ListFieldAccessor {
        @Override
        public void makeImmutable(long fieldOffset, Object target) {
            ((ProtoUtil.ProtoList) UnsafeAccess.MEMORY.getObject(fieldOffset, target)).makeImmutable();
        }

        @SuppressWarnings("unchecked")
        @Override
        public List mutableList(long fieldOffset, Object target) {
            ProtoUtil.ProtoList protoList = (ProtoUtil.ProtoList) UnsafeAccess.MEMORY.getObject(fieldOffset, target);
            // A frozen list is replaced by a mutable copy sized for growth: capacity 10 when
            // empty, otherwise twice its size, so 4 elements give capacity 8.
            if (!protoList.isMutable()) {
                int size = protoList.size();
                size = size == 0 ? 10 : size * 2;
                protoList = protoList.mutableCopyWithCapacity(size);
                UnsafeAccess.putObject(fieldOffset, target, protoList);
            }
            return protoList;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void mergeLists(long fieldOffset, Object target, Object source) {
            UnsafeAccess.MemoryAccessor unsafe = UnsafeAccess.MEMORY;
            // With both lists non-empty, the target's list gains the source elements; a frozen
            // target list is first copied with capacity for both. An empty target takes the
            // source's list object, and an empty source leaves the target's list as it was.
            ProtoUtil.ProtoList protoList = (ProtoUtil.ProtoList) unsafe.getObject(fieldOffset, target);
            List protoList2 = (ProtoUtil.ProtoList) unsafe.getObject(fieldOffset, source);
            int size = protoList.size();
            int size2 = protoList2.size();
            if (size > 0 && size2 > 0) {
                if (!protoList.isMutable()) {
                    protoList = protoList.mutableCopyWithCapacity(size2 + size);
                }
                protoList.addAll(protoList2);
            }
            if (size > 0) {
                protoList2 = protoList;
            }
            UnsafeAccess.putObject(fieldOffset, target, protoList2);
        }
    }
}
