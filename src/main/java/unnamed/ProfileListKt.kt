package unnamed

import coil.ImageLoader
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ProfileListContent(
    profiles: ClinicList<DoctorProfile>,
    imageLoader: ImageLoader,
    onProfileClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Loading is fixed off and onLoadMore does nothing, so only the given profiles show; clicks
    // pass the profile id.
    ProfileComponents.profileList(
        profiles = profiles,
        modifier = modifier,
        imageLoader = imageLoader,
        isLoading = false,
        onProfileClick = { onProfileClick(it.id) },
        onLoadMore = {}
    )
}
