package unnamed;

/** FloatHolder wraps a Float */
public final class FloatHolder2 {

    /**
     * Starts as null, so readers must handle an unset value before unboxing.
     */
    public Float value;

    public FloatHolder2() {
    }

}
