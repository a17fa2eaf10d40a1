/*
 * One class implementing six callback interfaces, where the type field changes behaviour only in
 * transfer and the other methods act the same for every type. It covers a numeric transfer curve,
 * a predicate that returns false, a Firebase Sessions component factory, listener dispatch, a
 * registration check and a database query listing transport contexts that have events.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.ArrayList;

public final class MultiTypeHandler implements TransferFunction, Updater.Callback, ComponentFactory, BoundsCheck.Predicate, EventStore.Function, ListenerRegistry.Notifier {
    /**
     * Selects the transfer branch: 0 applies the curve, and any other value returns the input
     * unchanged.
     */
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    public MultiTypeHandler(Registration.Builder builder, int flags) {
        // Fixes type at 1 whatever the arguments, so transfer returns values unchanged.
        this.type = 1;
    }

    @Override // unnamed.TransferFunction
    public final double transfer(double value) {
        switch (this.type) {
            case 0:
                double magnitude = value;
                if (value < 0.0d) {
                    magnitude = -value;
                }
                double divisor;
                // At or above the threshold the result is (m^(1/2.4) - 0.05213...) / 0.94786...,
                // and below it m / 0.07739...; copySign then restores the sign. For -1 the
                // magnitude 1 gives (1 - 0.05213) / 0.94787 = 1, and copySign returns -1.
                if (magnitude >= 0.0031308049535603718d) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d;
                    divisor = 0.9478672985781991d;
                } else {
                    divisor = 0.07739938080495357d;
                }
                return Math.copySign(magnitude / divisor, value);
            default:
                return value;
        }
    }

    @Override // unnamed.BoundsCheck.Predicate
    public final boolean test(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    @Override // unnamed.ComponentFactory
    public final Object create(ComponentContainer container) {
        return FirebaseSessionsRegistrar.Z(container);
    }

    @Override // unnamed.ListenerRegistry.Notifier
    public final void dispatch(ListenerRegistry.Listener listener, ListenerRegistry listenerRegistry, boolean flag) {
        listener.onDispatch();
    }

    /**
     * Only casts the value and touches it, so it throws for null or a non-Registration value and
     * otherwise has no effect.
     */
    @Override // unnamed.Updater.Callback
    public final void invoke(Object value) {
        ((Registration) value).getClass();
    }

    @Override // unnamed.EventStore.Function
    public final Object apply(Object database) {
        // DISTINCT keeps one row per context even when many events reference it; columns 1 to 3
        // become backend name, priority and extras.
        Cursor rawQuery = ((SQLiteDatabase) database).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        ArrayList arrayList = null;
        try {
            arrayList = new ArrayList();
            while (rawQuery.moveToNext()) {
                TransportContextImpl.Builder builder = TransportContext.builder();
                builder.setBackendName(rawQuery.getString(1));
                builder.setPriority(PriorityMapping.fromValue(rawQuery.getInt(2)));
                String string = rawQuery.getString(3);
                // Base64 flag 0 selects the default decoder; a null column yields null extras
                // rather than an empty array.
                builder.extras = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.build());
            }
        } finally {
            rawQuery.close();
        }
        return arrayList;
    }

    public static void throwUnsupported(int first, int second, Class type) {
        throw null;
    }
}
