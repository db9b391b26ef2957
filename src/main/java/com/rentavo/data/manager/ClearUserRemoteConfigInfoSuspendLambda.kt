/*
 * Clears stored data through DataStore as a two-step suspendable object: the first invokeSuspend
 * call starts edit on the given store with a ClearUserRemoteConfigInfoEditLambda as the transform,
 * and the second call, reached only when edit resumes this object, checks the outcome and ends
 * with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ClearUserRemoteConfigInfoSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), (DataStore<Preferences>, Continuation<Unit>) -> Any? {
    var label = false
    var store: Any? = null

    /**
     * Each call to create builds a fresh instance with arity 2 and puts the given scope, the
     * DataStore, into store, so invoke never runs on state left over from an earlier call.
     */
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> =
        ClearUserRemoteConfigInfoSuspendLambda(2, completion as Continuation<Any?>).let { lambda ->
            lambda.store = scope
            lambda
        }
    override fun invoke(scope: DataStore<Preferences>, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as ClearUserRemoteConfigInfoSuspendLambda).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val store = this.store as DataStore<Preferences>?
        if (label) {
            // On resumption, a failure from edit is rethrown here and reaches this lambda's
            // completion.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val transform = ClearUserRemoteConfigInfoEditLambda(2, null)
            this.store = null
            // Set before edit is called because edit may resume this object later, and that call
            // must take the branch above rather than start a second edit.
            label = true
            // The suspending edit is called directly with this lambda as its continuation.
            @Suppress("UNCHECKED_CAST")
            val editPreferences =
                DataStore<Preferences>::edit as (DataStore<Preferences>?, Any?, Continuation<Any?>) -> Any?
            if (editPreferences(store, transform, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
