/*
 * Single-method interface whose build call returns a SessionBuilder.
 */
package unnamed;

public interface StateProvider2
{
    SessionBuilder build();
}
