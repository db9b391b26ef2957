package com.rentavo.domain.usecase.takeaway;

import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.IsTesterUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.p;

import unnamed.FlowTransform;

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
     * tester use case. Each is mapped by FlowTransform with a different mode byte.
     */
    public final p observe() {
        return new p(new FlowTransform(this.dataManager.observeDataTyped(), (byte) 2), new FlowTransform(this.resetEnabledUseCase.dataManager.observeDataTyped(), (byte) 3), new IsLessonResetEnabledUseCase$observe$2(3, null));
    }
}
