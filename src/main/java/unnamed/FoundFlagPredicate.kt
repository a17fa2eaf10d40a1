/*
 * Applies a fixed flag to each FoundItem through FoundItem.withFlag.
 */
package unnamed

class FoundFlagPredicate(private val foundFlag: Boolean) : Function1<FoundItem, Any> {
    override fun invoke(found: FoundItem): Any {
        return FoundItem.withFlag(found, foundFlag)
    }
}
