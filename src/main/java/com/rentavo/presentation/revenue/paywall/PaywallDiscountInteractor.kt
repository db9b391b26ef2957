/*
 * Decides whether the entry and dismiss discount popups may be shown, records the user's answers
 * to them, and turns the stored state into an OfferedDiscount for the paywall. Most handlers read
 * the remote user configuration from AppDataStore, falling back to UserConfiguration.Default, then
 * read the PaywallDiscountLocalState and write back a copy with only the changed fields. That
 * stored state is what links the calls. onPaywallAchieved and onCloseOrBack gate the entry and
 * dismiss popups. The accept and dismiss handlers then set accept windows, shown flags and the
 * one-time decline, and the resolve methods read those fields back through toPaywallDiscount.
 */
package com.rentavo.presentation.revenue.paywall

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.DismissersDiscountType
import com.rentavo.domain.usecase.PaywallDiscountSource
import com.rentavo.presentation.revenue.ActiveEntitlementSource
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import unnamed.TimeProvider as Clock
import unnamed.EntitlementStatus
import unnamed.EntitlementSource as EntitlementsSource
import unnamed.LogHolder
import unnamed.OfferedDiscount
import unnamed.PaywallDiscountLocalState
import unnamed.PopupOffered
import unnamed.PopupSkipped
import unnamed.UserConfiguration
import unnamed.isDismissOffering
import unnamed.isEntryOffering
import unnamed.resolveDismissDiscount

/**
 * Only the two secondary constructors reach this one, so entitlements holds whichever of the two
 * types the caller passed. hasActiveEntitlement reads it as an ActiveEntitlementSource, and
 * resolveEffectivePaywallDiscount reads it as an EntitlementStatus.
 */
class PaywallDiscountInteractor private constructor(
    private val dataManager: AppDataStore,
    private val clock: Clock,
    // Either an EntitlementsSource or an EntitlementStatus, depending on the constructor used.
    private val entitlements: Any,
) {
    constructor(
        dataManager: AppDataStore,
        clock: Clock,
        entitlements: EntitlementsSource,
    ) : this(dataManager, clock, entitlements as Any)

    constructor(
        dataManager: AppDataStore,
        clock: Clock,
        entitlementStatus: EntitlementStatus,
    ) : this(dataManager, clock, entitlementStatus as Any)

    /**
     * Queries the entitlement source on every call. A failed lookup is logged and counts as no
     * active entitlement, so the popup checks that follow still run after an error.
     */
    private suspend fun hasActiveEntitlement(): Boolean =
        (entitlements as ActiveEntitlementSource).get()
            .onFailure { LogHolder.e(it, "[paywall-discount] entitlement check failed") }
            .getOrNull() != null

    /**
     * Persists the end of the entry-discount accept window (at least one second from now).
     */
    suspend fun onAcceptEntryDiscountOfferFromPopup() {
        val user = dataManager.getUserRemoteConfigInfo() ?: UserConfiguration.Default
        if (!user.isEntryOffering) {
            LogHolder.i("[paywall-discount] entry popup interaction ignored: no entry-discount offering")
            return
        }
        val local = dataManager.getPaywallDiscountLocalState()
        val discount = user.discountedPaywall
        val now = clock.currentTimeMillis()
        // The configured expiration is raised to at least one second before conversion. A zero
        // expiration gives 1,000 ms; 30 minutes gives 1,800,000 ms, so with now = 5,000 the window
        // ends at 1,805,000.
        val windowMillis = discount.expiration.coerceAtLeast(1.seconds).inWholeMilliseconds
        val acceptedWindowEnds = now + windowMillis
        // Only the entry accept-window end changes, and every other stored field is carried over
        // by copy. Each call restarts the window from the current time, replacing any earlier end.
        val updated = local.copy(
            discountedPaywallAcceptedOfferWindowEndsAtEpochMillis = acceptedWindowEnds,
        )
        dataManager.updatePaywallDiscountLocalState(updated)
        LogHolder.i(
            "[paywall-discount] entry popup interaction persisted: acceptedWindowEndsAtEpochMs=%s",
            updated.discountedPaywallAcceptedOfferWindowEndsAtEpochMillis,
        )
    }

    /**
     * Persists the accepted dismiss-discount offer; a one-time offer gets an accept window
     * of at least one second from now.
     */
    suspend fun onAcceptOfferFromPopup() {
        val user = dataManager.getUserRemoteConfigInfo() ?: UserConfiguration.Default
        if (!user.isDismissOffering) {
            LogHolder.i("[paywall-discount] popup interaction ignored: no dismiss-discount offering")
            return
        }
        val local = dataManager.getPaywallDiscountLocalState()
        val discount = user.dismissersDiscount
        val now = clock.currentTimeMillis()
        val windowMillis = discount.expiration.coerceAtLeast(1.seconds).inWholeMilliseconds
        // LIMITED_TIME writes the state back unchanged, because toPaywallDiscount takes its
        // deadline from the window set in onCloseOrBack. ONETIME starts its own accept window: 10
        // minutes accepted at now = 0 ends at 600,000.
        val updated = when (discount.discountType) {
            DismissersDiscountType.LIMITED_TIME -> local.copy()
            DismissersDiscountType.ONETIME -> local.copy(
                acceptedOfferWindowEndsAtEpochMillis = now + windowMillis,
            )
        }
        dataManager.updatePaywallDiscountLocalState(updated)
        LogHolder.i(
            "[paywall-discount] popup interaction persisted: type=%s, acceptedWindowEndsAtEpochMs=%s",
            discount.discountType,
            updated.acceptedOfferWindowEndsAtEpochMillis,
        )
    }

    /** The entry offer is dismissed: it is not offered to this account again. */
    suspend fun dismissEntryDiscountOffer() {
        val local = dataManager.getPaywallDiscountLocalState()
        dataManager.updatePaywallDiscountLocalState(local.copy(hasShownDiscountedPaywallPopup = true))
        LogHolder.i("[paywall-discount] entry popup dismissed")
    }

    /** The dismiss offer is dismissed: it is not offered again, and a one-time offer is declined for good. */
    suspend fun dismissPopupDiscountOffer() {
        // Unlike the accept handlers, this one does not check isDismissOffering, so it marks the
        // dismiss popup as shown whatever the config says.
        val user = dataManager.getUserRemoteConfigInfo() ?: UserConfiguration.Default
        val local = dataManager.getPaywallDiscountLocalState()
        // The OR below keeps an earlier decline. Dismissing a LIMITED_TIME offer never clears it,
        // and dismissing a ONETIME offer sets it.
        val declined = user.dismissersDiscount.discountType == DismissersDiscountType.ONETIME
        dataManager.updatePaywallDiscountLocalState(
            local.copy(
                hasShownDismissDiscountPopup = true,
                oneTimeOfferPermanentlyDeclined = local.oneTimeOfferPermanentlyDeclined || declined,
            ),
        )
        LogHolder.i("[paywall-discount] popup dismissed: type=%s", user.dismissersDiscount.discountType)
    }

    suspend fun onCloseOrBack(): PaywallDiscountEvent {
        // Entitlement is checked before the config or stored state are read, so users with an
        // active entitlement never reach the checks below.
        if (hasActiveEntitlement()) {
            LogHolder.i("[paywall-discount] popup skipped: active entitlement")
            return PopupSkipped
        }
        val user = dataManager.getUserRemoteConfigInfo() ?: UserConfiguration.Default
        var local = dataManager.getPaywallDiscountLocalState()
        val discount = user.dismissersDiscount

        if (!user.isDismissOffering) {
            LogHolder.i("[paywall-discount] popup skipped: no dismiss-discount offering for user")
            return PopupSkipped
        }
        // Each check returns PopupSkipped on its own. hasShownDismissDiscountPopup is set only by
        // dismissPopupDiscountOffer, so a popup that was offered but never dismissed can be
        // offered again.
        if (local.hasShownDismissDiscountPopup) {
            LogHolder.i("[paywall-discount] popup skipped: already shown to this account")
            return PopupSkipped
        }
        if (discount.discountType == DismissersDiscountType.ONETIME &&
            local.oneTimeOfferPermanentlyDeclined) {
            LogHolder.i("[paywall-discount] popup skipped: ONETIME permanently declined")
            return PopupSkipped
        }

        val now = clock.currentTimeMillis()
        // Unlike the accept handlers, the expiration is not raised to one second here, so a zero
        // expiration gives a window that ends at now.
        val windowMillis = discount.expiration.inWholeMilliseconds

        when (discount.discountType) {
            DismissersDiscountType.LIMITED_TIME -> {
                // An existing window end is kept, so repeated offers do not extend it. With a
                // 10-minute expiration, a first offer at now = 0 stores 600,000, and a second
                // offer at 300,000 keeps 600,000.
                val windowEnds = local.discountWindowEndsAtEpochMillis ?: (now + windowMillis)
                local = local.copy(discountWindowEndsAtEpochMillis = windowEnds)
            }
            DismissersDiscountType.ONETIME -> {
                // The stored state stays as it is.
            }
        }

        // The state is written even for ONETIME, where local is unchanged.
        dataManager.updatePaywallDiscountLocalState(local)
        LogHolder.i(
            "[paywall-discount] popup offered: type=%s, windowEndsAtEpochMs=%s",
            discount.discountType,
            local.discountWindowEndsAtEpochMillis,
        )

        return PopupOffered
    }

    /**
     * Uses the same gate order as onCloseOrBack but writes nothing. The entry shown flag is set
     * only by dismissEntryDiscountOffer.
     */
    suspend fun onPaywallAchieved(): PaywallDiscountEvent {
        if (hasActiveEntitlement()) {
            LogHolder.i("[paywall-discount] entry popup skipped: active entitlement")
            return PopupSkipped
        }

        val user = dataManager.getUserRemoteConfigInfo() ?: UserConfiguration.Default
        val local = dataManager.getPaywallDiscountLocalState()

        if (!user.isEntryOffering) {
            LogHolder.i("[paywall-discount] entry popup skipped: no entry-discount offering for user")
            return PopupSkipped
        }
        if (local.hasShownDiscountedPaywallPopup) {
            LogHolder.i("[paywall-discount] entry popup skipped: already shown to this account")
            return PopupSkipped
        }

        LogHolder.i("[paywall-discount] entry popup offered")
        return PopupOffered
    }

    suspend fun resolveDismissDiscountOffer(): OfferedDiscount {
        // A missing config yields OfferedDiscount.EMPTY here, while the event handlers fall back
        // to UserConfiguration.Default.
        val user = dataManager.getUserRemoteConfigInfo() ?: return OfferedDiscount.EMPTY
        // Only isDismissOffering gates this, not the shown or declined flags, so a dismissed offer
        // still resolves to its stored deadline.
        if (!user.isDismissOffering) {
            return OfferedDiscount.EMPTY
        }
        val local = dataManager.getPaywallDiscountLocalState()
        return toPaywallDiscount(user, local, PaywallDiscountSource.DISMISS)
    }

    /**
     * Mirrors the dismiss resolver for the entry offer, returning EMPTY the same way when the
     * config is missing or the entry offering is off.
     */
    suspend fun resolveEntryDiscountOffer(): OfferedDiscount {
        val user = dataManager.getUserRemoteConfigInfo() ?: return OfferedDiscount.EMPTY
        if (!user.isEntryOffering) {
            return OfferedDiscount.EMPTY
        }
        val local = dataManager.getPaywallDiscountLocalState()
        return toPaywallDiscount(user, local, PaywallDiscountSource.ENTRY)
    }

    suspend fun resolveEffectivePaywallDiscount(): OfferedDiscount {
        val user = dataManager.getUserRemoteConfigInfo() ?: return OfferedDiscount.EMPTY
        val local = dataManager.getPaywallDiscountLocalState()
        // The choice between entry and dismiss is left to resolveDismissDiscount, given the
        // current time and the entitlement flag, with no launch entry point. A null source yields
        // EMPTY.
        val resolvedSource = resolveDismissDiscount(
            user = user,
            local = local,
            nowEpochMillis = clock.currentTimeMillis(),
            hasActiveEntitlement = (entitlements as EntitlementStatus).enabled,
            launchEntrypoint = null,
        ).source ?: return OfferedDiscount.EMPTY
        return toPaywallDiscount(user, local, resolvedSource)
    }

    companion object {
        /**
         * A pure mapping with no storage access, callable without an instance. The source decides
         * which config fields and which stored deadline fill the result.
         */
        fun toPaywallDiscount(
            user: UserConfiguration,
            local: PaywallDiscountLocalState,
            source: PaywallDiscountSource,
        ): OfferedDiscount = when (source) {
            // The entry offer is always reported as one_time_only with no dismissers config. Its
            // deadline is the accept window set by onAcceptEntryDiscountOfferFromPopup, and its
            // duration is cut to whole minutes, so 90 seconds gives 1.
            PaywallDiscountSource.ENTRY -> OfferedDiscount(
                percentage = user.discountedPaywallDiscountValue,
                type = AnalyticsEvent.DiscountOfferType.one_time_only,
                expiresAtEpochMs = local.discountedPaywallAcceptedOfferWindowEndsAtEpochMillis,
                offerDurationMinutes = user.discountedPaywall.expiration.toLong(DurationUnit.MINUTES),
                dismissersDiscountConfig = null,
            )
            PaywallDiscountSource.DISMISS -> {
                // The dismiss percentage is stored as text, and a non-numeric value such as "abc"
                // becomes 0 instead of failing.
                val percentage = user.paywallDismissDiscountValue.toIntOrNull() ?: 0
                val discount = user.dismissersDiscount
                val type = when (discount.discountType) {
                    DismissersDiscountType.LIMITED_TIME -> AnalyticsEvent.DiscountOfferType.limited_time
                    DismissersDiscountType.ONETIME -> AnalyticsEvent.DiscountOfferType.one_time_only
                }
                // LIMITED_TIME reads the window started in onCloseOrBack, and ONETIME reads the
                // accept window from onAcceptOfferFromPopup.
                val deadline = when (discount.discountType) {
                    DismissersDiscountType.LIMITED_TIME -> local.discountWindowEndsAtEpochMillis
                    DismissersDiscountType.ONETIME -> local.acceptedOfferWindowEndsAtEpochMillis
                }
                // offerDurationMinutes also truncates to whole minutes, and the arm's name is
                // passed as the dismissers config.
                OfferedDiscount(
                    percentage = percentage,
                    type = type,
                    expiresAtEpochMs = deadline,
                    offerDurationMinutes = discount.expiration.toLong(DurationUnit.MINUTES),
                    dismissersDiscountConfig = user.dismissersDiscountArm.name,
                )
            }
        }
    }
}
