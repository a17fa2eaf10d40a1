/*
 * Thread factory that gives every thread it creates the same fixed name and sets nothing else.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory5 implements ThreadFactory {
    public final String name;

    public NamedThreadFactory5(String name) {
        super();
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, this.name);
    }
}
