/*
 * Fetches the app instance id from the bound measurement service for a caller that shares the
 * AtomicReference. The run method holds the reference's monitor the whole time and calls notify in
 * finally, so a thread waiting on that reference wakes on every exit path. When analytics storage
 * consent is denied, the cached id in the event manager, the persisted id and the reference are
 * all cleared and the service is not asked. A non-null id from the service is written to both
 * stored copies before the idle timer is reset.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzq;

import common.Checks;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetcher implements Runnable {
    public final zzq appParams;
    public final MeasurementServiceClient owner;
    public final AtomicReference instanceIdRef;

    @Override
    public final void run() {
        synchronized (instanceIdRef) {
            try {
                PersistedConfig config = owner.scope.persistedConfig;
                MeasurementScope.requireCreated(config);
                // Consent is checked first so that a denial clears every stored copy of the id,
                // not just the value handed back to the caller.
                if (!config.getConsent().isAllowed(MultiInstanceService.ANALYTICS_STORAGE)) {
                    MeasurementLog log = owner.scope.log;
                    MeasurementScope.requireReady(log);
                    log.debug.log("Analytics storage consent denied; will not get app instance id");
                    AppEventManager state = owner.scope.eventManager;
                    MeasurementScope.requireInitialized(state);
                    state.cachedAppInstanceId.set(null);
                    PersistedConfig config2 = owner.scope.persistedConfig;
                    MeasurementScope.requireCreated(config2);
                    config2.appInstanceId.set(null);
                    instanceIdRef.set(null);
                    return;
                }
                MeasurementService service = owner.service;
                // With no connected service nothing is written to the reference; the waiter is
                // still woken by the finally block and sees whatever value the reference already
                // held.
                if (service == null) {
                    MeasurementLog log = owner.scope.log;
                    MeasurementScope.requireReady(log);
                    log.error.log("Failed to get app instance id");
                    return;
                }
                Checks.notNull(appParams);
                // The service result goes into the reference before the null check, so a null
                // reply reaches the waiter as null but leaves the cached and persisted ids
                // unchanged.
                instanceIdRef.set(service.getAppInstanceId(appParams));
                String instanceId = (String) instanceIdRef.get();
                if (instanceId != null) {
                    AppEventManager state = owner.scope.eventManager;
                    MeasurementScope.requireInitialized(state);
                    state.cachedAppInstanceId.set(instanceId);
                    PersistedConfig config2 = owner.scope.persistedConfig;
                    MeasurementScope.requireCreated(config2);
                    config2.appInstanceId.set(instanceId);
                }
                // Reached only after a service call that did not throw, including one that
                // returned null; a RemoteException skips the timer reset.
                owner.resetIdleTimer();
            } catch (RemoteException e) {
                MeasurementLog log = owner.scope.log;
                MeasurementScope.requireReady(log);
                log.error.logWithArg(e, "Failed to get app instance id");
            } finally {
                // notify must be called while holding the reference's monitor, which the enclosing
                // synchronized block guarantees; it releases one waiter after the early returns
                // too.
                instanceIdRef.notify();
            }
        }
    }

    public AppInstanceIdFetcher(MeasurementServiceClient client, AtomicReference atomicReference, zzq params) {
        this.owner = client;
        this.instanceIdRef = atomicReference;
        this.appParams = params;
    }
}
