/*
 * Action with one execute method, parameterized by a StatusResult subtype.
 */
package unnamed;

public interface ScopedAction<R extends StatusResult> {
    void execute();
}
