package unnamed

import se.elnefen.util.Region

/**
 * The region's name as the address form's region picker shows it (the region names of the chat's
 * address widget, in the same order of codes).
 */
fun Region.displayName(): UiText = when (this) {
    Region.be -> UiText.ResourceText(R.string.region_1_name)
    Region.br -> UiText.ResourceText(R.string.region_2_name)
    Region.dk -> UiText.ResourceText(R.string.region_3_name)
    Region.de -> UiText.ResourceText(R.string.region_4_name)
    Region.no -> UiText.ResourceText(R.string.region_5_name)
    Region.se -> UiText.ResourceText(R.string.region_6_name)
    Region.za -> UiText.ResourceText(R.string.region_7_name)
    Region.nl -> UiText.ResourceText(R.string.region_8_name)
}
