/*
 * Plain holder of a listener list, a replaceable lock object and an owner reference.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class LockedQueue<T> {
    @NotNull
    public final ArrayList listeners = new ArrayList<>();
    public Object lock = new Object();
    public Invalidatable owner;
}
