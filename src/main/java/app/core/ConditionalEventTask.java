/*
 * Runnable that, when run, builds a conditional-properties query for the stored name and origin
 * and hands it to the service client, passing the shared AtomicReference along so the query has
 * somewhere to publish its result.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalEventTask implements Runnable {
    public final AppEventManager owner;
    public final AtomicReference resultRef;
    public final String name;
    public final String origin;

    public ConditionalEventTask(AppEventManager manager, AtomicReference atomicReference, String str, String str2) {
        this.owner = manager;
        this.resultRef = atomicReference;
        this.name = str;
        this.origin = str2;
    }

    @Override
    public final void run() {
        MeasurementServiceClient client = this.owner.scope.getServiceClient();
        AtomicReference atomicReference = this.resultRef;
        String str = this.name;
        String str2 = this.origin;
        // Both checks run before the query is built and queued, so calling this off the worker
        // thread or before initialization fails here.
        client.checkOnWorkerThread();
        client.checkInitialized();
        client.runOnService(new ConditionalPropertiesQuery(client, atomicReference, str, str2, client.buildAppInfo(false)));
    }
}
