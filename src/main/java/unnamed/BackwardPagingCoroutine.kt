/*
 * Animates the pager back one page, doing nothing on the first page.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

class BackwardPagingCoroutine(
  private val pager: PagerState,
) {
  suspend fun run() {
    if (pager.currentPage - 1 >= 0) {
      pager.animateScrollToPage(pager.currentPage - 1)
    }
  }
}
