package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape

/** A chat bubble's shape: Compose's RoundedCornerShape (topStart, topEnd, bottomEnd, bottomStart). */
typealias BubbleShape = RoundedCornerShape
