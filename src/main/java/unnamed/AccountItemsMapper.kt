package unnamed

import kotlinx.serialization.json.Json
import se.elnefen.data.toModel

internal class AccountItemsMapper(
  private val json: Json,
) : ClinicProfileModelMapper() {
  override operator fun invoke(account: OverviewData): ArrayList<ProfileItem> {
    return with(account) {
      // The account's own entry is always first and typed ACCOUNT, followed by its profiles in
      // their original order. With no profiles, the list holds one item.
      arrayListOf<ProfileItem>(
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
            it.toModel(json, false, false)
          },
        )
      }
    }
  }
}
