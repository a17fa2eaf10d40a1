package unnamed

/** A picked cancel reason of the reasons sheet (ReasonsBottomSheet). */
fun interface ItemClickListener2 {
    fun onItemClick(item: CancelReasonUiItem)
}
