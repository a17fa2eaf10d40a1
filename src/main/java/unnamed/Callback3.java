/*
 * Single-method interface that hands a BankIdFragment3 to its implementer.
 */
package unnamed;

public interface Callback3 {
    void onResult(BankIdFragment3 fragment);
}
