/*
 * Turns content change notifications into channel events: each onChange call, whatever its
 * arguments, sends Unit to the emitter passed to the constructor.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import kotlin.Unit;

public final class ChangeObserver2 extends ContentObserver {
    public final ChannelDefaults<Unit> $channel;

    public ChangeObserver2(EventChannel2 emitter, Handler handler) {
        super(handler);
        this.$channel = emitter;
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        this.$channel.send(Unit.INSTANCE);
    }
}
