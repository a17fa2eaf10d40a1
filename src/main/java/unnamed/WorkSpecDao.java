package unnamed;

import java.io.Closeable;

/**
 * Store of Ul1 work specs keyed by WorkSpecId. It is Closeable, so callers close it after use.
 */
public interface WorkSpecDao extends Closeable {
    void deleteWorkSpecs(Iterable<Ul1> workSpecs);

    int getWorkCount();

    void insertWorkSpecs(Iterable<Ul1> workSpecs);

    Iterable<Ul1> getWorkSpecsFor(WorkSpecId id);

    void setPeriodStartTime(long startTime, WorkSpecId id);

    rk getSystemIdInfo(WorkSpecId id, sg0 info);

    Iterable<WorkSpecId> getAllIds();

    boolean hasWorkSpec(WorkSpecId id);

    long getPeriodStartTime(WorkSpecId id);
}
