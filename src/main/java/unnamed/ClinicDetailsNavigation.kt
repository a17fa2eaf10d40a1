package unnamed

class ClinicDetailsNavigation(private val router: ToastHost) : (String) -> Unit {

  override fun invoke(clinicId: String) {
    // The clinic id is inserted unescaped as the last route segment.
    router.navigate("myclinicv3/clinicdetails/$clinicId")
  }
}
