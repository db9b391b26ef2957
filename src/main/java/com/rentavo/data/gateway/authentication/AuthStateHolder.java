package com.rentavo.data.gateway.authentication;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzaf;
import com.rentavo.utils.coroutines.CoroutineFlowUtils;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CoroutineContextProvider;
import unnamed.FlowMapper;
import unnamed.FlowOperators;
import unnamed.FlowSharingConfig;
import unnamed.FlowWrapper;
import unnamed.Function2Flow;
import unnamed.Provider2;
import unnamed.SharingStartMode;
import unnamed.SharingStrategy;
import unnamed.TransformedFlow;

/**
 * Holds two flows shared in the given scope: authState, and currentUser derived from it.
 */
public final class AuthStateHolder {
    public final Provider2 authRepository;
    public final FlowWrapper currentUser;
    public final FlowWrapper authState;

    public AuthStateHolder(CoroutineContextProvider coroutineScope, Provider2 authRepository) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;

        TransformedFlow firebaseUserWithProvider = CoroutineFlowUtils.transformFlow(FlowOperators.wrap(Function2Flow.create(new AuthStateHolder$authState$1(this, null))), new AuthStateHolder$authState$2(this, null));
        SharingStartMode initialState = SharingStartMode.INSTANCE;
        SharingStrategy sharingStrategy = FlowSharingConfig.DEFAULT;
        FlowWrapper flowWrapperH = kotlinx.coroutines.flow.d.h(firebaseUserWithProvider, coroutineScope, sharingStrategy, initialState);
        // currentUser maps the already shared authState flow, so the upstream auth flow is not
        // collected a second time.
        FlowMapper flowMapper = new FlowMapper(flowWrapperH, (byte) 0);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance(...)");
        FirebaseUser firebaseUser = firebaseAuth.f;
        // The initial value comes from the user FirebaseAuth has signed in at construction time,
        // or null. Collectors get a value before the first emission.
        this.currentUser = kotlinx.coroutines.flow.d.h(flowMapper, coroutineScope, sharingStrategy, firebaseUser != null ? ((zzaf) firebaseUser).b.a : null);
        this.authState = flowWrapperH;
    }
}
