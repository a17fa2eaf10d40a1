package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList
import org.koin.core.qualifier.named

/**
 * The full-screen image viewer: pages through the chat's images, opening on the one whose key
 * the parameters name (the first when none matches), each loaded by the chat SDK's image loader.
 * Back leaves it through the container.
 */
@Composable
fun ImageViewerContent(
    images: ImmutableList<FullscreenableImage>,
    parameters: ImageViewerFragment.Parameters,
) {
    val initialPage = images.indexOfFirst { it.key == parameters.initialImageKey }.coerceAtLeast(0)
    val imageLoader = remember { ChatKoinContext.get().get<ImageLoader>(named("CORE_IMAGE_LOADER")) }
    val pagerState = rememberPagerState(initialPage = initialPage) { images.size }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize().background(Color.Black),
    ) { page ->
        AsyncImage(
            model = images[page],
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}
