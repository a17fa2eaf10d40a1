/*
 * Maps a BaseNode to a NodeViewState whose attach source is that node.
 */
package unnamed

object ViewStateMapper : (BaseNode) -> NodeViewState {
    override fun invoke(input: BaseNode): NodeViewState {
        val viewState = NodeViewState(nodeAttachSource = input)

        return viewState
    }
}
