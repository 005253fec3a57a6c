/*
 * Reads the last saved OaidInfo from the private preferences file named oaid, where it sits as one
 * JSON string under the key oaid.
 */
package app.oaid.fetch;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidStorage {
    public final SharedPreferences preferences;

    public OaidStorage(Context context) {
        this.preferences = context.getSharedPreferences("oaid", Context.MODE_PRIVATE);
    }

    public OaidInfo load() throws JSONException {
        final String stored = preferences.getString("oaid", null);
        if (stored == null) return null;
        final JSONObject json = new JSONObject(stored);
        // Missing numeric fields read as 0 and a missing limitTracking as false, while missing
        // strings stay null; text that is not JSON throws instead.
        final OaidInfo info = new OaidInfo(json.optString("oaid", null), json.optString("trackingId", null),
                json.optBoolean("limitTracking"), json.optLong("duration"), json.optLong("timestamp"),
                json.has("version") ? json.getInt("version") : null, json.optLong("ttl"));
        info.errorMessage = json.optString("errorMessage", null);
        return info;
    }
}
