/*
 * Declares the operations a DRM session backend offers, from provisioning and key requests through
 * key responses, status queries and release, with DrmFactory producing one backend per scheme
 * UUID. KeyRequest and ProvisionRequest each pair an opaque payload with the URL it is sent to by
 * default.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface DrmBridge
{
    void closeSession(byte[] bytes);

    /**
     * Can throw NotProvisionedException, so callers must be ready to handle a device that is not
     * yet provisioned.
     */
    KeyRequest createKeyRequest(byte[] bytes, List<DrmInitInfo.SchemeEntry> list, int i, HashMap<String, String> optionalParameters) throws NotProvisionedException;

    CryptoSession getCryptoSession(byte[] bytes);

    byte[] getProvisionBytes() throws MediaDrmException;

    ProvisionRequest getProvisionRequest();

    int getSecurityLevel();

    void provideProvisionResponse(byte[] bytes) throws DeniedByServerException;

    /**
     * Takes two byte arrays and returns bytes; both DeniedByServerException and
     * NotProvisionedException can surface here.
     */
    byte[] provideKeyResponse(byte[] bytes, byte[] bytes2) throws DeniedByServerException, NotProvisionedException;

    Map<String, String> queryKeyStatus(byte[] bytes);

    void release();

    void restoreKeys(byte[] bytes, byte[] bytes2);

    void onEvent(WorkerTracker.EventListener listener);

    boolean setPropertyBytes(String str, byte[] bytes);

    /**
     * Defaults to a no-op, so implementations override it only when they handle these events.
     */
    default void notifyEvent(byte[] bytes, SessionContext sessionContext)
    {
    }

    public static final class KeyRequest
    {
        public final byte[] data;

        public final String defaultUrl;

        /**
         * Argument order is URL first, payload second, the reverse of the field order.
         */
        public KeyRequest(String str, byte[] bytes)
        {
            this.data = bytes;
            this.defaultUrl = str;
        }
    }

    public static interface DrmFactory
    {
        DrmBridge createDrmBridge(UUID uuid);
    }

    public static final class ProvisionRequest
    {
        public final byte[] data;

        public final String defaultUrl;

        public ProvisionRequest(String str, byte[] bytes)
        {
            this.data = bytes;
            this.defaultUrl = str;
        }
    }

    public static interface ResponseMarker
    {
    }
}
