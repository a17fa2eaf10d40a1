/*
 * Drag shadow that draws a Compose draw block onto the platform canvas and sizes itself from a
 * packed size and a density. onDrawShadow points a fresh draw scope's parameters at the given
 * canvas while the block runs, then restores them. onProvideShadowMetrics reports the size in
 * whole pixels, with the touch point at its centre.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class ShadowBuilder extends View.DragShadowBuilder {

   @NotNull
   public final Density density;
   @NotNull
   public final Function1<DrawScope, Unit> drawBlock;
   public final long size;


   public ShadowBuilder(DensityImpl density, long size, Function1 drawBlock) {
      this.density = density;
      this.size = size;
      this.drawBlock = drawBlock;
   }

   @Override
   public final void onDrawShadow(@NotNull Canvas canvas) {
      CanvasDrawScope drawScope = new CanvasDrawScope();
      LayoutDirection layoutDirection = LayoutDirection.Ltr;
      Canvas emptyCanvas = EmptyCanvas.canvas;
      // The draw scope sees this wrapper around the system canvas, and its restore and reset calls
      // bracket the draw block.
      CanvasDrawCommands commands = new CanvasDrawCommands();
      commands.canvas = canvas;
      CanvasDrawScope.DrawParams params = drawScope.drawParams;
      // The previous parameters are saved so they can be put back after drawing, leaving the scope
      // as it was found.
      Density previousDensity = params.density;
      LayoutDirection previousLayoutDirection = params.layoutDirection;
      DrawCommands previousCanvas = params.canvas;
      long previousSize = params.size;
      params.density = this.density;
      params.layoutDirection = layoutDirection;
      params.canvas = commands;
      params.size = this.size;
      commands.restore();
      this.drawBlock.invoke(drawScope);
      commands.reset();
      params.density = previousDensity;
      params.layoutDirection = previousLayoutDirection;
      params.canvas = previousCanvas;
      params.size = previousSize;
   }

   @Override
   public final void onProvideShadowMetrics(@NotNull Point outShadowSize, @NotNull Point outShadowTouchPoint) {
      // size is packed; width and height are unpacked, converted to dp with density, then
      // rounded back to pixels.
      long packedSize = this.size;
      float width = SizeUtils.getWidth(packedSize);
      Density density = this.density;
      width = density.toDp(width);
      int widthPx = density.roundToPx(width);
      float height = density.toDp(SizeUtils.getHeight(packedSize));
      outShadowSize.set(widthPx, density.roundToPx(height));
      // The touch point is the integer centre, so a 201 by 100 pixel shadow is touched at 100, 50.
      outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
   }
}
