package unnamed

import java.util.Collections

internal object BuilderHelpers {
  // freezes the backing map and hands out the shared empty instance when nothing was added
  fun <T> compact(builder: MapBackedSet<T, Boolean>): Set<T> {
    builder.backing.build()
    // An empty builder is swapped for the shared EMPTY, so the result need not be the argument.
    return when (builder.backing.size <= 0) {
      true -> MapBackedSet.EMPTY
      false -> builder
    }
  }

  fun <T> singletonSet(element: T): Set<T> {
    return Collections.singleton(element)
  }
}
