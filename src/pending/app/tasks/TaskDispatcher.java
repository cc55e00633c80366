/*
 * Holds a target object and an integer id, and run() switches on the id to do one job on that
 * target. The jobs include building a drawing view, detaching interaction listeners from held ad
 * objects, reporting a bid win, delivering a loaded result or error to listeners, draining a
 * reference queue, resetting camera focus, starting the next due job of a queue, freeing a preview
 * surface, running deferred fragment work, and flushing identifier statistics. The cases share no
 * state except the local currentTask used by the queue case. Any id outside 0 to 19 goes to the
 * default branch, which casts target to the identifier reporter and works on that class's static
 * counters.
 */
package app.tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.util.Log;

import bidding.BiddingWinTask;
import camera.CameraCallbacks;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.qmuiteam.qmui.arch.QMUIFragment;
import engine.CameraEngineBase;
import engine.FocusResetAction;
import engine.LegacyCameraEngine;
import engine.OrchestratorCallback;
import engine.PendingEngineCall;
import gestures.Gesture;
import identifier.IdentifierReporter;
import internal.WorkerHandler;
import listeners.Listener;
import listeners.ListenerHolder;
import orchestrator.JobQueue;
import orchestrator.ScheduledJob;
import preview.GlCameraPreview;
import preview.PreviewReleaseTask;
import refs.ReferenceCleaner;
import refs.TrackedReference;
import shared.IdentifierDatabase;
import shared.LottieListener;
import shared.LottieResult;
import shared.LottieTask;
import ui.CustomView;
import utils.Logger;
import widget.DraggableView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs one of several unrelated jobs on target, chosen by taskId. Each case casts
 * target to its own type, so the id and the target must always be given as a matching pair.
 */
public final class TaskDispatcher implements Runnable {
  /**
   * Receiver of the selected job, cast in each case to the type that case expects; a mismatch with
   * taskId fails with ClassCastException when run() executes.
   */
  public final Object target;
  /**
   * Selects the switch case; it is fixed at construction, so one instance always repeats the same
   * job.
   */
  public final int taskId;

  public TaskDispatcher(Object target, int taskId) {
    this.taskId = taskId;
    this.target = target;
  }

  @Override
  public final void run() {
    // Set only by case 15, which fills it under the queue lock and uses it after the lock is
    // released.
    ScheduledJob currentTask = null;
    switch (taskId) {
      case 0:
        DrawViewLoader drawViewLoader = (DrawViewLoader) target;
        // With no drawer, or once the context reference has been cleared, nothing is built and no
        // success is reported.
        if (drawViewLoader.drawer != null) {
          Context context = drawViewLoader.context.get();
          if (context != null) {
            drawViewLoader.view = drawViewLoader.drawer.getDrawView(context);
            // Success is reported with the host's current size, measured after the view has been
            // created.
            drawViewLoader.notifyRenderSuccess(drawViewLoader.host.getWidth(), drawViewLoader.host.getHeight());
          }
        }
        break;
      case 1:
        ((KsFeedAdBridge) target).release();
        break;
      case 2:
        ((AdResourceHolder) target).release();
        break;
      case 3:
        ((AdViewHolder) target).destroy();
        break;
      case 4:
        KsFullVideoLoader fullVideoLoader = (KsFullVideoLoader) target;
        MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
        // Clears the listener before dropping the field, so a second run finds the field null and
        // does nothing; cases 5 and 6 follow the same pattern.
        if (fullVideoLoader.ad != null) {
          fullVideoLoader.ad.setFullScreenVideoAdInteractionListener(null);
          fullVideoLoader.ad = null;
        }
        break;
      case 5:
        KsInterstitialListener ksInterstitialListener = (KsInterstitialListener) target;
        if (ksInterstitialListener.ad != null) {
          ksInterstitialListener.ad.setAdInteractionListener(null);
          ksInterstitialListener.ad = null;
        }
        break;
      case 6:
        KsRewardVideoListener ksRewardVideoListener = (KsRewardVideoListener) target;
        if (ksRewardVideoListener.ad != null) {
          ksRewardVideoListener.ad.setRewardAdInteractionListener(null);
          ksRewardVideoListener.ad = null;
        }
        break;
      case 7:
        BiddingWinTask biddingWinTask = (BiddingWinTask) target;
        // The cast to int is applied to the value before it is passed to the notification.
        biddingWinTask.bidder.sendWinNotification((int) biddingWinTask.getCpm());
        break;
      case 8:
        // A task that has not yet produced a result is left alone, and no listener of either kind
        // is called.
        if (((LottieTask) target).result == null) {
          return;
        }
        LottieResult result = ((LottieTask) target).result;
        Object composition = result.value;
        if (composition != null) {
          LottieTask lottieTask = (LottieTask) target;
          synchronized (lottieTask) {
            // The snapshot lets a listener add or remove listeners during its callback without
            // disturbing this iteration.
            Iterator<LottieListener> iterator = (new ArrayList<LottieListener>(lottieTask.successListeners)).iterator();
            while(iterator.hasNext()) {
              LottieListener listener = iterator.next();
              listener.onResult(composition);
            }
          }
        } else {
          LottieTask lottieTask = (LottieTask) target;
          Throwable throwable = result.exception;
          synchronized (lottieTask) {
            ArrayList<LottieListener> failureListeners = new ArrayList<LottieListener>(lottieTask.failureListeners);
            // A failure that reaches no failure listener is still logged, so an error is never
            // dropped silently.
            if (!failureListeners.isEmpty()) {
              for (LottieListener item : failureListeners) {
                item.onResult(throwable);
              }
            } else {
              Logger.warning("Lottie encountered an error but no failure listener was added:", throwable);
            }
          }
        }
        break;
      case 9:
        com.bumptech.glide.q_2 requestFutureTarget = (com.bumptech.glide.q_2) target;
        requestFutureTarget.c.b(requestFutureTarget);
        break;
      case 10:
        ReferenceCleaner cleaner = (ReferenceCleaner) target;
        // remove() blocks until a tracked reference is enqueued. An interrupt ends the loop, with
        // the flag set again for the thread's owner.
        while (true) {
          try {
            // This blocks until some tracked reference is enqueued, then hands that reference to
            // cleanup before waiting again.
            TrackedReference task = (TrackedReference) cleaner.referenceQueue.remove();
            cleaner.cleanup(task);
          }catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
          }
        }
      case 11:
        ListenerHolder holder = (ListenerHolder) target;
        // Invoking under the holder's lock keeps another thread from swapping the listener in the
        // middle of a call.
        synchronized (holder.lock) {
          Listener listener = (Listener) holder.listener;
          if (listener != null) {
            listener.invoke();
          }
          break;
        }
      case 12:
        EngineTask engineTask = (EngineTask) target;
        ((CameraCallbacks) ((LegacyCameraEngine) engineTask.engine).callback).dispatchFocusEnd((Gesture) engineTask.gesture, false, (PointF) engineTask.point);
        break;
      case 13:
        LegacyCameraEngine cameraEngine = (LegacyCameraEngine) ((FocusResetAction) target).parent.engine;
        cameraEngine.camera.cancelAutoFocus();
        Camera.Parameters parameters = cameraEngine.camera.getParameters();
        int numFocusAreas = parameters.getMaxNumFocusAreas();
        int numMeteringAreas = parameters.getMaxNumMeteringAreas();
        // Areas are cleared only when the device reports support for at least one; metering is
        // checked separately from focus.
        if (numFocusAreas > 0) parameters.setFocusAreas(null);
        if (numMeteringAreas > 0) parameters.setMeteringAreas(null);
        // The engine's focus defaults are written into the same Parameters object before it is
        // applied in a single setParameters call.
        cameraEngine.applyFocusDefaults(parameters);
        cameraEngine.camera.setParameters(parameters);
        break;
      case 14:
        PendingEngineCall pendingCall = (PendingEngineCall) target;
        CameraEngineBase.dispatch((CameraEngineBase) ((EngineTask) pendingCall.payload).engine);
        break;
      case 15:
        JobQueue queue = (JobQueue) target;
        synchronized (queue.lock) {
          if (!queue.running) {
            // Picks the first job in list order whose start time has passed, not the earliest one.
            // For example, with now at 1000 and start times 1500, 900, 800, the job at 900 is
            // chosen.
            long now = System.currentTimeMillis();
            for (ScheduledJob task : queue.jobs) {
              if (task.startTime <= now) {
                currentTask = task;
                break;
              }
            }
            if (currentTask != null) {
              // The running flag is set under the lock, so a concurrent run skips the selection
              // while this job is being delivered.
              queue.running = true;
            }
          }
        }
        if (currentTask != null) {
          WorkerHandler applicationHandler = ((OrchestratorCallback) queue.callback).owner.worker;
          DeliveryTask runnable = new DeliveryTask(12, queue, currentTask, applicationHandler);
          // Already on the worker thread, the delivery runs inline; from any other thread it is
          // posted to that worker's handler.
          if (Thread.currentThread() == applicationHandler.thread) {
            runnable.run();
          } else {
            applicationHandler.handler.post(runnable);
          }
        }
        break;
      case 16:
        PreviewReleaseTask releaseTask = (PreviewReleaseTask) target;
        GlCameraPreview preview = releaseTask.owner.preview;
        SurfaceTexture surfaceTexture = preview.surfaceTexture;
        // The frame listener is detached before release, and both fields are set to null
        // afterwards, so a repeated run skips work already done.
        if (surfaceTexture != null) {
          surfaceTexture.setOnFrameAvailableListener(null);
          preview.surfaceTexture.release();
          preview.surfaceTexture = null;
        }
        if (preview.drawer != null) {
          preview.drawer.release();
          preview.drawer = null;
        }
        break;
      case 17:
        // Deferred runnables run only while the fragment is resumed; otherwise the list is kept
        // for a later run.
        if (((QMUIFragment) target).isResumed()) {
          QMUIFragment fragment = (QMUIFragment) target;
          ArrayList<Runnable> invokeList = fragment.m;
          if (invokeList != null) {
            if (!invokeList.isEmpty()) {
              for (Runnable invoke : invokeList) {
                invoke.run();
              }
            }
            // Dropping the list after running it means each queued runnable runs at most once.
            fragment.m = null;
          }
        }
        break;
      case 18:
        ((DraggableView) target).setDragState(0);
        break;
      case 19:
        ((CustomView) target).invalidate();
        break;
      default:
        // If all twelve counters are zero, nothing is written.
        if (IdentifierReporter.oaidQueryCount + IdentifierReporter.oaidSuccessCount + IdentifierReporter.oaidFailureCount + IdentifierReporter.oaidEmptyCount + IdentifierReporter.vaidQueryCount + IdentifierReporter.vaidSuccessCount + IdentifierReporter.vaidFailureCount + IdentifierReporter.vaidEmptyCount + IdentifierReporter.aaidQueryCount + IdentifierReporter.aaidSuccessCount + IdentifierReporter.aaidFailureCount + IdentifierReporter.aaidEmptyCount > 0) {
          ContentValues[] cvArray = new ContentValues[1];
          ContentValues cv = new ContentValues();
          // Each identifier kind gets one statistics string built from its query, success, failure
          // and empty counts, and all three go into a single row.
          cv.put("oaid", IdentifierReporter.buildStatistics((IdentifierReporter) target, IdentifierReporter.oaidQueryCount, IdentifierReporter.oaidSuccessCount, IdentifierReporter.oaidFailureCount, IdentifierReporter.oaidEmptyCount));
          cv.put("vaid", IdentifierReporter.buildStatistics((IdentifierReporter) target,IdentifierReporter.vaidQueryCount, IdentifierReporter.vaidSuccessCount, IdentifierReporter.vaidFailureCount, IdentifierReporter.vaidEmptyCount));
          cv.put("aaid", IdentifierReporter.buildStatistics((IdentifierReporter) target,IdentifierReporter.aaidQueryCount, IdentifierReporter.aaidSuccessCount, IdentifierReporter.aaidFailureCount, IdentifierReporter.aaidEmptyCount));
          cvArray[0] = cv;
          IdentifierDatabase database = IdentifierReporter.database;
          Uri insertUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
          if (insertUri != null) {
            try {
              ContentResolver resolver = database.context.getContentResolver();
              // An exception from the resolver is logged, not thrown, so the counters are still
              // reset below.
              int num = resolver.bulkInsert(insertUri, cvArray);
              Log.d("VMS_SDK_DB", "insert:" + num);
            } catch (Exception ex) {
              Log.e("VMS_SDK_DB", "return insert is error");
            }
          }
          // All twelve counters return to zero after each flush attempt, so the next flush counts
          // only new events.
          IdentifierReporter.oaidQueryCount = IdentifierReporter.oaidSuccessCount = IdentifierReporter.oaidFailureCount = IdentifierReporter.oaidEmptyCount
              = IdentifierReporter.vaidQueryCount = IdentifierReporter.vaidSuccessCount = IdentifierReporter.vaidFailureCount = IdentifierReporter.vaidEmptyCount
              = IdentifierReporter.aaidQueryCount = IdentifierReporter.aaidSuccessCount = IdentifierReporter.aaidFailureCount = IdentifierReporter.aaidEmptyCount = 0;
          return;
        }
        break;
    }
  }
}
