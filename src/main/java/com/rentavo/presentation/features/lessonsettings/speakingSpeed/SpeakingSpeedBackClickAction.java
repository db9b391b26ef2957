package com.rentavo.presentation.features.lessonsettings.speakingSpeed;

import com.rentavo.presentation.ui.core.ViewModelLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.BaseViewModel;

/**
 * Back-click callback for the fragment. Every call launches a new onBackClick coroutine, so
 * nothing here filters out repeated clicks.
 */
public final class SpeakingSpeedBackClickAction implements Function0 {
   public final SpeakingSpeedFragment fragment;

   public SpeakingSpeedBackClickAction(SpeakingSpeedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      SpeakingSpeedFragment fragment = this.fragment;
      BaseViewModel viewModel = fragment.viewModel;
      // Throws ClassCastException unless the fragment holds a SpeakingSpeedViewModel.
      SpeakingSpeedViewModel speakingSpeedViewModel = (SpeakingSpeedViewModel) viewModel;
      // mask 15: the four leading arguments take their defaults
      ViewModelLauncher.launch(speakingSpeedViewModel, null, null, null, null, new SpeakingSpeedViewModel$onBackClick$1(speakingSpeedViewModel, null), 15);
      return Unit.INSTANCE;
   }
}
