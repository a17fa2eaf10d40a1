/*
 * Holds an IconDelegate in a final field and has no behavior.
 */
package unnamed;

public final class ModelHolder {

    public final IconDelegate delegate;

    public ModelHolder(IconDelegate delegate) {
        this.delegate = delegate;
    }
}
