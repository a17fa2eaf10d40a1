package unnamed

/** Marks a screen whose navigation bar is white (NavigationBarStyler). */
interface WhiteNavBarFragment
