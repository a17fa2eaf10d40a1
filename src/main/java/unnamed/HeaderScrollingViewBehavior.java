/*
 * Sizes and places a scrolling child below a header view found among its CoordinatorLayout
 * dependencies. When measuring, a child with match_parent or wrap_content height gets the parent's
 * height plus the header's scroll range. A SearchBar behavior instead shifts the child up by the
 * header height; other behaviors subtract the header height. In layout the child sits under the
 * header's bottom, inside padding and margins, is lifted by part of overlayTop, and the
 * header-to-child gap is kept in verticalLayoutGap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior<View> {
   /**
    * The most the child may be lifted over the header, in pixels; zero turns overlap off.
    */
   public int overlayTop;
   /**
    * Reused on every layout to avoid allocation: tempRect1 is the space available, tempRect2 the
    * result of gravity.
    */
   public final Rect tempRect1 = new Rect();
   public final Rect tempRect2 = new Rect();
   public int verticalLayoutGap = 0;

   public HeaderScrollingViewBehavior() {
   }

   public HeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Picks the header from the child's dependency list; null means no header applies and default
    * measuring and layout are used.
    */
   public abstract AppBarLayout findFirstDependency(ArrayList views);

   /**
    * The default ratio of 1 applies the full overlayTop.
    */
   public float getOverlapRatioForOffset(View header) {
      return 1.0F;
   }

   /**
    * Defaults to the header's full measured height, which is added to the child's height when
    * measuring.
    */
   public int getScrollRange(@NonNull View view) {
      return view.getMeasuredHeight();
   }

   @Override
   public final boolean c(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
      int childLpHeight = child.getLayoutParams().height;
      // -1 is MATCH_PARENT and -2 WRAP_CONTENT; a fixed height keeps the parent's default
      // measuring, signalled by returning false.
      if (childLpHeight == -1 || childLpHeight == -2) {
         View header = this.findFirstDependency(parent.getDependencies(child));
         if (header != null) {
            int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            // With no usable size in the spec, the parent's current height is used instead.
            if (availableHeight > 0) {
               WeakHashMap<View, PropertyAnimator> animators = ViewHelper.propertyAnimators;
               // For a header that fits system windows, the top and bottom insets are added back;
               // for example, 1000 + 24 + 48 gives 1072.
               if (header.getFitsSystemWindows()) {
                  WindowInsetsCompat insets = parent.getLastWindowInsets();
                  if (insets != null) {
                     int top = insets.getSystemWindowInsetTop();
                     availableHeight += insets.getSystemWindowInsetBottom() + top;
                  }
               }
            } else {
               availableHeight = parent.getHeight();
            }

            // Example: scroll range 200 plus available 1000 gives 1200, then 1000 after
            // subtracting a 200 header on the non-SearchBar path.
            int height = this.getScrollRange(header) + availableHeight;
            int headerHeight = header.getMeasuredHeight();
            if (this instanceof SearchBar.ScrollingViewBehavior) {
               child.setTranslationY((float)(-headerHeight));
            } else {
               child.setTranslationY(0.0F);
               height -= headerHeight;
            }

            // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST, so match_parent
            // gets exactly this height and wrap_content at most this height.
            parent.h(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(height, childLpHeight == -1 ? 1073741824 : Integer.MIN_VALUE));
            return true;
         }
      }

      return false;
   }

   @Override
   public final void onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
      View header = this.findFirstDependency(parent.getDependencies(child));
      int overlap = 0;
      if (header != null) {
         CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)child.getLayoutParams();
         int left = parent.getPaddingLeft() + lp.leftMargin;
         int top = header.getBottom() + lp.topMargin;
         int right = parent.getWidth() - parent.getPaddingRight() - lp.rightMargin;
         int parentHeight = parent.getHeight();
         // The area reaches one parent height below the header's bottom, so a child measured
         // taller than the visible space still fits.
         int bottom = header.getBottom() + parentHeight - parent.getPaddingBottom() - lp.bottomMargin;
         Rect available = this.tempRect1;
         available.set(left, top, right, bottom);
         WindowInsetsCompat insets = parent.getLastWindowInsets();
         if (insets != null) {
            WeakHashMap<View, PropertyAnimator> animators = ViewHelper.propertyAnimators;
            // Side insets are taken out only when the parent applies insets and the child does
            // not.
            if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
               int availableLeft = available.left;
               available.left = insets.getSystemWindowInsetLeft() + availableLeft;
               available.right -= insets.getSystemWindowInsetRight();
            }
         }

         int gravity = lp.gravity;
         // 8388659 is Gravity.TOP | Gravity.START, used when the child sets no gravity.
         int resolvedGravity = gravity == 0 ? 8388659 : gravity;
         int measuredWidth = child.getMeasuredWidth();
         int measuredHeight = child.getMeasuredHeight();
         Rect out = this.tempRect2;
         Gravity.apply(resolvedGravity, measuredWidth, measuredHeight, available, out, layoutDirection);
         if (this.overlayTop != 0) {
            float ratio = this.getOverlapRatioForOffset(header);
            int maxOverlap = this.overlayTop;
            // Overlap is ratio times overlayTop, clamped to 0..overlayTop; for example, a ratio of
            // 0.5 with overlayTop 40 lifts the child by 20.
            overlap = MathUtils.clamp((int)(ratio * (float)maxOverlap), 0, maxOverlap);
         }

         child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
         // Measured from the gravity result before the overlap shift is applied.
         this.verticalLayoutGap = out.top - header.getBottom();
      } else {
         // With no header the parent lays the child out itself and the gap resets to zero.
         parent.onLayoutChild(child, layoutDirection);
         this.verticalLayoutGap = 0;
      }
   }
}
