/*
 * A callback interface with one method that takes an AddVaccinationFragment.
 */
package unnamed;

public interface ResultDispatcher {
    void dispatch(AddVaccinationFragment addVaccinationFragment);
}
