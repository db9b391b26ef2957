package com.rentavo.audio.recording.impl;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import unnamed.ArrayCollections;
import unnamed.AudioDeviceDispatcher;
import unnamed.AudioDeviceFormatter;
import unnamed.AudioInputDeviceCandidate;
import unnamed.CollectionUtils;
import unnamed.LogHolder;

/**
 * Picks a preferred microphone from the current input devices and reports it through the callback.
 */
public final class AudioInputRouter {
   public boolean active;
   public final Function1 callback;
   public final AudioManager audioManager;
   public final AudioDeviceDispatcher deviceCallback;

   public AudioInputRouter(Context context, Function1 callback) {
      Object systemService = context.getSystemService("audio");
      systemService.getClass();
      AudioManager manager = (AudioManager) systemService;
      context.getClass();
      this.callback = callback;
      this.audioManager = manager;
      this.deviceCallback = new AudioDeviceDispatcher(this, (byte) 1);
   }

   /**
    * Only devices that report isSource are candidates. A Bluetooth SCO device beats a BLE headset,
    * and within a type the first one in getDevices order wins.
    */
   public final void updatePreferredInput() {
      // 1 = input devices only
      AudioDeviceInfo[] devices = audioManager.getDevices(1);
      devices.getClass();
      Iterable deviceList = ArrayCollections.asIterable(devices);
      ArrayList<AudioInputDeviceCandidate> candidates =
            new ArrayList<>(CollectionUtils.collectionSizeOrDefault(deviceList, 10));
      for (AudioDeviceInfo info : (Iterable<AudioDeviceInfo>) deviceList) {
         candidates.add(new AudioInputDeviceCandidate(info, info.getType(), info.isSource()));
      }

      // Prefer a Bluetooth SCO source (type 7), then a BLE headset source (type 26).
      AudioInputDeviceCandidate scoCandidate = null;
      for (AudioInputDeviceCandidate candidate : candidates) {
         if (candidate.isInput && candidate.type == 7) {
            scoCandidate = candidate;
            break;
         }
      }

      // Stays null when no SCO or BLE source is present, so the callback then receives null.
      AudioDeviceInfo device = null;
      if (scoCandidate == null) {
         AudioInputDeviceCandidate bleCandidate = null;
         for (AudioInputDeviceCandidate candidate : candidates) {
            if (candidate.isInput && candidate.type == 26) {
               bleCandidate = candidate;
               break;
            }
         }
         if (bleCandidate != null) {
            device = bleCandidate.device;
         }
      } else {
         device = scoCandidate.device;
      }

      LogHolder.logger.info("\ud83c\udfa4 Preferred input device updated: type=".concat(AudioDeviceFormatter.describe(device)));
      // This is called on every update, even when the choice is null or unchanged.
      callback.invoke(device);
   }
}
