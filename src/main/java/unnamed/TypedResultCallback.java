/*
 * ResultHandler fixed to ValueWriter as its second type argument, adding no members.
 */
package unnamed;

public interface TypedResultCallback<T> extends ResultHandler<T, ValueWriter> {
}
