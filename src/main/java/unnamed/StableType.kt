package unnamed

/**
 * The Compose stability annotation, under the name the merged helper objects carry.
 */
typealias StableType = androidx.compose.runtime.Stable
