/*
 * Sets both forced video hiding and loading to the same value.
 */
package unnamed

fun hideOrShowButtonsOnStaffVideo(
    viewModel: CallViewModel,
    show: Boolean,
) {
    viewModel.forceVideosHidden.value = show
    viewModel.isLoading.value = show
}
