/*
 * Emits the localized generic "tap to try again" error string into errorFlow.
 */
package com.rentavo.data.gateway

import com.rentavo.R

internal suspend fun ChatRepositoryImpl.emitMessagesErrorText() {
    this.errorFlow.emit(this.context.getString(R.string.something_went_wrong_bm_tap_to_try_again))
}
