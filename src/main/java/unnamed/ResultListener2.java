/*
 * Callback that receives a BankIdFragment as its result.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(BankIdFragment bankIdFragment);
}
