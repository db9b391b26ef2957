/*
 * Single two-argument function object whose kind byte picks one of three unrelated behaviours,
 * with the five stored constructor values read differently per kind. Kind 0 composes a full-size
 * layout node, optionally adds a bottom-sheet drag handle with collapse, dismiss and expand
 * labels, then runs the sheet content inside that node. Kind 1, built through the secondary
 * constructor, composes a clickable button around an item and a label. Any other kind receives a
 * store transaction and customer info after a purchase, tracks analytics events and resumes a
 * waiting continuation with the purchase payload.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.StartedSubscription.PaywallType
import com.rentavo.presentation.revenue.MakeRevenueCatPurchaseUseCase
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction
import kotlin.jvm.internal.Reflection
import kotlinx.serialization.SerializationException

/**
 * The primary constructor stores its values unchanged, and invoke casts them back to the types its
 * branch expects.
 */
internal class PaywallLambda(
  kind: Byte,
  context: Any?,
  content: Any?,
  payload: Any?,
  extra: Any?,
  isTrial: Boolean
) : Function2<Any?, Any?, Any?> {

  /**
   * 0 selects the sheet layout, 1 the button, and any other value the purchase-result handling.
   */
  private val kind: Byte = kind

  /**
   * Holds the sheet state for kind 0, the click handler for kind 1 and the purchase use case
   * otherwise.
   */
  private val context: Any? = context

  /**
   * Holds the nullable drag-handle callback for kind 0, the modifier for kind 1 and the
   * entitlement id otherwise.
   */
  private val content: Any? = content
  /**
   * Holds the sheet content lambda for kind 0, the item for kind 1 and the purchased package
   * otherwise.
   */
  private val payload: Any? = payload
  /**
   * Holds the coroutine scope for kind 0, the label for kind 1 and the continuation otherwise.
   */
  private val extra: Any? = extra
  /**
   * For kind 1 this carries the enabled flag. For kind 0 it is passed to the drag handle, and
   * otherwise it chooses the paywall type.
   */
  private val isTrial: Boolean = isTrial

  /**
   * Builds kind 1, putting enabled into the isTrial slot and the label into extra.
   */
  internal constructor(
    onClick: Function0<*>?,
    modifier: Modifier?,
    enabled: Boolean,
    item: AnimatedItem?,
    label: String?
  ) : this(
    1,
    onClick,
    modifier,
    item,
    label,
    enabled
  )

  override operator fun invoke(p0: Any?, p1: Any?): Any? {
    when (this.kind.toInt()) {
      0 -> {
        val composerArg = p0 as Composer
        val changed =
          (p1 as Number).toInt()

        // If the low two bits of changed equal 2 (changed = 2), notSkipped is false. Values 0, 1
        // or 3 give true, and bit 1 alone is passed on as forceBit.
        val notSkipped = (changed and 3) != 2
        val forceBit: Int = changed and 1

        val composer = composerArg as ComposerImpl

        if (composer.shouldExecute(forceBit, notSkipped)) {
          // Fraction 1.0 fills the available size, and this modifier is then layered with
          // SliderFractionFunction over the sheet state.
          val fillModifier = ModifierExtensions.fill(
            ModifierCompanion.instance,
            1.0f
          )

          val sheetState = this.context as androidx.compose.material3.r
          val layerModifier = androidx.compose.ui.graphics.d.a(
            fillModifier,
            SliderFractionFunction(sheetState, 0.toByte())
          )

          val function = this.content as Function2<*, *, *>?

          val sheetContent =
            this.payload as androidx.compose.runtime.internal.a
          val state = this.context as androidx.compose.material3.r

          val scope =
            this.extra as CoroutineScope2
          val isTrial = this.isTrial

          // Pairs top arrangement with start alignment, and the result is set on the node below as
          // its layout policy.
          val layoutPolicy = PairMemo.rememberPair(
            ArrangementConstants.top,
            AlignmentHolder.start,
            composer,
            0
          )

          val keyHash = AppUtils6.currentHashCode(composer)
          val localMap = composer.currentCompositionLocalMap()

          val materializedModifier = androidx.compose.ui.b.c(
            composer,
            layerModifier
          )

          val nodeFactory = androidx.compose.ui.node.d.b
          // Opens the node group: an inserting composer creates a fresh node from the factory,
          // otherwise the current node is reused. The matching close is composer.end(true) after
          // the content runs.
          composer.startReusableNode()

          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }

          val setPolicy = androidx.compose.ui.node.d.f
          ComposeNodeUpdater.set(
            composer,
            layoutPolicy,
            setPolicy
          )

          val setLocalMap = androidx.compose.ui.node.d.e
          ComposeNodeUpdater.set(
            composer,
            localMap,
            setLocalMap
          )

          val setKeyHash = androidx.compose.ui.node.d.g
          // The key hash is written only on first insertion or when the remembered value differs,
          // so an unchanged hash is not written again.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            StringUtils2.setCompositeKeyHash(
              keyHash,
              composer,
              keyHash,
              setKeyHash
            )
          }

          val setModifier = androidx.compose.ui.node.d.d
          ComposeNodeUpdater.set(
            composer,
            materializedModifier,
            setModifier
          )

          // Separate replace-group keys keep the branch with a drag handle apart from the branch
          // without one, and each branch closes with end(false).
          if (function != null) {
            composer.startReplaceGroup(-1044068159)

            val collapseLabel = Assertions.stringResource(
              composer,
              com.rentavo.app.R.string.m3c_bottom_sheet_collapse_description
            )

            val dismissLabel = Assertions.stringResource(
              composer,
              com.rentavo.app.R.string.m3c_bottom_sheet_dismiss_description
            )

            val expandLabel = Assertions.stringResource(
              composer,
              com.rentavo.app.R.string.m3c_bottom_sheet_expand_description
            )

            // The handle lambda receives the state, scope, flag, callback and the three localized
            // labels.
            val dragHandle =
              AbstractValueEncoder.rememberComposableLambda(
                -511691176,
                SheetDragHandleLambda(state, scope, isTrial, expandLabel, collapseLabel, dismissLabel, function),
                composer
              )
            BottomSheetKt.BottomSheetDragHandle(dragHandle, composer, 54)

            composer.end(false)
          } else {
            composer.startReplaceGroup(-1040260677)
            composer.end(false)
          }

          val columnScope = DividerFactory.instance
          val integer = 6
          // The sheet content runs in the column scope with 6 as its changed flags.
          sheetContent.invoke(columnScope, composer, integer)

          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        val composerArg = p0 as Composer
        val changed =
          (p1 as Number).toInt()
        val notSkipped = (changed and 3) != 2
        val forceBit: Int = changed and 1

        val composer = composerArg as ComposerImpl

        if (composer.shouldExecute(forceBit, notSkipped)) {
          val function = this.context as Function0<*>

          val modifier =
            this.content as Modifier

          val item =
            this.payload as AnimatedItem
          val extraString = this.extra as String

          // The button body renders the item and label through variant 4 of ScreenContentLambda7,
          // with a fixed false argument.
          val buttonContent =
            AbstractValueEncoder.rememberComposableLambda(
              -1301085432,
              ScreenContentLambda7(4.toByte(), item, extraString, false), composer
            )

          val isTrial = this.isTrial
          ModifierHelpers.button(
            function,
            modifier,
            isTrial,
            null,
            null,
            buttonContent, composer, 1572864, 56
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        // The transaction may be null, but the customer info may not.
        val storeTransaction = p0 as StoreTransaction?
        val customerInfo = p1 as CustomerInfo
        val continuation = this.extra as ContinuationHandle

        val hmm = LogHolder.Logger
        hmm.debug("storeTransaction -> $storeTransaction")
        hmm.debug("customerInfo -> $customerInfo")

        val useCase = this.context as MakeRevenueCatPurchaseUseCase

        val requestMapper: AppSettings = useCase.requestMapper
        val analytics = useCase.analytics

        val entitlementId = this.content as String
        // With no transaction, the payload records the literal text "null".
        val transactionJson = storeTransaction?.originalJson?.toString() ?: "null"
        val customerInfoText = customerInfo.toString()
        val purchasePayload = PurchasePayload(transactionJson, customerInfoText, entitlementId)

        val info = customerInfo.entitlements[entitlementId]
        // This is true only when the entitlement id exists in the customer info and that
        // entitlement is marked active.
        var isActive = info != null && info.isActive

        val purchasedPackage = this.payload as Package

        // A missing contextual serializer throws SerializationException, which runCatching turns
        // into a failure result, as it does any encoding error. The payload's toString is then
        // used instead.
        val encodeResult = runCatching {
          val json = useCase.tracker

          val module = json.serializersModule
          val payloadClass = Reflection.getOrCreateKotlinClass(PurchasePayload::class.java)

          val serializer = module.getContextual(
            payloadClass,
            emptyList()
          )

          if (serializer == null) {
            val message = SdkUiHelpers.serializerNotFoundMessage(payloadClass)
            throw SerializationException(message)
          }

          json.encodeToString(serializer, purchasePayload)
        }

        val encodedPayload = encodeResult.getOrNull()

        val payloadText = encodedPayload ?: purchasePayload.toString()

        val trialAnalyticsRentavo = this.isTrial
        analytics.trackEvent(PurchaseInfoEvent(payloadText, isActive), null)

        val price = purchasedPackage.product.price
        // Converts micros to currency units, so 4990000 micros gives 4.99.
        val amount = price.amountMicros / 1000000.0

        val currencyCode = price.currencyCode
        val orderId = storeTransaction?.orderId
        val payloadEntitlementId = purchasePayload.entitlementId
        analytics.trackEvent(AppsFlyerPurchaseSuccess(amount, currencyCode, payloadEntitlementId, orderId), null)

        // An inactive entitlement only adds a warning log, and the continuation resumes with the
        // payload either way, before the subscription-started event is tracked.
        if (isActive) {
          continuation.resumeWith(Result.success(purchasePayload))
        } else {
          val message =
            "Entitlement ${purchasePayload.entitlementId} is not active"
          LogHolder.Logger.warn(message)
          continuation.resumeWith(Result.success(purchasePayload))
        }

        // The stored isTrial flag chooses is_trial or no_trial.
        val type = if (trialAnalyticsRentavo) PaywallType.is_trial else PaywallType.no_trial
        analytics.trackEvent(SubscriptionStartedEvent(entitlementId, type), null)
        return Unit
      }
    }
  }

}
