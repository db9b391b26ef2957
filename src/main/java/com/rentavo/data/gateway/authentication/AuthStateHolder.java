/*
 * Exposes the authentication state and the signed-in user's id as hot StateFlows shared in the
 * supplied scope. The auth-state source is wrapped by a tracking step and shared from an initial
 * Loading value. The user-id flow is derived from that shared state rather than from the source,
 * so both always reflect the same upstream collection. Both flows begin collecting as soon as the
 * constructor runs.
 */
package com.rentavo.data.gateway.authentication;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import unnamed.AuthState;
import unnamed.Loading;

public final class AuthStateHolder {
    public final Provider authRepository;
    public final StateFlow<String> currentUser;
    public final StateFlow<AuthState> authState;

    public AuthStateHolder(CoroutineScope coroutineScope, Provider authRepository) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;

        Flow trackedAuthStates = AuthStateHolderAuthStateTrackingKt.trackingChanges(this, AuthStateHolderAuthStateSourceKt.authStateSource(this));
        Loading initialState = Loading.INSTANCE;
        // Eagerly starts upstream collection immediately and keeps it running while the scope is
        // active, even with no subscribers.
        SharingStarted sharingStrategy = SharingStarted.Companion.getEagerly();
        StateFlow sharedAuthState = FlowKt.stateIn(trackedAuthStates, coroutineScope, sharingStrategy, initialState);
        Flow userIds = AuthStateHolderAuthStateTrackingKt.userIdOf(sharedAuthState);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance(...)");
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        // Seeds the id with FirebaseAuth's current user at construction, or null when no one is
        // signed in, so readers see a real value before the first state arrives.
        this.currentUser = FlowKt.stateIn(userIds, coroutineScope, sharingStrategy, firebaseUser != null ? firebaseUser.getUid() : null);
        this.authState = sharedAuthState;
    }
}
