package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.SpreadBuilder;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;

/**
 * Puts a clickable, styled overlay on each link annotation of currentText. pendingActions holds
 * the style callbacks that renderHighlightGroup registers while it is in composition.
 */
public final class SelectionOverlayState {
   @NotNull
   public final AnnotatedString initialText;
   @NotNull
   public final SnapshotMutableState layoutState;
   @NotNull
   public AnnotatedString currentText;
   @NotNull
   public final SnapshotStateList<Function1<LinkStyleScope, Unit>> pendingActions;

   public SelectionOverlayState(@NotNull AnnotatedString initialText) {
      this.initialText = initialText;
      // Starts as null. No link path or shape is built until a layout result is stored here.
      this.layoutState = MapUtils2.createMutableState(null, StructuralEqualityPolicy.INSTANCE);
      this.currentText = initialText;
      this.pendingActions = new SnapshotStateList<>();
   }

   public final void renderHighlights(int i, Composer composer) {
      Composer composerImpl = composer.startRestartGroup(1154651354);
      int dirty;
      // Bits 1-2 of i carry the change state of this. When the caller left them unset, they are
      // computed here: 4 means changed, 2 means unchanged.
      if ((i & 6) == 0) {
         dirty = (composerImpl.changedInstance(this) ? 4 : 2) | i;
      } else {
         dirty = i;
      }

      // Skips only when this is known to be unchanged and the composer allows skipping.
      if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         final MessageListener messageListener = (MessageListener)composerImpl.consume(CompositionLocals.localMessageListener);
         AnnotatedString annotatedText = this.currentText;

         // Takes the links over the whole text, from 0 to its length. With no links, nothing is
         // emitted.
         List links = annotatedText.getLinkAnnotations(0, annotatedText.getText().length());
         int linkCount = links.size();

         for (int linkIndex = 0; linkIndex < linkCount; ++linkIndex) {
            final AnnotatedString.Range range = (AnnotatedString.Range)links.get(linkIndex);

            TextLayoutResult layout;
            AndroidPath path;
            // A clip shape is built only when the deferred check returns true and a layout is
            // stored. Otherwise the link gets no shape.
            if ((Boolean)new DeferredAction(2, this).invoke() && (layout = (TextLayoutResult)this.layoutState.getValue()) != null) {
               int start = range.getStart();
               int end = range.getEnd();

               // The link's end is exclusive, so end - 1 is its last character. When both ends
               // share a line start, the path is shifted left by the smaller cursor edge. When
               // they do not, x stays 0.
               path = layout.getPathForRange(start, end);
               Rect2 startRect = layout.getCursorRect(start);
               Rect2 endRect = layout.getCursorRect(end - 1);
               // XOR with the sign bits negates both packed coordinates, moving the path to the link's origin
               path.translate(MiscUtils.packFloats(layout.getLineStart(start) == layout.getLineStart(end) ? Math.min(endRect.left, startRect.left) : 0.0F, startRect.top)
                       ^ 0x8000000080000000L);
            } else {
               path = null;
            }

            PathShape shape;
            if (path != null) {
               shape = new PathShape(path);
            } else {
               shape = null;
            }

            Modifier modifier = Modifier.Companion;
            if (shape != null) {
               Modifier modOrNull = JsonNetHelpers.withShape(modifier, shape);
               if (modOrNull != null) {
                  modifier = modOrNull;
               }
            }

            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
               remembered = RememberHelpers.createInteractionSource(composerImpl);
            }

            final MutableInteractionSource interactionSource = (MutableInteractionSource)remembered;
            int rangeStart = range.getStart();
            Modifier hoverModifier = androidx.compose.foundation.Z.Code(modifier.then(new CallbackElement(new LinkRangeCallback(this, rangeStart, range.getEnd()))), interactionSource);
            Modifier pointerModifier = JsonNetHelpers.pointerHoverIcon(hoverModifier, IndexUtils.HAND);
            // The click handler is rebuilt whenever this, the range or the message listener
            // changes, so it never keeps an old one.
            boolean clickInvalid = composerImpl.changedInstance(this) | composerImpl.changed(range) | composerImpl.changedInstance(messageListener);
            Object onClick = composerImpl.rememberedValue();
            if (clickInvalid || onClick == empty) {
               onClick = new ResultDispatcher3(this, range, messageListener);
               composerImpl.updateRememberedValue(onClick);
            }

            ModifierFactory.emit(androidx.compose.foundation.V.Z(pointerModifier, interactionSource, null, false, null, null, (Function0)onClick, 252), composerImpl, 0);
            Object hoverHolder = composerImpl.rememberedValue();
            StructuralEqualityPolicy policy = StructuralEqualityPolicy.INSTANCE;
            if (hoverHolder == empty) {
               // Hovered and pressed both start false. The collectors tied to interactionSource
               // update them.
               hoverHolder = MapUtils2.createMutableState(Boolean.FALSE, policy);
               composerImpl.updateRememberedValue(hoverHolder);
            }

            final MutableState hovered = (MutableState)hoverHolder;
            Object hoverCollector = composerImpl.rememberedValue();
            if (hoverCollector == empty) {
               hoverCollector = new HoverStateCollector(interactionSource, hovered, null);
               composerImpl.updateRememberedValue(hoverCollector);
            }

            Composables.rememberLaunched(composerImpl, interactionSource, (Function2)hoverCollector);

            MutableState focused = ReflectUtils.rememberBooleanState(interactionSource, composerImpl, 6);

            Object pressHolder = composerImpl.rememberedValue();
            if (pressHolder == empty) {
               pressHolder = MapUtils2.createMutableState(Boolean.FALSE, policy);
               composerImpl.updateRememberedValue(pressHolder);
            }

            final MutableState pressed = (MutableState)pressHolder;
            Object pressCollector = composerImpl.rememberedValue();
            if (pressCollector == empty) {
               pressCollector = new PressedStateCoroutine(interactionSource, pressed, null);
               composerImpl.updateRememberedValue(pressCollector);
            }

            Composables.rememberLaunched(composerImpl, interactionSource, (Function2)pressCollector);

            Boolean isHovered = (Boolean)hovered.getValue();
            Boolean isFocused = (Boolean)focused.getValue();
            Boolean isPressed = (Boolean)pressed.getValue();
            LinkAnnotation link = (LinkAnnotation)range.getItem();
            LinkStyles styles = link.getStyles();
            SpanStyle style = styles != null ? styles.style : null;
            styles = link.getStyles();
            SpanStyle hoverStyle = styles != null ? styles.hoverStyle : null;
            styles = link.getStyles();
            SpanStyle focusStyle = styles != null ? styles.focusStyle : null;
            styles = link.getStyles();
            // These are the three interaction flags plus the link's four styles. A change in any
            // of them re-runs the registration in renderHighlightGroup.
            Object[] keys = new Object[]{isHovered, isFocused, isPressed, style, hoverStyle, focusStyle, styles != null ? styles.pressedStyle : null};
            boolean styleInvalid = composerImpl.changedInstance(this) | composerImpl.changed(range) | composerImpl.changed(focused) | composerImpl.changed(hovered) | composerImpl.changed(pressed);
            Object styleUpdater = composerImpl.rememberedValue();
            if (styleInvalid || styleUpdater == empty) {
               LinkStyleUpdater updater = new LinkStyleUpdater(this, range, focused, hovered, pressed);
               composerImpl.updateRememberedValue(updater);
               styleUpdater = updater;
            }

            this.renderHighlightGroup(keys, (Function1)styleUpdater, composerImpl, dirty << 6 & 896);
         }
      }

      ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
      if (endRestartGroup != null) {
         // The restart re-renders with the same flags i.
         endRestartGroup.updateScope(new RenderHighlightsRestart(this, i));
      }
   }

   /**
    * Registers action into pendingActions through an effect keyed on action plus every barrier.
    * The effect returns a PendingActionDisposer built from the same state and function.
    */
   public final void renderHighlightGroup(Object[] barriers, Function1<? super LinkStyleScope, Unit> action, Composer composer, int i) {
      Composer composerImpl = composer.startRestartGroup(-2083052099);
      int dirty;
      // The action slot is bits 4-6: 32 means changed, 16 means unchanged.
      if ((i & 48) == 0) {
         dirty = (composerImpl.changedInstance(action) ? 32 : 16) | i;
      } else {
         dirty = i;
      }

      if ((i & 384) == 0) {
         dirty |= composerImpl.changedInstance(this) ? 256 : 128;
      }

      // Each changed barrier sets bit 2 of the first slot. The group is keyed by the number of
      // barriers.
      composerImpl.startMovableGroup(-416726999, barriers.length);
      for (Object barrier : barriers) {
         dirty |= composerImpl.changedInstance(barrier) ? 4 : 0;
      }

      composerImpl.endReplaceableGroup();
      // When no barrier changed, the first slot is marked unchanged (2).
      if ((dirty & 14) == 0) {
         dirty |= 2;
      }

      // 147 = 128 + 16 + 3 and 146 = 128 + 16 + 2, so this skips only when all three slots report
      // unchanged.
      if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         SpreadBuilder spreadBuilder = new SpreadBuilder(2);
         spreadBuilder.add(action);
         // The keys are action followed by all barriers, so the effect restarts if any of them
         // differs.
         spreadBuilder.addSpread(barriers);
         Object[] keys = spreadBuilder.toArray(new Object[spreadBuilder.size()]);
         // The handler is rebuilt when this changes or when the action slot reports changed (32).
         boolean invalid = composerImpl.changedInstance(this) | (dirty & 112) == 32;
         Object remembered = composerImpl.rememberedValue();
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            class ActionHandler extends LambdaBase implements Function1 {
               public ActionHandler() {
                  super(1);
               }

               @Override
               public final Object invoke(Object it) {
                  EffectScope scope = (EffectScope)it;
                  SelectionOverlayState state = SelectionOverlayState.this;
                  SnapshotStateList<Function1<LinkStyleScope, Unit>> actions = state.pendingActions;
                  Function1<LinkStyleScope, Unit> function = (Function1<LinkStyleScope, Unit>)action;
                  actions.add(function);
                  return new PendingActionDisposer(state, function);
               }
            }

            remembered = new ActionHandler();
            composerImpl.updateRememberedValue(remembered);
         }

         Composables.rememberLaunchedArray(keys, (Function1)remembered, composerImpl);
      }

      ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
      if (endRestartGroup != null) {
         class RecomposeAction extends LambdaBase implements Function2 {
            public RecomposeAction() {
               super(2);
            }

            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
               Composer restartComposer = (Composer)composerArg;
               ((Number)changedArg).intValue();
               // The restarted call gets its own copy of the barrier array.
               Object[] copy = Arrays.copyOf(barriers, barriers.length);
               int flags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
               SelectionOverlayState.this.renderHighlightGroup(copy, action, restartComposer, flags);
               return Unit.INSTANCE;
            }
         }
         endRestartGroup.updateScope(new RecomposeAction());
      }
   }
}
