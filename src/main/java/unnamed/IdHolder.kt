package unnamed

/**
 * This is a plain class, so equality is by reference, not by id.
 */
class IdHolder(val id: WorkId)
