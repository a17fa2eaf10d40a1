/*
 * Serves only as a container for the empty nested Listener interface.
 */
package unnamed;

public class Listeners
{
    public interface Listener
    {
    }
}
