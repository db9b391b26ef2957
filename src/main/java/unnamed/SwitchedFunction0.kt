/*
 * Packs many unrelated no-argument actions into one callable. The kind byte picks a branch, and
 * the branch casts target to the type it expects, so a mismatched target throws ClassCastException
 * when invoked. Branches return different things: a new object, a map, a float, a Result, or Unit
 * after a side effect. The secondary constructor fixes kind 9 for a media player and ignores the
 * owner. Any kind outside 0 to 28 falls to the last branch, which sends a refresh intent to the
 * main activity's view model.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.gestures.Orientation
import com.android.installreferrer.api.InstallReferrerClient
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.rentavo.app.logs.AppLogger
import com.rentavo.data.gateway.CountryLanguageGateway
import com.rentavo.dynamic_feature.DynamicFeatureLoaderImpl
import com.rentavo.media.playback.impl.PlaybackSession2
import com.rentavo.presentation.features.chat.views.chat.buildLayoutSpec
import com.rentavo.presentation.features.lessonsettings.feedbackfrequency.FeedbackFrequencySelectorFragment
import com.rentavo.presentation.features.lessonsettings.feedbackfrequency.FeedbackFrequencySelectorViewModel
import com.rentavo.presentation.ui.screens.MainActivity
import com.rentavo.presentation.ui.screens.main.settings.englishlevel.EnglishLevelSelectorFragment
import com.rentavo.presentation.ui.screens.main.settings.englishlevel.EnglishLevelSelectorViewModel
import java.io.File
import java.nio.FloatBuffer
import kotlin.jvm.internal.KTypeParameterBase

class SwitchedFunction0(
	val target: Any?,
	val kind: Byte
) : () -> Any? {

	constructor(owner: LegacyPlayerOwner, player: MediaPlayer) : this(player, 9.toByte())

	override fun invoke(): Any? {
		return when (kind.toInt()) {
			0 -> {
				(target as AlertDialog2).isNotWrapped()
			}
			1 -> {
				val pointCache = target as PointCache
				// SQLite keeps a ":memory:" database only while its connection is open.
				pointCache.openDatabase(":memory:")
			}
			2 -> {
				val event = target as ContentCardsUpdatedEvent
				ContentCardsFragment.k(event)
			}
			3 -> {
				val state = target as TextLayoutState
				state.resolve()
			}
			4 -> {
				val state = target as Orientation
				AxisOffsetState(state, 0.0f)
			}
			5 -> {
				val gateway = target as CountryLanguageGateway
				// A load failure is logged and replaced by an empty map, so this branch always
				// returns a map.
				runCatching { gateway.loadCountryLanguageMap() }.getOrElse {
					LogHolder.logger.error(it, "Failed to load country language map")
					emptyMap()
				}
			}
			6 -> {
				// The value is read as a Number, so a non-numeric value throws ClassCastException.
				val state = target as FloatValueState
				(state.value as Number).toFloat()
			}
			7 -> {
				val wrapper = target as DefaultInAppMessageViewWrapper
				DefaultInAppMessageViewWrapper.b(wrapper)
			}
			8 -> {
				(target as ClosableResource).close()
				Unit
			}
			9 -> {
				val player = target as MediaPlayer
				// Stops the player only if it is playing, then releases it. Any exception is
				// logged as a warning and returned inside the Result rather than thrown.
				runCatching {
					if (player.isPlaying) player.stop()
					player.release()
				}.onFailure { LogHolder.logger.warn(it, "av-sync: legacy player release failed") }
			}
			10 -> {
				val loader = target as DynamicFeatureLoaderImpl
				val context = loader.context
				// Lazily creates the shared installer component under the holder's lock
				val component = synchronized(FeatureInstallerHolder::class.java) {
					var session = FeatureInstallerHolder.component
					if (session == null) {
						// Prefers the application context, falling back to context when it is
						// null, because the component is kept in a static holder beyond this call.
						val appContext = context.applicationContext ?: context
						session = FeatureInstallerComponent(FeatureInstallerModule(appContext, '\u0000'))
						FeatureInstallerHolder.component = session
					}
					session
				}
				(component.installerProvider.get() as FeatureInstaller)
			}
			11 -> {
				(target as StartableTask).start()
				Unit
			}
			12 -> {
				val fragment = target as EnglishLevelSelectorFragment
				val vm = fragment.viewModel as EnglishLevelSelectorViewModel
				vm.handleIntent(EnglishLevelCloseIntent)
				Unit
			}
			13 -> {
				val session = target as PlaybackSession2
				val legacyPlayer = session.playerFactory.player as LegacyPlayerEngine
				legacyPlayer.verifyAccess()
				legacyPlayer.applyCommand(1, false)
				session.updateState(PlaybackIdleState)
				Unit
			}
			14 -> {
				val fragment = target as FeedbackFrequencySelectorFragment
				val vm = fragment.viewModel as FeedbackFrequencySelectorViewModel
				vm.onIntent(FeedbackFrequencyCloseIntent)
				Unit
			}
			15 -> {
				val logger = target as AppLogger
				File(logger.app.filesDir, "Android/logs")
			}
			16 -> {
				val fragment = target as ForceUpDialogFragment
				runCatching {
					// A failure such as ActivityNotFoundException from startActivity is recorded
					// by the logger instead of propagating.
					val packageName = fragment.requireContext().packageName
					val intent = Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
					)
					fragment.startActivity(intent)
				}.onFailure { LogHolder.logger.recordException(it) }
				Unit
			}
			17 -> {
				val factory = target as SqliteHelperConfig
				val name = factory.name
				// Only a named database with useNoBackupDir set is placed under noBackupFilesDir.
				// A null name or a false flag passes name through unchanged.
				if (name != null && factory.useNoBackupDir) {
					val noBackupFilesDir = File(factory.context.noBackupFilesDir, name)
					androidx.sqlite.db.framework.a(
						factory.context,
						noBackupFilesDir.absolutePath,
						RefHolder(26.toByte()),
						factory.callback,
						factory.allowDataLoss
					)
				} else {
					androidx.sqlite.db.framework.a(
						factory.context,
						name,
						RefHolder(26.toByte()),
						factory.callback,
						factory.allowDataLoss
					)
				}.apply {
					// Write-ahead logging is applied to the helper built by either branch.
					setWriteAheadLoggingEnabled(factory.writeAheadLogging)
				}
			}
			18 -> {
				(target as LifecycleHost) as androidx.fragment.app.q
			}
			19 -> {
				val provider = target as TaggedHolder3
				(provider.primary as View).context
					.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			}
			20 -> {
				InstallReferrerClient.newBuilder((target as InstallReferrerFetcher).context).build()
			}
			21 -> {
				(target as androidx.room.a).let { !(it.a.o() && !it.a.s()) }
			}
			22 -> {
				val ref = target as KTypeParameterBase
				KTypeParameterBase.a(ref)
			}
			23 -> {
				val context = (target as LongArrayTuple).second as Context
				val appContext = context.applicationContext ?: context
				com.google.android.play.core.review.b(ReviewServiceConnector(appContext))
			}
			24 -> {
				val anchor = target as androidx.compose.foundation.lazy.layout.e
				anchor.j?.let(ModifierHelpers::release)
				Unit
			}
			25 -> {
				val view = (target as TextInputHost).view
				BaseInputConnection(view, false)
			}
			26 -> {
				val output = target as DecoderOutputSpec
				// Turns each output tensor into a binding keyed by its index. The channel layout
				// comes from the last shape dimension; for example, shape [1, 256, 256, 3] gives
				// rgb.
				output.outputs.mapIndexed { index, tensor ->
					val channels = tensor as OutputTensorInfo
					val channel = (
						when {
							// A last dimension of 4 on a tensor that is not uint8 matches no case,
							// so it reaches error and throws IllegalStateException.
							channels.isUint8 && CollectionFactory.lastValue(channels.shape) == 4 -> "rgba8"
							CollectionFactory.lastValue(channels.shape) == 3 -> "rgb"
							CollectionFactory.lastValue(channels.shape) == 1 -> "alpha"
							else -> error("unexpected face-decoder output channels ${CollectionFactory.lastValue(channels.shape)} (uint8=${channels.isUint8})")
						}
						)
					DecoderOutputBinding(index, channel, channels.shape.map { it.toLong() }.toLongArray(), channels.isUint8)
				}
			}
			27 -> {
				(target as LitertModelRunner).outputs
					.filter { it.spec.isFloat() }
					.associate { buffer ->
						val tensor = buffer.spec
						// The element count is the product of all dimensions. For example, shape
						// [1, 80, 3000] gives 240000, and an empty shape gives 1.
						var size = 1
						for (dim in tensor.shape) {
							size *= dim
						}
						tensor.name to FloatBuffer.allocate(size)
					}
			}
			28 -> {
				val data = target as SelectableContent
				data.buildLayoutSpec()
			}
			else -> {
				val activity = target as MainActivity
				activity.viewModel.onIntent(MainScreenRefresh)
				Unit
			}
		}
	}
}
