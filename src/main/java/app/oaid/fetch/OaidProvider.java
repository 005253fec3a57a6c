/*
 * Contract for a vendor OAID source: fetchInfo returns the id with its tracking-limit flag, which
 * isLimitEnabled also reports alone.
 */
package app.oaid.fetch;

import android.content.Context;

public interface OaidProvider {
    boolean isLimitEnabled(Context context);

    ProviderInfo fetchInfo(Context context);

    class ProviderInfo {
        public final String oaid;
        public final boolean limitTracking;

        public ProviderInfo(String oaid, boolean limitTracking) {
            this.oaid = oaid;
            this.limitTracking = limitTracking;
        }
    }
}
