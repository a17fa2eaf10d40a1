package unnamed;

/**
 * Base for timelines that wrap another k22 and pass every overridden query straight to it with the
 * same arguments. The four non-final methods (S, V, c and d) are the only ones subclasses can
 * override to change answers. The rest stay tied to the wrapped timeline.
 */
public abstract class ForwardingTimeline extends k22 {
    public final k22 timeline;

    public ForwardingTimeline(k22 timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int B(int i, int i2, boolean z) {
        return this.timeline.B(i, i2, z);
    }

    @Override
    public final int Code(boolean z) {
        return this.timeline.Code(z);
    }

    @Override
    public final int D() {
        return this.timeline.D();
    }

    @Override
    public final int I(boolean z) {
        return this.timeline.I(z);
    }

    @Override
    public k22.V S(int i, k22.V period, boolean z) {
        // The caller's period object is forwarded as-is, so whatever the wrapped timeline does
        // with it or returns comes back unchanged.
        return this.timeline.S(i, period, z);
    }

    @Override
    public int V(Object obj) {
        return this.timeline.V(obj);
    }

    @Override
    public final int b(int i, int i2, boolean z) {
        return this.timeline.b(i, i2, z);
    }

    @Override
    public Object c(int i) {
        return this.timeline.c(i);
    }

    @Override
    public k22.I d(int i, k22.I window2, long j) {
        return this.timeline.d(i, window2, j);
    }

    @Override
    public final int f() {
        return this.timeline.f();
    }
}
