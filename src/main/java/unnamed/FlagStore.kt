package unnamed

class FlagStore(storage: BooleanStorage) : FlagSource {
    @JvmField
    val storage: KeyValueStorage<Boolean> = storage

    /**
     * Always writes true, so set never clears a flag; the time is forwarded unchanged.
     */
    override fun set(flag: Flag, time: Long) {
        storage.put(time, true, flag.key)
    }

    override fun get(flag: Flag): Boolean {
        // A failed read counts as an unset flag.
        val value = storage.read(flag.key).getOrNull()
        return value ?: false
    }
}
