/*
 * Drawable that fills a rounded rectangle with a state-dependent color, optionally tinted. A
 * bounds change recomputes the drawn rect and the outline rect, insetting them by shadow-based
 * padding when the dirty flag is set. A state change picks the fill color again and rebuilds the
 * tint filter. draw applies the tint only when no color filter has been set directly on the paint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundedBackgroundDrawable extends Drawable {
   public final Paint paint;
   public final RectF bounds;
   public final Rect clipBounds;
   public float cornerRadius;
   public float shadowSize;
   public ColorStateList fillColor;
   public PorterDuffColorFilter tintFilter;
   public ColorStateList tint;
   public PorterDuff.Mode tintMode;
   /**
    * When true, updateBounds insets both rects by the padding RoundRectPadding computes from
    * shadow size and corner radius.
    */
   public boolean dirty = false;
   /**
    * Forwarded to RoundRectPadding when it computes that inset.
    */
   public boolean addPaddingForCorners = true;

   public RoundedBackgroundDrawable(ColorStateList color, float radius) {
      this.tintMode = PorterDuff.Mode.SRC_IN;
      this.cornerRadius = radius;
      // Flag 5 combines Paint's anti-alias (1) and dither (4) flags.
      this.paint = new Paint(5);
      // A null color falls back to a list holding only 0, fully transparent.
      this.fillColor = color != null ? color : ColorStateList.valueOf(0);
      this.paint.setColor(this.fillColor.getColorForState(this.getState(), this.fillColor.getDefaultColor()));
      this.bounds = new RectF();
      this.clipBounds = new Rect();
   }

   public final PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode) {
      // Without both a tint and a mode there is no filter, so draw leaves the paint untinted.
      if (tint != null && tintMode != null) {
         int colorForState = tint.getColorForState(this.getState(), 0);
         return new PorterDuffColorFilter(colorForState, tintMode);
      } else {
         return null;
      }
   }

   public final void updateBounds(Rect bounds) {
      // Null means the drawable's current bounds are used.
      if (bounds == null) {
         bounds = this.getBounds();
      }

      this.bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
      this.clipBounds.set(bounds);
      if (this.dirty) {
         float verticalInset = RoundRectPadding.calculateVertical(this.shadowSize, this.cornerRadius, this.addPaddingForCorners);
         float horizontalInset = RoundRectPadding.calculateHorizontal(this.shadowSize, this.cornerRadius, this.addPaddingForCorners);
         // Insets round up to whole pixels, so a horizontal inset of 2.3 removes 3 from each side.
         this.clipBounds.inset((int)Math.ceil(horizontalInset), (int)Math.ceil(verticalInset));
         this.bounds.set(this.clipBounds);
      }

   }

   public void draw(Canvas canvas) {
      boolean clearColorFilter;
      // The tint applies only while no explicit color filter is on the paint, so a filter from
      // setColorFilter overrides the tint.
      if (this.tintFilter != null && this.paint.getColorFilter() == null) {
         this.paint.setColorFilter(this.tintFilter);
         clearColorFilter = true;
      } else {
         clearColorFilter = false;
      }

      canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
      // Removing it again stops the tint from being mistaken for an explicit filter on the next
      // draw.
      if (clearColorFilter) {
         this.paint.setColorFilter(null);
      }

   }

   public int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT: the corners are transparent and the colors may carry alpha.
      return -3;
   }

   public void getOutline(Outline outline) {
      outline.setRoundRect(this.clipBounds, this.cornerRadius);
   }

   public boolean isStateful() {
      // Reports stateful if either color list varies by state, so the view system delivers state
      // changes.
      return this.tint != null && this.tint.isStateful() || this.fillColor != null && this.fillColor.isStateful() || super.isStateful();
   }

   public void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      this.updateBounds(bounds);
   }

   public boolean onStateChange(int[] state) {
      int newColor = this.fillColor.getColorForState(state, this.fillColor.getDefaultColor());
      boolean colorChanged = newColor != this.paint.getColor();
      if (colorChanged) {
         this.paint.setColor(newColor);
      }

      // With a tint present this always reports a change, which forces a redraw even when the tint
      // color is unchanged.
      if (this.tint != null && this.tintMode != null) {
         this.tintFilter = this.createTintFilter(this.tint, this.tintMode);
         return true;
      } else {
         return colorChanged;
      }
   }

   public void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
   }

   public void setColorFilter(ColorFilter cf) {
      this.paint.setColorFilter(cf);
   }

   public void setTintList(ColorStateList tint) {
      this.tint = tint;
      // Rebuilt at once for the current state, so the next draw uses the new tint.
      this.tintFilter = this.createTintFilter(tint, this.tintMode);
      this.invalidateSelf();
   }

   public void setTintMode(PorterDuff.Mode tintMode) {
      this.tintMode = tintMode;
      this.tintFilter = this.createTintFilter(this.tint, this.tintMode);
      this.invalidateSelf();
   }
}
