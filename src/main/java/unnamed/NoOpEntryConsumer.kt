/*
 * A one-argument function that ignores each category item it receives.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public object NoOpEntryConsumer : Lambda<Unit>(1), (DisplayItem.CategoryItem) -> Unit {
  public override fun invoke(it: DisplayItem.CategoryItem) {
  }
}
