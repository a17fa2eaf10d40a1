/*
 * Sizes a child widget in three steps: it fills one reusable Measure request, runs it through a
 * measure helper, and copies the width, height, baseline and flags back onto the widget. The
 * helper is taken from the parent container on first use. Resetting marks each present child as
 * managed by the helper.
 */
package unnamed;

public class ConstraintHelper extends WidgetGroup {
   public int bottomPadding = 0;
   public int endMargin = 0;
   public int endPadding = 0;
   public int heightMode = 0;
   public boolean needsLayout = false;
   public int startMargin = 0;
   public int startPadding = 0;
   public int topPadding = 0;
   public final unnamed.Measurement.Measure measurer = new unnamed.Measurement.Measure();
   public unnamed.Measurement.MeasureHelper measureHelper = null;
   public int widthMode;

   @Override
   public final void onReset() {
      int count = this.childCount;

      // Reads only the first childCount slots of children and skips null ones.
      for(int i = 0; i < count; ++i) {
         ConstraintWidget child = this.children[i];
         if (child != null) {
            child.managedByHelper = true;
         }
      }

   }

   public void onBoundsChanged(int left, int top, int right, int bottom) {
   }

   public final void measureWidget(ConstraintWidget widget, ConstraintWidget.DimensionBehaviour horizontalBehavior, int horizontalDimension, ConstraintWidget.DimensionBehaviour verticalBehavior, int verticalDimension) {
      unnamed.Measurement.MeasureHelper helper;
      // Takes the measure helper of the parent container if none is set yet.
      while (true) {
         helper = this.measureHelper;
         if (helper != null) {
            break;
         }

         ConstraintWidget parentWidget = this.parent;
         if (parentWidget == null) {
            break;
         }
         this.measureHelper = ((WidgetContainer) parentWidget).measureHelper;
         helper = this.measureHelper;
         break;
      }

      // Every call reuses this one Measure object, so it holds only the latest request and result.
      unnamed.Measurement.Measure measure = this.measurer;
      measure.horizontalBehavior = horizontalBehavior;
      measure.verticalBehavior = verticalBehavior;
      measure.horizontalDimension = horizontalDimension;
      measure.verticalDimension = verticalDimension;
      helper.measure(widget, measure);
      widget.setWidth(measure.measuredWidth);
      widget.setHeight(measure.measuredHeight);
      widget.baselineDistance = measure.measuredBaseline;
      widget.setMeasuredFlags(measure.measuredFlags);
   }
}
