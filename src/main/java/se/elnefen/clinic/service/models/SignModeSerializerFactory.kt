package se.elnefen.clinic.service.models

import kotlinx.serialization.KSerializer
import unnamed.createAnnotatedEnumSerializer

object SignModeSerializerFactory : () -> KSerializer<SignMode> {
  /**
   * Serial names pair by position with SignMode.values(), so reordering the constants changes the
   * mapping.
   */
  override fun invoke(): KSerializer<SignMode> = createAnnotatedEnumSerializer("se.elnefen.clinic.service.models.SignMode",
    SignMode.values(), arrayOf("plain", "form", "listening", "auto"), arrayOf(null, null, null, null))
}
