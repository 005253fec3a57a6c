/*
 * Builds an OaidProvider only on devices whose manufacturer matches HUAWEI in any letter case,
 * returning null elsewhere; the provider reads the id and limit flag from global settings.
 */
package com.deviceid.common.base.util.device.vendor;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.oaid.fetch.OaidProvider;

public final class OaidProviderFactory {
    public static OaidProvider create(Context context) {
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) return null;
        return new OaidProvider() {
            @Override
            public boolean isLimitEnabled(Context context) {
                // Only the exact string true enables the limit; an unset setting reads as false.
                return "true".equals(Settings.Global.getString(context.getContentResolver(), "pps_track_limit"));
            }

            @Override
            public ProviderInfo fetchInfo(Context context) {
                final String oaid = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
                return TextUtils.isEmpty(oaid) ? null : new ProviderInfo(oaid, isLimitEnabled(context));
            }
        };
    }
}
