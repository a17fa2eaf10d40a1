/*
 * Text span that paints characters with a shader built from a Color2, plus a fixed alpha. The
 * shader is memoized from a mutable size state that starts unset, so it stays null until a real
 * size is stored. updateDrawState applies the alpha and then the current shader to each paint it
 * receives.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {

  @NotNull
  public final Color2 color;
  /**
   * Applied on every draw through applyAlpha, before the shader is set.
   */
  public final float alpha;
  @NotNull
  public final OrientationState brushState;
  @NotNull
  public final MemoizedSelector shader;

  public ShaderTextStyle(@NotNull Color2 color, float alpha) {
    this.color = color;
    this.alpha = alpha;
    // Packed pair of NaN floats: the size is not set yet
    this.brushState = ColorStateKt.createMutableState(new SizeUtils(9205357640488583168L), DefaultOrientation.INSTANCE);
    this.shader = ColorStateKt.createSimpleMemoized(new Function0() {
      public final Object invoke() {
        ShaderTextStyle style = ShaderTextStyle.this;
        // The unset marker and any unspecified size both yield null, and a null shader clears the
        // paint's shader.
        if (((SizeUtils) style.brushState.getValue()).packedValue != 9205357640488583168L) {
          OrientationState state = style.brushState;
          if (!SizeUtils.isUnspecified(((SizeUtils) state.getValue()).packedValue)) {
            long size = ((SizeUtils) state.getValue()).packedValue;
            return style.color.createShader(size);
          }
        }

        return null;
      }
    });
  }

  @Override
  public final void updateDrawState(@NotNull TextPaint textPaint) {
    TasksKt.applyAlpha(textPaint, this.alpha);
    Shader shader = (Shader) this.shader.getValue();
    textPaint.setShader(shader);
  }
}
