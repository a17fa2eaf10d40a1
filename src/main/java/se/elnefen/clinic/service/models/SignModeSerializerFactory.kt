package se.elnefen.clinic.service.models

import kotlinx.serialization.KSerializer

object SignModeSerializerFactory : () -> KSerializer<SignMode> {
  /** The serial names are the @SerialName values on SignMode. */
  override fun invoke(): KSerializer<SignMode> = SignMode.serializer()
}
