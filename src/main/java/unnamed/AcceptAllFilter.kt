/*
 * Item filter whose accept returns true for every raw batch event.
 */
package unnamed

internal class AcceptAllFilter : ItemFilter {
    override fun accept(event: RawBatchEvent): Boolean = true
}
