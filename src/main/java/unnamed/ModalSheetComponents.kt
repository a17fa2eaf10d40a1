/*
 * Draws a modal bottom sheet over screen content with Compose: ModalSheet lays out the content,
 * then a Scrim, then a draggable Surface holding the sheet content. The sheet's value and drag
 * state live in a ModalSheetState, which is either passed in or built by rememberSheetState, and
 * the layout lambda reads it for offset, anchors, dragging and nested scrolling. A coroutine scope
 * remembered once in the composition is shared by the scrim's dismiss action and the sheet's
 * semantics. Each composable records its parameters' change state in a dirty bit set to skip work
 * when nothing changed. It also registers a restart lambda that calls it again with the values it
 * resolved.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

object ModalSheetComponents {
    @JvmField
    val SheetMinWidth: Float = 125f

    @JvmField
    val SheetPeekHeight: Float = 56f

    /**
     * Used only when the sheet modifier is built, together with the top-centre alignment inside
     * the constraints box.
     */
    @JvmField
    val MaxSheetWidth: Float = 640f

    // Bits of `defaults` mark parameters that were left at their default value.
    @JvmStatic
    fun ModalSheet(
        sheetContent: TriFunction<in ColumnScope, in Composer, in Int, Unit>,
        modifier: Modifier?,
        sheetState: ModalSheetState?,
        sheetGesturesEnabled: Boolean,
        shape: ShapeSpec?,
        sheetElevation: Float,
        sheetBackgroundColor: Long,
        sheetContentColor: Long,
        sheetScrimColor: Long,
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Parameters are copied into vars so that defaulted ones can be replaced below. Each
        // parameter owns a three-bit slot in dirty starting at bit 1: the checks write the slot's
        // low bit (2, 16, 128, ...) when the composer reports the value unchanged and the next bit
        // when it changed. If changed already holds bits for a slot, no check is made for it.
        var gesturesEnabled = sheetGesturesEnabled
        var elevation = sheetElevation
        var backgroundColor = sheetBackgroundColor
        var contentColor = sheetContentColor
        var scrimColor = sheetScrimColor
        var dirty = changed
        // This start must stay paired with endRestartGroup near the end, including on the skip
        // path.
        val restartComposer = composer.startRestartGroup(-92970288)
        // Slot 0 is sheetContent; the composer is asked only when changed gives no bits for that
        // slot.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (restartComposer.changedInstance(sheetContent)) 4 else 2) or changed
        }
        val modifierDefault = 2 and defaults
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
            currentModifier = modifier
        } else if ((changed and 0x70) == 0) {
            currentModifier = modifier
            dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
        } else {
            currentModifier = modifier
        }
        val stateDefault = defaults and 4
        // A defaulted sheetState writes 0x80, the unchanged bit of its slot, and a passed state is
        // never compared, so its slot keeps whatever changed supplied.
        if (stateDefault != 0) {
            dirty = dirty or 0x80
        }
        val gesturesDefault = defaults and 8
        if (gesturesDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (restartComposer.changed(gesturesEnabled)) 2048 else 1024)
        }
        var currentShape: ShapeSpec?
        if ((0xe000 and changed) == 0) {
            val shapeFlag: Int
            if ((defaults and 0x10) == 0) {
                currentShape = shape
                shapeFlag = if (restartComposer.changed(shape)) 16384 else 8192
            } else {
                currentShape = shape
                shapeFlag = 8192
            }
            dirty = dirty or shapeFlag
        } else {
            currentShape = shape
        }
        val elevationDefault = 0x20 and defaults
        if (elevationDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (restartComposer.changed(elevation)) 131072 else 65536)
        }
        // Each colour counts as changed only when it was not defaulted and the composer sees a new
        // value; a defaulted colour always records the unchanged bit.
        if ((changed and 0x380000) == 0) {
            dirty = dirty or (if ((defaults and 0x40) == 0 && restartComposer.changed(backgroundColor)) 1048576 else 524288)
        }
        if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if ((defaults and 0x80) == 0 && restartComposer.changed(contentColor)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if ((defaults and 0x100) == 0 && restartComposer.changed(scrimColor)) 67108864 else 33554432)
        }
        if ((defaults and 0x200) != 0) {
            dirty = dirty or 805306368
        } else if ((0x70000000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(content)) 536870912 else 268435456)
        }
        val resolvedState: ModalSheetState?
        if (stateDefault == 4 && (0x5b6db6db and dirty) == 306783378 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
            resolvedState = sheetState
        } else {
            restartComposer.startDefaults()
            // Gestures default to enabled; the passed flag is used unless the gestures default bit
            // is set, and a restart call always uses the passed flag.
            var enabled = true
            // A restart call (bit 0 of changed) with valid defaults reuses the values that the
            // restart lambda passed back from the previous pass. The slots of defaulted parameters
            // are cleared to 0 instead of being recomputed.
            if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if (stateDefault != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((0x10 and defaults) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
                if ((defaults and 0x100) != 0) {
                    dirty = dirty and 0xe000000.inv()
                }
                enabled = gesturesEnabled
                resolvedState = sheetState
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                // rememberSheetState gets defaults 14, whose 8 bit forces skipPartiallyExpanded to
                // false whatever is passed.
                if (stateDefault != 0) {
                    resolvedState = rememberSheetState(false, restartComposer, 14)
                    dirty = dirty and 0x380.inv()
                } else {
                    resolvedState = sheetState
                }
                if (gesturesDefault == 0) {
                    enabled = gesturesEnabled
                }
                if ((0x10 and defaults) != 0) {
                    // Shape and colours come from composition locals, so they follow the
                    // surrounding theme. contentColor is derived after backgroundColor, so it is
                    // computed against the resolved background.
                    currentShape = (restartComposer.consume(ShapeLocals.LOCAL_SHAPES) as ShapeSet).large
                    dirty = dirty and 0xe000.inv()
                }
                if (elevationDefault != 0) {
                    elevation = ModalSheetDefaults.ELEVATION
                }
                if ((defaults and 0x40) != 0) {
                    backgroundColor = (restartComposer.consume(Palettes.LOCAL_PALETTE) as Palette).surface()
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    contentColor = Palettes.contentColorFor(backgroundColor, restartComposer)
                    dirty = dirty and 0x1c00000.inv()
                }
                if ((defaults and 0x100) != 0) {
                    ModalSheetDefaults.ELEVATION
                    restartComposer.startReplaceableGroup(-112572414)
                    // The default scrim is the palette's onSurface colour at 0.32 alpha.
                    scrimColor = ColorValues.withAlpha(
                        (restartComposer.consume(Palettes.LOCAL_PALETTE) as Palette).onSurface(),
                        0.32f,
                    )
                    restartComposer.endReplaceableGroup()
                    dirty = dirty and 0xe000000.inv()
                }
            }
            restartComposer.endDefaults()
            val density = restartComposer.consume(UiLocals.DENSITY) as ScreenDensity
            val state = resolvedState
            // Keeps the sheet state in sync with the current density.
            val syncDensity = {
                state!!.density = density
            }
            Effects.NO_OP_MARKER
            // The side effect dereferences resolvedState with !!, so a caller that passes
            // sheetState without the default bit must pass a non-null state.
            restartComposer.recordSideEffect(syncDensity)
            restartComposer.startReplaceableGroup(773894976)
            restartComposer.startReplaceableGroup(-492369756)
            // The slot holds Composer.Empty only on the first pass, so the scope is created once,
            // wrapped in ScopeHolder and reused on later passes.
            var remembered = restartComposer.rememberedValue()
            if (remembered === Composer.Empty) {
                val compositionScope = Effects.createCompositionCoroutineScope(kotlin.coroutines.C.V, restartComposer)
                val holder = ScopeHolder(compositionScope)
                restartComposer.updateRememberedValue(holder)
                remembered = holder
            }
            restartComposer.endReplaceableGroup()
            val coroutineScope = (remembered as ScopeHolder).scope
            restartComposer.endReplaceableGroup()
            val gesturesOn = enabled
            val sheetShape = currentShape
            val surfaceColor = backgroundColor
            val surfaceContentColor = contentColor
            val surfaceElevation = elevation
            val scrimTint = scrimColor
            // Content of boxWithConstraints: it emits a Box holding content and the Scrim, then
            // the sheet Surface after it, all reading the resolved values captured above.
            val sheetLayout = object : Lambda<Any?>(3), TriFunction<Any?, Any?, Any?, Any?> {
                override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                    val boxScope = p1 as ConstraintsScope
                    val inner = p2 as Composer
                    val flags = (p3 as Number).toInt()
                    // Skips when both slots of the lambda's flags read unchanged: 0x5b keeps the
                    // checked bits and 18 is 2 + 16.
                    if (((if ((flags and 0xe) == 0) flags or (if (inner.changed(boxScope)) 4 else 2) else flags) and 0x5b) == 18 &&
                        inner.skipping
                    ) {
                        inner.skipToGroupEnd()
                    } else {
                        // The box's maximum height is later handed with the state to
                        // SheetAnchorsUpdater.
                        val fullHeight = ConstraintValues.maxHeight(boxScope.constraints())
                        val empty = Modifier
                        val element: FillElement = androidx.compose.foundation.layout.S.I
                        inner.startReplaceableGroup(733328855)
                        val policy = BoxPolicies.rememberBoxMeasurePolicy(AlignmentSpec.TOP_START, false, inner, 0)
                        inner.startReplaceableGroup(-1323940314)
                        val keyHash = inner.compoundKeyHash
                        val locals = inner.currentCompositionLocalMap
                        val factory = UiNode.CONSTRUCTOR
                        val materializer = LayoutMaterializer.materializerOf(element)
                        // The node can only be emitted into a NodeApplier; any other applier
                        // raises the invalid-applier error.
                        if (inner.applier !is NodeApplier) {
                            ComposeErrors.invalidApplier()
                            throw NullPointerException()
                        }
                        inner.startReusableNode()
                        // A new node is created while inserting, and otherwise the existing node
                        // is reused; the key hash is written only when inserting or when it
                        // differs from the remembered one.
                        if (inner.inserting) {
                            inner.createNode(factory)
                        } else {
                            inner.useNode()
                        }
                        NodeUpdater.set(inner, policy, UiNode.SET_MEASURE_POLICY)
                        NodeUpdater.set(inner, locals, UiNode.SET_LOCALS)
                        val setKeyHash = UiNode.SET_KEY_HASH
                        if (inner.inserting || inner.rememberedValue() != keyHash) {
                            ComposeNodeHelpers.updateKeyHash(keyHash, inner, keyHash, setKeyHash)
                        }
                        ComposeHelpers.invokeMaterializer(0, materializer, SkipUpdater(inner), inner, 2058660585)
                        // content is composed before the Scrim in the same box, so the scrim comes
                        // after it in that box.
                        content.invoke(inner, 0)
                        val sheet = state
                        val hide = HideSheetAction(sheet, coroutineScope)
                        // visible reads targetValue rather than currentValue, so the scrim starts
                        // fading as soon as the sheet is sent toward or away from Hidden. A tap on
                        // it runs HideSheetAction on the shared scope.
                        val value = sheet!!.dragState.targetValue.value
                        val hidden = ModalSheetValue.Hidden
                        val visible = value != hidden
                        Scrim(scrimTint, hide, visible, inner, 0)
                        inner.endReplaceableGroup()
                        inner.endNode()
                        inner.endReplaceableGroup()
                        inner.endReplaceableGroup()
                        val sized = androidx.compose.foundation.layout.S.Z(
                            androidx.compose.foundation.layout.S.h(
                                boxScope.align(empty, AlignmentSpec.TOP_CENTER),
                                MaxSheetWidth,
                            ),
                            1.0f,
                        )
                        inner.startReplaceableGroup(1241535654)
                        val orientation = DragOrientation.Vertical
                        val gestures = gesturesOn
                        val nestedScroll: Modifier
                        // With gestures on, a nested scroll connection over the drag state is
                        // remembered and rebuilt only when the drag state or orientation changes;
                        // with gestures off the chain stays the plain Modifier.
                        if (gestures) {
                            inner.startReplaceableGroup(511388516)
                            val drag = sheet.dragState
                            val invalid = inner.changed(drag) or inner.changed(orientation)
                            var connection = inner.rememberedValue()
                            if (invalid || connection === Composer.Empty) {
                                connection = SheetNestedScrollConnection(drag, orientation)
                                inner.updateRememberedValue(connection)
                            }
                            inner.endReplaceableGroup()
                            nestedScroll = androidx.compose.ui.input.nestedscroll.Code.Code(
                                empty,
                                connection as ScrollConnection,
                                null,
                            )
                        } else {
                            nestedScroll = empty
                        }
                        inner.endReplaceableGroup()
                        val withOffset = androidx.compose.foundation.layout.B.Code(
                            sized.then(nestedScroll),
                            SheetOffsetProvider(sheet),
                        )
                        val drag = sheet.dragState
                        // Dragging is enabled only when gestures are on and the current value is
                        // not Hidden, so a hidden sheet ignores drags.
                        val sheetModifier = androidx.compose.ui.layout.B.Code(
                            DraggableModifiers.anchoredDraggable(
                                withOffset,
                                drag,
                                orientation,
                                gestures && drag.currentValue.value != hidden,
                                false,
                                56,
                            ),
                            SheetAnchorsUpdater(sheet, fullHeight),
                        ).then(
                            if (gestures) {
                                SemanticsModifiers.semantics(empty, false, SheetSemanticsBuilder(sheet, coroutineScope))
                            } else {
                                empty
                            },
                        )
                        // sheetContent is wrapped in SheetContentColumn and drawn inside a Surface
                        // with the resolved shape, colours and elevation.
                        val sheetBody = composableLambda(inner, 1552994302, true, SheetContentColumn(sheetContent))
                        Surfaces.surface(
                            sheetModifier,
                            sheetShape,
                            surfaceColor,
                            surfaceContentColor,
                            null,
                            surfaceElevation,
                            sheetBody,
                            inner,
                            1572864,
                            16,
                        )
                    }
                    return Unit
                }
            }
            // The modifier's dirty slot (bits 4 to 6) is shifted down into slot 0 for
            // boxWithConstraints; for example, an unchanged modifier's 0x10 becomes 0x2.
            ConstraintBoxes.boxWithConstraints(
                currentModifier,
                null,
                false,
                composableLambda(restartComposer, -1731958854, true, sheetLayout),
                restartComposer,
                ((dirty shr 3) and 0xe) or 0xc00,
                6,
            )
            // The resolved gesture flag is written back so that the restart lambda passes the
            // resolved value rather than the argument.
            gesturesEnabled = enabled
        }
        val scope = restartComposer.endRestartGroup()
        // When a restart scope exists, it calls ModalSheet again with the resolved values, the
        // same defaults and bit 0 set in changed. That call then takes the reuse branch above
        // instead of resolving defaults again.
        if (scope != null) {
            val finalModifier = currentModifier
            val finalState = resolvedState
            val finalGestures = gesturesEnabled
            val finalShape = currentShape
            val finalElevation = elevation
            val finalBackground = backgroundColor
            val finalContentColor = contentColor
            val finalScrim = scrimColor
            scope.updateScope { recomposer: Composer, _: Int ->
                ModalSheet(
                    sheetContent,
                    finalModifier,
                    finalState,
                    finalGestures,
                    finalShape,
                    finalElevation,
                    finalBackground,
                    finalContentColor,
                    finalScrim,
                    content,
                    recomposer,
                    ChangedFlags.update(changed or 1),
                    defaults,
                )
            }
        }
    }

    @JvmStatic
    fun rememberSheetState(skipPartiallyExpanded: Boolean, composer: Composer, defaults: Int): ModalSheetState {
        // Builds or restores a ModalSheetState that starts Hidden, through rememberSaveable with
        // SheetStateSaver and a SheetStateFactory that captures density, animation spec, confirm
        // callback and skip flag.
        var skip = skipPartiallyExpanded
        val initialValue = ModalSheetValue.Hidden
        composer.startReplaceableGroup(-126412120)
        val animationSpec = SheetAnimationDefaults.ANIMATION_SPEC
        val confirmValueChange = AlwaysConfirm
        // The 8 bit of defaults marks skipPartiallyExpanded as defaulted and forces false.
        if ((defaults and 8) != 0) {
            skip = false
        }
        // The five inputs are rememberSaveable keys, so a change in initial value, animation spec,
        // skip flag, confirm callback or density yields a new state.
        val inputs = arrayOfNulls<Any>(5)
        inputs[0] = initialValue
        inputs[1] = animationSpec
        val density = composer.consume(UiLocals.DENSITY) as ScreenDensity
        // The movable group is keyed by initialValue and must close before the enclosing
        // replaceable group.
        composer.startMovableGroup(170051256, initialValue)
        inputs[2] = skip
        inputs[3] = confirmValueChange
        inputs[4] = density
        val factory = SheetStateFactory(density, animationSpec, confirmValueChange, skip)
        StateSavers.AUTO_SAVER
        val state = SaveableValues.rememberSaveable(
            inputs,
            StateSaver(SheetStateSaver, factory as Function1<*, *>),
            null,
            SheetStateInitializer(density, animationSpec, confirmValueChange, skip),
            composer,
            72,
            4,
        ) as ModalSheetState
        composer.endMovableGroup()
        composer.endReplaceableGroup()
        return state
    }

    @JvmStatic
    fun Scrim(color: Long, onDismiss: Function0<*>, visible: Boolean, composer: Composer, changed: Int) {
        // Uses the same slot scheme as ModalSheet, with color, onDismiss and visible in slots 0 to
        // 2; skipping needs 2 + 16 + 128 = 146 after masking with 0x2db.
        val restartComposer = composer.startRestartGroup(-526532668)
        var dirty = if ((changed and 0xe) == 0) {
            (if (restartComposer.changed(color)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(onDismiss)) 32 else 16)
        }
        if (((if ((changed and 0x380) == 0) dirty or (if (restartComposer.changed(visible)) 256 else 128) else dirty) and 0x2db) == 146 &&
            restartComposer.skipping
        ) {
            restartComposer.skipToGroupEnd()
        } else if (color != ColorValues.UNSPECIFIED) {
            // Nothing is drawn when the scrim color is unspecified.
            val alpha = FloatAnimations.animateFloat(
                if (visible) 1.0f else 0.0f,
                TweenConfig<Float>(0, null, 7),
                null,
                restartComposer,
                48,
                28,
            )
            // closeLabel is used only by the semantics block of a visible scrim.
            val closeLabel = Support.stringResource(2, restartComposer)
            val empty = Composer.Empty
            var modifier: Modifier = Modifier
            // Only a visible scrim gets a tap handler and a semantics node; while the scrim is not
            // visible it has neither, so it does not react to taps.
            if (visible) {
                restartComposer.startReplaceableGroup(-1375678423)
                val tapInvalid = restartComposer.changedInstance(onDismiss)
                var tap = restartComposer.rememberedValue()
                // The tap handler is rebuilt only when the onDismiss instance changes;
                // pointerInput is also keyed by onDismiss.
                if (tapInvalid || tap === empty) {
                    tap = ScrimTapHandler(onDismiss, null)
                    restartComposer.updateRememberedValue(tap)
                }
                val tapBlock = tap as Function2<*, *, *>
                restartComposer.endReplaceableGroup()
                val withTaps = PointerInputs.pointerInput(modifier, onDismiss, tapBlock)
                restartComposer.startReplaceableGroup(-1375678333)
                val semanticsInvalid = restartComposer.changed(closeLabel) or restartComposer.changedInstance(onDismiss)
                var semantics = restartComposer.rememberedValue()
                // The semantics block is rebuilt when the label text or the onDismiss instance
                // changes.
                if (semanticsInvalid || semantics === empty) {
                    semantics = ScrimSemantics(closeLabel, onDismiss)
                    restartComposer.updateRememberedValue(semantics)
                }
                val semanticsBlock = semantics as Function1<*, *>
                restartComposer.endReplaceableGroup()
                modifier = SemanticsModifiers.semantics(withTaps, true, semanticsBlock)
            }
            val filled = androidx.compose.foundation.layout.S.I.then(modifier)
            restartComposer.startReplaceableGroup(-1375678045)
            val drawInvalid = restartComposer.changed(color) or restartComposer.changed(alpha)
            var draw = restartComposer.rememberedValue()
            // The draw block is rebuilt when the colour or the animated alpha value reported by
            // the composer changes.
            if (drawInvalid || draw === empty) {
                draw = ScrimDrawer(color, alpha)
                restartComposer.updateRememberedValue(draw)
            }
            val drawBlock = draw as Function1<*, *>
            restartComposer.endReplaceableGroup()
            Canvases.canvas(filled, drawBlock, restartComposer, 0)
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            // ScrimRecomposer gets the original arguments and changed flags to call Scrim again.
            scope.updateScope(ScrimRecomposer(color, onDismiss, visible, changed))
        }
    }
}
