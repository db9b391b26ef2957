/*
 * Turns one JSON object into a parsed action, possibly throwing JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonActionParser {
    ParsedAction parse(AudioFileNamer audioFileNamer, JSONObject obj) throws JSONException;
}
