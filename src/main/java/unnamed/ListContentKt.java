/*
 * Renders a container surface whose content is a full-width layout built from a header slot, an
 * empty-state slot and an item slot. Arguments that are left out get defaults, and the colors are
 * read from a palette through the composer. A change mask decides whether the body is skipped, and
 * defaults are resolved only on a fresh pass. The layout object is cached in the composition, and
 * a restart lambda calls ListContent again with the values resolved here.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class ListContentKt {
    static {
        // Runs once when the class loads; the tween it builds is not stored anywhere.
        AnimationSpecFactory.createTween(250, 0, EasingDefaults.DEFAULT, 2);
    }

    /**
     * Each bit of $default marks an omitted argument, from selectedIndex (1) through headerContent
     * (64). $changed carries a 3-bit change slot per argument starting at bit 1, plus a force bit
     * at bit 0, and dirty adds the composer's own comparisons to it.
     */
    public static final void ListContent(final int selectedIndex, Modifier modifier, long containerColor, long borderColor,
            Function3<? super List<ListContentItem>, ? super Composer, ? super Integer, Unit> itemContent,
            Function2<? super Composer, ? super Integer, Unit> emptyContent,
            @NotNull final Function2<? super Composer, ? super Integer, Unit> headerContent, Composer $composer,
            final int $changed, final int $default) {
        int dirty = $changed;
        Composer composer = $composer.startRestartGroup(-249175289);
        if (($default & 1) != 0) {
            // Slot values used below are 2 for unchanged, 4 for changed and 6 for static; an
            // omitted argument is recorded as static, which passes the skip check.
            dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            dirty = (composer.changed(selectedIndex) ? 4 : 2) | $changed;
        }
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if (($changed & 112) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            // An omitted color is marked unchanged here, and its slot is cleared once the default
            // is filled in.
            dirty |= ($default & 4) == 0 && composer.changed(containerColor) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            dirty |= ($default & 8) == 0 && composer.changed(borderColor) ? 2048 : 1024;
        }
        int itemContentDefault = $default & 16;
        Function3 itemContentParam = itemContent;
        if (itemContentDefault != 0) {
            dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            dirty |= composer.changedInstance(itemContent) ? 16384 : 8192;
        }
        int emptyContentDefault = $default & 32;
        Function2 emptyContentParam = emptyContent;
        if (emptyContentDefault != 0) {
            dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            dirty |= composer.changedInstance(emptyContent) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            dirty |= 1572864;
        } else if (($changed & 3670016) == 0) {
            dirty |= composer.changedInstance(headerContent) ? 1048576 : 524288;
        }
        Modifier modifierParam;
        // 2995931 keeps the force bit and the low and high bits of every slot. Equality with
        // 599186 (value 2 in each slot) holds only when each slot reads unchanged or static and
        // the force bit is clear; the body is then skipped if the composer allows it.
        if ((2995931 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifierParam = modifier;
        } else {
            composer.startDefaults();
            // On a forced re-entry whose earlier defaults are still valid, the arguments passed in
            // already hold resolved defaults, so they are taken as given and only the color slots
            // are cleared.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 4) != 0) {
                    // -897 clears bits 7 to 9, the containerColor slot, leaving it uncertain;
                    // -7169 does the same for borderColor's bits 10 to 12.
                    dirty &= -897;
                }
                modifierParam = modifier;
                if (($default & 8) != 0) {
                    dirty &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    modifierParam = Modifier.Companion;
                } else {
                    modifierParam = modifier;
                }
                if (($default & 4) != 0) {
                    containerColor = ThemeColors.defaultContainerColor((ColorPalette) composer.consume(ThemeColors.LOCAL_PALETTE));
                    dirty &= -897;
                }
                if (($default & 8) != 0) {
                    // Derived from containerColor, so it must run after the container default
                    // above.
                    borderColor = ThemeColors.contentColorFor(containerColor, composer);
                    dirty &= -7169;
                }
                if (itemContentDefault != 0) {
                    // Default item content: shows the entry at the selected index
                    final class ItemContentLambda extends Lambda implements Function3 {
                        public ItemContentLambda() {
                            super(3);
                        }

                        @Override
                        public final Object invoke(Object items, Object composerArg, Object changedArg) {
                            List list = (List) items;
                            Composer composer2 = (Composer) composerArg;
                            ListItemDefaults itemDefaults = ListItemDefaults.INSTANCE;
                            ListContentItem item = (ListContentItem) list.get(selectedIndex);
                            itemDefaults.drawItem(0.0F, 3072, 6, 0L, composer2,
                                    ItemModifiers.apply(Modifier.Companion, ModifierDefaults.DEFAULT, new ItemPlacement(item)));
                            return Unit.INSTANCE;
                        }
                    }
                    itemContentParam = ComposableLambdaKt.rememberComposableLambda(-553782708, true, new ItemContentLambda(), composer, 54);
                }
                if (emptyContentDefault != 0) {
                    emptyContentParam = DefaultContents.EMPTY;
                }
            }
            composer.endDefaults();
            // The content lambda captures these final copies of the resolved slots.
            final Function2 emptyContentFinal = emptyContentParam;
            final Function3 itemContentFinal = itemContentParam;
            final class SurfaceContentLambda extends Lambda implements Function2 {
                public SurfaceContentLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer composer2 = (Composer) composerArg;
                    // Masking with 11 keeps the force bit and the low and high bits of the
                    // lambda's single slot; a result of 2 means unchanged and not forced, so the
                    // group is skipped.
                    if ((((Number) changedArg).intValue() & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        Modifier fillModifier = androidx.compose.foundation.layout.S.Z(Modifier.Companion, 1.0F);
                        composer2.startReplaceableGroup(370751195);
                        // The cached layout is rebuilt when any of the three content lambdas is a
                        // different instance or nothing is cached yet; otherwise ListLayout gets
                        // the same object across recompositions.
                        boolean invalid = composer2.changedInstance(headerContent);
                        invalid = invalid | composer2.changedInstance(emptyContentFinal);
                        invalid = invalid | composer2.changedInstance(itemContentFinal);
                        Object cached = composer2.rememberedValue();
                        if (invalid || cached == Composer.Companion.getEmpty()) {
                            cached = new ListContentLayout(headerContent, emptyContentFinal, itemContentFinal);
                            composer2.updateRememberedValue(cached);
                        }
                        Function2 layout = (Function2) cached;
                        composer2.endReplaceableGroup();
                        ListLayout.render(fillModifier, layout, composer2, 6, 0);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Passes the two color slots of dirty through in place and marks the content lambda
            // slot static (1572864 is value 3 in the slot at bit 19).
            SurfaceContainer.render(SemanticsModifiers.apply(modifierParam, false, SemanticsDefaults.DEFAULT), null,
                    containerColor, borderColor, null, 0.0F,
                    ComposableLambdaKt.rememberComposableLambda(-1961746365, true, new SurfaceContentLambda(), composer, 54), composer,
                    dirty & 896 | 1572864 | dirty & 7168, 50);
        }
        // A non-null scope means the group can be restarted, so a lambda is registered that calls
        // ListContent again with the values resolved in this pass.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier modifierFinal = modifierParam;
            final long containerColorFinal = containerColor;
            final long borderColorFinal = borderColor;
            final Function3 itemContentFinal = itemContentParam;
            final Function2 emptyContentFinal = emptyContentParam;
            final class RestartLambda extends Lambda implements Function2 {
                public RestartLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer composer2 = (Composer) composerArg;
                    // Setting the force bit sends the rerun down the branch that accepts the
                    // already-resolved defaults.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                    ListContentKt.ListContent(selectedIndex, modifierFinal, containerColorFinal, borderColorFinal,
                            itemContentFinal, emptyContentFinal, headerContent, composer2, changedFlags, $default);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }
}
