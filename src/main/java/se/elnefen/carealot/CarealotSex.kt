@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package se.elnefen.carealot

import kotlinx.serialization.internal.createMarkedEnumSerializer

enum class CarealotSex {
  MALE,

  FEMALE,

  OTHER;

  companion object {
    // Built on first use; the serial names are the lower-case forms of the constants
    private val cachedSerializer = lazy {
      // The serial names line up with values() by position, so reordering the constants also
      // requires reordering this array.
      createMarkedEnumSerializer("se.elnefen.carealot.CarealotSex", CarealotSex.values(), arrayOf<String?>("male", "female", "other"), arrayOfNulls<Array<Annotation>>(3))
    }

    fun serializer() = cachedSerializer.value
  }
}
