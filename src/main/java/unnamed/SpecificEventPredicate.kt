/*
 * Matches only chat message states that are also UuidEntity instances.
 */
package unnamed

internal object SpecificEventPredicate : (ChatMessageState) -> Boolean {
    override fun invoke(it: ChatMessageState): Boolean = it is UuidEntity
}
