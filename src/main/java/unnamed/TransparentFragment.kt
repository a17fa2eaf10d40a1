package unnamed

/** Marks a screen drawn behind a transparent navigation bar (NavigationBarStyler). */
interface TransparentFragment
