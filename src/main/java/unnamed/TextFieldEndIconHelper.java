/*
 * ScaleTarget subclass that only passes its constructor argument on to the superclass.
 */
package unnamed;

public final class TextFieldEndIconHelper extends ScaleTarget {
    public TextFieldEndIconHelper(com.google.android.material.textfield.Code code) {
        super(code);
    }
}
