/*
 * Turns a token string into a MapPayload whose name is the token and whose values are its parsed
 * claims.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzaao;

import java.util.HashMap;
import java.util.Map;

public abstract class TokenResultFactory {
    public static final LogHelper LOGGER = new LogHelper("GetTokenResultFactory");

    public static MapPayload createTokenResult(String token) {
        Map map;
        try {
            map = TokenParser.parseClaims(token);
        } catch (zzaao exception) {
            LogHelper logger = LOGGER;
            Object[] args = new Object[0];
            logger.error(exception, "Error parsing token claims", args);
            map = new HashMap();
        }
        MapPayload mapPayload = new MapPayload();
        mapPayload.name = token;
        mapPayload.values = map;
        return mapPayload;
    }
}
