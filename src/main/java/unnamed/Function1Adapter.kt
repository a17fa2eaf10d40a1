/*
 * Exposes an OverviewItem callback as a Function1 that forwards each call.
 */
package unnamed

class Function1Adapter(

    private val callback: (OverviewItem) -> Unit

): Function1<OverviewItem, Unit>{
    override fun invoke(p1: OverviewItem) {
        return callback(p1)
    }
}
