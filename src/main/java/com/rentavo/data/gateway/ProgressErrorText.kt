/*
 * Emits the same localized generic retry error string into errorFlow as the messages variant.
 */
package com.rentavo.data.gateway

import com.rentavo.R

internal suspend fun ChatRepositoryImpl.emitProgressErrorText() {
    this.errorFlow.emit(this.context.getString(R.string.something_went_wrong_bm_tap_to_try_again))
}
