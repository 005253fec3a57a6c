/*
 * Runs one OAID refresh. It loads the stored record, asks the manager to build a new one from it,
 * saves the result as JSON, and makes it the manager's lastInfo. On failure it returns null and
 * attaches the error text to the last known record.
 */
package app.oaid.fetch;

import java.util.concurrent.Callable;

public class OaidTask implements Callable<OaidInfo> {
    public final OaidManager owner;

    public OaidTask(OaidManager owner) {
        this.owner = owner;
    }

    @Override
    public OaidInfo call() {
        try {
            OaidInfo localEntry = owner.storage.load();
            // Setting this before the build means the error path below can annotate the stored
            // record even if building fails.
            if (localEntry != null) owner.lastInfo = localEntry;
            OaidInfo newInfo = owner.buildInfo(owner.context, localEntry);
            if (newInfo != null) {
                // The record is saved under the key "oaid", where the next run's load is expected
                // to find it.
                owner.storage.preferences.edit().putString("oaid", newInfo.toJson().toString()).apply();
            }
            if (newInfo != null) owner.lastInfo = newInfo;
            return newInfo;
        } catch (final Exception e) {
            OaidInfo lastInfo = owner.lastInfo;
            if (lastInfo != null) {
                lastInfo.errorMessage = e.getMessage();
            }
        }
        return null;
    }
}
