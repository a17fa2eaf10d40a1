/*
 * Navigates to the clinic details route for a clinic id, and can be passed wherever a (String) ->
 * Unit is expected.
 */
package unnamed

import androidx.navigation.NavController

class ClinicDetailsNavigation(private val router: NavController) : (String) -> Unit {

  override fun invoke(clinicId: String) {
    router.navigate("myclinicv3/clinicdetails/$clinicId")
  }
}
