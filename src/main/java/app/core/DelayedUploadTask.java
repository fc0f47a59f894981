/*
 * Delayed callback that, when its timer fires, checks the upload controller's state, logs a
 * verbose message and starts an upload through that controller's uploader.
 */
package app.core;

public final class DelayedUploadTask extends MultiInstanceTracker {
    public final UploadController owner;

    @Override
    public final void runDelayed() {
        UploadController controller = owner;
        controller.checkUploadState();
        MeasurementLog log = controller.scope.log;
        MeasurementScope.requireReady(log);
        log.verbose.log("Starting upload from DelayedRunnable");
        controller.uploader.startUpload();
    }

    public DelayedUploadTask(UploadController controller, MeasurementScope scope) {
        super(scope);
        this.owner = controller;
    }
}
