/*
 * Records the latest pair given to update, marks the state dirty, and copies the pair into
 * firstValue and secondValue, in reverse order when swapped is set.
 */
package unnamed;

public final class DualAxisState {
    public int firstValue;
    public boolean dirty;
    public int lastA;
    public int maxValue;
    public int minValue;
    public int secondValue;
    public boolean swapped;
    public int lastB;

    public final void update(int a, int b) {
        // lastA and lastB keep the raw inputs, Integer.MIN_VALUE included.
        this.lastA = a;
        this.lastB = b;
        this.dirty = true;

        // MIN_VALUE means no value, so that side keeps its old value; for example,
        // update(MIN_VALUE, 5) with swapped set changes only firstValue, to 5.
        if (swapped) {
            if (b != Integer.MIN_VALUE) {
                this.firstValue = b;
            }
            if (a != Integer.MIN_VALUE) {
                this.secondValue = a;
            }
        } else {
            if (a != Integer.MIN_VALUE) {
                this.firstValue = a;
            }
            if (b != Integer.MIN_VALUE) {
                this.secondValue = b;
            }
        }
    }
}
