/*
 * Loads the app status info from the view model's user gateway when invoked.
 */
package com.rentavo.presentation.ui.screens

import appstatus.AppStatusInfo

class HandleIntentSessionLoader(
    private val viewModel: MainViewModelImpl,
) : suspend () -> AppStatusInfo {

    override suspend fun invoke(): AppStatusInfo = viewModel.userGateway.getAppStatusInfo()

}
