/*
 * Composable functions for a dropdown menu and its items, written directly against the Composer
 * API. Each function opens a restart group and packs the change state of each argument into a
 * flags word. It then either skips the body or resolves defaulted arguments and emits content.
 * Finally it registers a restart lambda that calls the same function again with the resolved
 * arguments. showDropdownMenu keeps a remembered TransitionState and a remembered transform-origin
 * state, and hands positioning and content to PopupKt.showPopup and DropDownMenuKt.menuContent.
 * showDropdownMenuItem resolves its defaults and delegates to DropDownMenuKt.menuItemContent.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.interaction.InteractionSource;

public final class ComposeDialogs {
    /**
     * changed carries caller-supplied change state in three-bit fields, one per parameter, from
     * expanded in 0xe through content in 0x380000. defaults has one bit per parameter whose
     * default was requested. A field already filled in changed is kept, and the composer is not
     * asked about that argument.
     */
    public static final void showDropdownMenu(boolean expanded, @NotNull Function0<Unit> onDismissRequest, Modifier modifier,
            long offset, MenuScrollState scrollState, PopupOptions properties,
            @NotNull Function3<? super DropdownScope, ? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed, int defaults) {
        int flags = changed;
        Composer impl = composer.startRestartGroup(-2135362555);
        if ((defaults & 1) != 0) {
            // A defaulted argument gets the fixed field value 6 instead of a comparison with the
            // previous composition; later slots use the same value shifted, as 0x30, 0x180 and
            // 0xc00.
            flags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // If the caller left the field empty, the composer compares against the stored
            // argument: 4 records a change and 2 none. Later slots shift these by three bits per
            // parameter, giving 32/16, 256/128 and so on.
            flags = (impl.changed(expanded) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 0x30;
        } else if ((changed & 0x70) == 0) {
            flags |= impl.changedInstance(onDismissRequest) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            flags |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            actualModifier = modifier;
            flags |= impl.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int offsetDefault = defaults & 8;
        if (offsetDefault != 0) {
            flags |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            flags |= impl.changed(offset) ? 2048 : 1024;
        }
        MenuScrollState actualScrollState;
        // Unlike the other parameters, a defaulted scroll state still records 8192, the no-change
        // value, and its field is cleared once the default is resolved below.
        if ((0xe000 & changed) == 0) {
            int scrollFlag;
            if ((defaults & 0x10) == 0) {
                actualScrollState = scrollState;
                if (impl.changed(scrollState)) {
                    scrollFlag = 16384;
                } else {
                    scrollFlag = 8192;
                }
            } else {
                actualScrollState = scrollState;
                scrollFlag = 8192;
            }
            flags |= scrollFlag;
        } else {
            actualScrollState = scrollState;
        }
        int propertiesDefault = defaults & 0x20;
        PopupOptions actualProperties;
        if (propertiesDefault != 0) {
            flags |= 0x30000;
            actualProperties = properties;
        } else if ((0x70000 & changed) == 0) {
            actualProperties = properties;
            flags |= impl.changed(properties) ? 131072 : 65536;
        } else {
            actualProperties = properties;
        }
        if ((defaults & 0x40) != 0) {
            flags |= 0x180000;
        } else if ((0x380000 & changed) == 0) {
            flags |= impl.changedInstance(content) ? 1048576 : 524288;
        }
        // The body is skipped only when every masked field matches the expected pattern and the
        // composer allows skipping. Otherwise the defaults group and the menu are emitted again.
        if ((0x2db6db & flags) == 599186 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            // Bit 0 of changed is set by the restart lambda below. On such a run, while defaults
            // are still valid, the values resolved earlier, which the restart passes back in, are
            // kept rather than recomputed.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    // The scroll-state field is cleared whenever its default applies, in both
                    // branches, so flags no longer describe that argument.
                    flags &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier.Companion;
                }
                if (offsetDefault != 0) {
                    float f = 0;
                    // Packs two floats into one long, the first in the upper 32 bits and the
                    // second in the lower 32. With both 0f the raw bits are 0, so the default
                    // offset is 0L.
                    offset = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL;
                }
                if ((defaults & 0x10) != 0) {
                    actualScrollState = ScrollStates.remember(impl);
                    flags &= ~0xe000;
                }
                if (propertiesDefault != 0) {
                    actualProperties = new PopupOptions(62, true, false);
                }
            }
            impl.endDefaults();
            // A TransitionState starting at false is created once and stored in the composer's
            // slot. Later compositions read back the same instance, so its current value survives
            // recomposition.
            impl.startReplaceableGroup(-492369756);
            Object remembered = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new TransitionState<>(Boolean.FALSE);
                impl.updateRememberedValue(remembered);
            }
            impl.endReplaceableGroup();
            TransitionState transitionState = (TransitionState) remembered;
            Boolean expandedValue = expanded;
            // Each composition writes the latest expanded value as the transition target.
            transitionState.target.setValue(expandedValue);
            // The popup stays composed while either the target or the current value is true. After
            // expanded turns false it remains until current is also false; with both false,
            // nothing but the remembered transition is kept.
            if ((Boolean) transitionState.current.getValue() || (Boolean) transitionState.target.getValue()) {
                impl.startReplaceableGroup(-492369756);
                Object rememberedOrigin = impl.rememberedValue();
                if (rememberedOrigin == empty) {
                    long initialOrigin = OriginValue.DEFAULT;
                    // Holds the transform origin, starting at OriginValue.DEFAULT. Under the
                    // structural equality policy, writing an equal origin does not count as a
                    // change.
                    rememberedOrigin = SnapshotStateKt.mutableStateOf(new OriginValue(initialOrigin), SnapshotStateKt.structuralEqualityPolicy());
                    impl.updateRememberedValue(rememberedOrigin);
                }
                impl.endReplaceableGroup();
                MutableState originState = (MutableState) rememberedOrigin;
                Density density = (Density) impl.consume(CompositionLocals.DENSITY);
                impl.startReplaceableGroup(-1751434383);
                // The position callback is recreated only when originState differs from the stored
                // one or no callback was stored yet. Otherwise the same instance is reused.
                boolean originChanged = impl.changed(originState);
                Object rememberedCallback = impl.rememberedValue();
                if (originChanged || rememberedCallback == empty) {
                    final class PositionCallback extends Lambda implements Function2 {
                        public PositionCallback() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object anchorBounds, Object popupBounds) {
                            // Receives the anchor and popup bounds and writes the computed origin
                            // into originState, the same state object that is passed to
                            // menuContent.
                            long origin = DropDownMenuKt.calculateTransformOrigin((IntRect) anchorBounds, (IntRect) popupBounds);
                            OriginValue originValue = new OriginValue(origin);
                            originState.setValue(originValue);
                            return Unit.INSTANCE;
                        }
                    }
                    rememberedCallback = new PositionCallback();
                    impl.updateRememberedValue(rememberedCallback);
                }
                Function2 positionCallback = (Function2) rememberedCallback;
                impl.endReplaceableGroup();
                // The resolved scroll state and modifier are reassigned above, so they are copied
                // into locals the content lambda can capture.
                MenuScrollState scrollStateRef = actualScrollState;
                Modifier modifierRef = actualModifier;
                final class MenuContentLambda extends Lambda implements Function2 {
                    public MenuContentLambda() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object o4, Object o5) {
                        Composer innerComposer = (Composer) o4;
                        // When the inner flags masked with 0xb equal 2 and skipping is allowed,
                        // the lambda skips its group. Otherwise it renders the menu body from the
                        // captured transition, origin, scroll state, modifier and caller content.
                        if ((((Number) o5).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                            innerComposer.skipToGroupEnd();
                        } else {
                            Modifier menuModifier = modifierRef;
                            Function3<? super DropdownScope, ? super Composer, ? super Integer, Unit> menuContent = content;
                            DropDownMenuKt.menuContent(transitionState, originState, scrollStateRef, menuModifier, menuContent, innerComposer, 48, 0);
                        }
                        return Unit.INSTANCE;
                    }
                }
                // Flags for showPopup keep onDismissRequest's field at 0x70. They move the
                // properties field from 0x70000 to 0x380 by a right shift of 9 (0x70000 >> 9 =
                // 0x380), and 0xc00 fills the fourth slot with the same value used for defaulted
                // arguments here.
                PopupKt.showPopup(new DropdownMenuPositionProvider(offset, density, positionCallback), onDismissRequest, actualProperties,
                        ComposableLambdaKt.composableLambda(impl, -47803778, true, new MenuContentLambda()), impl,
                        flags & 0x70 | 0xc00 | flags >> 9 & 0x380, 0);
            }
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The resolved values, not the caller's originals, are captured, so a restart passes
            // the defaults computed in this run explicitly.
            Modifier restartModifier = actualModifier;
            long restartOffset = offset;
            MenuScrollState restartScrollState = actualScrollState;
            PopupOptions restartProperties = actualProperties;
            final class RestartLambda extends Lambda implements Function2 {
                public RestartLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o4, Object o5) {
                    Composer innerComposer = (Composer) o4;
                    ((Number) o5).intValue();
                    // The restart call sets bit 0 of changed, which the defaults branch above
                    // checks, and passes defaults unchanged.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    PopupOptions popupOptions = restartProperties;
                    Function3<? super DropdownScope, ? super Composer, ? super Integer, Unit> menuContent = content;
                    ComposeDialogs.showDropdownMenu(expanded, onDismissRequest, restartModifier, restartOffset, restartScrollState,
                            popupOptions, menuContent, innerComposer, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }

    /**
     * Uses the same flags scheme as showDropdownMenu over six parameters, from onClick in 0xe to
     * content in 0x70000.
     */
    public static final void showDropdownMenuItem(@NotNull Function0<Unit> onClick, Modifier modifier, boolean enabled,
            ContentPadding padding, InteractionSource interactionSource,
            @NotNull Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed, int defaults) {
        int flags = changed;
        Composer impl = composer.startRestartGroup(-1988562892);
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            flags = (impl.changedInstance(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            flags |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            actualModifier = modifier;
            flags |= impl.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            flags |= 0x180;
        } else if ((changed & 0x380) == 0) {
            flags |= impl.changed(enabled) ? 256 : 128;
        }
        int paddingDefault = defaults & 8;
        ContentPadding actualPadding;
        if (paddingDefault != 0) {
            flags |= 0xc00;
            actualPadding = padding;
        } else if ((changed & 0x1c00) == 0) {
            actualPadding = padding;
            flags |= impl.changed(padding) ? 2048 : 1024;
        } else {
            actualPadding = padding;
        }
        int sourceDefault = defaults & 0x10;
        InteractionSource actualSource;
        if (sourceDefault != 0) {
            flags |= 0x6000;
            actualSource = interactionSource;
        } else if ((changed & 0xe000) == 0) {
            actualSource = interactionSource;
            flags |= impl.changed(interactionSource) ? 16384 : 8192;
        } else {
            actualSource = interactionSource;
        }
        if ((defaults & 0x20) != 0) {
            flags |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            flags |= impl.changedInstance(content) ? 131072 : 65536;
        }
        // Skips only when every masked field matches and skipping is allowed. No defaults group is
        // opened, so every run that is not skipped resolves the defaulted arguments afresh,
        // restarts included.
        if ((0x5b6db & flags) == 74898 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (enabledDefault != 0) {
                // A defaulted enabled is true, so the item is disabled only when the caller passes
                // false explicitly.
                enabled = true;
            }
            if (paddingDefault != 0) {
                actualPadding = MenuItemDefaults.PADDING;
            }
            if (sourceDefault != 0) {
                impl.startReplaceableGroup(-492369756);
                Object remembered = impl.rememberedValue();
                // A defaulted interaction source is taken from the composer's slot when one is
                // stored. Otherwise RememberHelpers.createInteractionSource builds one with this
                // composer.
                Object source = remembered == Composer.Companion.getEmpty() ? RememberHelpers.createInteractionSource(impl) : remembered;
                impl.endReplaceableGroup();
                actualSource = (InteractionSource) source;
            }
            // The mask keeps all six parameter fields as computed (0xe | 0x70 | 0x380 | 0x1c00 |
            // 0xe000 | 0x70000 = 0x7fffe) and drops bit 0.
            DropDownMenuKt.menuItemContent(onClick, actualModifier, enabled, actualPadding, actualSource, content, impl,
                    flags & 0x70000 | (flags & 0xe | flags & 0x70 | flags & 0x380 | flags & 0x1c00 | flags & 0xe000), 0);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = actualModifier;
            boolean restartEnabled = enabled;
            ContentPadding restartPadding = actualPadding;
            InteractionSource restartSource = actualSource;
            final class RestartLambda extends Lambda implements Function2 {
                public RestartLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o4, Object o5) {
                    Composer innerComposer = (Composer) o4;
                    ((Number) o5).intValue();
                    // Restarts with bit 0 of changed set, the resolved arguments and the unchanged
                    // defaults mask.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InteractionSource source = restartSource;
                    Function3<? super RowScope, ? super Composer, ? super Integer, Unit> itemContent = content;
                    ComposeDialogs.showDropdownMenuItem(onClick, restartModifier, restartEnabled, restartPadding, source,
                            itemContent, innerComposer, updatedFlags, defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }
}
