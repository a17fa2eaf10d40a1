/*
 * Provides unrelated static helpers for string building, locale formatting, logging and running a
 * composable block. Instances serve several factory and action interfaces at once, and kind is
 * fixed at construction. createRequest moves one selection handle. apply filters a media period's
 * track groups, and invoke casts a listener.
 */
package unnamed

import android.view.translation.ViewTranslationCallback
import androidx.compose.runtime.internal.ComposableLambda
import com.vonage.webrtc.Logging
import java.util.Arrays
import java.util.Locale

/**
 * Miscellaneous Helper code.
 */
class MiscHelper(val kind: Int) : Updater.Action, InstanceFactory, Transformer, RequestFactory {

  companion object {
    @JvmStatic
    fun appendBoolAndText(sb: StringBuilder, flag: Boolean, text: String): String {
      // Appends to the caller's builder, so the returned string includes everything already in it.
      sb.append(flag).append(text)
      return sb.toString()
    }

    @JvmStatic
    fun translationCallback(): ViewTranslationCallback =
      TranslationCallbacks.callback

    @JvmStatic
    fun formatLocalized(obj: Array<Any?>, size: Int, locale: Locale, s: String, v: String): String {
      // Only the first size arguments are passed. If size exceeds the array, Arrays.copyOf pads
      // the array with nulls.
      return String.format(
        locale,
        s,
        *Arrays.copyOf(obj, size)
      )
    }

    @JvmStatic
    fun logAppended(sb: StringBuilder, event: String, tag: String) {
      sb.append(event)
      // The tag is the log tag, and the message is the builder's whole content after appending
      // event.
      Logging.d(tag, sb.toString())
    }

    @JvmStatic
    fun applyTo(flags: Int, block: ComposableLambda, receiver: ComposableReceiver, composer: ComposerHandle, changed: Int) {
      block.render(receiver, composer, flags)
      composer.updateChanged(changed)
    }

    @JvmStatic
    fun concatMixed(root: String, left: Int, expr: String, right: Int, lit: String): String {
      return StringBuilder(root)
        .append(left)
        .append(expr)
        .append(right)
        .append(lit)
        .toString()
    }

  }

  /**
   * The context argument is ignored. This constructor always sets kind to 6, and the next one sets
   * it to 5.
   */
  constructor(code: PlayerListener.Context) : this(kind = 6) {
  }

  constructor(code: PlayerListener.Context, l: Long) : this(5) {
  }


  override fun create(ba: DependencyContainer): Any {
    return MainThreadExecutor.INSTANCE
  }

  /**
   * Without an anchor, a new selection is built from the layout. Otherwise only the dragged handle
   * moves: start when reversed, end otherwise. For example, with reversed false and end adjusted
   * from offset 10 to 12, a new Selection2 is built and then adjusted.
   */
  override fun createRequest(gn: SelectionLayoutInfo): Selection2 {
    var newSelection = gn.anchor
    if (newSelection == null) {
      val characterSize = FallbackWidthCalculator
      newSelection = SelectionLayoutUtils.createAnchor(gn, characterSize)
    } else {
      val selectionLayout = gn.info
      val reversed = gn.reversed
      var end = newSelection.end
      var start = newSelection.start
      // the handle being moved: start when reversed, end otherwise
      val previous = if (reversed) start else end
      val adjusted =
        SelectionLayoutUtils.adjustHandle(gn, selectionLayout, previous)
      if (reversed) start = adjusted else end = adjusted
      // If the handle did not move, the existing anchor is returned as is.
      if (adjusted != previous) {
        // The selection is marked crossed when a crossing is reported, or when the handles are
        // collapsed with start past end.
        val crossed = gn.crossing() == HandleCrossing.CROSSED ||
          (gn.crossing() == HandleCrossing.COLLAPSED && start.offset > end.offset)
        newSelection = Selection2(
          start,
          end,
          crossed
        ).let { SelectionLayoutUtils.adjustSelection(it, gn) }
      }
    }
    return newSelection
  }

  override fun apply(mediaPeriod: Any?): Any {
    // Requires mediaPeriod to be a PeriodSource; any other type throws ClassCastException.
    val trackSelections =
      Filters.filter((mediaPeriod as PeriodSource).getTrackGroups().list, TrackFilter())
    return ResultSource.copyOf(trackSelections)
  }

  override fun invoke(listener: Any?) {
    // Both branches cast to PlayerListener, so any other listener type throws ClassCastException.
    when (kind) {
      5 -> listener as PlayerListener
      else -> listener as PlayerListener
    }
  }

}
