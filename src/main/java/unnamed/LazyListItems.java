/*
 * Composable that lays out a lazily built scrolling list, vertical or horizontal, under the
 * Compose runtime's restart and skipping rules. It first builds change bits for each parameter and
 * skips the whole body when nothing changed and skipping is allowed. Otherwise it remembers an
 * item provider, a semantics state, a coroutine scope, a measure policy and a beyond-bounds state,
 * and rebuilds each one only when the inputs it depends on change. These feed a modifier chain and
 * the layout call. Finally it registers a lambda so the runtime can run Content again with the
 * same arguments.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class LazyListItems {
    /**
     * changed holds a three-bit slot for each of the first ten parameters, starting at bit 1 for
     * modifier, and changed1 holds slots for the last three. defaultFlags has one bit per
     * parameter, from bit 0 for modifier to bit 12 for content, marking those left at their
     * default.
     */
    public static final void Content(@NotNull Modifier modifier,
                                     @NotNull LazyItemState state,
                                     @NotNull SizeProvider contentPadding,
                                     boolean reverseLayout,
                                     boolean isVertical,
                                     @NotNull MapOverlayState overlayState,
                                     boolean userScrollEnabled,
                                     int initialIndex,
                                     ItemAlignment.Vertical verticalAlignment,
                                     ItemArrangement.Vertical verticalArrangement,
                                     ItemAlignment.Horizontal horizontalAlignment,
                                     ItemArrangement.Horizontal horizontalArrangement,
                                     @NotNull Function1<? super UnsupportedDefaults, Unit> content,
                                     Composer composer,
                                     int changed,
                                     int changed1,
                                     int defaultFlags)
    {
        int dirty = changed;
        int dirty1 = changed1;
        // Opens a restart group keyed by this constant; endRestartGroup below closes it on both
        // the skip path and the full path.
        Composer restartComposer = composer.startRestartGroup(620764179);
        // Each parameter follows the same pattern. A defaulted one gets 6 in its slot. Otherwise,
        // if the caller left the slot at 0, the composer compares the value and sets 4 when it
        // changed or 2 when it is equal. Example: modifier not defaulted, slot 0 and a new
        // modifier give dirty = changed | 4.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(state) ? 32 : 16;
        }
        int unchangedContentFlag = 128;
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(contentPadding) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(reverseLayout) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changed(isVertical) ? 16384 : 8192;
        }
        if ((defaultFlags & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.changed(overlayState) ? 131072 : 65536;
        }
        if ((defaultFlags & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= restartComposer.changed(userScrollEnabled) ? 1048576 : 524288;
        }
        int $default7 = defaultFlags & 128;
        if ($default7 != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= restartComposer.changed(initialIndex) ? 8388608 : 4194304;
        }
        int $default8 = defaultFlags & 256;
        if ($default8 != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= restartComposer.changed(verticalAlignment) ? 67108864 : 33554432;
        }
        int $default9 = defaultFlags & 512;
        if ($default9 != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= restartComposer.changed(verticalArrangement) ? 536870912 : 268435456;
        }
        int $default10 = defaultFlags & 1024;
        if ($default10 != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.changed(horizontalAlignment) ? 4 : 2);
        }
        int $default11 = defaultFlags & 2048;
        if ($default11 != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= restartComposer.changed(horizontalArrangement) ? 32 : 16;
        }
        if ((defaultFlags & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= restartComposer.changedInstance(content) ? 256 : unchangedContentFlag;
        }
        ItemAlignment.Vertical verticalAlignment2;
        ItemArrangement.Vertical verticalArrangement2;
        ItemAlignment.Horizontal horizontalAlignment2;
        ItemArrangement.Horizontal horizontalArrangement2;
        // Skips only when bit 0 of dirty is clear, every slot in both words has its low bit set,
        // and the composer allows skipping; 0x12492493 and 0x93 select exactly those bits. A slot
        // value of 4 (changed) lacks the low bit, so it forces the body to run. The alignment and
        // arrangement values pass through unchanged so the restart lambda can reuse them.
        if ((0x12492493 & dirty) == 306783378 && (dirty1 & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            verticalAlignment2 = verticalAlignment;
            verticalArrangement2 = verticalArrangement;
            horizontalAlignment2 = horizontalAlignment;
            horizontalArrangement2 = horizontalArrangement;
        } else {
            // Defaulted parameters are resolved here: initialIndex becomes 0, and the four
            // alignment and arrangement values become null.
            initialIndex = $default7 != 0 ? 0 : initialIndex;
            ItemAlignment.Vertical verticalAlignment3 = $default8 != 0 ? null : verticalAlignment;
            ItemArrangement.Vertical verticalArrangement3 = $default9 != 0 ? null : verticalArrangement;
            ItemAlignment.Horizontal horizontalAlignment3 = $default10 != 0 ? null : horizontalAlignment;
            ItemArrangement.Horizontal horizontalArrangement3 = $default11 != 0 ? null : horizontalArrangement;
            // Moves state's slot from bits 4-6 down to bits 1-3. The next line adds content's
            // slot, moved from bits 7-9 to bits 4-6, to build the flags for the item-provider
            // check.
            int stateFlags = dirty >> 3 & 0xe;
            int contentFlags = stateFlags | dirty1 >> 3 & 0x70;
            // providerInvalid below ignores content, so a new content reaches the provider only
            // through this remembered state.
            MutableState contentState = MapUtils2.rememberMutableState(content, restartComposer);
            int changedFlag = 1;
            // Pattern used for every dependency check: (slot ^ 6) > 4 holds when the slot is 0
            // (unknown) or has its top bit set, and only then is the composer asked again. A slot
            // of exactly 4 counts as changed without asking. Example: slot 2 gives 2 ^ 6 = 4,
            // which is not above 4, so the remembered provider is kept.
            int providerInvalid = (contentFlags & 0xe ^ 6) > 4 && restartComposer.changed(state) || (contentFlags & 6) == 4 ? 1 : 0;
            Object object = restartComposer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Builds the provider on first composition, when the remembered value is the empty
            // marker, or when state changed. rememberedValue, updateRememberedValue and changed
            // each use the next slot in order, so the order of these remember blocks must not
            // change between compositions.
            if (providerInvalid != 0 || object == empty) {
                AnimateItemModifierFactory factory = new AnimateItemModifierFactory();
                factory.placementSpec = IntSpecs.of(Integer.MAX_VALUE);
                factory.fadeInSpec = IntSpecs.of(Integer.MAX_VALUE);
                EntryPointAccessors policy = EntryPointAccessors.DEFAULT;
                MemoizedSelector itemContentSelector = MapUtils2.createMemoized(policy, new ItemContentLambda(0, contentState));
                MemoizedSelector itemProviderSelector = MapUtils2.createMemoized(policy, new ItemProviderLambda(itemContentSelector, state, factory));
                object = new StateValueReference(itemProviderSelector, State.class, "value", "getValue()Ljava/lang/Object;", 0);
                restartComposer.updateRememberedValue(object);
            }
            LazyItemProvider itemProvider = (LazyItemProvider) object;
            // Pairs state's slot with isVertical's slot, moved from bits 13-15 to bits 4-6, so the
            // semantics state is rebuilt when either one changes.
            int semanticFlags = stateFlags | dirty >> 9 & 0x70;
            int stateInvalid = (semanticFlags & 0xe ^ 6) > 4 && restartComposer.changed(state) || (semanticFlags & 6) == 4 ? 1 : 0;
            int semanticInvalid = ((semanticFlags & 0x70 ^ 0x30) > 32 && restartComposer.changed(isVertical) || (semanticFlags & 0x30) == 32 ? 1 : 0) | stateInvalid;
            Object semanticValue = restartComposer.rememberedValue();
            if (semanticInvalid != 0 || semanticValue == empty) {
                semanticValue = new ListSemanticState(state, isVertical);
                restartComposer.updateRememberedValue(semanticValue);
            }
            ConversationStateSource lazyListSemanticState = (ConversationStateSource) semanticValue;
            Object scopeValue = restartComposer.rememberedValue();
            // No input is checked here, so the scope holder is created only on first composition
            // and then reused.
            if (scopeValue == empty) {
                CoroutineScopeWrapper rememberCompositionCoroutineScope = ComposeEffectsKt.rememberCoroutineScope(kotlin.coroutines.C.V, restartComposer);
                ScopeHolder remember = new ScopeHolder(rememberCompositionCoroutineScope);
                restartComposer.updateRememberedValue(remember);
                scopeValue = remember;
            }
            LaunchScope coroutineScope = ((ScopeHolder) scopeValue).scope;
            DrawScopeProvider drawScopeProvider = (DrawScopeProvider) restartComposer.consume(CompositionLocals.LOCAL_DRAW_SCOPE_PROVIDER);
            boolean notInPreview = !(Boolean) restartComposer.consume(CompositionLocals.LOCAL_PREVIEW_MODE);
            int reverseLayoutFlags = dirty & 0x1c00;
            int shiftedDirty = dirty >> 6;
            // Example of the regrouping below: initialIndex's slot at bits 22-24 moves down by 6
            // to bits 16-18, and horizontalAlignment's slot at bits 1-3 of dirty1 moves up by 21
            // to bits 22-24.
            int shiftedDirty1 = dirty1 << 21;
            // regroups the flags into the parameter order of the measure policy
            int policyFlags = dirty & 0x70 | dirty & 0x380 | reverseLayoutFlags | dirty & 0xe000 | shiftedDirty & 0x70000 | shiftedDirty & 0x380000
                    | shiftedDirty1 & 0x1c00000 | shiftedDirty1 & 0xe000000 | 0x70000000 & dirty;
            boolean stateChanged = (policyFlags & 0x70 ^ 0x30) > 32 && restartComposer.changed(state) || (policyFlags & 0x30) == 32;
            // Joined with | rather than ||, so later changed calls still run and use their slots
            // even when an earlier input already changed.
            boolean inputsChanged = ((policyFlags & 0x380 ^ 0x180) > 256 && restartComposer.changed(contentPadding) || (policyFlags & 0x180) == 256) | stateChanged
                    | ((policyFlags & 0x1c00 ^ 0xc00) > 2048 && restartComposer.changed(reverseLayout) || (policyFlags & 0xc00) == 2048)
                    | ((policyFlags & 0xe000 ^ 0x6000) > 16384 && restartComposer.changed(isVertical) || (policyFlags & 0x6000) == 16384)
                    | ((policyFlags & 0x70000 ^ 0x30000) > 131072 && restartComposer.changed(initialIndex) || (policyFlags & 0x30000) == 131072)
                    | ((policyFlags & 0x380000 ^ 0x180000) > 1048576 && restartComposer.changed(verticalAlignment3) || (policyFlags & 0x180000) == 1048576)
                    | ((0x1c00000 & policyFlags ^ 0xc00000) > 8388608 && restartComposer.changed(horizontalAlignment3) || (policyFlags & 0xc00000) == 8388608)
                    | ((0xe000000 & policyFlags ^ 0x6000000) > 67108864 && restartComposer.changed(horizontalArrangement3) || (policyFlags & 0x6000000) == 67108864);
            boolean verticalArrangementChanged;
            // Same test as the others, written in inverted form: false only when the composer is
            // not asked or reports no change, and the slot does not already say changed.
            if (((0x70000000 & policyFlags ^ 0x30000000) <= 536870912 || !restartComposer.changed(verticalArrangement3)) && (policyFlags & 0x30000000) != 536870912) {
                verticalArrangementChanged = false;
            } else {
                verticalArrangementChanged = true;
            }
            // drawScopeProvider and notInPreview have no slot in the flags, so the composer always
            // compares them.
            boolean policyInvalid = inputsChanged | verticalArrangementChanged | restartComposer.changed(drawScopeProvider) | restartComposer.changed(notInPreview);
            Object measurePolicyValue = restartComposer.rememberedValue();
            // Both branches set the four values that the restart lambda captures; only the else
            // branch builds and remembers a new measure policy.
            if (!policyInvalid && measurePolicyValue != empty) {
                horizontalAlignment2 = horizontalAlignment3;
                horizontalArrangement2 = horizontalArrangement3;
                verticalAlignment2 = verticalAlignment3;
                verticalArrangement2 = verticalArrangement3;
            } else {
                verticalArrangement2 = verticalArrangement3;
                horizontalArrangement2 = horizontalArrangement3;
                verticalAlignment2 = verticalAlignment3;
                horizontalAlignment2 = horizontalAlignment3;
                ListMeasurePolicy measurePolicy = new ListMeasurePolicy(state, isVertical, contentPadding, reverseLayout, itemProvider, verticalArrangement2,
                        horizontalArrangement2, notInPreview, verticalAlignment2, horizontalAlignment2, initialIndex, coroutineScope, drawScopeProvider);
                restartComposer.updateRememberedValue(measurePolicy);
                measurePolicyValue = measurePolicy;
            }
            Function2 measurePolicyFunction = (Function2) measurePolicyValue;
            ScrollOrientation orientation = isVertical ? ScrollOrientation.Vertical : ScrollOrientation.Horizontal;
            // Adds the state's remeasurement and await-layout modifiers to the incoming modifier
            // before the item semantics are attached.
            Modifier semanticsModifier = androidx.compose.foundation.lazy.layout.C.Code(modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                    itemProvider, lazyListSemanticState, orientation, userScrollEnabled, reverseLayout);
            // Pairs state's slot with initialIndex's slot, moved from bits 22-24 to bits 4-6, so
            // the beyond-bounds state is rebuilt when either one changes.
            int indexFlags = stateFlags | dirty >> 18 & 0x70;
            int beyondBoundsInvalid = ((indexFlags & 0xe ^ 6) > 4 && restartComposer.changed(state) || (indexFlags & 6) == 4 ? 1 : 0)
                    | (((indexFlags & 0x70 ^ 0x30) <= 32 || !restartComposer.changed(initialIndex)) && (indexFlags & 0x30) != 32 ? 0 : changedFlag);
            Object beyondBoundsValue = restartComposer.rememberedValue();
            if (beyondBoundsInvalid != 0 || beyondBoundsValue == empty) {
                beyondBoundsValue = new BeyondBoundsState(state, initialIndex);
                restartComposer.updateRememberedValue(beyondBoundsValue);
            }
            BeyondBoundsState beyondBoundsState = (BeyondBoundsState) beyondBoundsValue;
            ScrollDirection multiScrollableState = (ScrollDirection) restartComposer.consume(CompositionLocals.LOCAL_SCROLL_DIRECTION);
            // Builds the final chain (beyond-bounds handling, then the item animator's modifier,
            // then scrolling) and hands it to the layout with the prefetch state and the measure
            // policy.
            androidx.compose.foundation.lazy.layout.B.Code(itemProvider,
                    ChatHelpers.scrollable(Coroutines.beyondBoundsModifier(semanticsModifier, beyondBoundsState, state.beyondBoundsInfo, reverseLayout,
                            multiScrollableState, orientation, userScrollEnabled, restartComposer, 0x200 | reverseLayoutFlags | dirty & 0x380000)
                            .then(state.itemAnimator.modifier), state, orientation, userScrollEnabled, reverseLayout, overlayState,
                            state.interactionSource, null, restartComposer, 64),
                    state.prefetchState, measurePolicyFunction, restartComposer, 0, 0);
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // initialIndex was reassigned above, so it cannot be captured by the local class
            // directly; the resolved values are copied into locals the lambda can capture.
            int restartIndex = initialIndex;
            ItemAlignment.Vertical restartVerticalAlignment = verticalAlignment2;
            ItemArrangement.Vertical restartVerticalArrangement = verticalArrangement2;
            ItemAlignment.Horizontal restartHorizontalAlignment = horizontalAlignment2;
            ItemArrangement.Horizontal restartHorizontalArrangement = horizontalArrangement2;
            final class RecomposeLambda extends Lambda implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer nextComposer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Sets bit 0 of the first word, the bit the skip test requires to be clear,
                    // before passing the flags through updateChangedFlags.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                    // defaultFlags is passed on unchanged, so defaulted parameters are resolved
                    // again on each restart.
                    LazyListItems.Content(modifier, state, contentPadding, reverseLayout, isVertical, overlayState, userScrollEnabled, restartIndex,
                            restartVerticalAlignment, restartVerticalArrangement, restartHorizontalAlignment, restartHorizontalArrangement, content,
                            nextComposer, updatedChanged, updatedChanged1, defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new RecomposeLambda());
        }
    }
}
