/*
 * SessionBuilder subtype that exposes one shared StandardProvider instance as DEFAULT.
 */
package unnamed;

public interface DefaultProvider extends SessionBuilder {
    public static final StandardProvider DEFAULT = new StandardProvider();
}
