package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import coil.ImageLoader
import coil.compose.AsyncImage

/** The coil model of an image source: a drawable id, a content uri or a web address. */
fun imageSourceOf(image: ImageSource): Any = when (image) {
    is ImageSource.Resource -> image.id
    is ImageSource.Uri -> image.uri
    is ImageSource.Remote -> image.imageUrl
}

/** The image of model, loaded through imageLoader; a null model shows nothing. */
@Composable
fun NetworkImage(
    model: Any?,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
) {
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        colorFilter = colorFilter,
    )
}
