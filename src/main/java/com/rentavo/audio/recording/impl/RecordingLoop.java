/*
 * Records one take for an AacAudioRecorder on its own thread, working through the recorder's
 * fields. It first prepares the encoder and resets the end-of-speech detector and the silence
 * trimmer. Then, on each pass while the recording flag is set, it reads samples, converts them to
 * bytes, asks the VAD, lets the trimmer choose whether the encoded frame is written or buffered,
 * and reports level, stats and end of speech. Once the flag clears, buffered frames are flushed
 * and an empty final input is fed. In every case the recorder is then stopped and released,
 * diagnostics go to its session field, and the deferred completes, exceptionally on failure.
 */
package com.rentavo.audio.recording.impl;

import android.media.AudioDeviceInfo;
import android.media.AudioRecord;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

import unnamed.AudioSession;
import unnamed.AudioStats;
import unnamed.LogHolder;
import unnamed.Logger;
import unnamed.AudioLevels;
import unnamed.DeviceTypeNames;
import unnamed.RecordingDiagnostics;

/**
 * The recording thread of an {@link AacAudioRecorder}: reads the microphone, runs the VAD, the
 * leading-silence trimmer and the end-of-speech detector on each read, and feeds the encoder until
 * the recording stops; then finalises and completes the recorder's job.
 */
public final class RecordingLoop implements Runnable {
    private final AacAudioRecorder target;
    private final CompletableDeferred<Unit> argument;

    public RecordingLoop(AacAudioRecorder target, CompletableDeferred<Unit> argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        AacAudioRecorder aacAudioRecorder = (AacAudioRecorder) this.target;
        CompletableDeferred<Unit> completion = this.argument;
        // One array is reused for every read of the take.
        short[] samples = new short[aacAudioRecorder.audioSession.bufferSize];
        Exception failure = null;
        try {
            aacAudioRecorder.prepareEncoder();
            aacAudioRecorder.endOfSpeechDetector.reset();
            aacAudioRecorder.silenceTrimmer.reset();
            // -1 means speech has not been found yet. It becomes the count of pending frames when
            // the trimmer first reports speech.
            aacAudioRecorder.leadingSilenceFrames = -1;
            while (aacAudioRecorder.recording) {
                AudioSession audioSession = aacAudioRecorder.audioSession;
                int read = audioSession.recorder.read(samples, 0, audioSession.bufferSize);
                // A read of zero or less produces no bytes and no stats frame, and the
                // loop just tries again. Failures count toward checkFallback only when the
                // preferred device type is Bluetooth SCO or a BLE headset.
                if (read <= 0) {
                    LogHolder.logger.warn("🎤 AudioRecord read returned " + read);
                    // minSize counts every failed read in the stats, even when no fallback check
                    // follows.
                    aacAudioRecorder.stats.minSize++;
                    Integer preferredType = aacAudioRecorder.audioSession.getPreferredDeviceType();
                    if (preferredType != null && (preferredType.intValue() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || preferredType.intValue() == AudioDeviceInfo.TYPE_BLE_HEADSET)) {
                        aacAudioRecorder.readFailures++;
                        aacAudioRecorder.checkFallback();
                    }
                    continue;
                }
                // A good read clears the failure count, so checkFallback only ever sees failed
                // reads that came in a row.
                if (aacAudioRecorder.readFailures > 0) {
                    aacAudioRecorder.readFailures = 0;
                }
                Object routedType;
                try {
                    AudioDeviceInfo routedDevice = aacAudioRecorder.audioSession.recorder.getRoutedDevice();
                    routedType = routedDevice != null ? Integer.valueOf(routedDevice.getType()) : null;
                } catch (Throwable th) {
                    // A failed routing query is treated like no routed device.
                    routedType = null;
                }
                // deviceId keeps the first type seen and deviceType keeps the latest one.
                Integer routedTypeValue = (Integer) routedType;
                if (routedTypeValue != null) {
                    if (aacAudioRecorder.deviceId == null) {
                        aacAudioRecorder.deviceId = routedTypeValue;
                    }
                    aacAudioRecorder.deviceType = routedTypeValue;
                }
                // Each 16-bit sample becomes two bytes, low byte first. A sample of -2 gives 0xFE,
                // then 0xFF.
                int byteCount = read * 2;
                // 16-bit samples as little-endian bytes
                byte[] bytes = new byte[byteCount];
                for (int index = 0; index < read; index++) {
                    short sample = samples[index];
                    int offset = index * 2;
                    bytes[offset] = (byte) (sample & 255);
                    bytes[offset + 1] = (byte) ((sample >> 8) & 255);
                }
                boolean isSpeech = aacAudioRecorder.vad.detectSpeech(samples);
                // The trimmer's speech flag is read before and after nextAction so that the frame
                // where speech starts is caught only once. Its index is the number of frames
                // pending then, so 7 pending frames log index 7.
                boolean speechStarted = aacAudioRecorder.silenceTrimmer.hasSpeechStarted();
                FrameAction action = aacAudioRecorder.silenceTrimmer.nextAction(isSpeech);
                if (!speechStarted && aacAudioRecorder.silenceTrimmer.hasSpeechStarted()) {
                    int speechIndex = aacAudioRecorder.leadingSilenceFrames = aacAudioRecorder.pendingFrames.size();
                    Logger logger = LogHolder.logger;
                    logger.info("🎤 AAC: Speech detected at encoded frame index " + speechIndex);
                }
                // Buffered frames are flushed here, so they reach the encoder ahead of the current
                // frame.
                if (aacAudioRecorder.silenceTrimmer.shouldFlushPending()) {
                    aacAudioRecorder.flushBufferedFrames(false);
                }
                aacAudioRecorder.feedEncoder(bytes, false, action == FrameAction.WRITE);
                aacAudioRecorder.sampleCount += (long) read;
                int level = AudioLevels.computeLevel(bytes, byteCount);
                aacAudioRecorder.onBufferReady.invoke(level);
                aacAudioRecorder.stats.record(samples, read, level, isSpeech);
                // onReady runs on every pass where the detector reports end of speech. The loop
                // itself keeps going until the recording flag is cleared.
                if (aacAudioRecorder.endOfSpeechDetector.isEndOfSpeech(level, isSpeech)) {
                    LogHolder.logger.info("🎤 End of speech detected");
                    aacAudioRecorder.onReady.invoke();
                }
            }
            // Frames still buffered when recording stops are flushed with true. Then an empty
            // input with its second flag set to true is the last thing fed to the encoder.
            if (!aacAudioRecorder.pendingFrames.isEmpty()) {
                aacAudioRecorder.flushBufferedFrames(true);
            }
            aacAudioRecorder.feedEncoder(new byte[0], true, true);
        } catch (Exception e) {
            failure = e;
            LogHolder.logger.error(e, "🎤 Recording(aac) failed");
        } finally {
            // stopAndRelease runs even after a failure. A release error is added as suppressed to
            // the recording's failure, or becomes the failure itself when recording succeeded.
            Throwable releaseError = aacAudioRecorder.stopAndRelease();
            if (failure != null) {
                if (releaseError != null) {
                    failure.addSuppressed(releaseError);
                }
                releaseError = failure;
            }
            int droppedFrames = aacAudioRecorder.stats.extraCount;
            if (droppedFrames > 0) {
                LogHolder.logger.warn("🎤 Dropped %d encoder input frames during recording", droppedFrames);
            }
            RecordingDiagnostics diagnostics;
            try {
                AudioStats stats = aacAudioRecorder.stats;
                int sampleRate = aacAudioRecorder.audioSession.sampleRate;
                // Duration comes from the samples read: 48000 samples at 16000 Hz give 3000 ms. A
                // zero sample rate gives 0 rather than a division by zero.
                long durationMs = sampleRate > 0 ? aacAudioRecorder.sampleCount * 1000L / sampleRate : 0L;
                int muxedFrames = aacAudioRecorder.muxedFrames;
                Integer deviceId = aacAudioRecorder.deviceId;
                // Each device is described by its type name, or as unknown when no routed device
                // was ever seen.
                String firstDevice = deviceId != null ? DeviceTypeNames.describe(deviceId) : "unknown";
                Integer deviceType = aacAudioRecorder.deviceType;
                String lastDevice = deviceType != null ? DeviceTypeNames.describe(deviceType) : "unknown";
                int recordingState = aacAudioRecorder.recordingState;
                // RECORDSTATE_STOPPED and RECORDSTATE_RECORDING are reported as stopped and
                // recording. Any other value is reported as unknown.
                diagnostics = stats.build(durationMs, muxedFrames, firstDevice, lastDevice,
                        recordingState != AudioRecord.RECORDSTATE_STOPPED ? recordingState != AudioRecord.RECORDSTATE_RECORDING ? "unknown" : "recording" : "stopped",
                        aacAudioRecorder.fallbackApplied);
            } catch (Throwable th) {
                diagnostics = null;
            }
            // If building diagnostics fails, the session becomes null. The completion
            // result does not depend on it.
            aacAudioRecorder.session = diagnostics;
            if (releaseError == null) {
                completion.complete(Unit.INSTANCE);
            } else {
                // Callers waiting on the deferred get the recording error here, or the release
                // error when recording itself succeeded.
                completion.completeExceptionally(releaseError);
            }
            LogHolder.logger.info("🎤 Recording(aac) completed!");
        }
    }
}
