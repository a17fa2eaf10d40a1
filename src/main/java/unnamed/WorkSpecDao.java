package unnamed;

import java.io.Closeable;

/**
 * Store of Ul1 work specs keyed by Y42 ids. It is Closeable, so callers close it after use.
 */
public interface WorkSpecDao extends Closeable {
    void deleteWorkSpecs(Iterable<Ul1> workSpecs);

    int getWorkCount();

    void insertWorkSpecs(Iterable<Ul1> workSpecs);

    Iterable<Ul1> getWorkSpecsFor(Y42 id);

    void setPeriodStartTime(long startTime, Y42 id);

    rk getSystemIdInfo(Y42 id, sg0 info);

    Iterable<Y42> getAllIds();

    boolean hasWorkSpec(Y42 id);

    long getPeriodStartTime(Y42 id);
}
