/*
 * Factory contract that creates a Gson type adapter for a given type token.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(
        Gson gson,
        TypeToken<T> typeToken
    );
}
