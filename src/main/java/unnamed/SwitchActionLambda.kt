/*
 * Zero-argument callback that runs one of six actions chosen by _case and casts _value to the type
 * that action needs. A _value of the wrong type throws ClassCastException. Any case outside 0 to 4
 * falls to the item-click branch.
 */
package unnamed

import android.net.Uri
import java.util.Locale

class SwitchActionLambda(val _case: Int, val _value: Any) : () -> Any? {

override operator fun invoke(): Any? {
when(_case) {
0 -> {
    return (_value as ActivityTrackingStrategy).sdkCore.getFeature("rum-activity-tracking")
    }

1 -> {
    (_value as DeferredTask).execute()
    return Unit
    }
2 -> {
    val url: String? = (_value as UrlHolder).url
    // True only when a URL is present and has a query string, e.g. "a?b=1".
    return url != null && Uri.parse(url).query != null
    }
3 -> {
    return String.format(
        Locale.US,
        "The computed duration for your resource: %s was 0 or negative. In order to keep the resource event we forced it to 1ns.",
        (_value as ResourceScope).resourceKey
    )
    }
4 -> {
    // Returns a fresh PackedLong holding the same packed value.
    return PackedLong(((_value as ValueState).value as PackedLong).packedValue)
    }
else -> {
    val it = _value as ItemViewHolder
    it.listener.onItemClick(it.bindingAdapterPosition)
    return Unit
    }
}
}
}
