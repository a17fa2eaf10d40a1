/*
 * Dimension resolution anchor whose axis follows the helper type: horizontal helpers give a
 * horizontal dimension, all others vertical. Resolving fixes its value once and then updates every
 * dependent.
 */
package unnamed;

import java.util.ArrayList;

public class ChainWidgetHelper extends ResolutionAnchor {
  public int count;

  public ChainWidgetHelper(WidgetHelper anchor) {
    super(anchor);
    if (anchor instanceof HorizontalWidgetHelper) {
      type = ResolutionAnchor.Type.HORIZONTAL_DIMENSION;
    } else {
      type = ResolutionAnchor.Type.VERTICAL_DIMENSION;
    }
  }

  @Override
  public final void resolve(int value) {
    // Later calls are ignored, so the first value sticks and dependents are updated only once.
    if (resolved) {
      return;
    }
    this.resolved = true;
    this.value = value;

    for (Visitable next : (ArrayList<Visitable>) dependencies) {
      next.update(next);
    }
  }
}
