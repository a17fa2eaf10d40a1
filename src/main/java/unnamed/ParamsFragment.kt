/*
 * A fragment that shows vaccine categories in a Compose view. It reads VaccineCategoriesParams
 * from its arguments under the key "params". A Profile patient gets that profile's category
 * screen, and User gets the user's own.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ParamsFragment : BaseFragment() {

    override val screen: Route3 = Destination.ChildVaccineCategories.INSTANCE

    private val params by lazy {
        // The params are read lazily on first use. Missing arguments or missing params throw
        // rather than give null.
        requireNotNull(requireArguments().getParcelableCompat("params", VaccineCategoriesParams::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =

        composeView {
            ComposeWidget {
                // A profile's categories, or the signed-in user's own.
                when (val patient = params.patientInfo) {
                    is PatientInfo.Profile -> ChildVaccineCategoriesScreen(profileId = patient.profileId)
                    PatientInfo.User -> UserVaccineCategories()
                }
            }
        }
}
