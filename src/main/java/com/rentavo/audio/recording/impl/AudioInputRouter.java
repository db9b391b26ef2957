/*
 * Picks a preferred audio input device and hands it to a callback, choosing again whenever the
 * system adds or removes devices. start() registers the device callback and makes a first choice,
 * and stop() unregisters it. Each choice scans the current input devices and takes the first
 * Bluetooth SCO source. Failing that, it takes the first BLE headset source, and failing both it
 * reports null.
 */
package com.rentavo.audio.recording.impl;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import unnamed.AudioInputDeviceCandidate;
import unnamed.DeviceTypeNames;
import unnamed.LogHolder;

public final class AudioInputRouter {
   public boolean active;
   public final Function1 callback;
   public final AudioManager audioManager;
   public final AudioDeviceCallback deviceCallback;

   /**
    * The constructor only resolves the audio service and builds the listener. Nothing is
    * registered until start().
    */
   public AudioInputRouter(Context context, Function1 callback) {
      Object systemService = context.getSystemService("audio");
      systemService.getClass();
      AudioManager manager = (AudioManager) systemService;
      context.getClass();
      this.callback = callback;
      this.audioManager = manager;
      // Any added or removed device makes the choice again.
      this.deviceCallback = new AudioDeviceCallback() {
         @Override
         public void onAudioDevicesAdded(AudioDeviceInfo[] devices) {
            updatePreferredInput();
         }

         @Override
         public void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {
            updatePreferredInput();
         }
      };
   }

   /**
    * Runs from start() and from both device callbacks. It caches nothing, so each call reflects
    * only the devices present at that moment. It always invokes the callback, even when the choice
    * is unchanged.
    */
   public final void updatePreferredInput() {
      // Input devices only
      AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
      devices.getClass();
      Iterable<AudioDeviceInfo> deviceList = Arrays.asList(devices);
      ArrayList<AudioInputDeviceCandidate> candidates = new ArrayList<>(devices.length);
      for (AudioDeviceInfo info : deviceList) {
         // isSource() becomes the candidate's input flag, and both searches below require it.
         candidates.add(new AudioInputDeviceCandidate(info, info.getType(), info.isSource()));
      }

      // Prefer a Bluetooth SCO source (type 7), then a BLE headset source (type 26).
      AudioInputDeviceCandidate scoCandidate = null;
      // Only the first match in the array's order is kept. For example, inputs [built-in mic, BLE
      // headset, SCO] yield the SCO device, because this search runs before the BLE one.
      for (AudioInputDeviceCandidate candidate : candidates) {
         if (candidate.isInput && candidate.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            scoCandidate = candidate;
            break;
         }
      }

      AudioDeviceInfo device = null;
      if (scoCandidate == null) {
         AudioInputDeviceCandidate bleCandidate = null;
         for (AudioInputDeviceCandidate candidate : candidates) {
            if (candidate.isInput && candidate.type == AudioDeviceInfo.TYPE_BLE_HEADSET) {
               bleCandidate = candidate;
               break;
            }
         }
         // With neither type present, device stays null. The log then prints none and the callback
         // receives null.
         if (bleCandidate != null) {
            device = bleCandidate.device;
         }
      } else {
         device = scoCandidate.device;
      }

      LogHolder.logger.info("\ud83c\udfa4 Preferred input device updated: type=".concat((device == null ? "none" : DeviceTypeNames.describe(device.getType()))));
      callback.invoke(device);
   }

   /** Follows the input devices and makes the first choice now. */
   public final void start() {
      // With a null handler, the callbacks arrive on the main looper.
      audioManager.registerAudioDeviceCallback(deviceCallback, null);
      updatePreferredInput();
   }

   /**
    * Only unregisters. No final null is sent, so the listener keeps the last device it received.
    */
   public final void stop() {
      audioManager.unregisterAudioDeviceCallback(deviceCallback);
   }
}
