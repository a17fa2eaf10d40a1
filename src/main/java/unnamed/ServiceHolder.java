package unnamed;

final public class ServiceHolder
{
    /**
     * Shared static slot, null until something assigns it.
     */
    public static ComposableContent content;
}
