/*
 * ThreadLocal flag; each thread starts with Boolean.FALSE.
 */
package unnamed;

public final class ThreadLocalFlag extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
