/*
 * Handles each value emitted by a flow according to kind, casting the three captured objects to
 * the types that branch expects. Kind 0 derives a boolean state, and kind 1 forwards a computed
 * result downstream. Kinds 2 and 3 build localized screen models wrapped in Result, and kind 4
 * routes room connection events into transport state and events. Any other kind follows a video
 * session's playback events. The casts are unchecked, so a collector built with one kind must
 * receive objects and values of exactly the types that branch uses, or emit throws
 * ClassCastException.
 */
package unnamed

import com.rentavo.chat.model.ChatReceiveMessage.ConnectionInfo.DisconnectDisposition
import com.rentavo.chat.transport.livekit.LiveKitRoomStateException
import com.rentavo.chat.transport.livekit.LiveKitTransport
import com.rentavo.media.playback.isEnded
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.revenue.GeneralRevenueCatException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by several flows; [kind] selects how an emitted value is handled
 * with the captured [primary], [source] and [extra] objects.
 */
class StateCollector(
    @JvmField val primary: Any?,
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Byte,
) : FlowCollector<Any?> {
    /**
     * The captured objects are read-only fields, so one collector instance keeps a single kind and
     * the same targets for every emission.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // In kind 0 the emitted value is an on/off flag, and the target state is recomputed
            // from the stored two-argument predicate.
            0 -> {
                val isOn = value as Boolean
                val container = source as ToggleState
                val isTransportDown = primary as WritableState
                val downOrOpenStreamFailed = extra as CallbackState
                // When the flag is off the result is false and the predicate is not called. When
                // it is on, the predicate receives the container's current value and the value of
                // its other observed state, and its answer is written; for example, on with a
                // predicate returning true writes true.
                isTransportDown.value = if (isOn) {
                    (downOrOpenStreamFailed.value as (Any?, Any?) -> Boolean).invoke(
                        container.currentValue(),
                        (container.otherState as ObservedState).value
                    )
                } else {
                    false
                }
            }
            // Kind 1 ignores the emitted value. Each emission calls c with the captured database
            // object, the block, true and false, and the return value is emitted to the captured
            // downstream collector.
            1 -> {
                val downstream = primary as FlowCollector<Any?>
                val database = source as androidx.room.d
                val block = extra as (Any?) -> Any?
                val result = androidx.room.util.a.c(database, block, true, false)
                downstream.emit(result)
            }
            // Kind 2 turns plan metadata into a reminder model for language id. Any failure inside
            // runCatching, including missing metadata, is emitted as a failed Result instead of
            // being thrown.
            2 -> {
                val metadata = value as PlanMetadata
                val transport = source as ReminderScreenHolder
                val emit = primary as FlowCollector<Result<ReminderOwner>>
                val id = extra as String
                val result = runCatching {
                    with(transport.mapper) {
                        val locales = metadata.reminderByLanguage.orEmpty()
                        // The lookup falls back to the "en" entry when id has none. If both are
                        // absent, the NullPointerException is caught by runCatching.
                        val metaLocale = locales[id] ?: locales["en"]
                        ?: throw NullPointerException("Reminder metadata is null")
                        // The date is seven days after now, formatted as abbreviated month and
                        // two-digit day in the device's default locale. The trailing period is
                        // added only to the push text, while formattedDate keeps the bare
                        // baseName.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DAY_OF_YEAR, 7)
                        val baseName = SimpleDateFormat("MMM dd", Locale.getDefault()).format(calendar.time)
                        val stringBuilder = StringBuilder()
                        stringBuilder.append(baseName)
                        stringBuilder.append(".")
                        val localizedName = stringBuilder.toString()
                        // A missing title, button, content or toggle becomes an empty string. Push
                        // joins the prefix, the dated name and the suffix with single spaces, with
                        // null parts as empty text, so a null prefix leaves a leading space.
                        ReminderOwner(
                            title = metaLocale.title.orEmpty(),
                            button = metaLocale.button.orEmpty(),
                            content = metaLocale.content.orEmpty(),
                            push = listOfElements(
                                metaLocale.pushPrefix,
                                localizedName,
                                metaLocale.pushSuffix
                            ).joinToString(" ") { it.orEmpty() },
                            toggle = metaLocale.toggle.orEmpty(),
                            date = localizedText(metadata, id),
                            formattedDate = baseName,
                            lang = id.isRightToLeft(),
                        )
                    }
                }
                // This emit sits outside runCatching, so an exception thrown by the downstream
                // collector propagates to the flow rather than becoming a failed Result.
                emit.emit(result)
            }
            // Kind 3 builds the plans model. The offering is fetched once per emission before
            // runCatching, and getOrThrow inside it turns a failed fetch into a failed Result.
            3 -> {
                val self = source as TrialPlansStore
                val emit = primary as FlowCollector<Result<PlansUiState>>
                val metadata = value as PlanMetadata
                val offers = self.revenueRepository.getOffering()
                val id = extra as String
                val result = runCatching {
                    val offering = offers.getOrThrow()
                    with(self.mapper) {
                        val locales = metadata.otherPlansByLanguage.orEmpty()
                        // This uses the same "en" fallback as kind 2, with its own message when
                        // both entries are missing.
                        val metaLocale = locales[id] ?: locales["en"]
                        ?: throw NullPointerException("PaywallOtherPlans metadata is null")
                        val plan = metaLocale.plan
                        // Both the monthly and the annual package are required. A missing one is
                        // thrown and captured as a failure.
                        val monthly = offering.monthly ?: throw GeneralRevenueCatException("Offering should have monthly plan")
                        val yearProduct = offering.annual
                        ?: throw GeneralRevenueCatException("Offering should have annual plan")
                        // The currency code comes only from the monthly price and replaces the %@
                        // placeholder in trialInfo.
                        val currencyCode = monthly.product.price.currencyCode
                        val productPrice = monthly.product.price
                        val productPrice2 = yearProduct.product.price
                        // The annual price is spread per month, and discountPercent compares that
                        // figure with the monthly price. The annual plan's price stays the full
                        // annual amount, while its total text shows the per-month figure.
                        val pricePerMonth = yearProduct.product.pricePerMonth()
                        val discountPercent = pricePerMonth.discountPercentComparedTo(productPrice)
                        val header = metaLocale.header.orEmpty()
                        val subtext = metaLocale.subtext.orEmpty()
                        val cta = metaLocale.cta.orEmpty()
                        val ctaSubText = metaLocale.ctaSubText.orEmpty()
                        val ctaText = metaLocale.ctaText.orEmpty()
                        val ctaTextA11y = metaLocale.ctaTextA11y.orEmpty()
                        val signature = metaLocale.signature.orEmpty()
                        // Every template uses %@ as its placeholder. A null plan leaves both total
                        // prices and the discount empty.
                        val maskPlaceholder = "%@"
                        val trialInfo = metaLocale.trialInfo.orEmpty().replace(maskPlaceholder, currencyCode)
                        val monthlyId = metaLocale.monthlyTitle.orEmpty()
                        val monthlyPrice = priceFormatter.formatPrice(productPrice)
                        val monthlyTotalPrice = plan?.monthlyTotalPrice?.replace(maskPlaceholder, priceFormatter.formatPrice(productPrice)).orEmpty()
                        val monthlyPlan = PlanItem(
                            id = monthlyId,
                            price = monthlyPrice,
                            totalPrice = monthlyTotalPrice,
                            discount = null,
                            isPromo = false,
                            isHighlighted = false,
                        )
                        val yearId = metaLocale.yearTitle.orEmpty()
                        val yearPrice = priceFormatter.formatPrice(productPrice2)
                        val yearTotalPrice = plan?.yearTotalPrice?.replace(maskPlaceholder, priceFormatter.formatPrice(pricePerMonth)).orEmpty()
                        // Here the whole %@% token, trailing percent sign included, is replaced by
                        // the discount number.
                        val yearDiscount = plan?.yearDiscount?.replace("%@%", discountPercent.toString()).orEmpty()
                        // Only the annual plan is marked as promo and highlighted, and only it
                        // carries a discount; the monthly plan's discount is null.
                        val yearPlan = PlanItem(
                            id = yearId,
                            price = yearPrice,
                            totalPrice = yearTotalPrice,
                            discount = yearDiscount,
                            isPromo = true,
                            isHighlighted = true,
                        )
                        val paywallPromotionSafetyCard = localizedText(metadata, id)
                        // Header items without a title are dropped, and a missing subtitle is kept
                        // as null.
                        val headerItems = metaLocale.headerItems.orEmpty().mapNotNull {
                            it.title?.let { key ->
                                HeaderItem(key, it.subtitle)
                            }
                        }
                        val developerInfo = plan?.developerInfo?.text.orEmpty()
                        val language = id.isRightToLeft()
                        PlansUiState(
                            header = header,
                            subtext = subtext,
                            cta = cta,
                            ctaSubText = ctaSubText,
                            ctaText = ctaText,
                            ctaTextA11y = ctaTextA11y,
                            signature = signature,
                            trialInfo = trialInfo,
                            yearPlan = yearPlan,
                            monthlyPlan = monthlyPlan,
                            paywallPromotionSafetyCard = paywallPromotionSafetyCard,
                            headerItems = headerItems,
                            developerInfo = developerInfo,
                            offeringRevenueCatData = offering,
                            isRtl = language
                        )
                    }
                }
                emit.emit(result)
            }
            // Kind 4 reacts to room connection events for one captured session, updating the
            // connected flag, the microphone state and the events sent through the owner scope.
            4 -> {
                val event = value as ConnectionEvent
                val transport = primary as LiveKitTransport
                val holder = source as ActiveSession
                // Events of a session that is no longer the active one are ignored.
                if (transport.activeSession.get() === holder) {
                    val owner = extra as ComposeScope
                    when (event) {
                        RoomConnected -> {
                            LogHolder.logger.info("livekit-transport: room connected")
                            // Connected and reconnected take the same steps: set the connected
                            // flag, send OnOpened, mark this session's microphone state as
                            // connected and relaunch microphone reconciliation.
                            transport.stateStore.primary.value = true
                            transport.sendEvent(owner, OnOpened, "OnOpened")
                            transport.micController.updateIfSession(holder.id) { it.copy(roomConnected = true) }
                            // Only a session that has already started triggers the reset signal.
                            if (holder.started) {
                                LogHolder.logger.debug("livekit-transport: resumed server-VAD session connected — emitting capture cue")
                                transport.resetSignal.trigger(Unit)
                            }
                            transport.launchReconcileMic()
                        }
                        RoomReconnecting -> {
                            LogHolder.logger.warn("livekit-transport: room reconnecting")
                            // A reconnect is reported as a Retrying failure and leaves the owner
                            // open. A disconnect or a failed connect closes the owner instead.
                            transport.sessionStateHolder.reset(holder.id)
                            transport.stateStore.primary.value = false
                            transport.micController.updateIfSession(holder.id) { it.copy(roomConnected = false) }
                            transport.sendEvent(
                                owner,
                                OnFailure(
                                    LiveKitRoomStateException("Room is reconnecting; SDK will retry"),
                                    DisconnectDisposition.Retrying
                                ),
                                "OnFailure(reconnecting)"
                            )
                        }
                        RoomReconnected -> {
                            LogHolder.logger.info("livekit-transport: room reconnected")
                            transport.stateStore.primary.value = true
                            transport.sendEvent(owner, OnOpened, "OnOpened")
                            transport.micController.updateIfSession(holder.id) { it.copy(roomConnected = true) }
                            transport.launchReconcileMic()
                        }
                        is RoomDisconnected -> {
                            // Precedence makes this isExpected OR (isCloseRelated AND closed). For
                            // example, an event that is not expected but is close-related on a
                            // closed session is routine and sends OnClosed(0, ""). The same event
                            // on an open session is reported as RetriesExhausted.
                            val routine = event.isExpected || event.isCloseRelated && holder.closed.get()
                            LogHolder.logger.warn("livekit-transport: room disconnected isRoutine=%s reason=%s", routine, event.reason)
                            transport.stateStore.primary.value = false
                            transport.sessionStateHolder.reset(holder.id)
                            // Both outcomes end by closing the owner as a producer channel with a
                            // null cause, which ends this session's events.
                            if (routine) {
                                transport.sendEvent(owner, OnClosed(0, ""), "OnClosed")
                            } else {
                                transport.sendEvent(
                                    owner,
                                    OnFailure(
                                        LiveKitRoomStateException("Room disconnected: ${event.reason}"),
                                        DisconnectDisposition.RetriesExhausted
                                    ),
                                    "OnFailure(disconnected)"
                                )
                            }
                            (owner as ProducerChannel).close(null)
                        }
                        is FailedToConnect -> {
                            // A failed connect is Fatal. The session state is reset and the flag
                            // cleared before the failure is sent, and then the owner is closed.
                            LogHolder.logger.error(event.error, "livekit-transport: room failed to connect")
                            transport.sessionStateHolder.reset(holder.id)
                            transport.stateStore.primary.value = false
                            transport.sendEvent(
                                owner,
                                OnFailure(event.error, DisconnectDisposition.Fatal),
                                "OnFailure(failedToConnect)"
                            )
                            (owner as ProducerChannel).close(null)
                        }
                        is TrackEvent -> {
                            // Data frames and speaking changes leave the connection flag
                            // untouched. Speaking is recorded per session id.
                            transport.handleDataFrame(owner, holder, event.data)
                        }
                        is SpeakingEvent -> {
                            transport.sessionStateHolder.setSpeaking(holder.id, event.speaking)
                        }
                        else -> {
                            // Any other event type is reported as unexpected and is not thrown.
                            ErrorReporter.unexpectedCase()
                        }
                    }
                }
            }
            else -> {
                // The default branch follows playback of the captured video session. Events are
                // applied only while that session is still the holder's current player; events
                // from any other player are dropped.
                val event = value as PlaybackEvent
                val self = primary as PlaybackSessionHolder
                val youtubePlayer = source as VideoSession
                val game = extra as CompletableDeferred<PlaybackEvent>
                val playing = self.playingFlow
                val statusFlow = self.statusFlow
                val send = self.currentPlayer
                if (send === youtubePlayer) {
                    // Every event is published as the status. A playing event also sets the
                    // playing flag, and other events leave it unchanged.
                    statusFlow.value = event
                    when (event) {
                        is PlaybackPlaying -> {
                            playing.value = true
                        }
                        else -> {}
                    }

                    // On end, the deferred is completed with the ending event before the player is
                    // released. The playing flag is then cleared and the status reset to ready,
                    // replacing the end event just published.
                    if (event.isEnded) {
                        game.complete(event)
                        self.releaseCurrent()
                        playing.value = false
                        statusFlow.value = PlaybackReady
                    }
                }
            }
        }
    }
}
