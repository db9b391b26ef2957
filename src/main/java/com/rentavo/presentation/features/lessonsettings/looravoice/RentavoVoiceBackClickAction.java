package com.rentavo.presentation.features.lessonsettings.looravoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back-click callback for the fragment. Every call runs the view model's onBackClick, so nothing
 * here filters out repeated clicks.
 */
public final class RentavoVoiceBackClickAction implements Function0<Unit> {
   public final RentavoVoiceFragment fragment;

   public RentavoVoiceBackClickAction(RentavoVoiceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke() {
      // Throws ClassCastException unless the fragment holds a RentavoVoiceViewModel.
      RentavoVoiceViewModel rentavoVoiceViewModel = (RentavoVoiceViewModel) this.fragment.getViewModel();
      rentavoVoiceViewModel.onBackClick();
      return Unit.INSTANCE;
   }
}
