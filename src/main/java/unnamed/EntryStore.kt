package unnamed

internal interface EntryStore {
    /**
     * Delegates to createEntry with the id's generation and work spec id, so it can return null.
     */
    fun getEntryById(startId: WorkGenerationalId): SystemIdInfo? =
        createEntry(startId.generation, startId.workSpecId)

    val allEntries: ArrayList<Any>

    fun removeByKey(key: String)

    fun removeEntry(generation: Int, systemId: String)

    fun createEntry(generation: Int, systemId: String): SystemIdInfo?

    fun addEntry(entry: SystemIdInfo)

    fun  removeById(id: WorkGenerationalId) {
        removeEntry(id.generation, id.workSpecId)
    }
}
