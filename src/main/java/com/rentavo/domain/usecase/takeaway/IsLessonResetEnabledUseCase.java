package com.rentavo.domain.usecase.takeaway;

import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.IsTesterUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class IsLessonResetEnabledUseCase {
    public final AppDataStore dataManager;
    public final IsTesterUseCase resetEnabledUseCase;

    public IsLessonResetEnabledUseCase(AppDataStore dataManager, IsTesterUseCase resetEnabledUseCase) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(resetEnabledUseCase, "resetEnabledUseCase");
        this.dataManager = dataManager;
        this.resetEnabledUseCase = resetEnabledUseCase;
    }

    /**
     * Built from two observed data streams: this use case's store and the dataManager of the
     * tester use case, each mapped to its flag (LessonResetFlagCombiner).
     */
    public final Flow<Boolean> observe() {
        return LessonResetFlagCombinerKt.observeLessonResetEnabled(this.dataManager, this.resetEnabledUseCase.getDataManager());
    }
}
