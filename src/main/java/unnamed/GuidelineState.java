/*
 * Holds pending settings for a guideline widget and writes them onto it in apply. The widget comes
 * from setState or is created on demand by getState. Apply sets at most one of begin offset, end
 * offset or percent, checked in that order.
 */
package unnamed;

public final class GuidelineState implements StateScope, StateHolder6 {
    public int beginPx;
    public int endPx;
    public int size;
    public float percent;
    public Object key;
    public Guideline guideline;

    // A negative begin, end or percent leaves the guideline's position unchanged.
    @Override
    public final void apply() {
        // The size is written every time, even when no position setting applies.
        this.guideline.setWidth(this.size);
        // Begin takes priority: any beginPx other than -1 returns here, so end and percent are
        // never read. For example, beginPx 20 with endPx 50 sets relativeBegin to 20 and clears
        // the other two.
        if (this.beginPx != -1) {
            if (this.beginPx > -1) {
                // The other two fields are reset to -1 so that only one positioning mode stays
                // active.
                this.guideline.relativePercent = -1.0F;
                this.guideline.relativeBegin = this.beginPx;
                this.guideline.relativeEnd = -1;
            }

            return;
        }

        if (this.endPx != -1) {
            if (this.endPx > -1) {
                this.guideline.relativePercent = -1.0F;
                this.guideline.relativeBegin = -1;
                this.guideline.relativeEnd = this.endPx;
            }

            return;
        }

        if (this.percent > -1.0F) {
            this.guideline.relativePercent = this.percent;
            this.guideline.relativeBegin = -1;
            this.guideline.relativeEnd = -1;
        }
    }

    @Override
    public final StateScope getScope() {
        return null;
    }

    @Override
    public final ConstraintWidget getState() {
        // The guideline is created on first request. apply needs getState, or setState with a
        // Guideline, to run first, otherwise it throws NullPointerException.
        if (this.guideline == null) this.guideline = new Guideline();

        return this.guideline;
    }

    @Override
    public final void setState(ConstraintWidget widget) {
        // A widget of any other type clears the reference, so the next getState creates a new
        // guideline.
        if (widget instanceof Guideline) this.guideline = (Guideline)widget;
        else this.guideline = null;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }
}
