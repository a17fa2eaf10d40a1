package se.elnefen.clinic.service.models

import kotlinx.serialization.KSerializer
import unnamed.createAnnotatedEnumSerializer

object PatientTypeSerializerFactory : () -> KSerializer<PatientType> {
  /**
   * Serial names pair by position with PatientType.values(), so reordering the constants changes
   * the mapping.
   */
  override fun invoke(): KSerializer<PatientType> = createAnnotatedEnumSerializer("se.elnefen.clinic.service.models.PatientType",
    PatientType.values(), arrayOf("adult", "child"), arrayOf(null, null))
}
