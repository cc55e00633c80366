/*
 * One instance serves as an HTTP log sink, a pass-through function on tracks, a session-id
 * supplier and an empty invalidation listener.
 */
package net.jalvovia;

import app.ui.AdLog;

import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Shared implementation of several single-method callback interfaces.
 */
public final class ExoPlayerCallbacks implements HttpLoggingInterceptor.Logger, Function, Supplier, TrackSelector.InvalidationListener
{
   @Override
   public Object apply(Object o)
   {
      // The cast throws ClassCastException when the input is not a Track.
      return (Track) o; // Mp4Extractor's track function: the track as it is
   }

   @Override
   public Object get()
   {
      // Each call delegates to the default generator, so ids come from there.
      return DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR.get();
   }

   @Override
   public void log(String message)
   {
      // HTTP log lines go out under the same tag that ApiErrorMapper uses for errors.
      AdLog.log("CJAdSdk.AdHttp", message);
   }

   @Override
   public void onTrackSelectionsInvalidated()
   {
      // DownloadHelper's listener: nothing to do
   }
}
