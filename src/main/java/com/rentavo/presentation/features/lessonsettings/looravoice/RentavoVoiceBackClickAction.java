package com.rentavo.presentation.features.lessonsettings.looravoice;

import com.rentavo.presentation.ui.core.ViewModelLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.BaseViewModel;

/**
 * Back-click callback for the fragment. Every call launches a new onBackClick coroutine, so
 * nothing here filters out repeated clicks.
 */
public final class RentavoVoiceBackClickAction implements Function0 {
   public final RentavoVoiceFragment fragment;

   public RentavoVoiceBackClickAction(RentavoVoiceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      RentavoVoiceFragment fragment = this.fragment;
      BaseViewModel viewModel = fragment.viewModel;
      // Throws ClassCastException unless the fragment holds a RentavoVoiceViewModel.
      RentavoVoiceViewModel rentavoVoiceViewModel = (RentavoVoiceViewModel) viewModel;
      // mask 15: the four leading arguments take their defaults
      ViewModelLauncher.launch(rentavoVoiceViewModel, null, null, null, null, new RentavoVoiceViewModel$onBackClick$1(rentavoVoiceViewModel, null), 15);
      return Unit.INSTANCE;
   }
}
