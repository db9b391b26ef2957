package kotlinx.coroutines.flow.internal

import unnamed.FlowCollector

// Suspend block that collects into the given collector through the operator.
private class CollectWithContextUndispatchedLambda(private val channelFlowOperator: c) {

    /**
     * Forwards collection to k on the held operator, adding nothing else.
     */
    public suspend operator fun invoke(collector: FlowCollector<Any?>) { channelFlowOperator.k(collector) }
}
