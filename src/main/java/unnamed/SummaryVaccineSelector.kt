package unnamed

/**
 * Returns the item's code, for use wherever a VaccineGroup-to-key function fits.
 */
object SummaryVaccineSelector : Function1<VaccineGroup, Any?> {

  override fun invoke(summaryVaccine: VaccineGroup): Any? = summaryVaccine.code

}
