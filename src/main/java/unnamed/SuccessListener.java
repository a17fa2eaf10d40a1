/*
 * Callback that receives the result of an operation that succeeded.
 */
package unnamed;

public interface SuccessListener<TResult> {
  void onSuccess(TResult result);
}
