package se.elnefen.clinic.service.models

import kotlinx.serialization.KSerializer

object PatientTypeSerializerFactory : () -> KSerializer<PatientType> {
  /** The serial names are the @SerialName values on PatientType. */
  override fun invoke(): KSerializer<PatientType> = PatientType.serializer()
}
