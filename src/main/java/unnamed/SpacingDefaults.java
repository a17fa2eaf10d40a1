/*
 * Holds spacing constants and Button, a selectable button drawn with Surface. Button follows the
 * Compose calling convention: changed and changed1 carry three bits per parameter saying what the
 * caller knows about changes, and defaults has one bit per parameter asking for a default. It
 * folds these into dirty and dirty1 and skips the body when every parameter reads unchanged.
 * Otherwise it resolves the defaults and draws a Surface whose content is ButtonContent. It then
 * registers RestartContent so the composer can rerun Button with the same arguments.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;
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
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class SpacingDefaults {

  /**
   * Plain float values with no unit attached; Default holds the same value as Small, which is 8.
   */
  public static final float ExtraSmall = 4;
  public static final float Small = 8;
  public static final float Medium = 12;
  public static final float Default = Small;
  public static final float Large = 24;

  public static final void Button(
      boolean selected,
      @NotNull Function0<Unit> onClick,
      Modifier modifier,
      boolean enabled,
      MutableInteractionSource clickableNode,
      Shape shape,
      BorderStroke borderStroke,
      ColorScheme colorScheme,
      Function2<? super Composer, ? super Integer, Unit> leadingContent,
      Function2<? super Composer, ? super Integer, Unit> trailingContent,
      Function2<? super Composer, ? super Integer, Unit> extraContent,
      @NotNull Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content,
      Composer composer,
      int changed,
      int changed1,
      int defaults) {
    // dirty gathers one three-bit slot per parameter, starting from the bits the caller already
    // supplied.
    int dirty = changed;
    Composer composerImpl = composer.startRestartGroup(-1259208246);
    // The same pattern applies to each parameter. A defaulted one gets the static value 6 in its
    // slot. One with an empty slot asks the composer, getting 4 if it changed and 2 if not. A
    // filled slot is kept. For selected the slot is bits 1 to 3.
    if ((defaults & 1) != 0) {
      dirty = changed | 6;
    } else if ((changed & 0xe) == 0) {
      dirty = (composerImpl.changed(selected) ? 4 : 2) | changed;
    }
    // onClick's slot is bits 4 to 6: 0x30 when defaulted, otherwise 32 if the instance changed and
    // 16 if not.
    if ((defaults & 2) != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x70) == 0) {
      dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
    }
    // modifier1 always starts as the argument; Modifier.Companion replaces it further down, and
    // only during a fresh default pass.
    int modifierDefault = defaults & 4;
    Modifier modifier1;
    if (modifierDefault != 0) {
      dirty |= 0x180;
      modifier1 = modifier;
    } else if ((changed & 0x380) == 0) {
      modifier1 = modifier;
      dirty |= composerImpl.changed(modifier) ? 256 : 128;
    } else {
      modifier1 = modifier;
    }
    int enabledDefault = defaults & 8;
    if (enabledDefault != 0) {
      dirty |= 0xc00;
    } else if ((changed & 0x1c00) == 0) {
      dirty |= composerImpl.changed(enabled) ? 2048 : 1024;
    }
    int sourceDefault = defaults & 0x10;
    if (sourceDefault != 0) {
      dirty |= 0x6000;
    } else if ((changed & 0xe000) == 0) {
      dirty |= composerImpl.changed(clickableNode) ? 16384 : 8192;
    }
    // A defaulted shape is recorded as unchanged (65536) without asking the composer, because its
    // value is computed later from the theme.
    if ((changed & 0x70000) == 0) {
      dirty |= (defaults & 0x20) == 0 && composerImpl.changed(shape) ? 131072 : 65536;
    }
    int borderDefault = defaults & 0x40;
    if (borderDefault != 0) {
      dirty |= 0x180000;
    } else if ((changed & 0x380000) == 0) {
      dirty |= composerImpl.changed(borderStroke) ? 1048576 : 524288;
    }
    ColorScheme colorScheme1;
    // Colors use bits 22 to 24 and follow the shape rule: a defaulted scheme is recorded as
    // unchanged without a comparison.
    if ((changed & 0x1c00000) == 0) {
      int colorsFlag;
      if ((defaults & 0x80) == 0) {
        colorScheme1 = colorScheme;
        if (composerImpl.changed(colorScheme)) {
          colorsFlag = 8388608;
        } else {
          colorsFlag = 4194304;
        }
      } else {
        colorScheme1 = colorScheme;
        colorsFlag = 4194304;
      }
      dirty |= colorsFlag;
    } else {
      colorScheme1 = colorScheme;
    }
    int leadingDefault = defaults & 0x100;
    if (leadingDefault != 0) {
      dirty |= 0x6000000;
    } else if ((changed & 0xe000000) == 0) {
      dirty |= composerImpl.changedInstance(leadingContent) ? 67108864 : 33554432;
    }
    int trailingDefault = defaults & 0x200;
    if (trailingDefault != 0) {
      dirty |= 0x30000000;
    } else if ((changed & 0x70000000) == 0) {
      dirty |= composerImpl.changedInstance(trailingContent) ? 536870912 : 268435456;
    }
    // The first ten parameters fill bits 1 to 30 of dirty, so extraContent and content take the
    // first two slots of dirty1, which is built from changed1 the same way.
    int extraDefault = defaults & 0x400;
    int dirty1;
    Function2<? super Composer, ? super Integer, Unit> extraContent1;
    if (extraDefault != 0) {
      dirty1 = changed1 | 6;
      extraContent1 = extraContent;
    } else if ((changed1 & 0xe) == 0) {
      extraContent1 = extraContent;
      dirty1 = changed1 | (composerImpl.changedInstance(extraContent) ? 4 : 2);
    } else {
      extraContent1 = extraContent;
      dirty1 = changed1;
    }
    if ((defaults & 0x800) != 0) {
      dirty1 |= 0x30;
    } else if ((changed1 & 0x70) == 0) {
      dirty1 |= composerImpl.changedInstance(content) ? 32 : 16;
    }
    Shape shape1;
    BorderStroke borderStroke1;
    Function2<? super Composer, ? super Integer, Unit> leadingContent1;
    Function2<? super Composer, ? super Integer, Unit> trailingContent1;
    MutableInteractionSource clickableNode1;
    // 306783378 is 0x12492492, which is the value 2 in each of the ten slots. The mask keeps bit 0
    // and the low and high bit of each slot, so a slot of 2 or 6 passes and a changed, unknown or
    // forced slot fails. dirty1 is checked the same way for its two slots.
    if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0x5b) == 18 && composerImpl.getSkipping()) {
      composerImpl.skipToGroupEnd();
      shape1 = shape;
      borderStroke1 = borderStroke;
      leadingContent1 = leadingContent;
      trailingContent1 = trailingContent;
      clickableNode1 = clickableNode;
    } else {
      // Defaults are resolved between startDefaults and endDefaults, so the composer knows when
      // they must be computed again.
      composerImpl.startDefaults();
      // RestartContent sets bit 0 of changed. On such a rerun, while defaults are still valid, the
      // passed values are kept, since they already hold the defaults resolved earlier.
      if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
        composerImpl.skipToGroupEnd();
        // Clears the shape and colors slots when those parameters are defaulted, as the
        // fresh-default branch does, so the Surface flags match on both paths.
        if ((defaults & 0x20) != 0) {
          dirty &= ~0x70000;
        }
        if ((defaults & 0x80) != 0) {
          dirty &= 0xfe3fffff;
        }
        clickableNode1 = clickableNode;
        shape1 = shape;
        borderStroke1 = borderStroke;
        leadingContent1 = leadingContent;
        trailingContent1 = trailingContent;
      } else {
        // Fresh pass: each parameter flagged in defaults gets its default here. The modifier
        // becomes Modifier.Companion, enabled becomes true, and the border and the three optional
        // content slots become null.
        modifier1 = modifierDefault != 0 ? Modifier.Companion : modifier1;
        enabled = enabledDefault != 0 ? true : enabled;
        if (sourceDefault != 0) {
          // The remembered interaction source is reused when present; only when the slot holds
          // Composer.Empty does RememberHelpers provide a new one.
          composerImpl.startReplaceGroup(-492369756);
          Object rememberedValue = composerImpl.rememberedValue();
          Object source = rememberedValue == Composer.Companion.getEmpty()
              ? RememberHelpers.rememberInteractionSource(composerImpl) : rememberedValue;
          composerImpl.endReplaceGroup();
          clickableNode1 = (MutableInteractionSource) source;
        } else {
          clickableNode1 = clickableNode;
        }
        if ((defaults & 0x20) != 0) {
          // The default shape is the theme's shape with all four corners set to 50 percent, which
          // fully rounds the short sides.
          CornerBasedShape cornerBasedShape = ((Shapes) composerImpl.consume(ShapeLocals.LocalShapes)).shape;
          CornerSize cornerSize = CornerSizes.percent(50);
          shape1 = cornerBasedShape.withCornerSizes(cornerSize, cornerSize, cornerSize, cornerSize);
          dirty &= ~0x70000;
        } else {
          shape1 = shape;
        }
        if (borderDefault != 0) {
          borderStroke1 = null;
        } else {
          borderStroke1 = borderStroke;
        }
        if ((defaults & 0x80) != 0) {
          // A defaulted colorScheme comes from ButtonDefaults.defaultColors.
          colorScheme1 = ButtonDefaults.defaultColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 511);
          dirty &= 0xfe3fffff;
        }
        if (leadingDefault != 0) {
          leadingContent1 = null;
        } else {
          leadingContent1 = leadingContent;
        }
        trailingContent1 = trailingDefault != 0 ? null : trailingContent;
        if (extraDefault != 0) {
          extraContent1 = null;
        } else {
          extraContent1 = extraContent;
        }
      }
      composerImpl.endDefaults();
      // Both colors depend on enabled and selected. The content color is the border color with its
      // alpha forced to 1.0, and the background comes from backgroundColorState.
      ColorValueByVal borderColorState = colorScheme1.borderColorState(enabled, selected, composerImpl);
      // Wraps the modifier with ButtonSemantics.INSTANCE as its semantics block.
      Modifier semanticsModifier = SemanticsModifiers.semantics(modifier1, false, ButtonSemantics.INSTANCE);
      long backgroundColor = ColorValue.unbox(colorScheme1.backgroundColorState(enabled, selected, composerImpl).getValue());
      long contentColor = ColorValue.withAlpha(ColorValue.unbox(borderColorState.getValue()), 1.0f);
      // The Surface flags move each known slot to that parameter's position in Surface. selected,
      // onClick and enabled keep bits 1 to 6 and 10 to 12. shape moves from bits 16 to 18 down to
      // 13 to 15, the border from 19 to 21 up to 22 to 24, and the interaction source from 13 to
      // 15 up to 28 to 30.
      SurfaceKt.Surface(selected, onClick, semanticsModifier, enabled, shape1, backgroundColor, contentColor, borderStroke1, 0.0f,
          clickableNode1,
          ComposableLambdaKt.composableLambda(composerImpl, 722126431, true,
              new ButtonContent(borderColorState, enabled, leadingContent1, trailingContent1, extraContent1, selected,
                  content, colorScheme1)),
          composerImpl,
          dirty << 15 & 0x70000000
          | (dirty & 0x1c00 | (dirty & 0xe | dirty & 0x70) | dirty >> 3 & 0xe000 | dirty << 3 & 0x1c00000), 6, 256);
    }
    // A non-null scope means the composer may rerun this call later. RestartContent records the
    // arguments as they stand here, including any resolved defaults.
    ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new RestartContent(selected, onClick, modifier1, enabled, clickableNode1, shape1,
          borderStroke1, colorScheme1, leadingContent1, trailingContent1, extraContent1, content, changed, changed1,
          defaults));
    }
  }

  /**
   * Content lambda for the Surface. It provides LocalContentAlpha taken from the current border
   * color's alpha, then draws ButtonInnerContent with the captured colors, content slots,
   * selection and enabled state.
   */
  public static final class ButtonContent extends Lambda
    implements Function2 {
    public final ColorValueByVal<ColorValue> borderColorState;
    public final boolean enabled;
    public final Function2<? super Composer, ? super Integer, Unit> leadingContent;
    public final Function2<? super Composer, ? super Integer, Unit> trailingContent;
    public final Function2<? super Composer, ? super Integer, Unit> extraContent;
    public final boolean selected;
    public final Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content;
    public final ColorScheme colorScheme;

    ButtonContent(
            ColorValueByVal<ColorValue> borderColorState,
            boolean enabled,
            Function2<? super Composer, ? super Integer, Unit> leadingContent,
            Function2<? super Composer, ? super Integer, Unit> trailingContent,
            Function2<? super Composer, ? super Integer, Unit> extraContent,
            boolean selected,
            Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content,
            ColorScheme colorScheme) {
        super(2);
        this.borderColorState = borderColorState;
        this.enabled = enabled;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.extraContent = extraContent;
        this.selected = selected;
        this.content = content;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips under the same rule as Button: the caller reports no change and the composer
        // allows skipping.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProviderValue providerValue = ContentLocals.LocalContentAlpha.provides(
                    ColorValue.alpha(ColorValue.unbox(borderColorState.getValue())));
            CompositionLocalProviders.provideLocal(
                    providerValue,
                    ComposableLambdaKt.composableLambda(composer, 1582291359, true,
                            new ButtonInnerContent(colorScheme, content, borderColorState, leadingContent,
                                    trailingContent, extraContent, selected, enabled)),
                    composer,
                    56);
        }
        return Unit.INSTANCE;
    }
  }

  /**
   * Captures every Button argument and flag so the composer can rerun the call on its own.
   */
  static final class RestartContent extends Lambda implements Function2 {

      public final boolean selected;
      public final Function0<Unit> onClick;
      public final Modifier modifier;
      public final boolean enabled;
      public final MutableInteractionSource clickableNode;
      public final Shape shape;
      public final BorderStroke borderStroke;
      public final ColorScheme colorScheme;
      public final Function2<? super Composer, ? super Integer, Unit> leadingContent;
      public final Function2<? super Composer, ? super Integer, Unit> trailingContent;
      public final Function2<? super Composer, ? super Integer, Unit> extraContent;
      public final Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content;
      public final int changed;
      public final int changed1;
      public final int defaults;

    RestartContent(
            boolean selected,
            Function0<Unit> onClick,
            Modifier modifier,
            boolean enabled,
            MutableInteractionSource clickableNode,
            Shape shape,
            BorderStroke borderStroke,
            ColorScheme colorScheme,
            Function2<? super Composer, ? super Integer, Unit> leadingContent,
            Function2<? super Composer, ? super Integer, Unit> trailingContent,
            Function2<? super Composer, ? super Integer, Unit> extraContent,
            Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content,
            int changed,
            int changed1,
            int defaults) {
      super(2);
      this.selected = selected;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.clickableNode = clickableNode;
      this.shape = shape;
      this.borderStroke = borderStroke;
      this.colorScheme = colorScheme;
      this.leadingContent = leadingContent;
      this.trailingContent = trailingContent;
      this.extraContent = extraContent;
      this.content = content;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // Setting bit 0 marks the call as a rerun, so Button keeps the stored arguments instead of
      // resolving defaults again while they stay valid.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
      Button(
              selected,
              onClick,
              this.modifier,
              this.enabled,
              this.clickableNode,
              this.shape,
              this.borderStroke,
              colorScheme,
              this.leadingContent,
              this.trailingContent,
              this.extraContent,
              content,
              composer,
              updatedChanged,
              updatedChanged1,
              defaults);
      return Unit.INSTANCE;
    }
  }
}
