/*
 * Flattens an account into a list of doctor profiles, with the account's own entry always first
 * and its profiles after it.
 */
package unnamed

import kotlinx.serialization.json.Json
import se.elnefen.data.toDoctorProfile

internal class AccountItemsMapper(
  private val json: Json,
) : ModelMappers() {
  override operator fun invoke(account: CarealotAccount): ArrayList<DoctorProfile> {
    return with(account) {
      arrayListOf<DoctorProfile>(
        DoctorProfile(
          id = id,
          name = name,
          phone = phone,
          email = email,
          type = ProfileType.ACCOUNT,
        ),
      ).apply {
        addAll(
          profiles.map {
            // Profiles keep their order and are converted with the shared Json instance and both
            // flags false.
            it.toDoctorProfile(json, false, false)
          },
        )
      }
    }
  }
}
