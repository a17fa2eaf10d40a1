package unnamed;

import com.google.firebase.messaging.RemoteMessage;

import org.jetbrains.annotations.NotNull;

public interface ListenerCallback {
    /**
     * Filters push messages. onNewToken receives each new push token.
     */
    boolean canHandle(@NotNull RemoteMessage pushMessage);
    void onNewToken(@NotNull String token);
}
