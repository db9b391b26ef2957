package com.rentavo.presentation.features.lessonsettings.englishType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back-click callback for the fragment. Every call runs the view model's onBackClick, so nothing
 * here filters out repeated clicks.
 */
public final class EnglishTypeBackClickAction implements Function0<Unit> {
   public final EnglishTypeFragment fragment;

   public EnglishTypeBackClickAction(EnglishTypeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke() {
      // Throws ClassCastException unless the fragment holds an EnglishTypeViewModel.
      EnglishTypeViewModel englishTypeViewModel = (EnglishTypeViewModel) this.fragment.getViewModel();
      englishTypeViewModel.onBackClick();
      return Unit.INSTANCE;
   }
}
