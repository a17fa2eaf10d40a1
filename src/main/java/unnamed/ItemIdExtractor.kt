package unnamed

/**
 * Extractor for [ClinicItem] item IDs
 */
object ItemIdExtractor : Function1<ClinicItem, Any?> {
    /**
     * The id alone identifies an item; other fields are ignored.
     */
    override fun invoke(item: ClinicItem): Any? = item.id
}
