/*
 * No-argument Kotlin lambda whose behavior depends on kind. Kind 0 treats first and second as
 * strings and returns a message built by MiscHelper.formatLocalized with Locale.US. Any other kind
 * treats first as a DrawState and second as a LaunchScope. It launches a
 * PagerForwardPagingCoroutine in that scope when the state is eligible, and returns whether it
 * did.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class SwitchLambda extends Lambda implements Function0
{
    public final Object first;
    public final Object second;
    public final int kind;

    public SwitchLambda(Object first, int kind, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
            {
                String invalidEndpointError = (String)this.first;
                String invalidEndpoint = (String)this.second;
                Locale locale = Locale.US;
                // The two values fill the two %s slots in order: first, then second.
                String obj = MiscHelper.formatLocalized(new Object[]{invalidEndpointError, invalidEndpoint}, 2, locale, "You are using a malformed host or ip address \"%s\" to setup %s tracking. It will be dropped.", "format(locale, this, *args)");
                return obj;
            }
            default:
            {
                DrawState drawState = (DrawState)this.first;
                boolean started = false;
                // Nothing is launched when isEligible is false, and the lambda then returns false.
                if (drawState.isEligible()) {
                    PagerForwardPagingCoroutine pagerForwardPagingCoroutine = new PagerForwardPagingCoroutine(drawState, null);
                    CoroutineLaunchers.launch((LaunchScope)this.second, null, null, pagerForwardPagingCoroutine, 3);
                    started = true;
                }

                return started;
            }
        }
    }
}
