/*
 * Keeps a window of weighted float samples whose total weight is at most maxWeight whenever add
 * returns, and answers a weighted median. Samples are sorted with sortComparator before adding, so
 * the front sample is trimmed first, and with percentileComparator before a median lookup.
 * sortState skips the sort when consecutive calls need the same order. Up to five dropped Sample
 * objects are pooled for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class WeightedMedianTracker {
    public static final ModeComparator percentileComparator = new ModeComparator(1);
    public static final SequenceComparator sortComparator = new SequenceComparator();
    public int nextSequence;
    public int poolSize;
    public final int maxWeight;
    public final Sample[] samplePool;
    public final ArrayList<Sample> samples;

    // 1 while sorted for insertion, 0 while sorted for the median lookup, -1 before any sort.
    public int sortState;

    public int totalWeight;

    public WeightedMedianTracker(int i) {
        this.maxWeight = i;
        this.samplePool = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortState = -1;
    }

    public final void add(int i, float f) {
        if (this.sortState != 1) {
            Collections.sort(this.samples, sortComparator);
            this.sortState = 1;
        }
        int i2 = this.poolSize;
        Sample[] sampleArr = this.samplePool;
        // Takes the last pooled Sample if any, otherwise allocates a new one.
        Sample sample = i2 > 0 ? sampleArr[this.poolSize = i2 - 1] : new Sample();
        int i3 = this.nextSequence;
        this.nextSequence = i3 + 1;
        sample.sequence = i3;
        sample.weight = i;
        sample.value = f;
        this.samples.add(sample);
        this.totalWeight += i;
        // Trim the oldest samples until the total weight fits again.
        while (true) {
            int i4 = this.totalWeight;
            int i5 = this.maxWeight;
            if (i4 <= i5) {
                return;
            }
            // Excess weight: the front sample is dropped if its weight fits within it, otherwise
            // only reduced. With maxWeight 10, total 12 and front weight 5, the excess is 2, so
            // the front weight becomes 3 and the total 10.
            int i6 = i4 - i5;
            Sample oldest = this.samples.get(0);
            int i7 = oldest.weight;
            if (i7 <= i6) {
                this.totalWeight -= i7;
                this.samples.remove(0);
                int i8 = this.poolSize;
                // The pool holds at most five; further removed samples are simply released.
                if (i8 < 5) {
                    this.poolSize = i8 + 1;
                    sampleArr[i8] = oldest;
                }
            } else {
                oldest.weight = i7 - i6;
                this.totalWeight -= i6;
            }
        }
    }

    public final float median() {
        if (this.sortState != 0) {
            Collections.sort(this.samples, percentileComparator);
            this.sortState = 0;
        }
        // Returns the first sample whose running weight reaches half the total: weights 1, 2 and 3
        // (total 6) stop at the second, with running weight 3.
        float f = 0.5f * this.totalWeight;
        int i = 0;
        for (int i2 = 0; i2 < this.samples.size(); i2++) {
            Sample sample = this.samples.get(i2);
            i += sample.weight;
            if (i >= f) {
                return sample.value;
            }
        }
        // An empty list gives NaN; otherwise the last sample's value is returned.
        return this.samples.isEmpty() ? Float.NaN : ((Sample) ListAccess.fromEnd(1, this.samples)).value;
    }

    public static final class Sample {
        public int sequence;
        public float value;
        public int weight;
    }
}
