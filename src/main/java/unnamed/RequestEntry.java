/*
 * Entry that holds a key and a map of string parameters. getLabel and getDetail return constant
 * strings that ignore both fields.
 */
package unnamed;

import java.util.Map;

public class RequestEntry implements LabeledEntry {

    public final String key;
    public final Map<String, String> params;

    public RequestEntry(String key, Map<String, String> params) {
        this.key = key;
        this.params = params;
    }

    @Override
    public final String getLabel() {
        return "";
    }

    @Override
    public final String getDetail() {
        return "";
    }

}
