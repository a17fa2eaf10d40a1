/*
 * Read-only list type whose editing operations (insert, append, removal, replace) each return a
 * PersistentList as their result, and whose builder hands out a ListBuilder. It is also a Java
 * Collection and carries KMappedMarker.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface PersistentList<E> extends ReadOnlyList<E>, Collection, KMappedMarker {
    @NotNull
    ListBuilder builder();

    @NotNull
    PersistentList<E> insert(int i, E e);

    @NotNull
    PersistentList<E> append(E e);

    @NotNull
    PersistentList<E> appendAll(@NotNull Collection<? extends E> collection);

    @NotNull
    PersistentList removeMatching(@NotNull ElementPredicate predicate);

    @NotNull
    PersistentList<E> removeAt(int i);

    @NotNull
    PersistentList<E> without(E e);

    @NotNull
    PersistentList<E> withoutAll(@NotNull Collection<? extends E> collection);

    @NotNull
    PersistentList<E> replace(int i, E e);
}
