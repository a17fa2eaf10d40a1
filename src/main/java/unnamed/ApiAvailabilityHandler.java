/*
 * Handles looper messages by asking the held GoogleApiAvailability, through V, for a status under
 * the gmsVersion read from Code.Code. For status 1, 2, 3 or 9 it takes an intent from Code, wraps
 * it in a PendingIntent and passes both to C. Any other status stops there. Only messages whose
 * what is 1 are acted on, and any other code is logged as a warning.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint({"HandlerLeak"})
public final class ApiAvailabilityHandler extends MessageHandler {
    public final GoogleApiAvailability availability;

    public final Context appContext;

    public ApiAvailabilityHandler(GoogleApiAvailability googleApiAvailability, Context context) {
        // Binds to the calling thread's looper when there is one, and falls back to the main
        // looper so the handler can still be built on a thread without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = googleApiAvailability;
        // Keeps the application context so the handler does not hold on to a shorter-lived
        // context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            StringBuilder sb = new StringBuilder(50);
            sb.append("Don't know how to handle this message: ");
            sb.append(i);
            Log.w("GoogleApiAvailability", sb.toString());
            return;
        }
        int gmsVersion = com.google.android.gms.common.Code.Code;
        GoogleApiAvailability googleApiAvailability = this.availability;
        Context context = this.appContext;
        int status = googleApiAvailability.V(context, gmsVersion);
        AtomicBoolean atomicBoolean = PlayServicesUtil.stateFlag;
        // Only these availability results get a resolution notification
        if (status != 1 && status != 2 && status != 3 && status != 9) {
            return;
        }
        Intent intent = googleApiAvailability.Code(status, context, "");
        // A null intent gives a null PendingIntent, and C is still called with it.
        PendingIntent activity = intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592);
        googleApiAvailability.C(context, status, activity);
    }
}
