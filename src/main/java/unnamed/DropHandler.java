/*
 * A tag interceptor with a variant field. The constructor sets the tag to peer.service for variant
 * 1 and to manual.drop otherwise. Intercept applies the drop logic for variant 0 and sets the
 * span's service name for every other variant.
 */
package unnamed;

public final class DropHandler extends TagInterceptor {
    public final int variant;

    public DropHandler(int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.tag = "peer.service";
                return;
            default:
                this.tag = "manual.drop";
                return;
        }
    }

    @Override
    public final boolean intercept(TraceSpan span, String str, Object obj) {
        switch (this.variant) {
            case 0:
                // A true Boolean, or a string that parses as true (case-insensitively, e.g.
                // "TRUE"), sets sampling priority -1; any other value leaves the span unchanged.
                if (obj instanceof Boolean && ((Boolean) obj).booleanValue()) {
                    span.setSamplingPriority(-1);
                } else if (obj instanceof String && Boolean.parseBoolean((String) obj)) {
                    span.setSamplingPriority(-1);
                }
                return false;
            default:
                // String.valueOf turns a null value into the text "null" rather than throwing.
                span.setServiceName(String.valueOf(obj));
                return false;
        }
    }
}
