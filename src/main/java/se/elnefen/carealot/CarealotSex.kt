package se.elnefen.carealot

import unnamed.JsonModelSerializer

enum class CarealotSex {
  MALE,

  FEMALE,

  OTHER;

  companion object {
    // Built on first use; the serial names are the lower-case forms of the constants
    private val cachedSerializer = lazy {
      // The serial names line up with values() by position, so reordering the constants also
      // requires reordering this array.
      JsonModelSerializer.createEnumDescriptor("se.elnefen.carealot.CarealotSex", CarealotSex.values(), arrayOf("male", "female", "other"), arrayOfNulls<Array<Annotation>>(3))
    }

    fun serializer() = cachedSerializer.value
  }
}
