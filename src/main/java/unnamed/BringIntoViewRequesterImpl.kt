package unnamed

class BringIntoViewRequesterImpl : SuspendAction {
    val requesters: ItemVector<BringIntoViewRequesterNode> =
        ItemVector(arrayOfNulls<BringIntoViewRequesterNode>(16))

    override suspend fun bringIntoView(qx: Rect2) {
        // Size and backing array are read once, before the first suspension.
        val size = requesters.size
        // An empty vector returns at once without suspending.
        if (size <= 0) return
        val content = requesters.content
        var i = 0
        do {
            // Requesters are awaited one at a time in index order, so each finishes before the
            // next starts.
            RelocationHelpers.awaitDecision(content[i] as BringIntoViewRequesterNode, qx)
        } while (++i < size)
    }
}
