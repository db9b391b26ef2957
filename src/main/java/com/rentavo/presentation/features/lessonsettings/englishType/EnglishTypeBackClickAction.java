package com.rentavo.presentation.features.lessonsettings.englishType;

import com.rentavo.presentation.ui.core.ViewModelLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.BaseViewModel;

/**
 * Back-click callback for the fragment. Every call launches a new onBackClick coroutine, so
 * nothing here filters out repeated clicks.
 */
public final class EnglishTypeBackClickAction implements Function0 {
   public final EnglishTypeFragment fragment;

   public EnglishTypeBackClickAction(EnglishTypeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      EnglishTypeFragment fragment = this.fragment;
      BaseViewModel viewModel = fragment.viewModel;
      // Throws ClassCastException unless the fragment holds an EnglishTypeViewModel.
      EnglishTypeViewModel englishTypeViewModel = (EnglishTypeViewModel) viewModel;
      // mask 15: the four leading arguments take their defaults
      ViewModelLauncher.launch(englishTypeViewModel, null, null, null, null, new EnglishTypeViewModel$onBackClick$1(englishTypeViewModel, null), 15);
      return Unit.INSTANCE;
   }
}
