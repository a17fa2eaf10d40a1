@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

abstract class EnterTransition {

  /**
   * The fade, size change, scale and extra effects of this transition.
   */
  abstract fun data(): TransitionData

  companion object {
    /**
     * Enter transition with no effects set.
     */
    @JvmField
    val None: ValueProvider = ValueProvider(TransitionData())
  }

  /**
   * Combines the existing and other enter transitions.
   * If this transition and [other] transition has a property set, [other] is given
   * precedence. Otherwise, it simply combines the two transitions.
   */
  operator fun plus(other: EnterTransition): ValueProvider {
    // Each property of other wins when it is non-null. Otherwise this transition's value is kept.
    val fade = other.data().fade ?: data().fade
    val changeSize = other.data().changeSize ?: data().changeSize
    val scale = other.data().scale ?: data().scale
    // Map plus keeps the right-hand value on duplicate keys, so other's effects replace this
    // one's.
    val effectsMap = data().effectsMap + other.data().effectsMap
    return TransitionData(
      fade = fade,
      changeSize = changeSize,
      scale = scale,
      effectsMap = effectsMap
    ).let(::ValueProvider)
  }


  override fun equals(other: Any?): Boolean {
    return other is EnterTransition && other.data() == data()
  }

  override fun hashCode(): Int {
    return data().hashCode()
  }

  override fun toString(): String {
    // This uses equals, so any transition whose data equals None's prints as None. Slide always
    // prints null.
    return if (this == None) "EnterTransition.None" else
      data().run {
        "EnterTransition: \nFade - $fade,\nSlide - null,\nShrink - $changeSize," +
                "\nScale - $scale"
      }
  }
}
