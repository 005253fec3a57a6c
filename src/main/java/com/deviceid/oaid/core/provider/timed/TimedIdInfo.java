/*
 * A ProviderInfo that also carries a time-to-live value alongside the id and limit flag.
 */
package com.deviceid.oaid.core.provider.timed;

import app.oaid.fetch.OaidProvider;

public class TimedIdInfo extends OaidProvider.ProviderInfo {
    public final long timeToLive;

    public TimedIdInfo(String oaid, boolean limitTracking, long timeToLive) {
        super(oaid, limitTracking);
        this.timeToLive = timeToLive;
    }
}
