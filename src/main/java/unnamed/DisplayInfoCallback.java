/*
 * Receives telephony display-info changes and passes a network type, derived from the override
 * network type, to NetworkTypeHolder.setNetworkType for the holder given at construction.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

    public final NetworkTypeHolder holder;

    public DisplayInfoCallback(NetworkTypeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        final int type = displayInfo.getOverrideNetworkType();
        // override types 3, 4 and 5 report 10, every other type reports 5
        NetworkTypeHolder.setNetworkType(this.holder,
                type == 3 || type == 4 || type == 5 ? 10 : 5);
    }
}
