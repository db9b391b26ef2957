package com.rentavo.presentation.features.lessonsettings.speakingSpeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back-click callback for the fragment. Every call runs the view model's onBackClick, which keeps
 * one back action at a time.
 */
public final class SpeakingSpeedBackClickAction implements Function0<Unit> {
   public final SpeakingSpeedFragment fragment;

   public SpeakingSpeedBackClickAction(SpeakingSpeedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke() {
      // Throws ClassCastException unless the fragment holds a SpeakingSpeedViewModel.
      SpeakingSpeedViewModel speakingSpeedViewModel = (SpeakingSpeedViewModel) this.fragment.getViewModel();
      speakingSpeedViewModel.onBackClick();
      return Unit.INSTANCE;
   }
}
