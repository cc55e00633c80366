/*
 * Runs one of four unrelated jobs, picked by an integer type, using four untyped slots whose
 * meaning depends on that type. Type 0 loads a native ad and records the load. Type 1 writes bytes
 * to a file and posts the result to a handler. Type 2 drives legacy camera autofocus with a timed
 * end, and any other type starts metering through the modern engine. Callers must put objects of
 * the matching classes in each slot; otherwise the casts in run throw ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Handler;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import action.TimeoutAction;
import angle.Angles;
import callback.EngineCallback;
import engine.ActionCallback;
import engine.BaseCameraEngine;
import engine.FocusCallback;
import engine.LegacyCameraEngine;
import engine.ModernCameraEngine;
import gesture.GestureType;
import metering.MeteringAction;
import orchestrator.TaskOrchestrator;
import preview.CameraPreview;
import regions.MeteringRegions;
import size.PixelSize;
import transform.LegacyMeteringTransform;
import util.FileUtil;
import work.JobRunnable;

public final class MultiTaskRunnable implements Runnable {
    public final int type;

    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object handler;

    /**
     * Slot meaning follows the type: for type 0, target is the adapter, payload the context, extra
     * the slot values and handler the loader.
     */
    public MultiTaskRunnable(Object target, Object payload, Object extra, Object handler, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.handler = handler;
    }

    /**
     * Always sets type 1. The data goes in payload, the file in extra, the handler in handler and
     * the callback in target.
     */
    public MultiTaskRunnable(final byte[] data,
                      final File file,
                      final Handler handler,
                      final androidx.constraintlayout.core.state.a_2 callback) {
        type = 1;
        this.payload = data;
        this.extra = file;
        this.handler = handler;
        target = callback;
    }

    // type 0: native ad load, 1: file write, 2: legacy camera autofocus, otherwise: metering autofocus
    @Override
    public void run() {
        switch (type) {
            case 0: {
                final KsNativeAdapter adapter = (KsNativeAdapter) target;
                final Context context = (Context) payload;
                // The application context is passed rather than the given one, so the load does
                // not hold on to a short-lived context.
                adapter.loadAd(context.getApplicationContext(), (MediationAdSlotValueSet) extra, (KsNativeLoader) handler);
                final String name = MultiTaskRunnable.class.getName();
                LoadTracker.record(context.getApplicationContext(), name);
                break;
            }
            case 1: {
                final byte[] data = (byte[]) payload;
                final File file = (File) extra;
                File writtenFile = null;
                // An existing file must be deleted first; if deletion fails, nothing is written
                // and writtenFile stays null.
                if (!file.exists() || file.delete()) {
                    try {
                        FileOutputStream stream = new FileOutputStream(file);
                        OutputStream outputStream = new BufferedOutputStream(stream);
                        try {
                            outputStream.write(data);
                            outputStream.flush();
                        } finally {
                            // Closing in finally releases the stream even when write or flush
                            // throws; the IOException then reaches the catch below.
                            outputStream.close();
                        }
                        // Set only after a full write and close, so a null result posted to the
                        // handler means the file was not written. The result is posted whether or
                        // not the write succeeded.
                        writtenFile = file;
                    } catch (IOException e) {
                        Object[] logArgs = {"writeToFile:", "could not write file.", e};
                        FileUtil.LOG.log(3, logArgs);
                    }
                }
                ((Handler) handler).post(new MainThreadPoster(20, this, writtenFile));
                break;
            }
            case 2: {
                final LegacyCameraEngine controller = (LegacyCameraEngine) target;
                // Without autofocus support, the whole branch is skipped: no parameters change and
                // no focus-start callback is made.
                if (controller.options.autoFocusSupported) {
                    final CameraPreview preview = controller.preview;
                    final PixelSize size = new PixelSize(preview.surfaceWidth, preview.surfaceHeight);
                    final Angles angles = controller.angles;
                    // The requested regions are mapped into the legacy camera's coordinates, using
                    // the preview surface size and the current angles.
                    final LegacyMeteringTransform transform = new LegacyMeteringTransform(angles, size);
                    final MeteringRegions transformed = ((MeteringRegions) payload).transform(transform);
                    final Camera.Parameters parameters = controller.camera.getParameters();
                    final int maxNumFocusAreas = parameters.getMaxNumFocusAreas();
                    final int maxNumMeteringAreas = parameters.getMaxNumMeteringAreas();
                    // A maximum of 0 means the device takes no such areas, so they are left unset
                    // rather than passing an empty or oversized list.
                    if (maxNumFocusAreas > 0) {
                        parameters.setFocusAreas(transformed.toAreas(maxNumFocusAreas, transform));
                    }
                    if (maxNumMeteringAreas > 0) {
                        parameters.setMeteringAreas(transformed.toAreas(maxNumMeteringAreas, transform));
                    }
                    // Focus mode is set to auto before autoFocus is called; parameters take effect
                    // only once setParameters is applied.
                    parameters.setFocusMode("auto");
                    controller.camera.setParameters(parameters);
                    ((EngineCallback) controller.callback).onFocusStart((GestureType) extra, (PointF) handler);
                    final TaskOrchestrator orchestrator = controller.orchestrator;
                    // Any pending "focus end" job is removed first, so repeated taps leave only
                    // one end job, due 2500 ms after the latest tap.
                    orchestrator.remove(0, "focus end");
                    final TaskRunnable task = new TaskRunnable(this, 12);
                    orchestrator.scheduleDelayed(2500L, "focus end", new JobRunnable(3, orchestrator,
                            task), true);
                    try {
                        // A RuntimeException from autoFocus is only logged; the scheduled focus
                        // end still runs.
                        controller.camera.autoFocus(new FocusCallback(this));
                    } catch (RuntimeException e2) {
                        Object[] logArgs = {"startAutoFocus:", "Error calling autoFocus", e2};
                        BaseCameraEngine.LOG.log(3, logArgs);
                    }
                }
                break;
            }
            default: {
                // In this branch, payload is the gesture, extra the point and handler the metering
                // regions, which is a different order from type 2.
                final ModernCameraEngine modernEngine = (ModernCameraEngine) target;

                if (modernEngine.options.autoFocusSupported) {
                    final GestureType gesture = (GestureType) payload;
                    final PointF point = (PointF) extra;
                    ((EngineCallback) modernEngine.callback).onFocusStart(gesture, point);
                    final MeteringRegions regions = (MeteringRegions) handler;
                    final MeteringAction meteringAction = modernEngine.createMeteringAction(regions);
                    // The metering action is wrapped in a 5000 ms timeout, so a metering that
                    // never completes is still ended by the wrapper.
                    final TimeoutAction timeoutAction = new TimeoutAction(0);
                    timeoutAction.timeoutMillis = 5000L;
                    timeoutAction.wrapped = meteringAction;
                    timeoutAction.start(modernEngine);
                    // The callback is attached after start, and it receives the unwrapped metering
                    // action along with this runnable.
                    timeoutAction.addCallback(new ActionCallback(2, this, meteringAction));
                }
                break;
            }
        }
    }
}
