/*
 * Click handler that starts a coroutine in the given scope and hands it the callback, the lazy
 * list state and the items state.
 */
package com.rentavo.presentation.ui.screens.main.league;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.CoroutineScope2;
import unnamed.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LeagueUsersLaunchAction implements Function0 {
    public final CoroutineScope2 scope;
    public final Function1 callback;
    public final androidx.compose.foundation.lazy.b listState;
    public final MutableState items;

    public LeagueUsersLaunchAction(CoroutineScope2 coroutineScope2, Function1 function1, androidx.compose.foundation.lazy.b lazyListState, MutableState mutableState) {
        this.scope = coroutineScope2;
        this.callback = function1;
        this.listState = lazyListState;
        this.items = mutableState;
    }

    @Override
    public final Object invoke() {
        // The coroutine uses an empty context and default start, so it is dispatched at once.
        // invoke returns without waiting for it to finish.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LeaguesUserViewKt$LeagueUsersView$2$1$1(this.callback, this.listState, this.items, null));
        return Unit.INSTANCE;
    }
}
