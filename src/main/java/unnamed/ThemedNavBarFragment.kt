package unnamed

/** Marks a screen whose navigation bar takes the theme background (NavigationBarStyler). */
interface ThemedNavBarFragment
