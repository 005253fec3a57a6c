/*
 * Produces OAID records from a vendor-specific provider chosen once at construction. A caller
 * passes in the previous record, and buildInfo fetches fresh values from the provider while
 * keeping that record's tracking ID and raising its version number. The lastInfo field holds the
 * most recent record and is read and written by callers such as OaidTask, which also use the
 * context and storage kept here. The two static helpers write a value into a map or JSON object
 * only when it is present.
 */
package app.oaid.fetch;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import com.deviceid.common.base.util.device.vendor.OaidProviderFactory;
import com.deviceid.oaid.core.provider.timed.TimedIdInfo;
import com.deviceid.oaid.core.source.IdSource;

public final class OaidManager {
    public final Context context;
    public final OaidProvider provider;
    public final boolean limitEnabled;
    public final OaidStorage storage;

    public final AtomicBoolean fetching = new AtomicBoolean(false);
    public OaidInfo lastInfo;
    public Future<OaidInfo> idFuture;

    public OaidManager(final ContextHolder contextHolder) {
        // The application context is stored instead of the given one, so the manager does not keep
        // a shorter-lived context alive.
        this.context = ContextHolder.getContext(contextHolder).getApplicationContext();
        this.provider = OaidProviderFactory.create(context);
        // Stays false when no provider exists for this device, so callers can read it without a
        // null check.
        this.limitEnabled = provider != null && provider.isLimitEnabled(context);
        this.storage = new OaidStorage(context);
        ContextHolder.getProvider(contextHolder);
    }

    /**
     * Returns null when there is no provider or the provider yields nothing; otherwise it builds a
     * record combining fresh provider data with the identity of previousInfo.
     */
    public final OaidInfo buildInfo(final Context context, final OaidInfo previousInfo) {
        // The monotonic clock is used, so the measured fetch duration is not affected by
        // wall-clock changes.
        final long started = SystemClock.elapsedRealtime();
        if (provider == null) return null;

        final OaidProvider.ProviderInfo source = provider.fetchInfo(context);
        if (source == null) return null;

        String trackingId = previousInfo == null ? null : previousInfo.trackingId;
        // With no previous record the version becomes -1; a previous version of 3 gives 4.
        int version = (previousInfo == null || previousInfo.version == null) ? -1 : previousInfo.version + 1;
        if (TextUtils.isEmpty(trackingId)) {
            trackingId = UUID.randomUUID().toString();
        }
        // Any non-positive result is clamped to 1, so a first record, or one whose previous
        // version was -1 (giving 0), starts at version 1.
        final int finalVersion = version > 0 ? version : 1;
        final long duration = SystemClock.elapsedRealtime() - started;
        long ttl = 0L;
        // Only timed sources carry a lifetime; for any other source the ttl stays 0.
        if (source instanceof TimedIdInfo) {
            ttl = ((TimedIdInfo) source).timeToLive;
        }

        return new OaidInfo(source.oaid, trackingId, source.limitTracking, duration, System.currentTimeMillis(), finalVersion, ttl);
    }

    public static class ContextHolder {
        public final Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }

        public static Context getContext(ContextHolder holder) {
            return holder.context;
        }

        public static IdSource getProvider(ContextHolder holder) {
            return null;
        }
    }

    /**
     * Null values are skipped, so an existing mapping for the key is left unchanged rather than
     * overwritten.
     */
    public static <K, V> void putIfNotNull(final Map<K, V> map, final K key, final V value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * An empty key or null value is ignored, and a JSONException is swallowed, so in those cases
     * the entry is simply left out.
     */
    public static void putJsonSafely(final JSONObject json, final String key, final Object val) {
        if (!TextUtils.isEmpty(key) && val != null) {
            try {
                json.put(key, val);
            } catch (JSONException e) {
            }
        }
    }
}
