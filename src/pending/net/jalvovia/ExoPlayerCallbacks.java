package net.jalvovia;

import app.ui.AdLog;

import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import common.ValueFunction;
import common.ValueSupplier;

import logging.HttpLogger;

/**
 * Shared implementation of several single-method callback interfaces.
 */
public final class ExoPlayerCallbacks implements HttpLogger, ValueFunction, ValueSupplier, TrackSelector.InvalidationListener
{
   /**
    * Each method delegates to a different library call; the class only adapts these to the
    * interfaces it implements.
    */
   @Override
   public Object apply(Object o)
   {
      // The input must be a Track, otherwise the cast throws ClassCastException.
      return Mp4Extractor.a((Track) o);
   }

   @Override
   public Object get()
   {
      return DefaultPlaybackSessionManager.a();
   }

   @Override
   public void log(String message)
   {
      // Every HTTP log line goes under one fixed tag.
      AdLog.log("CJAdSdk.AdHttp", message);
   }

   @Override
   public void onTrackSelectionsInvalidated()
   {
      DownloadHelper.d();
   }
}
