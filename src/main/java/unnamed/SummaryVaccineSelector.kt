package unnamed

/**
 * Returns the item's code, for use wherever a ListItem2-to-key function fits.
 */
object SummaryVaccineSelector : Function1<ListItem2, Any?> {

  override fun invoke(summaryVaccine: ListItem2): Any? = summaryVaccine.code

}
