package com.rentavo.presentation.features.personalization;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

public final class PersonalizationPreloadAction implements Function0<Unit> {
   public final PersonalizationViewModel viewModel;

   public PersonalizationPreloadAction(PersonalizationViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke() {
      PersonalizationCompletionCoordinator coordinator = this.viewModel.saveCoordinator;
      // Preload only when nothing is cached yet and no preload is already running
      if (coordinator.cachedSoundEnabled == null) {
         Job pendingJob = coordinator.getSaveJob();
         boolean canStart;
         // A finished or cancelled job counts as no job, so a preload that ended without caching a
         // value can start again.
         if (pendingJob == null || !pendingJob.isActive()) {
            canStart = true;
         } else {
            canStart = false;
         }

         if (canStart) {
            // The new job replaces the stored one.
            coordinator.preload();
         }
      }

      return Unit.INSTANCE;
   }
}
