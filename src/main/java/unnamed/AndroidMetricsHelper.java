/*
 * Static forwarders over newer Android framework APIs: render effects, media playback metrics,
 * telephony callbacks, text classification and network request flags. Playback metrics follow one
 * path: cast a system service with asMediaMetricsManager, open a PlaybackSession with
 * createPlaybackSession, fill a PlaybackMetrics.Builder through the setters, then send events and
 * metrics through the report methods on that session. The telephony callback must be unregistered
 * with the same instance that was registered. No state is held between calls.
 */
package unnamed;

import android.graphics.PorterDuffColorFilter;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.OutcomeReceiver;
import android.telephony.TelephonyManager;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextSelection;

import java.util.concurrent.Executor;

public abstract class AndroidMetricsHelper {

    public static RenderEffect createBlurEffect(float f, float f2, RenderEffect renderEffect) {
        // Blurs by radius f on the x axis and f2 on the y axis over the input effect; CLAMP
        // repeats edge pixels past the bounds instead of fading to transparent.
        return RenderEffect.createBlurEffect(f, f2, renderEffect, Shader.TileMode.CLAMP);
    }

    public static LogSessionId getLogSessionIdNone() {
        // Constant meaning that no log session is attached.
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static RenderEffect createColorFilterEffect(PorterDuffColorFilter porterDuffColorFilter) {
        return RenderEffect.createColorFilterEffect(porterDuffColorFilter);
    }

    public static void reportTrackChangeEvent(PlaybackSession playbackSession, TrackChangeEvent trackChangeEvent) {
        playbackSession.reportTrackChangeEvent(trackChangeEvent);
    }

    public static void reportPlaybackStateEvent(PlaybackSession playbackSession, PlaybackStateEvent playbackStateEvent) {
        playbackSession.reportPlaybackStateEvent(playbackStateEvent);
    }

    public static void setIncludeTextClassification(TextSelection.Request.Builder builder) {
        // Always asks for the classification, which getTextClassification or
        // getSelectionTextClassification then read from the returned selection.
        builder.setIncludeTextClassification(true);
    }

    public static MediaMetricsManager asMediaMetricsManager(Object obj) {
        // Unchecked cast: any other object type throws ClassCastException here, not later.
        return (MediaMetricsManager) obj;
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int i) {
        // Each builder setter writes one field; building the PlaybackMetrics is left to the caller
        // before reportPlaybackMetrics.
        builder.setStreamType(i);
    }

    public static void registerTelephonyCallback(TelephonyManager telephonyManager, Executor executor, DisplayInfoCallback displayInfoCallback) {
        // The callback runs on the given executor until unregisterTelephonyCallback is called with
        // this same callback instance.
        telephonyManager.registerTelephonyCallback(executor, displayInfoCallback);
    }

    public static TextClassification getSelectionTextClassification(TextSelection textSelection) {
        // Makes the same call as getTextClassification.
        return textSelection.getTextClassification();
    }

    public static void setIncludeOtherUidNetworks(NetworkRequest.Builder builder) {
        // Always true, so the request also matches networks used by other UIDs.
        builder.setIncludeOtherUidNetworks(true);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }

    public static String getSocManufacturer() {
        return Build.SOC_MANUFACTURER;
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    public static OutcomeReceiver asOutcomeReceiver(Object obj) {
        // Same unchecked cast pattern as asMediaMetricsManager.
        return (OutcomeReceiver) obj;
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkTransferDurationMillis(j);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static String getSocModel() {
        return Build.SOC_MODEL;
    }

    public static void reportNetworkEvent(PlaybackSession playbackSession, NetworkEvent networkEvent) {
        playbackSession.reportNetworkEvent(networkEvent);
    }

    public static void reportPlaybackMetrics(PlaybackSession playbackSession, PlaybackMetrics playbackMetrics) {
        playbackSession.reportPlaybackMetrics(playbackMetrics);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }

    public static void unregisterTelephonyCallback(TelephonyManager telephonyManager, DisplayInfoCallback displayInfoCallback) {
        telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }

    public static TextClassification getTextClassification(TextSelection textSelection) {
        return textSelection.getTextClassification();
    }

    public static PlaybackSession createPlaybackSession(MediaMetricsManager mediaMetricsManager) {
        // Each call opens a new session; its LogSessionId comes from getSessionId and every report
        // method sends to that session.
        return mediaMetricsManager.createPlaybackSession();
    }

    public static LogSessionId getSessionId(PlaybackSession playbackSession) {
        return playbackSession.getSessionId();
    }

    public static void reportPlaybackErrorEvent(PlaybackSession playbackSession, PlaybackErrorEvent playbackErrorEvent) {
        playbackSession.reportPlaybackErrorEvent(playbackErrorEvent);
    }
}
