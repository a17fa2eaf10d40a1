package unnamed

/** Marks a screen whose navigation bar is gray (NavigationBarStyler). */
interface OtherFragment
