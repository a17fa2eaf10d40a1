package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The app's read-only list type: kotlinx.collections.immutable's ImmutableList under the name the code uses. */
typealias ClinicList<E> = ImmutableList<E>

fun <E> Iterable<E>.toClinicList(): ClinicList<E> = toImmutableList()
