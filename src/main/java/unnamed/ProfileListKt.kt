package unnamed

import coil.ImageLoader
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ProfileListContent(
    profiles: ImmutableList<DoctorProfile>,
    imageLoader: ImageLoader,
    onProfileClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the given profiles show, with no add-child item; clicks pass the profile id.
    profileList(
        profiles = profiles,
        modifier = modifier,
        imageLoader = imageLoader,
        enabled = false,
        onProfileClick = { onProfileClick(it.id) },
        onAddChildClick = {},
    )
}
