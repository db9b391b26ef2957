/*
 * Builds a flow for a language code from a TrialPlansStore bound as the reference receiver. The
 * store's app data store is observed, wrapped in a collecting transform, then in a store transform
 * holding the store and code. The chain is returned set to run on the IO dispatcher.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.FlowCollectTransform
import unnamed.FlowOperator
import unnamed.IoDispatcher2
import unnamed.StoreFlowTransform
import unnamed.TrialPlansStore

internal class TrialPlansFlowFunction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<String, Any?> {
    override fun invoke(languageCode: String): Any? {
        // Any receiver that is not a TrialPlansStore fails here with ClassCastException.
        val store = this.receiver as TrialPlansStore
        val dataStore = store.appDataStore
        val source = FlowCollectTransform(dataStore.observeData(), dataStore, 0.toByte())
        val transform = StoreFlowTransform(source, store, languageCode, 3.toByte())
        // The resulting flow runs on the IO dispatcher
        return FlowOperator.runOn(transform, IoDispatcher2.io)
    }
}
