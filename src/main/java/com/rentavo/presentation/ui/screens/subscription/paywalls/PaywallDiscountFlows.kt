package com.rentavo.presentation.ui.screens.subscription.paywalls

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.DismissersDiscountType
import com.rentavo.domain.usecase.PaywallDiscountSource
import com.rentavo.presentation.revenue.paywall.PaywallDiscountInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import unnamed.OfferedDiscount
import unnamed.PaywallDiscountLocalState
import unnamed.UserConfiguration
import unnamed.isDismissOffering
import unnamed.isEntryOffering

/** The stored config and discount state, each time the store changes. */
private fun AppDataStore.observeDiscountState(): Flow<Pair<UserConfiguration, PaywallDiscountLocalState>> =
    combine(
        observeUserRemoteConfigInfo(),
        observeData().map { getPaywallDiscountLocalState() },
    ) { config, local -> (config ?: UserConfiguration.Default) to local }

/** The entry discount while the user's offering has one and it was not dismissed; else null. */
fun AppDataStore.observeEntryDiscount(): Flow<OfferedDiscount?> =
    observeDiscountState().map { (config, local) ->
        if (config.isEntryOffering && !local.hasShownDiscountedPaywallPopup) {
            PaywallDiscountInteractor.toPaywallDiscount(config, local, PaywallDiscountSource.ENTRY)
        } else {
            null
        }
    }

/**
 * The dismiss discount while the user's offering has one that was not dismissed (a one-time one
 * not declined); else null.
 */
fun AppDataStore.observeDismissDiscount(): Flow<OfferedDiscount?> =
    observeDiscountState().map { (config, local) ->
        val declined = config.dismissersDiscount.discountType == DismissersDiscountType.ONETIME &&
            local.oneTimeOfferPermanentlyDeclined
        if (config.isDismissOffering && !local.hasShownDismissDiscountPopup && !declined) {
            PaywallDiscountInteractor.toPaywallDiscount(config, local, PaywallDiscountSource.DISMISS)
        } else {
            null
        }
    }

/** The discount the paywall offers: the entry one first, else the dismiss one. */
fun AppDataStore.observeOfferedDiscount(): Flow<OfferedDiscount?> =
    combine(observeEntryDiscount(), observeDismissDiscount()) { entry, dismiss -> entry ?: dismiss }
