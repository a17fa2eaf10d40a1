/*
 * Renders a clickable toggle-style surface in Compose and works out defaults for any argument that
 * was not supplied. The render method keeps per-argument change flags in a dirty bitfield so it
 * can skip recomposition. It resolves colors, elevation, shape and border, then hands everything
 * to SurfaceLayout with the flags remapped to that callee's parameter slots. It also registers a
 * restart lambda that calls it again with the resolved values. The two convenience entry points
 * remember their own interaction source and call render with a fixed flag set.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class OverlaySurface {
    /**
     * n carries the caller's change flags, with 3 bits per parameter starting at bit 1; bit 0
     * marks defaults as already resolved. n2 has one bit per parameter that asks for its default
     * value. A slot that was changed gets the upper code (4 for the first slot), one that was not
     * gets the lower code (2), and a defaulted slot gets both bits.
     */
    public static final void render(@NotNull Function0<Unit> function0, Modifier modifier2, boolean bl, MutableInteractionSource mutableInteractionSource, ButtonColors4 buttonElevation, SurfaceShape borderStroke, BorderStroke borderStroke2, ToggleColors toggleableElevation, SizeProvider toggleSize, @NotNull Function3<? super RowScope, ? super Composer, ? super Integer, Unit> composeFunction3, Composer composer, int n, int n2) {
        // Each parameter owns a group of bits in dirty that records whether it changed.
        int dirty = n;
        Composer composerImpl = composer.startRestartGroup(-2116133464);
        if ((n2 & 1) != 0) {
            dirty = n | 6;
        } else if ((n & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(function0) ? 4 : 2) | n;
        }
        int modifierDefault = n2 & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((n & 0x70) == 0) {
            dirty |= composerImpl.changed(modifier2) ? 32 : 16;
        }
        int enabledDefault = n2 & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((n & 0x380) == 0) {
            dirty |= composerImpl.changed(bl) ? 256 : 128;
        }
        int sourceDefault = n2 & 8;
        MutableInteractionSource interactionSource;
        if (sourceDefault != 0) {
            dirty |= 0xc00;
            interactionSource = mutableInteractionSource;
        } else if ((n & 0x1c00) == 0) {
            interactionSource = mutableInteractionSource;
            dirty |= composerImpl.changed(mutableInteractionSource) ? 2048 : 1024;
        } else {
            interactionSource = mutableInteractionSource;
        }
        ButtonColors4 elevation;
        // Elevation and shape are checked even when their default bit is set, but then they are
        // marked unchanged; the defaults block later clears their slots altogether.
        if ((0xe000 & n) == 0) {
            int elevationFlag;
            if ((n2 & 0x10) == 0) {
                elevation = buttonElevation;
                if (composerImpl.changed(buttonElevation)) {
                    elevationFlag = 16384;
                } else {
                    elevationFlag = 8192;
                }
            } else {
                elevation = buttonElevation;
                elevationFlag = 8192;
            }
            dirty |= elevationFlag;
        } else {
            elevation = buttonElevation;
        }
        SurfaceShape shape;
        if ((0x70000 & n) == 0) {
            int shapeFlag;
            if ((n2 & 0x20) == 0) {
                shape = borderStroke;
                if (composerImpl.changed(borderStroke)) {
                    shapeFlag = 131072;
                } else {
                    shapeFlag = 65536;
                }
            } else {
                shape = borderStroke;
                shapeFlag = 65536;
            }
            dirty |= shapeFlag;
        } else {
            shape = borderStroke;
        }
        int borderDefault = n2 & 0x40;
        if (borderDefault != 0) {
            dirty |= 0x180000;
        } else if ((n & 0x380000) == 0) {
            dirty |= composerImpl.changed(borderStroke2) ? 1048576 : 524288;
        }
        if ((n & 0x1c00000) == 0) {
            dirty |= (n2 & 0x80) == 0 && composerImpl.changed(toggleableElevation) ? 8388608 : 4194304;
        }
        int sizeDefault = n2 & 0x100;
        SizeProvider size;
        if (sizeDefault != 0) {
            dirty |= 0x6000000;
            size = toggleSize;
        } else if ((n & 0xe000000) == 0) {
            size = toggleSize;
            dirty |= composerImpl.changed(toggleSize) ? 67108864 : 33554432;
        } else {
            size = toggleSize;
        }
        if ((n2 & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((0x70000000 & n) == 0) {
            dirty |= composerImpl.changedInstance(composeFunction3) ? 536870912 : 268435456;
        }
        Modifier modifier;
        BorderStroke border;
        ToggleColors colors;
        // Skips the whole body only when every masked slot reads as unchanged and the composer
        // permits skipping. The restart lambda then gets back the arguments exactly as passed.
        if ((0x5b6db6db & dirty) == 306783378 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier = modifier2;
            border = borderStroke2;
            colors = toggleableElevation;
        } else {
            composerImpl.startDefaults();
            AnimatedValue noElevation = null;
            // On a restart, when the defaults are still valid, the values captured earlier are
            // reused as they are. The slots of defaulted elevation, shape and colors are cleared
            // so they are not reported to callees as changed.
            if ((n & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((n2 & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((n2 & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                modifier = modifier2;
                border = borderStroke2;
                colors = toggleableElevation;
                dirty = (n2 & 0x80) != 0 ? dirty & 0xfe3fffff : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier.Companion;
                } else {
                    modifier = modifier2;
                }
                if (enabledDefault != 0) {
                    bl = true;
                }
                if (sourceDefault != 0) {
                    // The interaction source is remembered under a fixed group key. It is created
                    // only when the slot is empty, so the same instance survives recompositions.
                    composerImpl.startReplaceableGroup(-492369756);
                    Object remembered = composerImpl.rememberedValue();
                    Object value = remembered == Composer.Companion.getEmpty() ? InteractionSources.remember(composerImpl) : remembered;
                    composerImpl.endReplaceableGroup();
                    interactionSource = (MutableInteractionSource) value;
                }
                if ((n2 & 0x10) != 0) {
                    elevation = ToggleDefaults.colors(composerImpl);
                    dirty &= ~0xe000;
                }
                if ((n2 & 0x20) != 0) {
                    shape = ((Shapes) composerImpl.consume(ShapeLocals.LocalShapes)).small;
                    dirty &= ~0x70000;
                }
                border = borderDefault != 0 ? null : borderStroke2;
                if ((n2 & 0x80) != 0) {
                    colors = ToggleDefaults.toggleColors(0L, 0L, 0L, 0L, composerImpl, 24576, 15);
                    dirty &= 0xfe3fffff;
                } else {
                    colors = toggleableElevation;
                }
                if (sizeDefault != 0) {
                    size = ToggleDefaults.DefaultSize;
                } else {
                    size = toggleSize;
                }
            }
            composerImpl.endDefaults();
            // Shifting by 6 moves the slots three places lower. The enabled flag at 0x380 drops to
            // 0xe, the interaction source at 0x1c00 to 0x70, and elevation at 0xe000 to 0x380,
            // which matches the argument order of shadowElevation.
            int shifted = dirty >> 6;
            ObservedState containerAlpha = colors.containerAlpha(bl, composerImpl);
            Modifier semanticsModifier = SemanticsModifiers.semantics(modifier, false, OverlaySurfaceSemantics.INSTANCE);
            long contentColor = ColorValue.unbox(colors.contentColor(bl, composerImpl).getValue());
            // The container color is passed fully opaque, and its real alpha reaches the content
            // separately through LocalContentAlpha inside ContentLambda.
            long opaqueColor = ColorValue.withAlpha(ColorValue.unbox(containerAlpha.getValue()), 1.0F);
            composerImpl.startReplaceableGroup(-423487151);
            AnimatedValue elevationValue = elevation != null ? elevation.shadowElevation(bl, interactionSource, composerImpl, shifted & 0x70 | shifted & 0xe | shifted & 0x380) : noElevation;
            composerImpl.endReplaceableGroup();
            // When no elevation object is supplied, for example from renderDefault, the shadow
            // elevation falls back to 0.
            float elevationDp = elevationValue != null ? ((androidx.compose.ui.unit.Dp) elevationValue.state.getValue()).getValue() : 0;
            // Copied into a local so the content lambda captures the resolved size, not the
            // possibly defaulted parameter.
            SizeProvider contentSize = size;
            final class ContentLambda
            extends Lambda
            implements Function2 {
                ContentLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changed) {
                    Composer innerComposer = (Composer) composerArg;
                    // Skips the nested content when its own flags show nothing changed and the
                    // composer can skip.
                    if ((((Number) changed).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        LocalProviders.provide(ContentAlphaLocals.LocalContentAlpha.provides(ColorValue.alpha(ColorValue.unbox(containerAlpha.getValue()))), ComposableLambdaKt.composableLambda(innerComposer, -1699085201, true, new SurfaceContent(contentSize, composeFunction3)), innerComposer, 56);
                    }
                    return Unit.INSTANCE;
                }
            }
            // The flags are rebuilt for SurfaceLayout's parameter order. The click and enabled
            // slots stay in place, shape drops from 0x70000 to 0x1c00, and border stays at
            // 0x380000. The interaction source shifts left by 15, from 0x1c00 to 0xe000000. The
            // content slot is set to 0x30000000, the same pattern that marks a defaulted content
            // argument at the top of render.
            SurfaceLayout.render(function0, semanticsModifier, bl, shape, contentColor, opaqueColor, border, elevationDp, interactionSource, ComposableLambdaKt.composableLambda(composerImpl, 7524271, true, new ContentLambda()), composerImpl,
                    dirty & 0xe | 0x30000000 | dirty & 0x380 | shifted & 0x1c00 | dirty & 0x380000 | dirty << 15 & 0xe000000, 0);
        }
        // A null scope means nothing can trigger a restart, so no restart lambda is registered.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // These locals hold the values after defaults were applied, so a restart passes
            // concrete arguments rather than asking for defaults again.
            Modifier modifierArg = modifier;
            boolean enabledArg = bl;
            MutableInteractionSource sourceArg = interactionSource;
            ButtonColors4 elevationArg = elevation;
            SurfaceShape shapeArg = shape;
            BorderStroke borderArg = border;
            ToggleColors colorsArg = colors;
            SizeProvider sizeArg = size;
            final class RestartLambda
            extends Lambda
            implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changed) {
                    Composer innerComposer = (Composer) composerArg;
                    ((Number) changed).intValue();
                    // Setting bit 0 tells the rerun that defaults are already resolved, which
                    // sends it down the reuse branch while the defaults are still valid.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(n | 1);
                    SizeProvider sizeValue = sizeArg;
                    Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content = composeFunction3;
                    OverlaySurface.render(function0, modifierArg, enabledArg, sourceArg, elevationArg, shapeArg, borderArg, colorsArg, sizeValue, content, innerComposer, flags, n2);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }

    /**
     * Here n is a mask of which defaults to use, not a set of change flags. Bit 2 picks the
     * default modifier, 0x20 the theme's small shape, 0x80 the simple toggle colors and 0x100 the
     * default padding. The surface is always enabled and has no elevation and no border. The final
     * flags mark only the content slot as static.
     */
    public static final void renderDefault(@NotNull Function0 function0, Modifier modifier2, CornerShape shape, ToggleColors colors, MapPadding padding, @NotNull ComposableLambda content, Composer composer, int n) {
        composer.startReplaceableGroup(288797557);
        Modifier modifier = (n & 2) != 0 ? Modifier.Companion : modifier2;
        composer.startReplaceableGroup(-492369756);
        Object object = composer.rememberedValue();
        // A ClickableState is created once per call site, stored in composition, and passed as the
        // interaction source.
        if (object == Composer.Companion.getEmpty()) {
            object = new ClickableState();
            composer.updateRememberedValue(object);
        }
        composer.endReplaceableGroup();
        render(function0, modifier, true, (MutableInteractionSource) object, null, (n & 0x20) != 0 ? ((Shapes) composer.consume(ShapeLocals.LocalShapes)).small : shape, null,
                (n & 0x80) != 0 ? ToggleDefaults.simpleToggleColors(0L, 0L, composer, 7) : colors, (n & 0x100) != 0 ? ToggleDefaults.Default : padding, content, composer, 805306368, 0);
        composer.endReplaceableGroup();
    }

    /**
     * Takes every styling argument from the caller without defaults and always renders enabled
     * with no elevation, using a remembered ClickableState as its interaction source.
     */
    public static final void renderWithBorder(@NotNull Function0 function0, Modifier modifier2, CornerShape shape, BorderStroke border, ToggleColors colors, MapPadding padding, @NotNull ComposableLambda content, Composer composer) {
        composer.startReplaceableGroup(-1776134358);
        composer.startReplaceableGroup(-492369756);
        Object object = composer.rememberedValue();
        if (object == Composer.Companion.getEmpty()) {
            object = new ClickableState();
            composer.updateRememberedValue(object);
        }
        composer.endReplaceableGroup();
        render(function0, modifier2, true, (MutableInteractionSource) object, null, shape, border, colors, padding, content, composer, 805306368, 0);
        composer.endReplaceableGroup();
    }
}
