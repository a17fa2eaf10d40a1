/*
 * Turns a keyset snapshot into an immutable KeysetInfo. Every entry of every group becomes an info
 * entry with its status mapped to a lifecycle state, its key type stripped of a common prefix, and
 * the name of its output prefix. The snapshot's format and primary key ID are carried over, and a
 * primary ID that matches no entry is rejected.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class KeysetInfoFactory {

    /**
     * A shared instance of the empty Factory class, created once when the class loads.
     */
    public static final Factory FACTORY;

    static {
        FACTORY = new Factory();
    }

    public static <P> KeysetInfo create(KeysetSnapshot<P> keyset) {
        final ArrayList<KeysetInfo.Entry> arrayList = new ArrayList<>();
        final KeysetFormat format;
        {
            final KeysetFormat defaultFormat = KeysetFormat.DEFAULT;

            format = keyset.format;
        }
        // Entries are grouped in lists under map values, so the output follows the map's value
        // order and then each list's order.
        for (final List<KeysetSnapshot.Entry<P>> value : keyset.entries.values()) {
            final Iterator<KeysetSnapshot.Entry<P>> entryIterator = value.iterator();
            while (entryIterator.hasNext()) {
                final KeysetSnapshot.Entry<P> next = entryIterator.next();
                // Status ordinals 1 to 3 map to ENABLED, DISABLED and DESTROYED, while ordinal 0
                // or any other value throws IllegalStateException, so a snapshot holding such a
                // status cannot be summarized.
                final LifecycleState state = switch (next.status.ordinal()) {
                    case 0 -> throw new IllegalStateException("Unknown key status");
                    case 1 -> LifecycleState.ENABLED;
                    case 2 -> LifecycleState.DISABLED;
                    case 3 -> LifecycleState.DESTROYED;
                    default -> throw new IllegalStateException("Unknown key status");
                };
                String keyType = next.keyType;
                // Only the shared prefix is removed, so
                // type.googleapis.com/google.crypto.tink.AesCtrKey becomes tink.AesCtrKey; other
                // type URLs are kept whole.
                if (keyType.startsWith("type.googleapis.com/google.crypto.")) {
                    keyType = keyType.substring("type.googleapis.com/google.crypto.".length());
                }
                arrayList.add(
                        new KeysetInfo.Entry(
                                state,
                                next.keyId,
                                keyType,
                                next.outputPrefix.name()));
            }
        }
        // Without a primary entry the primary ID is null, and the presence check below is skipped.
        final Integer primaryKeyId;
        {
            final KeysetSnapshot.Entry<P> primary = keyset.primary;
            if (primary != null) {
                primaryKeyId = primary.keyId;
            } else {
                primaryKeyId = null;
            }
        }
        try {
            // A linear search over the built entries, where the first matching key ID is enough,
            // so duplicate IDs pass.
            if (primaryKeyId != null) {
                final int intValue = primaryKeyId;
                boolean found = false;
                final Iterator<KeysetInfo.Entry> entries = arrayList.iterator();
                while (entries.hasNext()) {
                    if (entries.next().keyId == intValue) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    throw new GeneralSecurityException(
                            "primary key ID is not present in entries");
                }
            }
            // The list is wrapped as unmodifiable and kept nowhere else, so the result cannot be
            // changed through it.
            return new KeysetInfo(format, Collections.unmodifiableList(arrayList), primaryKeyId);
        } catch (final GeneralSecurityException ex) {
            // The GeneralSecurityException for a missing primary leaves this method as an
            // IllegalStateException that wraps it.
            throw new IllegalStateException(ex);
        }
    }

    public static final class Factory implements KeysetMonitor.Factory {
    }
}
