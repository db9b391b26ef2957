package com.rentavo.presentation.features.chat

import com.rentavo.analytics.impl.AnalyticsImpl
import java.util.Collections

/**
 * Reports the chat's achieved challenges to [analytics], each goal once: [reportedIds] holds the
 * goals already reported (seeded from the goal store when the challenges load).
 */
class ChallengeAnalytics(val analytics: AnalyticsImpl) {
    val reportedIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
}
