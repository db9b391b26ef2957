package com.rentavo.domain.usecase.takeaway;

import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.IsTesterUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class IsLessonResetEnabledUseCase {
    public final AppDataStore dataManager;
    public final IsTesterUseCase isTesterUseCase;

    public IsLessonResetEnabledUseCase(AppDataStore dataManager, IsTesterUseCase isTesterUseCase) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(isTesterUseCase, "isTesterUseCase");
        this.dataManager = dataManager;
        this.isTesterUseCase = isTesterUseCase;
    }

    /**
     * Built from two observed data streams: this use case's store and the dataManager of the
     * tester use case, each mapped to its flag (LessonResetFlagCombiner).
     */
    public final Flow<Boolean> observe() {
        return LessonResetFlagCombinerKt.observeLessonResetEnabled(this.dataManager, this.isTesterUseCase.getDataManager());
    }
}
