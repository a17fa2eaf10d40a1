/*
 * Holds one Synchronizer of SyncItem, passed in at construction and never reassigned.
 */
package unnamed;

public final class FlowHolder {

    public final Synchronizer<SyncItem> synchronizer;

    public FlowHolder(Synchronizer<SyncItem> synchronizer) {
        this.synchronizer = synchronizer;
    }
}
