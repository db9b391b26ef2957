package com.rentavo.domain.usecase.practice

import com.rentavo.domain.entities.TakeawayType
import unnamed.SavedTakeaway

class GetSavedTakeawaysUseCase(private val infoUseCase: GetPracticeInfoUseCase) {
    // api returns both savedWords and savedTakeaways here, so we can cache and get both
    suspend fun getSavedTakeaways(takeawayType: TakeawayType?): Result<List<SavedTakeaway>> {
        // A null takeawayType keeps all saved takeaways; otherwise only those of that type.
        return infoUseCase.getPracticeInfo(false).map { takeawayList ->
            takeawayList.savedTakeaways.filter { takeawayType == null || it.type == takeawayType }
        }
    }
}
