/*
 * Holds text and layer values written through the AnimatedValueSink setters. Each setter stores a
 * value only when it differs from the current one, then ORs that value's own bit into dirtyFlags,
 * so the flags record every value changed since they were last cleared. Setter names do not match
 * the fields they write: setPivotX stores baselineShift and setScaleY stores bottom, so the bit
 * checks below are the reliable map. Nothing in this class clears dirtyFlags. Density and scaled
 * size are read from densitySource.
 */
package unnamed

class MutableLayoutState : AnimatedValueSink {
    /**
     * Bits are 0x1 textSize, 0x2 spacing, 0x4 baselineShift, 0x8 letterSpacing, 0x10 fontScale,
     * 0x20 lineHeight, 0x40 color, 0x80 shadowColor, 0x100 bottom, 0x200 top, 0x400 end, 0x800
     * start, 0x1000 background, 0x2000 shape, 0x4000 clip, 0x8000 blendMode and 0x20000
     * renderEffect. For example, starting from zero, setEndFraction(2f) then setRotation(3f)
     * leaves 0x3.
     */
    @JvmField var dirtyFlags = 0
    @JvmField var textSize = 0f
    @JvmField var spacing = 0f
    @JvmField var baselineShift = 0f
    @JvmField var letterSpacing = 0f
    @JvmField var fontScale = 0f
    @JvmField var lineHeight = 0f
    @JvmField var color = 0L
    @JvmField var shadowColor = 0L
    @JvmField var background = 0L
    @JvmField var start = 0f
    @JvmField var bottom = 0f
    @JvmField var top = 0f
    @JvmField var end = 0f
    @JvmField var blendMode = 0
    @JvmField var clip = false
    /**
     * setShader reads this before assigning it, so calling setShader first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shape: LayerShape
    @JvmField var layerId: Long = 0
    @JvmField var renderEffect: LayerEffect? = null

    @JvmField var outline: ShapeOutline? = null

    /**
     * getDensity and getScaledSize throw until this is assigned.
     */
    lateinit var densitySource: DensitySource

    lateinit var measurer: DirectionMode

    override fun setStartFraction(newValue: Float) {
        // NaN never equals itself, so each NaN write sets the bit again. 0f and -0f compare equal,
        // so switching between them sets no bit.
        if (fontScale != newValue) { // float equality
            dirtyFlags = dirtyFlags or 0x10
            fontScale = newValue
        }
    }

    override fun setFilter(newValue: LayerEffect?) {
        // Uses equals, so a distinct but equal effect neither marks the value dirty nor replaces
        // the stored instance.
        if (renderEffect != newValue) {
            dirtyFlags = dirtyFlags or 0x20000
            renderEffect = newValue
        }
    }

    override fun getDensity(): Float {
        return densitySource.getDensity()
    }

    override fun setEndFraction(newValue: Float) {
        if (textSize != newValue) {
            dirtyFlags = dirtyFlags or 0x1
            textSize = newValue
        }
    }

    override fun setPivotX(newValue: Float) {
        if (baselineShift != newValue) {
            dirtyFlags = dirtyFlags or 0x4
            baselineShift = newValue
        }
    }

    override fun getScaledSize(): Float {
        return densitySource.getScaledSize()
    }

    override fun setShader(newValue: LayerShape) {
        if (shape != newValue) {
            dirtyFlags = dirtyFlags or 0x2000
            shape = newValue
        }
    }

    override fun setPivotY(newValue: Float) {
        if (top != newValue) {
            dirtyFlags = dirtyFlags or 0x200
            top = newValue
        }
    }

    override fun setRotation(newValue: Float) {
        if (spacing != newValue) {
            dirtyFlags = dirtyFlags or 0x2
            spacing = newValue
        }
    }

    override fun setTranslationX(newValue: Float) {
        if (end != newValue) {
            dirtyFlags = dirtyFlags or 0x400
            end = newValue
        }
    }

    override fun setTranslationY(newValue: Float) {
        if (letterSpacing != newValue) {
            dirtyFlags = dirtyFlags or 0x8
            letterSpacing = newValue
        }
    }

    override fun setScaleX(newValue: Float) {
        if (start != newValue) {
            dirtyFlags = dirtyFlags or 0x800
            start = newValue
        }
    }

    override fun setScaleY(newValue: Float) {
        if (bottom != newValue) {
            dirtyFlags = dirtyFlags or 0x100
            bottom = newValue
        }
    }

    override fun setBackgroundColor(newValue: Long) {
        if (background != newValue) {
            dirtyFlags = dirtyFlags or 0x1000
            background = newValue
        }
    }

    override fun setAlphaValue(newValue: Float) {
        if (lineHeight != newValue) {
            dirtyFlags = dirtyFlags or 0x20
            lineHeight = newValue
        }
    }

    override fun setRepeatMode(newValue: Int) {
        // The stored Int is compared through ModeValue.areEqual rather than with !=.
        if (!ModeValue.areEqual(blendMode, newValue)) {
            dirtyFlags = dirtyFlags or 0x8000
            blendMode = newValue
        }
    }

    override fun setTint(newValue: Long) {
        // The packed Long colour is compared through PackedColor.areEqual, as shadowColor is
        // below.
        if (!PackedColor.areEqual(color, newValue)) {
            dirtyFlags = dirtyFlags or 0x40
            color = newValue
        }
    }

    /**
     * Stores into clip and flags 0x4000, despite the setter's name.
     */
    override fun setEnabled(newValue: Boolean) {
        if (clip != newValue) {
            dirtyFlags = dirtyFlags or 0x4000
            clip = newValue
        }
    }

    override fun setShadowColor(newValue: Long) {
        if (!PackedColor.areEqual(shadowColor, newValue)) {
            dirtyFlags = dirtyFlags or 0x80
            shadowColor = newValue
        }
    }
}
