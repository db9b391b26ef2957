package unnamed

import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.text.style.ResolvedTextDirection
import com.google.android.gms.common.api.ApiException
import com.rentavo.analytics.AnalyticsEvent.SignInError.SocialType
import com.rentavo.app.R
import com.rentavo.presentation.features.streak.compose_views.StreakTopBarViewKt
import com.rentavo.presentation.ui.screens.onboarding.welcome.WelcomeComposablesKt
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType
import com.rentavo.domain.entities.PaymentPlatform
import java.io.IOException
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate

object ComposeUtils {

    /**
     * Null until the first getInstance call, which fills it while holding the ComposeUtils class
     * lock. Later calls return this same object whatever context they pass.
     */
    @JvmField
    var instance: DependencyInjector? = null

    /**
     * Created once when the object is first touched, from SharedComposableLambdas(5) and its own
     * integer key. The two fields below follow the same pattern with ScreenComposableLambdas 5 and
     * 6, so each stays a single shared instance across all calls.
     */
    @JvmField
    val loginLambdaCache = androidx.compose.runtime.internal.a(false, 1378261527, SharedComposableLambdas(5))

    @JvmField
    val streakLambdaCache = androidx.compose.runtime.internal.a(false, 2095360703, ScreenComposableLambdas(5))

    @JvmField
    val weekLambdaCache = androidx.compose.runtime.internal.a(false, -521857514, ScreenComposableLambdas(6))

    /**
     * Built once with argument 25 and shared by every user of this object, as is defaultBackoff
     * below with argument 29.
     */
    @JvmField
    val defaultRetryPolicy = AdaptiveRetryPolicy(25)

    @JvmField
    val defaultBackoff = SharedIndexedHandlers(29)

    /**
     * Appends three elements to the caller's chain in a fixed order. First comes a clip chosen by
     * direction, then a ScrollableNodeElement carrying the state, its interactionSource, the
     * orientation and enabled, then a ScrollLayoutElement given the raw isVertical flag. Each
     * piece is joined with then(), so it sits after whatever the caller's modifier already holds.
     * Reordering the three changes which element wraps which.
     */
    @JvmStatic
    fun scrollableModifier(
        modifier: Modifier2,
        state: ScrollStateHolder,
        enabled: Boolean,
        isVertical: Boolean,
    ): Modifier2 {
        // Derived once so the clip choice and the scroll node always agree: isVertical true gives
        // Vertical, false gives Horizontal.
        val mapDrawNodeKt = if (isVertical) Orientation.Vertical else Orientation.Horizontal
        val interactionSource = state.interactionSource
        // Each clip is built on the empty Default modifier, not on the caller's, and only then
        // chained on. Clipping the caller's modifier directly would put its elements into the
        // chain twice.
        val emptyModifier = ModifierCompanion.Default
        return modifier.then(
            if (mapDrawNodeKt == Orientation.Vertical) {
                ClipModifiers.clip(emptyModifier, ScrollClipShapes.vertical)
            } else {
                ClipModifiers.clip(emptyModifier, ScrollClipShapes.horizontal)
            }
        ).then(
            ScrollableNodeElement(null, null, interactionSource, null, state, mapDrawNodeKt, enabled, false, true)
        ).then(
            ScrollLayoutElement(state, isVertical)
        )
    }

    /**
     * Advances the reader past a variable-width header without keeping any value: 11 fixed bits
     * and two flag bits, then 5 bits when the first flag is set and 6 bits when the second is.
     * Both flags are read before either optional field, so the optional fields follow in flag
     * order. The total is 13 bits with no flags, 18 or 19 with one, and 24 with both.
     */
    @JvmStatic
    fun skipHeaderBits(reader: BitReader) {
        reader.skipBits(3)
        reader.skipBits(8)

        val direction = reader.readBit()
        val hasTimeCode = reader.readBit()

        if (direction) {
            reader.skipBits(5)
        }
        if (hasTimeCode) {
            reader.skipBits(6)
        }
    }

    /**
     * Skips a block whose layout is chosen by a 2-bit mode. Mode 0 skips 6 bits, mode 1 skips 7
     * bits per entry, mode 2 walks each entry field by field, and mode 3 stops right after the
     * entry count. The count is readEscapedInt plus one, so a stream too short for it (which
     * yields -1) gives a count of 0, and modes 1 and 2 then skip nothing further.
     */
    @JvmStatic
    fun skipPlaceholderBits(reader: BitReader) {
        val mode = reader.readBits(2)
        if (mode == 0) {
            reader.skipBits(6)
            return
        }

        // Escaped widths 5, 8 and 16: a first 5-bit field of 3 gives count 4. A first field of 31
        // means an 8-bit field follows and is added, as traced in readEscapedInt.
        val count = readEscapedInt(reader, 5, 8, 16) + 1

        // Flat entries of 7 bits each: a count of 4 skips 28 bits in one call.
        if (mode == 1) {
            reader.skipBits(count * 7)
            return
        }

        if (mode == 2) {
            // One bit picks the whole entry format. Set means multiplier 1 with 7-bit and 8-bit
            // fields; clear means multiplier 5 with 5-bit and 6-bit fields, so a raw 6-bit value
            // of 36 becomes 180.
            val direction = reader.readBit()
            val multiplier = if (direction) 1 else 5
            val shortBits = if (direction) 7 else 5
            val valueBits = if (direction) 8 else 6

            var index = 0
            while (index < count) {
                // A set leading bit marks an entry whose payload is a flat 7 bits. Its angle
                // counts as 0, so it never triggers the extra read at the loop's end.
                val angle = if (reader.readBit()) {
                    reader.skipBits(7)
                    0
                } else {
                    // The && matters. The shortBits field is read only when the 2-bit field equals
                    // 3, and the extra bit is skipped only if that field times the multiplier is
                    // non-zero. Reading both unconditionally would shift every following bit.
                    if (reader.readBits(2) == 3 && reader.readBits(shortBits) * multiplier != 0) {
                        reader.skipBit()
                    }
                    val value = reader.readBits(valueBits) * multiplier
                    // Values 0 and 180 carry no extra bit here. Any other value, such as 90 in the
                    // 8-bit format, consumes one more bit before the trailing bit that every such
                    // entry has.
                    if (value != 0 && value != 180) {
                        reader.skipBit()
                    }
                    reader.skipBit()
                    value
                }

                // A flagged non-trivial angle also consumes the following entry.
                if (angle != 0 && angle != 180 && reader.readBit()) {
                    index++
                }
                // The loop counts entries, not bits. A flagged entry can make index jump by two,
                // so the loop may end with index one past count.
                index++
            }
        }
    }

    /**
     * Runs block on the caller's thread with receiver and coroutine as its continuation, and
     * returns either the completed value or COROUTINE_SUSPENDED. Only a DispatchException escapes
     * the first call directly: the coroutine is first completed with its cause, and then that
     * cause is rethrown. Every other throwable becomes a FailedResult and goes through the normal
     * completion path below.
     */
    @JvmStatic
    fun <T, R> runCoroutine(
        coroutine: ScopedCoroutine<T>,
        ignoreTimeout: Boolean,
        receiver: R,
        block: suspend R.() -> T,
    ): Any? {
        val result: Any? = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: DispatchException) {
            val cause = e.cause
            coroutine.makeCompleting(FailedResult(cause, false))
            throw cause
        } catch (ex: Throwable) {
            FailedResult(ex, false)
        }
        // A synchronous result, whether a value or a FailedResult, is offered to the coroutine
        // once. If the coroutine is still waiting for children, it reports
        // COMPLETING_WAITING_CHILDREN and the caller gets COROUTINE_SUSPENDED instead of a value.
        if (result !== COROUTINE_SUSPENDED) {
            val state = coroutine.makeCompletingOnce(result)
            if (state !== SharedHelpers.COMPLETING_WAITING_CHILDREN) {
                // Runs before anything is returned or thrown, so completion handling happens on
                // the throwing paths too.
                coroutine.afterCompletionUndispatched()
                if (state is FailedResult) {
                    // With ignoreTimeout false, a TimeoutCancellationException raised for this
                    // very coroutine is not propagated. The block's own outcome is used instead:
                    // its failure is rethrown, or its value returned. A timeout from another
                    // coroutine, or any failure when ignoreTimeout is true, falls through and is
                    // thrown.
                    if (!ignoreTimeout) {
                        val cause = state.cause
                        if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                            if (result is FailedResult) {
                                throw result.cause
                            }
                            return result
                        }
                    }
                    throw state.cause
                }
                // On success the completed state is unwrapped through SharedHelpers.unboxState
                // before being handed back.
                return SharedHelpers.unboxState(state)
            }
        }
        return COROUTINE_SUSPENDED
    }

    /**
     * Looks the attribute up in the platform style Animation_Activity, not in the context's
     * current theme. It returns the resource id, or -1 when that style does not define the
     * attribute; index 0 refers to the single entry of the one-element array.
     */
    @JvmStatic
    fun getResourceIdFromAttr(context: Context, attrId: Int): Int {
        val typedArray = context.obtainStyledAttributes(
            android.R.style.Animation_Activity,
            intArrayOf(attrId)
        )
        val resourceId = typedArray.getResourceId(0, -1)
        // The value is read before recycle, and the TypedArray must not be touched after this
        // call.
        typedArray.recycle()
        return resourceId
    }

    /**
     * Reads the stream to its end into a deque of growing chunks, then joins them with
     * assembleBytes. Chunks start at 128 bytes and grow fourfold while below 4096 and twofold
     * after, so sizes run 128, 512, 2048, 8192, 16384 and so on. A 700-byte stream fills 128 and
     * 512, puts its last 60 bytes into a 2048 chunk, hits -1 and returns assembleBytes(chunks,
     * 700).
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(input: SourceInputStream): ByteArray {
        val ddStore = ArrayDeque<ByteArray>(20)
        // highestOneBit(0) is 0, so this evaluates to max(128, 0) capped at 8192, which is 128 on
        // every call.
        var min = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var total = 0

        // The total is kept at or below 2147483639. Each chunk takes the smaller of the current
        // step and the room left under that cap.
        while (total < 2147483639) { // ArraysSupport.SOFT_MAX_ARRAY_LENGTH
            val newLength = Math.min(min, 2147483639 - total)
            val buf = ByteArray(newLength)
            ddStore.add(buf)

            var nread = 0

            // A chunk is filled completely before the next is allocated, so only the last chunk
            // can be partial. read may return fewer bytes than asked, hence this inner loop.
            while (nread < newLength) {
                val n = input.read(buf, nread, newLength - nread)

                if (n == -1) {
                    return assembleBytes(ddStore, total)
                }

                nread += n
                total += n
            }

            // Computed as a Long so the multiply cannot wrap before it is clamped to Int range.
            var nextLength = min.toLong() * (if (min < 4096) 4 else 2)
            if (nextLength > 2147483647L) nextLength = 2147483647L
            if (nextLength < -2147483648L) nextLength = -2147483648L

            min = nextLength.toInt()
        }

        // Reaching the cap means exactly 2147483639 bytes were read. One more single-byte read
        // decides between returning them and failing with OutOfMemoryError.
        if (input.read() == -1) {
            return assembleBytes(ddStore, 2147483639)
        } else {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
    }

    /**
     * Copies a profile DTO field by field into UserProfileEntity, converting nested DTOs and
     * filling defaults: a null isAnonymous becomes false and a null lastSeenAppVersionCode becomes
     * 0. authProvider itself is not stored; only its type decides which of the linked-account and
     * token entities gets built.
     */
    @JvmStatic
    fun mapUserProfile(n: UserProfileDto): UserProfileEntity {
        val userId = n.userId
        val authProvider = n.authProvider
        val firebaseToken = n.firebaseToken
        val purchasesInitialized = n.purchasesInitialized
        val accountCreated = n.accountCreated
        val hasDisplayName = n.hasDisplayName
        val isAnonymous = n.isAnonymous ?: false
        val photoUrl = n.photoUrl
        // A null language list stays null rather than becoming empty, so callers can still tell
        // the two apart.
        val languages = n.languagesByLevel
        val languageEntities: ArrayList<LanguageLevelEntity>?
        if (languages != null) {
            // Duplicates are dropped by language code, keeping the first occurrence and the
            // original order. Codes [en, null, en, fr, null] become [en, null, fr, null].
            val seenCodes = LinkedHashSet<String>()
            val distinctLanguages = ArrayList<LanguageLevelDto>()
            for (language in languages) {
                val code = language.languageCode
                // Entries without a language code are always kept.
                if (if (code != null) seenCodes.add(code) else true) {
                    distinctLanguages.add(language)
                }
            }
            languageEntities = ArrayList(CollectionSizes.sizeOrDefault(distinctLanguages, 10))
            for (language in distinctLanguages) {
                languageEntities.add(
                    LanguageLevelEntity(
                        language.id,
                        language.languageCode,
                        language.name,
                        language.level,
                        language.progress,
                        language.iconUrl,
                        language.isSelected
                    )
                )
            }
        } else {
            languageEntities = null
        }
        val level = n.level
        val targetLanguage = n.targetLanguage
        val nativeLanguage = n.nativeLanguage
        val nativeLanguageEntity = if (nativeLanguage != null) {
            NativeLanguageEntity(nativeLanguage.code, nativeLanguage.name)
        } else {
            null
        }
        val voice = n.voice
        val voiceEntity: VoiceEntity?
        if (voice != null) {
            val settings = voice.settings
            val settingsEntity = if (settings != null) {
                VoiceSettingsEntity(settings.stability, settings.similarity, settings.style, settings.speakerBoost, settings.model)
            } else {
                null
            }
            // Voice settings are optional inside a voice. A null sortOrder becomes 0, while every
            // other voice field is copied as is.
            voiceEntity = VoiceEntity(
                voice.id,
                voice.name,
                voice.gender,
                voice.accent,
                voice.previewUrl,
                voice.isDefault,
                voice.sortOrder ?: 0,
                voice.speed,
                voice.pitch,
                voice.volume,
                voice.age,
                voice.language,
                voice.style,
                voice.description,
                voice.isPremium,
                voice.imageUrl,
                settingsEntity
            )
        } else {
            voiceEntity = null
        }
        val paidStatus = n.paidStatus
        val shareConnectedAccountState = n.shareConnectedAccountState
        val chatAuto = n.chatAuto
        val voiceAuto = n.voiceAuto
        val subscriptionEarlySignInDiscountEnded = n.subscriptionEarlySignInDiscountEnded
        val paymentInfo = n.paymentInfo
        // Payment data goes through mapPaymentInfo, which also turns the platform string into an
        // enum value.
        val paymentInfoEntity = if (paymentInfo != null) mapPaymentInfo(paymentInfo) else null
        val lastSeenAppVersionCode = n.lastSeenAppVersionCode ?: 0
        val casualPromptSeen = n.casualPromptSeen
        val appFeedbackState = n.appFeedbackState
        val systemMessageHistory = n.systemMessageHistory
        val onboardingCompleted = n.onboardingCompleted
        // Separate type checks, not a single when: an authProvider implementing both
        // LinkedAccountProvider and TokenProvider yields both entities, and one implementing
        // neither yields two nulls.
        val linkedAccount = if (authProvider is LinkedAccountProvider) authProvider else null
        val linkedAccountEntity = if (linkedAccount != null) LinkedAccountEntity(linkedAccount.account.id) else null
        val tokenProvider = if (authProvider is TokenProvider) authProvider else null
        val tokenEntity = if (tokenProvider != null) TokenEntity(tokenProvider.token) else null
        val trialInfo = n.trialInfo
        val trialInfoEntity = if (trialInfo != null) TrialInfoEntity(trialInfo.startDate, trialInfo.endDate) else null

        // Arguments are positional and must stay in the UserProfileEntity constructor's declared
        // order.
        return UserProfileEntity(
            userId,
            firebaseToken,
            purchasesInitialized,
            accountCreated,
            hasDisplayName,
            isAnonymous,
            photoUrl,
            languageEntities,
            level,
            targetLanguage,
            nativeLanguageEntity,
            voiceEntity,
            paidStatus,
            shareConnectedAccountState,
            chatAuto,
            voiceAuto,
            subscriptionEarlySignInDiscountEnded,
            paymentInfoEntity,
            lastSeenAppVersionCode,
            casualPromptSeen,
            appFeedbackState,
            systemMessageHistory,
            onboardingCompleted,
            linkedAccountEntity,
            tokenEntity,
            trialInfoEntity
        )
    }

    /**
     * Builds PaymentInfoEntity from its DTO. It copies the optional dynamic plan field for field
     * and resolves the platform value against PaymentPlatform.
     */
    @JvmStatic
    fun mapPaymentInfo(info: PaymentInfoDto): PaymentInfoEntity {
        val plan = info.dynamicPlan
        val dynamicPlan = if (plan != null) {
            DynamicPlanEntity(
                plan.id,
                plan.amount,
                plan.currency,
                plan.stripePriceId,
                plan.googlePlanId,
                plan.appleProductId,
                plan.translationKey,
                plan.hasN2lAccess,
                plan.maxDurationSeconds
            )
        } else {
            null
        }
        val platformValue = info.platform
        // A null platform stays null. A value matching no entry maps to PaymentPlatform.UNKNOWN,
        // and if several entries share a value, the first in declaration order wins.
        val paymentPlatform = if (platformValue != null) {
            PaymentPlatform.entries.firstOrNull { it.value == platformValue } ?: PaymentPlatform.UNKNOWN
        } else {
            null
        }
        return PaymentInfoEntity(
            info.id,
            info.productId,
            info.expiresAt,
            info.isActive,
            info.autoRenew,
            dynamicPlan,
            paymentPlatform
        )
    }

    /**
     * Despite the parameter names, message is used as the log tag and section as the text. The
     * text is written only when that tag is enabled at VERBOSE level.
     */
    @JvmStatic
    fun logVerbose(message: String, section: String) {
        if (Log.isLoggable(message, Log.VERBOSE)) {
            Log.v(message, section)
        }
    }

    /**
     * Always vertical; the bit of value 2 in defaults becomes the enabled flag.
     * StreakRepairedContent passes 14 (binary 1110), which has that bit set, so scrolling is
     * enabled there; 0 or 1 would disable it.
     */
    @JvmStatic
    fun verticalScrollModifier(modifier: Modifier2, state: ScrollStateHolder, defaults: Int): Modifier2 {
        return scrollableModifier(modifier, state, (defaults and 2) != 0, true)
    }

    /**
     * Integer mean of the segments' weights plus spacing, with truncation: weights 3 and 4 give 7
     * / 2 = 3, then spacing is added. An empty list returns 0 and ignores spacing. Each element
     * must be a MeasuredSegment, or the cast throws.
     */
    @JvmStatic
    fun averageWeight(values: StyleValues): Int {
        val segments = values.segments
        if (segments.isEmpty()) {
            return 0
        }
        val size = segments.size
        var total = 0
        for (index in 0 until size) {
            total += (segments[index] as MeasuredSegment).weight
        }
        return total / segments.size + values.spacing
    }

    /**
     * Composable that draws text with BasicText and routes taps on it to onClick. Bits 2, 4 and
     * 0x40 of defaults select the empty Default modifier, TextStyle.Default and a remembered
     * default layout callback. softWrap, overflow and maxLines are never compared or used in the
     * body: BasicText always gets overflow 1, soft wrap true and Int.MAX_VALUE lines, and those
     * same values are what the recompose block captures.
     */
    @JvmStatic
    fun ScreenContent(
        text: AnnotatedText,
        modifier: Modifier2?,
        style: TextStyle?,
        softWrap: Boolean,
        overflow: Int,
        maxLines: Int,
        onTextLayout: Function1<*, *>?,
        onClick: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as ComposerImplementation
        composerImpl.startRestartGroup(-246609449)
        // Change bits for text. When the caller left bits 1-2 at zero, text is compared and 4
        // (changed) or 2 (same) is merged in; otherwise the caller's bits are kept.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(text)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var currentModifier = modifier
        // A defaulted modifier or style is not compared at all. Its bits are forced to 0x30 or
        // 0x180, and the value resolved inside the body is what gets used.
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        val styleDefault = defaults and 4
        var currentStyle = style
        if (styleDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(style)) 256 else 128)
        }
        // 0x36c00 presets the bits of softWrap, overflow and maxLines without comparing them.
        // onTextLayout and onClick are still checked unless the caller already set their bits.
        var flags = 0x36c00 or dirty
        val layoutDefault = defaults and 0x40
        var currentOnTextLayout = onTextLayout
        if (layoutDefault != 0) {
            flags = 0x1b6c00 or dirty
        } else if ((0x180000 and changed) == 0) {
            flags = flags or (if (composerImpl.changedInstance(onTextLayout)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            flags = flags or (if (composerImpl.changedInstance(onClick)) 8388608 else 4194304)
        }
        var currentSoftWrap = softWrap
        var currentOverflow = overflow
        var currentMaxLines = maxLines
        // The body runs unless bit 0 is clear and every masked parameter reported the 'same' code,
        // that is, (flags and 0x492493) equals 4793490.
        if (composerImpl.shouldExecute(flags and 1, (0x492493 and flags) != 4793490)) {
            val emptyModifier = ModifierCompanion.Default
            if (modifierDefault != 0) {
                currentModifier = emptyModifier
            }
            if (styleDefault != 0) {
                currentStyle = TextStyle.Default
            }
            val empty = ComposerDefaults.Empty
            if (layoutDefault != 0) {
                // This remembered value exists only when bit 0x40 of defaults is set. A call site
                // must therefore keep passing the same defaults, or the later remembered values
                // would be read from shifted positions.
                var callback = composerImpl.rememberedValue()
                if (callback === empty) {
                    callback = SharedCallbackLambdas(13)
                    composerImpl.updateRememberedValue(callback)
                }
                currentOnTextLayout = callback as Function1<*, *>
            }
            // layoutState is handed to both TextTapHandler and TextLayoutCallback below; that
            // shared object is the only link between layout and tap handling. It is created once
            // and kept for the life of this call site.
            var storedLayout = composerImpl.rememberedValue()
            if (storedLayout === empty) {
                storedLayout = androidx.compose.runtime.l.g(null)
                composerImpl.updateRememberedValue(storedLayout)
            }
            val layoutState = storedLayout as MutableValueState
            // True only when onClick's bits equal 8388608, the value written above for a changed
            // instance. In that case a fresh tap handler replaces the remembered one so it holds
            // the new onClick.
            val clickChanged = (0x1c00000 and flags) == 8388608
            var tapHandler = composerImpl.rememberedValue()
            if (clickChanged || tapHandler === empty) {
                tapHandler = TextTapHandler(layoutState, onClick)
                composerImpl.updateRememberedValue(tapHandler)
            }
            // The modifier must be non-null unless bit 2 of defaults is set, or !! throws. onClick
            // is passed to pointerInput directly as well as being captured by the handler.
            val tapModifier = currentModifier!!.then(
                PointerInputModifiers.pointerInput(emptyModifier, onClick, tapHandler as PointerInputEventHandler)
            )
            // Same rule for the layout callback: it is rebuilt only when onTextLayout's bits equal
            // 1048576, or when nothing is remembered yet.
            val layoutChanged = (flags and 0x380000) == 1048576
            var layoutCallback = composerImpl.rememberedValue()
            if (layoutChanged || layoutCallback === empty) {
                layoutCallback = TextLayoutCallback(layoutState, currentOnTextLayout, 0)
                composerImpl.updateRememberedValue(layoutCallback)
            }
            BasicTextComposables.BasicText(
                text, tapModifier, currentStyle, layoutCallback as Function1<*, *>, 1, true, Int.MAX_VALUE, 0, null,
                composerImpl,
                (0xe38e and flags) or (0x70000 and (flags shl 6)) or ((flags shl 3) and 0x380000), 0, 1920
            )
            // These overwrite the caller's arguments so the recompose block below receives the
            // values actually drawn.
            currentOverflow = 1
            currentSoftWrap = true
            currentMaxLines = Int.MAX_VALUE
        } else {
            composerImpl.skipToGroupEnd()
        }
        // A null scope means nothing will recompose this group, so no update block is stored.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenContentRecompose(
                text, currentModifier, currentStyle, currentSoftWrap, currentOverflow, currentMaxLines,
                currentOnTextLayout, onClick, changed, defaults
            )
        }
    }

    @JvmStatic
    fun mutableIntValueOf(value: Int): MutableIntValue {
        return MutableIntValue(value)
    }

    /**
     * Returning-user login screen. A full-screen vertical-gradient box holds a column with logo,
     * avatar, greeting, subtitle, a login button chosen by the last login method, a
     * different-account link and a footer. Taps reach onAction through three remembered lambdas
     * built with codes 13, 14 and 15, each rebuilt only when onAction changed.
     */
    @JvmStatic
    fun ExistingUserLoginContent(state: ExistingUserLoginState, onAction: Function1<*, *>, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImplementation
        composerImpl.startRestartGroup(-617633103)
        // Both parameters are compared on every call regardless of the caller's bits. The body is
        // skipped only when both report 'same' and bit 0 is clear, that is, (dirty and 0x13)
        // equals 18.
        val dirty = changed or (if (composerImpl.changed(state)) 4 else 2) or
            (if (composerImpl.changedInstance(onAction)) 32 else 16)
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val emptyModifier = ModifierCompanion.Default
            val fullSize = SizeModifiers.fillMaxSize(emptyModifier, 1.0f)
            val gradientColors = arrayOf(
                ColorValue2(AppColors.loginGradientTop),
                ColorValue2(AppColors.loginGradientBottom)
            )
            val backgroundModifier = CommonUi.safeContentPadding(
                BackgroundModifiers.backgroundBrush(fullSize, Brushes.verticalGradient(Lists.of(gradientColors)))
            )
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
            val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
            val boxLocalMap = composerImpl.currentLocalMap()
            val boxModifier = androidx.compose.ui.b.c(composerImpl, backgroundModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            // This node pattern repeats for every layout below. The existing node is reused when
            // recomposing and a new one created when inserting; then measure policy, local map,
            // key hash and modifier are written in that order. Each startReusableNode must later
            // be matched by an endGroup(true).
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d.f
            NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.d.e
            NodeUpdater.set(composerImpl, boxLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.d.g
            NodeUpdater.setKeyHash(composerImpl, boxKeyHash, setKeyHash)
            val applyInit = androidx.compose.ui.node.d.h_2
            NodeUpdater.reconcile(composerImpl, applyInit)
            val setModifier = androidx.compose.ui.node.d.d
            NodeUpdater.set(composerImpl, boxModifier, setModifier)

            val columnModifier = PaddingModifiers.paddingSymmetric(24.0f, SizeModifiers.fillMaxSize(emptyModifier, 1.0f), 0.0f, 2)
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.centerHorizontally, composerImpl, 48)
            val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocalMap = composerImpl.currentLocalMap()
            val columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
            LayoutShortcuts.updateCompositeHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyInit)
            NodeUpdater.set(composerImpl, columnMaterialized, setModifier)
            CommonComposables.Spacer(composerImpl, SizeModifiers.height(emptyModifier, 34.0f))
            val logo = Painters.painterResource(R.drawable.ic_rentavo_logo, composerImpl, 6)
            val tint = TintColorFilter(AppColors.logoTint, 5)
            Images.PainterImage(logo, SizeModifiers.dimensions(emptyModifier, 93.0f, 32.0f), null, tint, composerImpl, 432, 56)
            // The two weighted spacers, 1.0 here and 1.6 below, share the free height in a 1 : 1.6
            // ratio. With 260 units free, 100 go above the avatar and 160 below the subtitle.
            CommonComposables.Spacer(composerImpl, ColumnWeights.weight(emptyModifier, 1.0f))
            val avatarModifier = ClipModifiers.clip(SizeModifiers.size(emptyModifier, 120.0f), Shapes.Circle)
            val avatar = state.avatar
            // A loaded bitmap takes precedence over the URL. Each branch has its own replace-group
            // key, so switching between them replaces the content rather than reusing it.
            if (avatar != null) {
                composerImpl.startReplaceGroup(1177108822)
                Images.BitmapImage(avatar, avatarModifier, composerImpl, 24624)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(1177360046)
                CommonUi.RemoteImage(state.avatarUrl, avatarModifier, composerImpl, 1572912, 4024)
                composerImpl.endGroup(false)
            }
            // A null userName still opens and closes an empty group, keeping the group structure
            // in step with the named branch. The generic greeting string is then loaded inside its
            // own group.
            val userName = state.userName
            var greeting: String?
            if (userName == null) {
                composerImpl.startReplaceGroup(1177679717)
                composerImpl.endGroup(false)
                greeting = null
            } else {
                composerImpl.startReplaceGroup(1177679718)
                greeting = StringResources.formatted(R.string.existing_user_login_greeting_named, arrayOf<Any>(userName), composerImpl)
                composerImpl.endGroup(false)
            }
            if (greeting == null) {
                greeting = ComposeShortcuts.groupedString(
                    composerImpl, -239101966, R.string.existing_user_login_greeting_generic, composerImpl, false
                )
            } else {
                composerImpl.startReplaceGroup(-239106399)
                composerImpl.endGroup(false)
            }
            val typographyLocal = TypographyLocals.LocalTypography
            val greetingStyle = (composerImpl.consume(typographyLocal) as AppTypography).headline
            TextComposables.Text(
                greeting, PaddingModifiers.paddingEdges(emptyModifier, 0.0f, 16.0f, 0.0f, 0.0f, 13), 0L, null, 0L, null,
                null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, greetingStyle, composerImpl, 48, 0, 130044
            )
            val subtitle = StringResources.string(composerImpl, R.string.existing_user_login_subtitle)
            val subtitleStyle = (composerImpl.consume(typographyLocal) as AppTypography).body
            TextComposables.Text(
                subtitle, PaddingModifiers.paddingEdges(emptyModifier, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, null, 0L, null,
                null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 48, 0, 130044
            )
            CommonComposables.Spacer(composerImpl, ColumnWeights.weight(emptyModifier, 1.6f))
            // The last login method is mapped through a switch table to a case number. Null gives
            // -1, and a 55-high spacer stands in for the button. Case 1 shows the social login
            // button, cases 2 and 3 a primary button, and any other case throws through
            // noWhenBranch.
            val lastLoginMethod = state.lastLoginMethod
            val methodCase = if (lastLoginMethod == null) {
                -1
            } else {
                LoginMethodMappings.`$SwitchMap$com$rentavo$domain$entities$LastLoginMethod`[lastLoginMethod.ordinal]
            }
            val empty = ComposerDefaults.Empty
            if (methodCase != -1) {
                if (methodCase != 1) {
                    if (methodCase != 2 && methodCase != 3) {
                        throw ComposeErrors.noWhenBranch(composerImpl, -239081464, false)
                    }
                    composerImpl.startReplaceGroup(1178896437)
                    // In this branch loginButtonText is resolved as a string resource before
                    // display, while the case-1 branch hands it to SocialLoginButton as is.
                    val buttonText = StringResources.string(composerImpl, state.loginButtonText)
                    val buttonColor = AppColors.primaryButton
                    val buttonModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    // (dirty and 0x70) == 32 means onAction was reported as changed. Only then, or
                    // when nothing is stored yet, is a new click lambda remembered.
                    val actionChanged = (dirty and 0x70) == 32
                    var onLoginClick = composerImpl.rememberedValue()
                    if (actionChanged || onLoginClick === empty) {
                        onLoginClick = LoginClickLambdas(onAction, 14)
                        composerImpl.updateRememberedValue(onLoginClick)
                    }
                    CommonComposables.PrimaryButton(
                        buttonText, onLoginClick as Function0<*>, buttonModifier, false, buttonColor, 0L, null, null, null,
                        null, false, false, null, null, composerImpl, 384, 0, 16360
                    )
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(1178449355)
                    val buttonText = state.loginButtonText
                    val buttonStyle = (composerImpl.consume(typographyLocal) as AppTypography).button
                    val buttonModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    val actionChanged = (dirty and 0x70) == 32
                    var onLoginClick = composerImpl.rememberedValue()
                    if (actionChanged || onLoginClick === empty) {
                        onLoginClick = LoginClickLambdas(onAction, 13)
                        composerImpl.updateRememberedValue(onLoginClick)
                    }
                    SharedHelpers.SocialLoginButton(
                        R.drawable.ic_login_google, buttonText, onLoginClick as Function0<*>, buttonModifier, 0.0f,
                        buttonStyle, composerImpl, 3072, 16
                    )
                    composerImpl.endGroup(false)
                }
            } else {
                composerImpl.startReplaceGroup(-239048773)
                CommonComposables.Spacer(composerImpl, SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 55.0f))
                composerImpl.endGroup(false)
            }
            val differentAccount = StringResources.string(composerImpl, R.string.existing_user_login_different_account)
            val linkStyle = TextStyle.copyWith(
                (composerImpl.consume(typographyLocal) as AppTypography).button, AppColors.primaryText, 0L, null, null,
                null, 0L, null, null, 0, 0, 0L, null, 16777214
            )
            val linkModifier = PaddingModifiers.paddingEdges(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 24.0f, 0.0f, 0.0f, 13)
            // The interaction source is taken from the remembered value, or produced by
            // rememberInteractionSource when nothing is stored yet.
            val storedSource = composerImpl.rememberedValue()
            val interactionSource = (if (storedSource === empty) {
                ComposeShortcuts.rememberInteractionSource(composerImpl)
            } else {
                storedSource
            }) as MutableInteractionHolder
            val actionChanged = (dirty and 0x70) == 32
            var onDifferentAccount = composerImpl.rememberedValue()
            if (actionChanged || onDifferentAccount === empty) {
                onDifferentAccount = LoginClickLambdas(onAction, 15)
                composerImpl.updateRememberedValue(onDifferentAccount)
            }
            TextComposables.Text(
                differentAccount,
                ClickableModifiers.clickable(linkModifier, interactionSource, null, false, null, null, onDifferentAccount as Function0<*>, 28),
                0L, null, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, linkStyle, composerImpl, 0, 0, 130044
            )
            LayoutShortcuts.spacerAndEndNode(emptyModifier, 48.0f, composerImpl, true)
            WelcomeComposablesKt.WelcomeFooter(composerImpl, 6)
            // Must mirror the box's startReusableNode from the start of the body; groups close in
            // reverse order of opening.
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        // Recomposition re-enters through SharedRecomposeLambdas with the caller's original
        // changed bits and both arguments.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SharedRecomposeLambdas(18, changed, state, onAction)
        }
    }

    /**
     * Composable for one selectable avatar: an 80-unit circle with a 2-unit ring, a centred
     * 40-unit remote image, and a two-line label underneath. Each of the four parameters is
     * compared unless the caller already set its bits. The body is skipped only when all report
     * 'same' and bit 0 is clear, that is, (dirty and 0x493) equals 1170.
     */
    @JvmStatic
    fun SelectableAvatarItem(
        item: SelectableAvatar,
        onSelect: Function1<*, *>,
        modifier: Modifier2,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImplementation
        composerImpl.startRestartGroup(-1330860324)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(item)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onSelect)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedBoolean(enabled)) 2048 else 1024)
        }
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // Selection is read from item.selectedState during composition; its value must be a
            // Boolean, or the cast throws.
            val selected = (item.selectedState as ObservableState).value as Boolean
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.centerHorizontally, composerImpl, 48)
            val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocalMap = composerImpl.currentLocalMap()
            val columnModifier = androidx.compose.ui.b.c(composerImpl, modifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d.f
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.d.e
            NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.d.g
            NodeUpdater.setKeyHash(composerImpl, columnKeyHash, setKeyHash)
            val applyInit = androidx.compose.ui.node.d.h_2
            NodeUpdater.reconcile(composerImpl, applyInit)
            val setModifier = androidx.compose.ui.node.d.d
            NodeUpdater.set(composerImpl, columnModifier, setModifier)

            val emptyModifier = ModifierCompanion.Default
            val sizeModifier = SizeModifiers.size(emptyModifier, 80.0f)
            val colorLocal = ColorLocals.LocalColors
            val colorScheme = composerImpl.consume(colorLocal) as AppColorScheme
            // The ring is the outer background: accent when selected, surface otherwise. The inner
            // fill is also surface, so an unselected ring blends in. The 2-unit padding between
            // the two backgrounds sets the ring's width.
            val ringColor = if (selected) colorScheme.accent else colorScheme.surface
            val circle = Shapes.Circle
            val avatarModifier = ClipModifiers.clip(
                BackgroundModifiers.background(
                    PaddingModifiers.paddingAll(BackgroundModifiers.background(sizeModifier, ringColor, circle), 2.0f),
                    (composerImpl.consume(colorLocal) as AppColorScheme).surface,
                    circle
                ),
                circle
            )
            val storedSource = composerImpl.rememberedValue()
            val empty = ComposerDefaults.Empty
            val interactionSource = (if (storedSource === empty) {
                ComposeShortcuts.rememberInteractionSource(composerImpl)
            } else {
                storedSource
            }) as MutableInteractionHolder
            // The click lambda captures both onSelect and item, so it is rebuilt when either
            // changed. changedInstance(item) here makes its own comparison, separate from the one
            // folded into dirty.
            val clickChanged = ((dirty and 0x70) == 32) or composerImpl.changedInstance(item)
            var onClick = composerImpl.rememberedValue()
            if (clickChanged || onClick === empty) {
                onClick = ItemClickLambdas(onSelect, item, 5)
                composerImpl.updateRememberedValue(onClick)
            }
            // enabled only gates clicking; the avatar is drawn the same either way.
            val clickableModifier = ClickableModifiers.clickable(avatarModifier, interactionSource, null, enabled, null, null, onClick as Function0<*>, 24)
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
            val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
            val boxLocalMap = composerImpl.currentLocalMap()
            val boxModifier = androidx.compose.ui.b.c(composerImpl, clickableModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, boxLocalMap, setLocalMap)
            LayoutShortcuts.updateCompositeHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyInit)
            NodeUpdater.set(composerImpl, boxModifier, setModifier)
            val imageUrl = item.imageUrl
            val imageModifier = SizeModifiers.size(emptyModifier, 40.0f)
            val center = Alignments.center
            CommonUi.RemoteImage(imageUrl, BoxScopeImpl.INSTANCE.align(imageModifier, center), composerImpl, 1572912, 4024)
            composerImpl.endGroup(true)
            val label = UiTexts.resolve(item.title, composerImpl)
            val labelStyle: TextStyle
            // Selected and unselected label styles are read inside separate replace groups with
            // their own keys.
            if (selected) {
                composerImpl.startReplaceGroup(-1401913812)
                labelStyle = (composerImpl.consume(TypographyLocals.LocalTypography) as AppTypography).selectedLabel
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(-1401911438)
                labelStyle = (composerImpl.consume(TypographyLocals.LocalTypography) as AppTypography).unselectedLabel
                composerImpl.endGroup(false)
            }
            TextComposables.Text(
                label, PaddingModifiers.paddingEdges(SizeModifiers.width(emptyModifier, 100.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13),
                0L, null, 0L, null, null, 0L, TextAlignment(3), 0L, 2, false, 2, 0, labelStyle, composerImpl, 48, 24960, 109564
            )
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SharedItemRecomposeLambdas(item, onSelect, modifier, enabled, changed, 7)
        }
    }

    /**
     * Streak-repair page: a gradient box holding a top bar and a scrolling column with an
     * animation, two titles and StreakWeekRow, plus a continue button drawn over the box's bottom
     * centre. All seven parameters are compared on every call. streak's bits start at 16/32 rather
     * than 2/4.
     */
    @JvmStatic
    fun StreakRepairedContent(
        streak: StreakState,
        onClose: Function0<*>,
        onShare: Function1<*, *>,
        onContinue: Function0<*>,
        showMessage: Boolean,
        message: StreakMessage?,
        animate: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImplementation
        composerImpl.startRestartGroup(-1307958425)
        val dirty = changed or (if (composerImpl.changedInstance(streak)) 32 else 16) or
            (if (composerImpl.changedInstance(onClose)) 256 else 128) or
            (if (composerImpl.changedInstance(onShare)) 2048 else 1024) or
            (if (composerImpl.changedInstance(onContinue)) 16384 else 8192) or
            (if (composerImpl.changedBoolean(showMessage)) 131072 else 65536) or
            (if (composerImpl.changed(message)) 1048576 else 524288) or
            (if (composerImpl.changedBoolean(animate)) 8388608 else 4194304)
        if (composerImpl.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            val emptyModifier = ModifierCompanion.Default
            val fullSize = SizeModifiers.fillMaxSize(emptyModifier, 1.0f)
            val gradientColors = arrayOf(
                ColorValue2(AppColors.background),
                ColorValue2(AppColors.streakGradientEnd)
            )
            val colorList = Lists.of(gradientColors)
            val backgroundModifier = CommonUi.safeContentPadding(
                BackgroundModifiers.backgroundBrush(fullSize, LinearGradientBrush(colorList, null, 0L, 9187343241974906880L))
            )
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
            val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
            val boxLocalMap = composerImpl.currentLocalMap()
            val boxModifier = androidx.compose.ui.b.c(composerImpl, backgroundModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d.f
            NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.d.e
            NodeUpdater.set(composerImpl, boxLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.d.g
            NodeUpdater.setKeyHash(composerImpl, boxKeyHash, setKeyHash)
            val applyInit = androidx.compose.ui.node.d.h_2
            NodeUpdater.reconcile(composerImpl, applyInit)
            val setModifier = androidx.compose.ui.node.d.d
            NodeUpdater.set(composerImpl, boxModifier, setModifier)

            val boxScope = BoxScopeImpl.INSTANCE
            val outerColumnModifier = boxScope.align(SizeModifiers.fillMaxSize(emptyModifier, 1.0f), Alignments.topCenter)
            val topArrangement = Arrangements.top
            val outerPolicy = ColumnLayouts.measurePolicy(topArrangement, Alignments.start, composerImpl, 0)
            val outerKeyHash = composerImpl.compoundKeyHash.hashCode()
            val outerLocalMap = composerImpl.currentLocalMap()
            val outerModifier = androidx.compose.ui.b.c(composerImpl, outerColumnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, outerPolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, outerLocalMap, setLocalMap)
            LayoutShortcuts.updateCompositeHash(outerKeyHash, composerImpl, setKeyHash, composerImpl, applyInit)
            NodeUpdater.set(composerImpl, outerModifier, setModifier)
            val topBarModifier = PaddingModifiers.paddingEdges(emptyModifier, 20.0f, 10.0f, 20.0f, 0.0f, 8)
            val streakCount = streak.streakCount
            val freezeCount = streak.freezeCount
            val shiftedFlags = dirty shr 6
            // Change bits are moved into StreakTopBar's layout. onShare's bits 10-12 stay in
            // place, onClose's bits 7-9 move up to 13-15 via shl 6, and animate's bits 22-24 drop
            // to 16-18 via shr 6. The other top-bar arguments get zero bits and are compared
            // inside.
            StreakTopBarViewKt.StreakTopBar(
                topBarModifier, streakCount, freezeCount, onShare, onClose, animate, null, composerImpl,
                (dirty and 0x1c00) or ((dirty shl 6) and 0xe000) or (shiftedFlags and 0x70000)
            )
            // The scroll state comes from rememberCallback, and 14 has the bit of value 2 set, so
            // scrolling is enabled.
            val scrollModifier = verticalScrollModifier(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), rememberCallback(composerImpl), 14)
            val innerPolicy = ColumnLayouts.measurePolicy(topArrangement, Alignments.centerHorizontally, composerImpl, 48)
            val innerKeyHash = composerImpl.compoundKeyHash.hashCode()
            val innerLocalMap = composerImpl.currentLocalMap()
            val innerModifier = androidx.compose.ui.b.c(composerImpl, scrollModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, innerPolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, innerLocalMap, setLocalMap)
            LayoutShortcuts.updateCompositeHash(innerKeyHash, composerImpl, setKeyHash, composerImpl, applyInit)
            NodeUpdater.set(composerImpl, innerModifier, setModifier)
            Animations.RawAnimation(R.raw.streak_repair, "Streak Repair", SizeModifiers.size(emptyModifier, 200.0f), null, composerImpl, 432, 24)
            val backTitle = ComposeShortcuts.spacedString(15.0f, R.string.str_we_re_back, composerImpl, composerImpl, emptyModifier)
            val typographyLocal = TypographyLocals.LocalTypography
            TextComposables.Text(
                backTitle, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                TextStyle.copyWith(
                    (composerImpl.consume(typographyLocal) as AppTypography).title, AppColors.primaryText, 0L, null, null,
                    null, 0L, null, null, 0, 0, 0L, null, 16777214
                ),
                composerImpl, 0, 0, 131070
            )
            TextComposables.Text(
                ComposeShortcuts.spacedString(4.0f, R.string.str_streak_repaired, composerImpl, composerImpl, emptyModifier),
                null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.consume(typographyLocal) as AppTypography).subtitle, composerImpl, 0, 0, 131070
            )
            CommonComposables.Spacer(composerImpl, SizeModifiers.height(emptyModifier, 24.0f))
            val count = streak.streakCount
            // The row is built around the newest streak date, falling back to today's date when
            // the list is empty; lastActiveDate may be null.
            val latestDate = streak.streakDates.lastOrNull()
            // shiftedFlags and 0x7fc00 carries the showMessage, message and animate bits from
            // 16-24 down to 10-18, where StreakWeekRow reads them. count, date and lastDate get
            // zero bits and are compared inside.
            StreakWeekRow(
                count,
                latestDate ?: DateUtils.today(LocalDate.Companion),
                streak.lastActiveDate,
                showMessage,
                message,
                animate,
                composerImpl,
                shiftedFlags and 0x7fc00
            )
            // The column ends with 91 units of blank space. The continue button is not part of the
            // column; it is aligned to the box's bottom and drawn over it.
            CommonComposables.Spacer(composerImpl, SizeModifiers.height(emptyModifier, 91.0f))
            // Closes the inner scrolling column and then the outer column, so the button that
            // follows belongs to the box.
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
            val continueText = StringResources.string(composerImpl, R.string.str_continue_streak)
            val buttonColor = AppColors.continueButton
            val buttonStyle = (composerImpl.consume(typographyLocal) as AppTypography).buttonLarge
            // (dirty shr 9) and 0x70 moves onContinue's bits 13-15 to bits 4-6, the position of
            // PrimaryButton's second argument.
            CommonComposables.PrimaryButton(
                continueText, onContinue,
                PaddingModifiers.paddingAll(boxScope.align(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), Alignments.bottomCenter), 36.0f),
                false, buttonColor, 0L, null, buttonStyle, null, null, false, false, null, null, composerImpl,
                (dirty shr 9) and 0x70, 0, 16232
            )
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = StreakRepairedRecompose(streak, onClose, onShare, onContinue, showMessage, message, animate, changed)
        }
    }

    /**
     * Card showing the streak count and a Monday-to-Sunday row of letter dots, optionally followed
     * by a repair message. The weekday of date is treated as today, and together with the day
     * before it and lastDate's weekday it forms the active set. With date on a Wednesday and
     * lastDate on a Monday, the set is {Monday, Tuesday, Wednesday}.
     */
    @JvmStatic
    fun StreakWeekRow(
        count: Int,
        date: LocalDate,
        lastDate: LocalDate?,
        showMessage: Boolean,
        message: StreakMessage?,
        animate: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        val center = Alignments.center
        val composerImpl = composer as ComposerImplementation
        composerImpl.startRestartGroup(1461485782)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInt(count)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(date)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(lastDate)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedBoolean(showMessage)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(message)) 16384 else 8192)
        }
        val flags = if ((0x30000 and changed) == 0) {
            dirty or (if (composerImpl.changedBoolean(animate)) 131072 else 65536)
        } else {
            dirty
        }
        if (composerImpl.shouldExecute(flags and 1, (flags and 0x12493) != 74898)) {
            // changed(date) is called twice, once per remembered day, and each call keeps its own
            // comparison record, so both calls must stay in this order.
            val dateChanged = composerImpl.changed(date)
            var storedToday = composerImpl.rememberedValue()
            val empty = ComposerDefaults.Empty
            if (dateChanged || storedToday === empty) {
                storedToday = date.dayOfWeek
                composerImpl.updateRememberedValue(storedToday)
            }
            val today = storedToday as DayOfWeek
            val lastDay = lastDate?.dayOfWeek
            val previousDateChanged = composerImpl.changed(date)
            var storedPrevious = composerImpl.rememberedValue()
            if (previousDateChanged || storedPrevious === empty) {
                storedPrevious = DateUtils.dayBefore(date).dayOfWeek
                composerImpl.updateRememberedValue(storedPrevious)
            }
            val previousDay = storedPrevious as DayOfWeek
            // A null lastDate is keyed as -1, so the set is rebuilt when lastDate turns null or
            // non-null, and also when either of the other days changes.
            val daysChanged = composerImpl.changedInt(if (lastDay == null) -1 else lastDay.ordinal) or
                composerImpl.changedInt(previousDay.ordinal) or
                composerImpl.changedInt(today.ordinal)
            var storedDays = composerImpl.rememberedValue()
            if (daysChanged || storedDays === empty) {
                // Nulls are dropped before building the set, so a missing lastDate leaves two
                // days. Duplicates collapse: a lastDate on the day before date gives two entries.
                storedDays = UiBuilders.listOfNotNullValues(lastDay, previousDay, today).toSet()
                composerImpl.updateRememberedValue(storedDays)
            }
            val activeDays = storedDays as Set<*>
            val emptyModifier = ModifierCompanion.Default
            val cardModifier = PaddingModifiers.padding(
                BackgroundModifiers.background(
                    ShadowModifiers.dropShadow(
                        PaddingModifiers.paddingSymmetric(24.0f, SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 2),
                        AppColors.shadow, 0.0f, 0.0f, 0.0f, 4.0f, 25.0f, 25.0f, 14
                    ),
                    AppColors.background,
                    Shapes.rounded(25.0f)
                ),
                29.0f, 28.0f, 29.0f, 20.0f
            )
            val cardPolicy = BoxLayouts.measurePolicy(center, false)
            val cardKeyHash = composerImpl.compoundKeyHash.hashCode()
            val cardLocalMap = composerImpl.currentLocalMap()
            val cardMaterialized = androidx.compose.ui.b.c(composerImpl, cardModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d.f
            NodeUpdater.set(composerImpl, cardPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.d.e
            NodeUpdater.set(composerImpl, cardLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.d.g
            NodeUpdater.setKeyHash(composerImpl, cardKeyHash, setKeyHash)
            val applyInit = androidx.compose.ui.node.d.h_2
            NodeUpdater.reconcile(composerImpl, applyInit)
            val setModifier = androidx.compose.ui.node.d.d
            NodeUpdater.set(composerImpl, cardMaterialized, setModifier)

            val columnModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.centerHorizontally, composerImpl, 48)
            val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocalMap = composerImpl.currentLocalMap()
            val columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
            LayoutShortcuts.updateCompositeHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyInit)
            NodeUpdater.set(composerImpl, columnMaterialized, setModifier)
            val countText = count.toString()
            val typographyLocal = TypographyLocals.LocalTypography
            TextComposables.Text(
                countText, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.consume(typographyLocal) as AppTypography).display, composerImpl, 0, 0, 131070
            )
            TextComposables.Text(
                StringResources.string(composerImpl, R.string.story_day_streak_title), null, 0L, null, 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0, (composerImpl.consume(typographyLocal) as AppTypography).caption, composerImpl, 0,
                0, 131070
            )
            val rowModifier = SizeModifiers.height(LayoutShortcuts.spacerThenFillWidth(emptyModifier, 9.0f, composerImpl, emptyModifier, 1.0f), 52.0f)
            val rowPolicy = RowLayouts.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composerImpl, 54)
            val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocalMap = composerImpl.currentLocalMap()
            val rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
            LayoutShortcuts.updateCompositeHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyInit)
            NodeUpdater.set(composerImpl, rowMaterialized, setModifier)
            composerImpl.startReplaceGroup(-90226078)
            // Entries run Monday to Sunday in enum order, one equally weighted cell each, inside a
            // spaceBetween row 52 high.
            for (day in DayOfWeek.entries) {
                val isToday = day == today
                val cellModifier = RowWeights.weight(emptyModifier, 1.0f)
                val cellPolicy = BoxLayouts.measurePolicy(center, false)
                val cellKeyHash = composerImpl.compoundKeyHash.hashCode()
                val cellLocalMap = composerImpl.currentLocalMap()
                val cellMaterialized = androidx.compose.ui.b.c(composerImpl, cellModifier)
                val cellNodeFactory = androidx.compose.ui.node.d.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(cellNodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val cellSetMeasurePolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(composerImpl, cellPolicy, cellSetMeasurePolicy)
                val cellSetLocalMap = androidx.compose.ui.node.d.e
                NodeUpdater.set(composerImpl, cellLocalMap, cellSetLocalMap)
                val cellSetKeyHash = androidx.compose.ui.node.d.g
                NodeUpdater.setKeyHash(composerImpl, cellKeyHash, cellSetKeyHash)
                val cellApplyInit = androidx.compose.ui.node.d.h_2
                NodeUpdater.reconcile(composerImpl, cellApplyInit)
                val cellSetModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composerImpl, cellMaterialized, cellSetModifier)
                androidx.compose.animation.a.f(
                    animate, null, androidx.compose.animation.i.b(SharedHelpers.tween(500, 0, null, 6), 2), null, null,
                    ComposableLambdas.remember(559310920, DayDotContent(1, isToday), composerImpl), composerImpl,
                    0x180c06 or ((flags shr 12) and 0x70), 26
                )
                // Target colour is active for today or any day in the active set, otherwise
                // inactive. With animate false, every dot is forced to inactive.
                var dotColor = if (isToday) {
                    AppColors.streakActive
                } else {
                    if (activeDays.contains(day)) AppColors.streakActive else AppColors.streakInactive
                }
                if (!animate) {
                    dotColor = AppColors.streakInactive
                }
                val easing = Easings.standard
                val animatedDotColor = androidx.compose.animation.k.a(dotColor, SharedHelpers.tween(600, 0, easing, 2), "dotColor", composerImpl, 384, 8)
                // Size target: with animate false every dot aims at 32. With animate true, today
                // shrinks to 24 and the other days stay at 32.
                var daySize = 32.0f
                val targetSize = if (isToday) 24.0f else 32.0f
                if (animate) {
                    daySize = targetSize
                }
                val animatedDaySize = androidx.compose.animation.core.b.a(daySize, SharedHelpers.tween(600, 0, easing, 2), "daySize", composerImpl, 384, 8)
                // Only today gets a visible border, and only while animate is true; otherwise it
                // is transparent. Each of the three targets is handed on with
                // SharedHelpers.tween(600, 0, easing, 2).
                var borderColor = if (isToday) AppColors.primaryText else ColorValue2.Transparent
                if (!animate) {
                    borderColor = ColorValue2.Transparent
                }
                val animatedBorderColor = androidx.compose.animation.k.a(borderColor, SharedHelpers.tween(600, 0, easing, 2), "borderColor", composerImpl, 384, 8)
                // The dot is sized, given a 1-unit border and filled from the values returned by
                // the three helpers above, not from the raw targets.
                val sizedModifier = SizeModifiers.size(emptyModifier, (animatedDaySize.value as DpValue).value)
                val borderValue = (animatedBorderColor.value as ColorValue2).value
                val circle = Shapes.Circle
                val dotModifier = BackgroundModifiers.background(
                    UiBuilders.border(sizedModifier, 1.0f, borderValue, circle),
                    (animatedDotColor.value as ColorValue2).value,
                    circle
                )
                val dotPolicy = BoxLayouts.measurePolicy(center, false)
                val dotKeyHash = composerImpl.compoundKeyHash.hashCode()
                val dotLocalMap = composerImpl.currentLocalMap()
                val dotMaterialized = androidx.compose.ui.b.c(composerImpl, dotModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(cellNodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, dotPolicy, cellSetMeasurePolicy)
                NodeUpdater.set(composerImpl, dotLocalMap, cellSetLocalMap)
                LayoutShortcuts.updateCompositeHash(dotKeyHash, composerImpl, cellSetKeyHash, composerImpl, cellApplyInit)
                NodeUpdater.set(composerImpl, dotMaterialized, cellSetModifier)
                // The label is the first character of the enum name, so Tuesday and Thursday both
                // show T, and Saturday and Sunday both show S.
                TextComposables.Text(
                    StringOps.firstChar(day.name).toString(), null, 0L, null, 0L, null, null, 0L, TextAlignment(3), 0L, 0,
                    false, 0, 0,
                    TextStyle.copyWith(
                        (composerImpl.consume(TypographyLocals.LocalTypography) as AppTypography).label, 0L,
                        TextUnits.sp(14), null, null, null, 0L, null, null, 0, 0, 0L, null, 16777213
                    ),
                    composerImpl, 0, 0, 130046
                )
                composerImpl.endGroup(true)
                composerImpl.endGroup(true)
            }
            // Closes the loop's replace group and then the row node; the message that follows lies
            // inside the column.
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
            // The message needs both showMessage and a non-null message. Otherwise an empty group
            // with its own key is emitted, keeping the group structure stable.
            if (showMessage && message != null) {
                composerImpl.startReplaceGroup(-774799297)
                UiBuilders.StreakRepairMessage(
                    animate,
                    StringResources.string(composerImpl, message.titleRes),
                    StringResources.string(composerImpl, message.bodyRes),
                    composerImpl,
                    6 or ((flags shr 12) and 0x70)
                )
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(-774513880)
                composerImpl.endGroup(false)
            }
            // Closes the column and then the card box, mirroring the two opened at the top of the
            // body.
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = StreakWeekRowRecompose(count, date, lastDate, showMessage, message, animate, changed)
        }
    }

    /**
     * Returns the shared DependencyInjector, building it on the first call from the application
     * context, or from the given context when applicationContext is null. The class lock makes
     * concurrent first calls create only one injector, and any context passed after that is
     * ignored.
     */
    @JvmStatic
    fun getInstance(context: Context): DependencyInjector {
        synchronized(ComposeUtils::class.java) {
            var current = instance
            if (current == null) {
                val applicationContext = context.applicationContext
                val provider = AppContextProvider(applicationContext ?: context, '\u0000')
                current = DependencyInjector(provider)
                instance = current
            }
            return current
        }
    }

    /**
     * Returns at once for a non-null value. For null it hands message to FailureReporter.fail, and
     * what that call does decides whether the caller carries on.
     */
    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value != null) {
            return
        }
        FailureReporter.fail(message)
    }

    /**
     * Bounds value to [min, max] when min <= max. If min > max, the result depends on value:
     * clamp(5, 10, 3) gives 10 because the min test comes first, while clamp(20, 10, 3) gives 3.
     */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int {
        return if (value < min) min else if (value > max) max else value
    }

    /**
     * Joins the chunks from readAllBytes into one array of exactly total bytes; between them, the
     * chunks must hold at least total bytes, in order. With chunks of 128, 512 and 2048 and a
     * total of 700, the first chunk is widened to 700, 512 bytes go to offset 128, and 60 bytes of
     * the last chunk go to offset 640.
     */
    @JvmStatic
    fun assembleBytes(ddStore: ArrayDeque<ByteArray>, total: Int): ByteArray {
        // An empty deque yields an empty array whatever total is.
        if (ddStore.isEmpty()) {
            return ByteArray(0)
        }

        // Chunks are removed as they are consumed, so the caller's deque is modified by this call.
        val first = ddStore.remove()

        // we are done, just return first array
        if (first.size == total) return first

        var remaining = total - first.size
        // copyOf both widens and truncates. For a 60-byte stream the first chunk is 128 long, so
        // it is cut to 60, remaining becomes -68, and the loop never runs.
        val result = Arrays.copyOf(first, total)

        while (remaining > 0) {
            val next = ddStore.remove()
            // Only the bytes still missing are taken from a chunk, since the last chunk may be
            // only partly filled.
            val count = Math.min(remaining, next.size)

            System.arraycopy(
                next, // source
                0, // source position
                result, // destination
                total - remaining, // destination position
                count // number of bytes to copy
            )

            remaining -= count
        }

        return result
    }

    /**
     * Writes message at DEBUG level under the fixed tag SoLoader, and only when that tag is
     * loggable at DEBUG.
     */
    @JvmStatic
    fun logDebug(message: String) {
        if (Log.isLoggable("SoLoader", Log.DEBUG)) {
            Log.d("SoLoader", message)
        }
    }

    /**
     * Reads the debug.layout system property by reflection on
     * android.os.SystemProperties.getBoolean(String, boolean), defaulting to false. The class and
     * method, once found, are stored in static fields and reused on later calls. Any Exception
     * gives false, and whatever was not found yet is looked up again next time.
     */
    @JvmStatic
    fun isLayoutDebugEnabled(): Boolean {
        return try {
            if (androidx.compose.ui.platform.c.Z0 == null) {
                androidx.compose.ui.platform.c.Z0 = Class.forName("android.os.SystemProperties")
            }
            // In Kotlin, Boolean::class.java is the primitive boolean class, which matches the
            // getBoolean(String, boolean) signature.
            val m = androidx.compose.ui.platform.c.a1 ?: androidx.compose.ui.platform.c.Z0?.getDeclaredMethod(
                "getBoolean",
                String::class.java,
                Boolean::class.java
            ).also { androidx.compose.ui.platform.c.a1 = it }

            (m?.invoke(null, "debug.layout", false) as? Boolean) == true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns the stored value, or the fallback when get yields null, so a key stored with a null
     * value is treated like a missing key.
     */
    @JvmStatic
    fun getValueOrDefault(values: Bundle2, key: WrappedString, serializable: Serializable): Any {
        val value = values.get(key)
        return value ?: serializable
    }

    /**
     * Maps by ordinal, so reordering PlanUiType entries changes the result: 0 gives yearly, 1
     * threeMonth and 2 monthly. Any other ordinal calls WhenErrors.noBranchMatched and, if that
     * returns, yields null.
     */
    @JvmStatic
    fun toPlanKey(type: PlanUiType): String? = when (type.ordinal) {
        0 -> "yearly"
        1 -> "threeMonth"
        2 -> "monthly"
        else -> {
            WhenErrors.noBranchMatched()
            null
        }
    }

    /**
     * Chooses between the bidi run direction at offset and the paragraph direction. The run
     * direction is used only when the text is non-empty and at least one neighbouring offset lies
     * on the same line. A caret alone on its line, or in empty text, gets the paragraph direction.
     * In "ab", offset 1 shares a line with offset 0, so the run direction is returned.
     */
    @JvmStatic
    fun getTextDirectionAt(layout: TextLayoutResultData, offset: Int): ResolvedTextDirection {
        val input = layout.layoutInput
        val paragraphs = layout.multiParagraph
        if (input.annotatedText.text.length != 0) {
            val line = paragraphs.lineForOffset(offset)
            // The offset != 0 and offset != length tests come first, so lineForOffset is never
            // asked for -1 or length + 1.
            if (offset != 0 && line == paragraphs.lineForOffset(offset - 1) ||
                offset != input.annotatedText.text.length && line == paragraphs.lineForOffset(offset + 1)
            ) {
                return layout.bidiRunDirection(offset)
            }
        }
        return layout.paragraphDirection(offset)
    }

    /**
     * Runs callable on the handler's thread and blocks the caller until it finishes, returning its
     * value. On either path an Exception from the callable comes back as a RuntimeException
     * wrapping it.
     */
    @JvmStatic
    fun runOnHandlerBlocking(handler: Handler, callable: Callable<*>): Any? {
        // Posting and waiting from the handler's own thread would block the looper that has to run
        // the task, so that case runs inline.
        if (handler.looper.thread === Thread.currentThread()) {
            // If we're on the Handler's thread, just call the Callable directly.
            return try {
                callable.call()
            } catch (ex: Exception) {
                // On the inline path an exception is logged and then rethrown wrapped, as on the
                // posted path below.
                ExceptionReporter.log(ex)
                throw RuntimeException(ex)
            }
        }
        // result, failure and latch are passed to HandlerCallableTask. The caller reads the two
        // holders only after the latch has opened.
        val result = ResultHolder()
        val failure = ExceptionHolder()
        val latch = CountDownLatch(1)
        // Run the Callable on the Handler's thread.
        handler.post(HandlerCallableTask(5, result, callable, failure, latch, false))
        // An interrupt does not end the wait; it is only noted. The thread's interrupt flag is set
        // again once the task has finished, so callers still see it.
        var interrupted = false
        // Wait for the task to finish, remembering any interruption.
        while (true) {
            try {
                latch.await()
            } catch (ie: InterruptedException) {
                interrupted = true
                continue
            }
            break
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
        // If an exception was thrown by the Callable, re-throw it wrapped.
        val error = failure.error as Exception?
        if (error == null) {
            return result.value
        }
        val outer = RuntimeException(error)
        // The callable's stack frames come before the caller's, so one trace shows both the
        // failing code and where this method was called from.
        outer.stackTrace = (failure.error as Exception).stackTrace + outer.stackTrace
        throw outer
    }

    /**
     * Waits up to timeoutMillis in total for thread to end and returns true if it is no longer
     * alive. An interrupt does not cut the wait short: the remaining time is recomputed from
     * elapsedRealtime and the join is retried. For example, an interrupt 300 ms into a 1000 ms
     * wait leaves 700 ms, and the interrupt flag is restored at the end.
     */
    @JvmStatic
    fun joinThread(thread: Thread, timeoutMillis: Long): Boolean {
        var remaining = timeoutMillis
        var interrupted = false
        val start = SystemClock.elapsedRealtime()
        while (true) {
            // The remaining > 0 guard matters because join(0) waits without limit. A zero or
            // negative timeout returns at once with the thread's current state.
            if (remaining > 0L) {
                try {
                    thread.join(remaining)
                    break
                } catch (e: InterruptedException) {
                }
            } else break
            remaining = timeoutMillis - (SystemClock.elapsedRealtime() - start)
            interrupted = true
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
        return !thread.isAlive
    }

    /**
     * Appends a LayoutCallbackElement holding callback to the end of the given chain.
     */
    @JvmStatic
    fun withLayoutCallback(modifier: Modifier2, callback: Function1<*, *>): Modifier2 {
        return modifier.then(LayoutCallbackElement(callback))
    }

    /**
     * Reads a value in up to three fields and sums them: firstBits, then secondBits only if the
     * first field is all ones, then thirdBits only if the second is all ones too. With widths 5, 8
     * and 16, fields 31, 255 and 1000 give 1286, while a first field of 12 gives just 12. -1 is
     * returned whenever too few bits remain, after any earlier fields have already been consumed.
     */
    @JvmStatic
    fun readEscapedInt(reader: BitReader, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
        // Each width must be at most 31 so that 1 shl width stays a positive Int.
        Checks.checkArgument(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31)
        val firstMax = (1 shl firstBits) - 1
        val secondMax = (1 shl secondBits) - 1
        // The sum is discarded. addExact only throws ArithmeticException when the largest possible
        // result would overflow Int.
        Math.addExact(Math.addExact(firstMax, secondMax), 1 shl thirdBits)
        if (reader.bitsLeft() >= firstBits) {
            var value = reader.readBits(firstBits)
            if (value == firstMax) {
                if (reader.bitsLeft() < secondBits) {
                    return -1
                }
                val second = reader.readBits(secondBits)
                value += second
                if (second == secondMax) {
                    if (reader.bitsLeft() < thirdBits) {
                        return -1
                    }
                    return reader.readBits(thirdBits) + value
                }
            }
            return value
        }
        return -1
    }

    /**
     * Despite its name, this returns a ScrollStateHolder kept by rememberSaveable with no keys and
     * ScrollStateHolder.Saver. The factory lambda is stored as a remembered value, so the same
     * instance is handed over on every recomposition.
     */
    @JvmStatic
    fun rememberCallback(composer: Composer): ScrollStateHolder {
        val key = arrayOfNulls<Any>(0)
        // The compared value is always 0, so this comparison cannot trigger a rebuild after the
        // first composition.
        val changed = (composer as ComposerImplementation).changedInt(0)
        val composerImpl = composer as ComposerImplementation
        var factory = composerImpl.rememberedValue()
        if (changed || factory === ComposerDefaults.Empty) {
            factory = SharedFactoryLambdas(9)
            composerImpl.updateRememberedValue(factory)
        }
        val initial = factory as Function0<*>
        return SaveableState.rememberSaveable(key, ScrollStateHolder.Saver, initial, composerImpl, 0) as ScrollStateHolder
    }
}
