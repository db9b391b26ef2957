package com.rentavo.presentation.features.personalization;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import unnamed.CoroutineHelpers;

public final class PersonalizationPreloadAction implements Function0 {
   public final PersonalizationViewModel viewModel;

   public PersonalizationPreloadAction(PersonalizationViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      PersonalizationCompletionCoordinator coordinator = this.viewModel.saveCoordinator;
      // Preload only when nothing is cached yet and no preload is already running
      if (coordinator.cachedSoundEnabled == null) {
         Job pendingJob = coordinator.pendingJob;
         boolean canStart;
         // A finished or cancelled job counts as no job, so a preload that ended without caching a
         // value can start again.
         if (pendingJob == null || !pendingJob.isActive()) {
            canStart = true;
         } else {
            canStart = false;
         }

         if (canStart) {
            // The new job replaces the stored one. Mask 3 leaves the first two launch arguments at
            // their defaults.
            coordinator.pendingJob = CoroutineHelpers.launchCoroutineWithDefaults(coordinator.scope, null, null, new PersonalizationCompletionCoordinator$preload$1(coordinator, null), 3);
         }
      }

      return Unit.INSTANCE;
   }
}
