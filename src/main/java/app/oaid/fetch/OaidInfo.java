/*
 * Holds one OAID fetch result and turns it into a JSONObject; OaidStorage.load reads the same keys
 * back, so toJson and load form a round trip through stored JSON. All fields are fixed at
 * construction except errorMessage, which is assigned afterwards.
 */
package app.oaid.fetch;

import org.json.JSONObject;

public class OaidInfo {
    public final String oaid;
    public final String trackingId;
    public final boolean limitTracking;
    public final long duration;
    public final long timestamp;
    /**
     * Boxed so it can be null; load leaves it null when the stored JSON has no version key.
     */
    public final Integer version;
    public final long ttl;
    public String errorMessage;

    public OaidInfo(String oaid, String trackingId, boolean limitTracking, long duration, long timestamp, Integer version, long ttl) {
        this.oaid = oaid;
        this.trackingId = trackingId;
        this.limitTracking = limitTracking;
        this.duration = duration;
        this.timestamp = timestamp;
        this.version = version;
        this.ttl = ttl;
    }

    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        OaidManager.putJsonSafely(json, "oaid", oaid);
        OaidManager.putJsonSafely(json, "trackingId", trackingId);
        OaidManager.putJsonSafely(json, "limitTracking", limitTracking);
        OaidManager.putJsonSafely(json, "duration", duration);
        OaidManager.putJsonSafely(json, "timestamp", timestamp);
        OaidManager.putJsonSafely(json, "version", version);
        OaidManager.putJsonSafely(json, "ttl", ttl);
        OaidManager.putJsonSafely(json, "errorMessage", errorMessage);
        return json;
    }
}
