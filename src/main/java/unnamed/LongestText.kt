/*
 * Returns the longest item's resolved text, or "" for an empty list.
 */
package unnamed

import android.content.Context

fun List<PromoListItem>.longestText(context: Context): String {
    return maxByOrNull { it.text.resolve(context).length }?.text?.resolve(context) ?: ""
}
