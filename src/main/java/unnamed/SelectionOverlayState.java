/*
 * Renders an interactive box over each link annotation in currentText. Each box has a hover hand
 * cursor and a click handler, and it is clipped to the link's text shape once a layout is stored
 * in layoutState. For each link, the current hover, focus and press states plus the link's style
 * variants become effect keys for renderHighlightGroup. That method registers a style updater in
 * pendingActions through a DisposableEffect that re-runs whenever any key changes. Both methods
 * follow Compose's restart-group protocol and re-schedule themselves with their own arguments.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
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
import androidx.compose.foundation.HoverableKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.HoverInteractionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.TextRangeLayoutModifier;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIconKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextLinkStyles;

public final class SelectionOverlayState {
   @NotNull
   public final AnnotatedString initialText;
   @NotNull
   public final MutableState layoutState;
   @NotNull
   public AnnotatedString currentText;
   /**
    * A snapshot-state list, so adding or removing actions notifies any composition that reads it.
    */
   @NotNull
   public final SnapshotStateList<Function1<AnnotatedString.Builder, Unit>> pendingActions;

   public SelectionOverlayState(@NotNull AnnotatedString initialText) {
      this.initialText = initialText;
      // Starts null, so no link is clipped until a layout is stored; the structural equality
      // policy ignores writes of an equal layout.
      this.layoutState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      this.currentText = initialText;
      this.pendingActions = new SnapshotStateList<>();
   }

   public final void renderHighlights(int i, Composer composer) {
      Composer composerImpl = composer.startRestartGroup(1154651354);
      int dirty;
      // When the caller's bits 1-2 carry no verdict, this is compared by instance: 4 means
      // changed, 2 means same. For example, i = 0 with an unchanged this gives dirty 2, and (2 &
      // 3) == 2 allows skipping. A restart passes the force bit 1, giving 3, so the body re-runs.
      if ((i & 6) == 0) {
         dirty = (composerImpl.changedInstance(this) ? 4 : 2) | i;
      } else {
         dirty = i;
      }

      if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         final UriHandler messageListener = (UriHandler)composerImpl.consume(CompositionLocalsKt.getLocalUriHandler());
         AnnotatedString annotatedText = this.currentText;

         List links = annotatedText.getLinkAnnotations(0, annotatedText.getText().length());
         int linkCount = links.size();

         for (int linkIndex = 0; linkIndex < linkCount; ++linkIndex) {
            final AnnotatedString.Range range = (AnnotatedString.Range)links.get(linkIndex);

            TextLayoutResult layout;
            Path path;
            // A clip path is built only when that check returns true and a layout is stored;
            // otherwise the link's box is left unclipped.
            if ((Boolean)new DeferredAction(2, this).invoke() && (layout = (TextLayoutResult)this.layoutState.getValue()) != null) {
               int start = range.getStart();
               int end = range.getEnd();

               path = layout.getPathForRange(start, end);
               // end - 1 is used because the range end is exclusive. When start and end share a
               // line, the x shift is the smaller left edge of the two boxes; across lines it is
               // 0. For example, boxes at left 40 and 90 with top 12 move the path by -40, -12.
               Rect startRect = layout.getBoundingBox(start);
               Rect endRect = layout.getBoundingBox(end - 1);
               // Both coordinates are negated, moving the path to the link's origin
               AndroidPath_androidKt.asAndroidPath(path).offset(-(layout.getLineForOffset(start) == layout.getLineForOffset(end) ? Math.min(endRect.getLeft(), startRect.getLeft()) : 0.0F), -startRect.getTop());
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
               Modifier modOrNull = ClipKt.clip(modifier, shape);
               if (modOrNull != null) {
                  modifier = modOrNull;
               }
            }

            // One interaction source is remembered per link slot and created only on first
            // composition, so hover and press state survive recomposition.
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
               remembered = InteractionSourceKt.MutableInteractionSource();
               composerImpl.updateRememberedValue(remembered);
            }

            final MutableInteractionSource interactionSource = (MutableInteractionSource)remembered;
            int rangeStart = range.getStart();
            Modifier hoverModifier = HoverableKt.hoverable(modifier.then(new TextRangeLayoutModifier(new LinkRangeCallback(this, rangeStart, range.getEnd()))), interactionSource, true);
            Modifier pointerModifier = PointerIconKt.pointerHoverIcon(hoverModifier, PointerIcon.Companion.getHand(), false);
            // The click handler is rebuilt only when this, the range or the URI handler changes;
            // otherwise the remembered instance is reused.
            boolean clickInvalid = composerImpl.changedInstance(this) | composerImpl.changed(range) | composerImpl.changedInstance(messageListener);
            Object onClick = composerImpl.rememberedValue();
            if (clickInvalid || onClick == empty) {
               onClick = new ResultDispatcher3(this, range, messageListener);
               composerImpl.updateRememberedValue(onClick);
            }

            BoxKt.Box(LinkClickable.clickable(pointerModifier, interactionSource, (Function0)onClick), composerImpl, 0);
            // Hovered, focused and pressed all start false; interactionSource's interactions
            // update them.
            final State hovered = HoverInteractionKt.collectIsHoveredAsState(interactionSource, composerImpl, 6);

            State focused = FocusInteractionKt.collectIsFocusedAsState(interactionSource, composerImpl, 6);

            final State pressed = PressInteractionKt.collectIsPressedAsState(interactionSource, composerImpl, 6);

            // The current interaction values go into the keys, so a hover, focus or press change
            // alters the keys and restarts the effect below.
            Boolean isHovered = (Boolean)hovered.getValue();
            Boolean isFocused = (Boolean)focused.getValue();
            Boolean isPressed = (Boolean)pressed.getValue();
            LinkAnnotation link = (LinkAnnotation)range.getItem();
            TextLinkStyles styles = link.getStyles();
            SpanStyle style = styles != null ? styles.getStyle() : null;
            styles = link.getStyles();
            SpanStyle hoverStyle = styles != null ? styles.getHoveredStyle() : null;
            styles = link.getStyles();
            SpanStyle focusStyle = styles != null ? styles.getFocusedStyle() : null;
            styles = link.getStyles();
            // Seven keys: the three interaction flags, then the base, hovered, focused and pressed
            // styles, each null when the link has no styles.
            Object[] keys = new Object[]{isHovered, isFocused, isPressed, style, hoverStyle, focusStyle, styles != null ? styles.getPressedStyle() : null};
            boolean styleInvalid = composerImpl.changedInstance(this) | composerImpl.changed(range) | composerImpl.changed(focused) | composerImpl.changed(hovered) | composerImpl.changed(pressed);
            Object styleUpdater = composerImpl.rememberedValue();
            if (styleInvalid || styleUpdater == empty) {
               LinkStyleUpdater updater = new LinkStyleUpdater(this, range, focused, hovered, pressed);
               composerImpl.updateRememberedValue(updater);
               styleUpdater = updater;
            }

            // Shifting dirty by 6 and masking with 896 moves this's verdict into the callee's bits
            // 7-9. For example, 2 becomes 128 (same) and 4 becomes 256 (changed), while the force
            // bit 1 becomes 64 and is dropped.
            this.renderHighlightGroup(keys, (Function1)styleUpdater, composerImpl, dirty << 6 & 896);
         }
      }

      ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope(new RenderHighlightsRestart(this, i));
      }
   }

   /**
    * Registers action in pendingActions while composed, with action and every barrier as effect
    * keys. Parameter bits: barriers use mask 14, action mask 112 (32 changed, 16 same), and this
    * mask 896 (256 changed, 128 same).
    */
   public final void renderHighlightGroup(Object[] barriers, Function1<? super AnnotatedString.Builder, Unit> action, Composer composer, int i) {
      Composer composerImpl = composer.startRestartGroup(-2083052099);
      int dirty;
      if ((i & 48) == 0) {
         dirty = (composerImpl.changedInstance(action) ? 32 : 16) | i;
      } else {
         dirty = i;
      }

      if ((i & 384) == 0) {
         dirty |= composerImpl.changedInstance(this) ? 256 : 128;
      }

      // Each barrier is compared by instance, and any change sets bit 4; the group is keyed on the
      // array length.
      composerImpl.startMovableGroup(-416726999, barriers.length);
      for (Object barrier : barriers) {
         dirty |= composerImpl.changedInstance(barrier) ? 4 : 0;
      }

      composerImpl.endReplaceableGroup();
      // No barrier changed, so the barrier slot is marked same (2).
      if ((dirty & 14) == 0) {
         dirty |= 2;
      }

      // 147 covers the force bit plus the barrier, action and this slots; 146 means all three are
      // same and the force bit is clear, for example 2 | 16 | 128.
      if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         // The effect keys are action followed by every barrier; for example, seven barriers give
         // eight keys.
         SpreadBuilder spreadBuilder = new SpreadBuilder(2);
         spreadBuilder.add(action);
         spreadBuilder.addSpread(barriers);
         Object[] keys = spreadBuilder.toArray(new Object[spreadBuilder.size()]);
         // The remembered handler is rebuilt when this changes or the action slot reads changed
         // (32), so it never captures a stale action.
         boolean invalid = composerImpl.changedInstance(this) | (dirty & 112) == 32;
         Object remembered = composerImpl.rememberedValue();
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            class ActionHandler extends Lambda implements Function1 {
               public ActionHandler() {
                  super(1);
               }

               @Override
               public final Object invoke(Object it) {
                  DisposableEffectScope scope = (DisposableEffectScope)it;
                  SelectionOverlayState state = SelectionOverlayState.this;
                  SnapshotStateList<Function1<AnnotatedString.Builder, Unit>> actions = state.pendingActions;
                  Function1<AnnotatedString.Builder, Unit> function = (Function1<AnnotatedString.Builder, Unit>)action;
                  actions.add(function);
                  return new PendingActionDisposer(state, function);
               }
            }

            remembered = new ActionHandler();
            composerImpl.updateRememberedValue(remembered);
         }

         // A change in any key disposes the previous registration and runs the handler again.
         EffectsKt.DisposableEffect(keys, (Function1)remembered, composerImpl, 0);
      }

      ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
      if (endRestartGroup != null) {
         class RecomposeAction extends Lambda implements Function2 {
            public RecomposeAction() {
               super(2);
            }

            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
               Composer restartComposer = (Composer)composerArg;
               ((Number)changedArg).intValue();
               // The restart receives its own copy of the captured array.
               Object[] copy = Arrays.copyOf(barriers, barriers.length);
               // i | 1 sets the force bit, so the skip check fails and the body runs again on
               // restart.
               int flags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
               SelectionOverlayState.this.renderHighlightGroup(copy, action, restartComposer, flags);
               return Unit.INSTANCE;
            }
         }
         endRestartGroup.updateScope(new RecomposeAction());
      }
   }
}
