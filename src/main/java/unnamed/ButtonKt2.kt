/*
 * Draws a button as a composable. It first fills two change-flag words, dirty and dirty1, with one
 * three-bit slot per parameter, and skips the body when every slot reports no change. Otherwise it
 * replaces the parameters flagged in defaults with values built from composition locals and
 * remembered objects. It then hands everything to SurfaceHost.render, along with a content lambda
 * that provides colors, label style and shape to the caller's content. The restart scope captures
 * the resolved values and calls Button again with changed or 1, so those values are reused rather
 * than recomputed.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.RowScope
fun Button(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    interactionSource: InteractionSource2?,
    elevation: ButtonElevation2?,
    shape: Shape2?,
    colors: ButtonColors2?,
    border: BorderStroke2?,
    size: ButtonSize?,
    sizing: ButtonSizing?,
    contentPadding: PaddingValues2?,
    content: TriFunction<RowScope, Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Collects per-parameter change flags; each parameter occupies three bits.
    var dirty = changed
    val composer1 = composer.startRestartGroup(-180430413)
    // Each bit of defaults stands for one parameter in declaration order: 1 is onClick, 2
    // modifier, 4 enabled, 8 interactionSource, and so on up to 0x800 for content. A defaulted
    // parameter's slot gets 6. Otherwise, if the caller left the slot at 0, it gets 4 when the
    // composer sees a change and 2 when it does not. So onClick lands in bits 1-3, and modifier in
    // bits 4-6 as 0x30, 32 or 16.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composer1.changedInstance(onClick)) 4 else 2) or changed
    }
    val modifierDefault = defaults and 2
    var modifier1 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer1.changed(modifier)) 32 else 16)
    }
    var enabled1 = enabled
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer1.changed(enabled)) 256 else 128)
    }
    val interactionDefault = defaults and 8
    var interactionSource1 = interactionSource
    if (interactionDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer1.changed(interactionSource)) 2048 else 1024)
    }
    // Elevation, shape, colors and sizing get the unchanged value (8192 for elevation) when
    // defaulted rather than 6, because their defaults are computed below and those slots are then
    // cleared to 0.
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer1.changed(elevation)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && composer1.changed(shape)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composer1.changed(colors)) 1048576 else 524288)
    }
    val borderDefault = defaults and 0x80
    if (borderDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composer1.changed(border)) 8388608 else 4194304)
    }
    val sizeDefault = defaults and 0x100
    if (sizeDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composer1.changed(size)) 67108864 else 33554432)
    }
    if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if ((defaults and 0x200) == 0 && composer1.changed(sizing)) 536870912 else 268435456)
    }
    // A tenth slot does not fit in dirty, so contentPadding and content fill the first two slots
    // of dirty1: 4 or 2 for contentPadding, then 32 or 16 for content, or 0x30 for a defaulted
    // content.
    var dirty1 = if ((changed1 and 0xe) == 0) {
        changed1 or (if ((defaults and 0x400) == 0 && composer1.changed(contentPadding)) 4 else 2)
    } else {
        changed1
    }
    if ((defaults and 0x800) != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (composer1.changedInstance(content)) 32 else 16)
    }
    val elevation1: ButtonElevation2?
    val colors1: ButtonColors2?
    val sizing1: ButtonSizing?
    val contentPadding1: PaddingValues2?
    val shape1: Shape2?
    val border1: BorderStroke2?
    val size1: ButtonSize?
    if ((0x5b6db6db and dirty) == 306783378 && (dirty1 and 0x5b) == 18 && composer1.skipping) {
        // This line runs only when the composer allows skipping and both flag words pass the
        // check. Every masked slot must have its low bit set and its high bit clear, meaning it
        // holds 2 or 6, and bit 0 of dirty must be clear; dirty1 is checked the same way. For
        // example, a changed onClick puts 4 in bits 1-3, which clears bit 1, so the body runs. On
        // this path the parameters pass through unchanged for the restart scope.
        composer1.skipToGroupEnd()
        elevation1 = elevation
        colors1 = colors
        sizing1 = sizing
        contentPadding1 = contentPadding
        shape1 = shape
        border1 = border
        size1 = size
    } else {
        composer1.startDefaults()
        // The restart scope sets bit 0 of changed. Unless the composer reports the defaults as
        // invalid, the values received are the ones resolved earlier. The defaults group is
        // therefore skipped, and only the slots of whichever of the four computed defaults were
        // flagged are cleared.
        if ((changed and 1) != 0 && !composer1.defaultsInvalid) {
            composer1.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty and 0x70000000.inv()
            }
            elevation1 = elevation
            shape1 = shape
            border1 = border
            size1 = size
            sizing1 = sizing
            contentPadding1 = contentPadding
            colors1 = colors
        } else {
            // This branch handles the first composition or invalid defaults: each flagged
            // parameter is rebuilt, with modifier falling back to the empty Modifier and enabled
            // to true.
            if (modifierDefault != 0) {
                modifier1 = Modifier
            }
            if (enabledDefault != 0) {
                enabled1 = true
            }
            val empty = Composer.Empty
            // The default interaction source is stored in the composer's slot table. Later
            // recompositions get the same instance back, and a new one is made only when nothing
            // is remembered yet.
            if (interactionDefault != 0) {
                composer1.startReplaceableGroup(2100787386)
                val remembered = composer1.rememberedValue()
                interactionSource1 = (if (remembered === empty) InteractionSources.rememberNew(composer1) else remembered) as InteractionSource2
                composer1.endReplaceableGroup()
            }
            // Default elevation uses ElevationDefaults.level for the first, fourth and fifth
            // values and 0 for the other two. It is remembered and rebuilt only when one of those
            // inputs changes or nothing is stored yet.
            if ((defaults and 0x10) != 0) {
                composer1.startReplaceableGroup(1159115047)
                val f = ElevationDefaults.level
                val f1 = 0f
                composer1.startReplaceableGroup(1040252327)
                val invalid = composer1.changed(f) or composer1.changed(f1) or
                    composer1.changed(f1) or composer1.changed(f) or composer1.changed(f)
                var remembered = composer1.rememberedValue()
                if (invalid || remembered === empty) {
                    remembered = ButtonElevation2(f, f1, f1, f, f)
                    composer1.updateRememberedValue(remembered)
                }
                elevation1 = remembered as ButtonElevation2
                composer1.endReplaceableGroup()
                composer1.endReplaceableGroup()
                dirty = dirty and 0xe000.inv()
            } else {
                elevation1 = elevation
            }
            // Default shape is the rounded shape of the ShapeScheme local, read on each pass
            // without remembering.
            if ((defaults and 0x20) != 0) {
                composer1.startReplaceableGroup(647202841)
                val shapes = composer1.consume(ShapeSchemes.local) as ShapeScheme
                composer1.endReplaceableGroup()
                shape1 = shapes.rounded
                dirty = dirty and 0x70000.inv()
            } else {
                shape1 = shape
            }
            // Default colors come from the ColorPalette local: the accent, the content color
            // matched to it, and the palette's content color at 12% and at 38% alpha.
            if ((defaults and 0x40) != 0) {
                composer1.startReplaceableGroup(1748777945)
                composer1.startReplaceableGroup(1911301531)
                val key = ColorSchemes.local
                val palette = composer1.consume(key) as ColorPalette
                composer1.endReplaceableGroup()
                val l1 = palette.accent
                val l2 = ColorSchemes.contentColorFor(l1, composer1)
                composer1.startReplaceableGroup(1911301531)
                val palette2 = composer1.consume(key) as ColorPalette
                composer1.endReplaceableGroup()
                val l3 = ColorValue.withAlpha(palette2.content, 0.12f)
                composer1.startReplaceableGroup(1911301531)
                val palette3 = composer1.consume(key) as ColorPalette
                composer1.endReplaceableGroup()
                val l4 = ColorValue.withAlpha(palette3.content, 0.38f)
                colors1 = ButtonColors2(l1, l2, l3, l4)
                composer1.endReplaceableGroup()
                dirty = dirty and 0x380000.inv()
            } else {
                colors1 = colors
            }
            border1 = if (borderDefault != 0) null else border
            size1 = if (sizeDefault != 0) ButtonSize.Normal else size
            // Default sizing follows size1, and flags moves the size slot from bits 25-27 down to
            // bits 1-3. A slot of 4 rebuilds the sizing, since 4 and 6 equals 4. A slot of 0
            // rebuilds it only if the composer sees a change, since 0 xor 6 is 6, which is above
            // 4. Slots 2 and 6 give 4 and 0 after the xor, so they reuse the remembered value.
            if ((defaults and 0x200) != 0) {
                val flags = ((dirty shr 24) and 0xe) or 0x30
                val sizeValue = size1!!
                composer1.startReplaceableGroup(314129996)
                composer1.startReplaceableGroup(56210673)
                val invalid = (((flags and 0xe) xor 6) > 4 && composer1.changed(sizeValue)) || (flags and 6) == 4
                var remembered = composer1.rememberedValue()
                if (invalid || remembered === empty) {
                    // Ordinals 0, 1 and 2 map to the three sizing objects; any other ordinal
                    // throws.
                    remembered = when (sizeValue.ordinal) {
                        0 -> CompactSizing
                        1 -> RegularSizing
                        2 -> LargeSizing
                        else -> throw NoWhenBranchMatchedException()
                    }
                    composer1.updateRememberedValue(remembered)
                }
                sizing1 = remembered as ButtonSizing
                composer1.endReplaceableGroup()
                composer1.endReplaceableGroup()
                dirty = dirty and 0x70000000.inv()
            } else {
                sizing1 = sizing
            }
            // Default padding comes from the resolved sizing, so it follows the chosen size.
            contentPadding1 = if ((defaults and 0x400) != 0) sizing1!!.contentPadding() else contentPadding
        }
        composer1.endDefaults()
        // Shifting by 6 moves enabled from bits 7-9 to bits 1-3, interactionSource to bits 4-6 and
        // elevation to bits 7-9, which is the layout that animate receives.
        val shifted = dirty shr 6
        val enabledFlags = shifted and 0xe
        val contentColor = colors1!!.contentColor(enabled1, composer1)
        val containerColor = colors1.containerColor(enabled1, composer1)
        val containerBits = containerColor.value.bits
        val contentBits = contentColor.value.bits
        composer1.startReplaceableGroup(2100811672)
        val animation = if (elevation1 == null) {
            null
        } else {
            elevation1.animate(enabled1, interactionSource1, composer1, enabledFlags or (shifted and 0x70) or (shifted and 0x380))
        }
        composer1.endReplaceableGroup()
        // Without an elevation the surface gets 0 tonal elevation; otherwise it uses the current
        // value of the animation returned by animate.
        val tonalElevation = if (animation != null) (animation.current.value as DpValue).value else 0f
        val ripple = Ripples.remember(false, 0.0f, 0L, composer1, 0, 7)
        val role = SemanticRole(0)
        val sizeArg = size1
        val sizingArg = sizing1
        val paddingArg = contentPadding1
        val contentLambda = object : Lambda<Unit>(2), (Composer, Int) -> Unit {
            override fun invoke(k: Composer, p: Int) {
                if ((p and 0xb) == 2 && k.skipping) {
                    k.skipToGroupEnd()
                } else {
                    val extraSmall = ButtonSize.ExtraSmall
                    val labelStyle: TextAppearance
                    // ExtraSmall buttons use the compact label style; every other size uses the
                    // regular one.
                    if (sizeArg == extraSmall) {
                        k.startReplaceableGroup(994622905)
                        k.startReplaceableGroup(-794304100)
                        val ik = k.consume(Typographies.local) as TypeScale
                        k.endReplaceableGroup()
                        labelStyle = ik.compactLabel
                        k.endReplaceableGroup()
                    } else {
                        k.startReplaceableGroup(994624952)
                        k.startReplaceableGroup(-794304100)
                        val ik = k.consume(Typographies.local) as TypeScale
                        k.endReplaceableGroup()
                        labelStyle = ik.regularLabel
                        k.endReplaceableGroup()
                    }
                    // The content, icon-tint and tint locals all receive the content color, so
                    // text and icons inside match. The container color and the resolved shape are
                    // provided as well.
                    val kvs = arrayOf(
                        ContentColors.local.providesValue(ColorValue.box(contentColor.value.bits)),
                        ContentColors.containerLocal.providesValue(ColorValue.box(containerColor.value.bits)),
                        TextStyles.local.providesValue(labelStyle),
                        ShapeProvider.local.providesValue(shape1),
                        IconTints.local.providesValue(ColorValue.box(contentColor.value.bits)),
                        TintColors.local.providesValue(ColorValue(contentColor.value.bits)),
                    )
                    ScopedLocals.provide(
                        kvs,
                        composableLambda(k, -1101278532, true, ButtonInnerContent(sizingArg, paddingArg, content)),
                        k,
                        56
                    )
                }
            }
        }
        // The next-to-last flags argument rebuilds the change flags in render's own slot order.
        // onClick and modifier keep bits 1-6. Shape moves from bits 16-18 to 7-9 (shr 9), and
        // border from 22-24 to 16-18 (shr 6). interactionSource moves from 10-12 to 22-24 (shl
        // 12), and enabled from 7-9 to 28-30 (shl 21).
        SurfaceHost.render(
            onClick, modifier1, shape1, containerBits, contentBits, border1, tonalElevation, interactionSource1,
            ripple, enabled1, null, role, composableLambda(composer1, -1996587524, true, contentLambda), composer1,
            (shifted and 0x70000) or ((dirty and 0xe) or (dirty and 0x70) or ((dirty shr 9) and 0x380)) or
                ((dirty shl 12) and 0x1c00000) or ((dirty shl 21) and 0x70000000),
            384, 1024
        )
    }
    // When a restart scope is returned, its lambda re-invokes Button with the resolved modifier,
    // enabled flag, interaction source and computed defaults.
    val scope = composer1.endRestartGroup()
    if (scope != null) {
        val modifierArg = modifier1
        val enabledArg = enabled1
        val interactionSourceArg = interactionSource1
        scope.updateScope(object : Lambda<Unit>(2), (Composer, Int) -> Unit {
            override fun invoke(k3: Composer, p: Int) {
                // Passing changed or 1 sends the next run into the branch that keeps these values;
                // the defaults mask stays as given.
                Button(
                    onClick, modifierArg, enabledArg, interactionSourceArg, elevation1, shape1, colors1, border1,
                    size1, sizing1, contentPadding1, content, k3, ChangedFlags.update(changed or 1),
                    ChangedFlags.update(changed1), defaults
                )
            }
        })
    }
}
