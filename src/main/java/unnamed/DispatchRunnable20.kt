/*
 * Runs one of three jobs chosen by kind, casting target to the type that job needs. Kind 0 treats
 * target as a SemanticsUpdater: it forces a layout, checks semantics and content-capture changes
 * against the previous root, reports text changes per node, then replaces the stored snapshot.
 * Kind 1 invokes target as a no-argument lambda, and any other kind passes target to
 * SurfaceTextureHelper.S. A kind that does not match the target's type fails with a
 * ClassCastException.
 */
package unnamed

import com.vonage.webrtc.SurfaceTextureHelper
import androidx.compose.ui.semantics.SemanticsProperties

class DispatchRunnable20(private val kind:Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as SemanticsUpdater).run {
                    // Returns before any layout or snapshot change, so isUpdatePending keeps its
                    // value.
                    if (!isEnabled()) return
                    view.measureAndLayout(true)
                    checkForSemanticsChanges(view.semanticsOwner.rootNode(), previousSemanticsRoot)
                    checkForContentCaptureChanges(view.semanticsOwner.rootNode(), previousSemanticsRoot)
                    currentSemanticsNodes().run {
                        forEachKey { key ->
                            val oldItem = previousSemanticsNodes[key]
                            val newItem = this[key] as EntryItem?
                            val newNode = newItem?.node
                                ?: ExceptionHelpers.throwIllegalStateWithMessage("no value for specified key")
                            val semanticsId = newNode.semanticsId
                            val semanticsConfiguration = newNode.configuration

                            // Notify if there is no old item or the first text values are not equal
                            if (oldItem == null) {
                                // Only entries keyed by Text lead to a notification, and the value
                                // read is the first element of the Text list.
                                for (entry in semanticsConfiguration) {
                                    if (entry.key != SemanticsProperties.Text) continue
                                    val contentDesc = SemanticsConfigs.getOrNull(
                                        semanticsConfiguration,
                                        SemanticsProperties.Text
                                    )?.firstOrNull()
                                    // A node that is new since the last snapshot reports its text
                                    // even without a change, and a missing first value is sent as
                                    // the string "null".
                                    notifyTextChanged(semanticsId, contentDesc.toString())
                                }
                            } else {
                                for (entry in semanticsConfiguration) {
                                    if (entry.key != SemanticsProperties.Text) continue
                                    val oldContentDesc = SemanticsConfigs.getOrNull(
                                        oldItem.config, SemanticsProperties.Text
                                    )?.firstOrNull()
                                    val contentDesc = SemanticsConfigs.getOrNull(
                                        semanticsConfiguration,
                                        SemanticsProperties.Text
                                    )?.firstOrNull()
                                    // Example: an old first text "Save" and a new "Send" notify,
                                    // while two nulls do not.
                                    if (oldContentDesc != contentDesc) {
                                        notifyTextChanged(semanticsId, contentDesc.toString())
                                    }
                                }
                            }
                        }
                    }
                    // The snapshot is rebuilt only after all notifications, so the next run
                    // compares against what was just reported.
                    previousSemanticsNodes.clear()
                    currentSemanticsNodes().run {
                        forEach { key, value ->
                            previousSemanticsNodes[key] = SemanticsItem(
                                (value as EntryItem).node,
                                currentSemanticsNodes()
                            )
                        }
                    }
                    // The next run passes this root to checkForSemanticsChanges and
                    // checkForContentCaptureChanges as the baseline.
                    previousSemanticsRoot = SemanticsItem(view.semanticsOwner.rootNode(), currentSemanticsNodes())
                    isUpdatePending = false
                }
            }
            1 -> {
                (target as () -> Unit).invoke()
            }
            else -> {
                SurfaceTextureHelper.S(target as SurfaceTextureHelper)
            }
        }
    }
}
