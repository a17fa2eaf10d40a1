/*
 * Interface for writing typed values, each tagged with a FieldDescriptor. Every write method
 * returns a ValueWriter, which lets calls be chained, and may fail with IOException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueWriter {

    @NonNull
    ValueWriter writeInt(@NonNull FieldDescriptor descriptor, int val) throws IOException;

    @NonNull
    ValueWriter writeDouble(@NonNull FieldDescriptor descriptor, double val) throws IOException;

    /**
     * The value here carries no non-null annotation, unlike the descriptor and unlike the
     * primitive writers' fixed types.
     */
    @NonNull
    ValueWriter writeObject(@NonNull FieldDescriptor fieldDescriptor, Object val)
            throws IOException;

    /**
     * Writes a single long value.
     *
     */
    @NonNull
	ValueWriter writeLong(@NonNull FieldDescriptor descriptor, long val) throws IOException;

    /**
     * Writes a single boolean value.
     *
     */
    @NonNull
	ValueWriter writeBoolean(@NonNull FieldDescriptor descriptor, boolean val) throws IOException;
}
