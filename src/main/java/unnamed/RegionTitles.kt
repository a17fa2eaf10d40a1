/*
 * Maps Region values to string-resource titles wrapped in UiText.ResourceText.
 */
package unnamed

import se.elnefen.util.Region

/**
 * Has no else branch, so a new Region value makes this expression fail to compile until it gets a
 * title.
 */
fun Region.toTitle(): UiText.ResourceText = when (this) {
    Region.USA_NON_NE -> UiText.ResourceText(R.string.region_usa_non_ne)
    Region.USA_NY_REGION -> UiText.ResourceText(R.string.region_usa_ny)
    Region.USA_TX -> UiText.ResourceText(R.string.region_usa_tx)
    Region.ASIA -> UiText.ResourceText(R.string.region_asia)
    Region.AUSTRALIA -> UiText.ResourceText(R.string.region_australia)
    Region.EUROPE -> UiText.ResourceText(R.string.region_europe)
    Region.SOUTH_AMERICA -> UiText.ResourceText(R.string.region_south_america)
    Region.ZIMB_RSA -> UiText.ResourceText(R.string.region_zimb_rsa)
}
