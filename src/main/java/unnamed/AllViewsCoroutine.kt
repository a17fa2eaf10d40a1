package unnamed

import android.view.View
import android.view.ViewGroup

internal suspend fun FlowEmitter.allViews(view: View) {
    // The view comes first, then a ViewGroup's descendants. Plain views emit only themselves.
    emitValue(view)
    if (view is ViewGroup) {
        emitAll(
            items = view.descendants
        )
    }
}
