/*
 * Click handler that asks the league view model to join the current league, identified by that
 * league's id, and routes failures to the view model's showError.
 */
package com.rentavo.presentation.ui.screens.main.league;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.LayoutMarker;
import unnamed.LeagueInfo;
import unnamed.StudentLeagueInfoUi;
import unnamed.ViewModelContract;

import com.rentavo.presentation.ui.core.BaseViewModel;

public final class JoinLeagueClickAction implements Function0 {
    public final LeagueFragment fragment;
    public final StudentLeagueInfoUi state;

    public JoinLeagueClickAction(LeagueFragment leagueFragment, StudentLeagueInfoUi studentLeagueInfoUi) {
        this.fragment = leagueFragment;
        this.state = studentLeagueInfoUi;
    }

    @Override
    public final Object invoke() {
        LeagueFragment leagueFragment = this.fragment;
        ViewModelContract viewModel = leagueFragment.viewModel;
        viewModel.getClass();
        // The fragment's view model must be a LeagueViewModelImpl, because the cast below throws
        // ClassCastException for any other type.
        LayoutMarker layoutMarker = (LayoutMarker) viewModel;
        LeagueInfo leagueInfo = this.state.currentLeagueInfo;
        String str = leagueInfo != null ? leagueInfo.id : null;
        // When there is no current league or its id is null, an empty id is sent to the join block
        // rather than null.
        if (str == null) {
            str = "";
        }
        LeagueViewModelImpl leagueViewModelImpl = (LeagueViewModelImpl) layoutMarker;
        // Function reference to showError(Throwable, boolean), used as the launch's error handler.
        LeagueViewModel$Impl$onJoinLeagueClick$1 showErrorReference = new LeagueViewModel$Impl$onJoinLeagueClick$1(2, leagueViewModelImpl, LeagueViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4);
        // Runs the $2 block and the $3 join block with the id, and routes any error to showError.
        // Mask 12 leaves the two null arguments at their defaults.
        BaseViewModel.launch(leagueViewModelImpl, showErrorReference, new LeagueViewModel$Impl$onJoinLeagueClick$2(leagueViewModelImpl, null), null, null, new LeagueViewModel$Impl$onJoinLeagueClick$3(leagueViewModelImpl, str, null), 12);
        return Unit.INSTANCE;
    }
}
