/*
 * JSONObject subclass that adds no members, giving JSON payloads a type of their own.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {
}
