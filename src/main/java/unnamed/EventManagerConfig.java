/*
 * Mutable holder that groups subscribers, an executor, an event sink and a config store.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class EventManagerConfig {

    public Set<SubscriberEntry> subscribers;

    public Executor executor;
    
    public EventSink listener;
    
    public ConfigStore storage;
}
