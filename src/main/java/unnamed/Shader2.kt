package unnamed

/** The compose graphics Brush under the name the code uses. */
typealias Shader2 = androidx.compose.ui.graphics.Brush
