/*
 * Shows a message translation in a dialog. injectDependencies builds, by hand, a tree of provider
 * factories from app-component fields. It feeds them into a PrimaryViewModelFactory and a
 * SecondaryViewModelFactory, whose combination, wrapped in ViewModelFactoryHolder, becomes
 * viewModelProviderFactory. createViewModel gets MessageTranslateViewModel from the provider and
 * seeds only the source text. The composable collects three view-model flows and renders the same
 * chatTranslateHeader as ChatTranslateFragment, with back closing the dialog.
 */
package com.rentavo.presentation.features.chattranslate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import com.google.common.collect.ImmutableMap
import com.rentavo.app.App

import kotlinx.coroutines.flow.asStateFlow

import unnamed.AggregateProviderFactory
import unnamed.AppHelpers
import unnamed.BaseViewModelFragment
import unnamed.ChatTranslateFragmentArgs
import unnamed.CompositeProviderFactory
import unnamed.DualProviderFactory
import unnamed.JoinedProviderFactory
import unnamed.LinkedProviderFactory
import unnamed.MergingProviderFactory
import unnamed.Modifier
import unnamed.PrimaryViewModelFactory
import unnamed.QuadProviderFactory
import unnamed.SecondaryViewModelFactory
import unnamed.SingleProviderFactory
import unnamed.TripleProviderFactory
import unnamed.ViewModelFactoryHolder
import unnamed.ViewModelProvider
import unnamed.WrappingProviderFactory
import unnamed.wrapContentHeight

public class MessageTranslateDialogFragment : BaseViewModelFragment<MessageTranslateViewModel>() {

    private val navArgs by navArgs<ChatTranslateFragmentArgs>()

    @Composable
    override fun renderContent(modifier: Modifier) {
        ComposeContentView(viewModel)
    }

    override fun injectDependencies(app: App) {
        // Builds the view model factories of this dialog directly from the app component.
        val appComponent = app.getComponentHolder().appComponent
        // sharedModule feeds both the paired factory and the composite factory, so both receive
        // the same instance.
        val sharedModule = appComponent.sharedModule
        val pairedFactory = DualProviderFactory(appComponent.pairedSource, sharedModule, 1)
        val linkedFactory = LinkedProviderFactory(appComponent.linkedSource, appComponent.linkedTarget, 24)
        // commonSource is the most reused input: it reaches the single, composite-linked,
        // composite, aggregate-input, aggregate, quad and secondary factories.
        val commonSource = appComponent.commonSource
        val singleFactory = SingleProviderFactory(commonSource, 13)
        val compositeSource = appComponent.compositeSource
        // Separate from linkedFactory: this one pairs commonSource with compositeSource and serves
        // only as an input to the composite factory.
        val compositeLinkedFactory = LinkedProviderFactory(commonSource, compositeSource, 0)
        val compositeFactory = CompositeProviderFactory(
            commonSource,
            compositeSource,
            appComponent.compositeConfig,
            sharedModule,
            singleFactory,
            compositeLinkedFactory,
        )
        val wrappedSource = appComponent.wrappedSource
        val wrappedFactory = WrappingProviderFactory(wrappedSource, 22)
        val primarySource = appComponent.primarySource
        val analytics = appComponent.analytics
        val tripleFactory = TripleProviderFactory(primarySource, appComponent.tripleSource, analytics, 2)
        val mergedSource = appComponent.mergedSource
        // mergedSource goes into this merging factory and also directly into
        // PrimaryViewModelFactory.
        val mergedFactory = MergingProviderFactory(wrappedFactory, tripleFactory, mergedSource, 7)
        // A second TripleProviderFactory with inputs that differ from tripleFactory's; it only
        // feeds the aggregate factory.
        val aggregateInput = TripleProviderFactory(primarySource, wrappedSource, commonSource, 27)
        val aggregateFactory = AggregateProviderFactory(
            aggregateInput,
            commonSource,
            primarySource,
            appComponent.aggregateSource,
        )
        // Gathers the first graph, plus three further app-component fields, into the first
        // view-model factory.
        val primaryViewModelFactory = PrimaryViewModelFactory(
            pairedFactory,
            analytics,
            primarySource,
            linkedFactory,
            compositeFactory,
            appComponent.viewModelSource,
            appComponent.viewModelConfig,
            appComponent.viewModelExtra,
            mergedFactory,
            mergedSource,
            aggregateFactory,
        )
        // Starts the second graph; joinedTarget is shared by the joined and paired-target
        // factories.
        val joinedTarget = appComponent.joinedTarget
        val joinedFactory = JoinedProviderFactory(appComponent.joinedSource, joinedTarget, 5)
        val pairedTargetFactory = DualProviderFactory(appComponent.pairedTarget, joinedTarget, 5)
        // tripleConfig goes both to its wrapping factory and, as first argument, to the quad
        // factory.
        val tripleConfig = appComponent.tripleConfig
        val tripleConfigFactory = WrappingProviderFactory(tripleConfig, 16)
        val quadFactory = QuadProviderFactory(
            tripleConfig,
            appComponent.quadSource,
            appComponent.quadConfig,
            commonSource,
            12,
        )
        val secondaryViewModelFactory = SecondaryViewModelFactory(
            joinedFactory,
            pairedTargetFactory,
            commonSource,
            tripleConfigFactory,
            quadFactory,
            analytics,
            appComponent.secondaryExtra,
        )
        // Only the two view-model factories reach the holder; every intermediate factory is
        // reachable solely through them.
        viewModelProviderFactory =
            ViewModelFactoryHolder(ImmutableMap.f(primaryViewModelFactory, secondaryViewModelFactory))
    }

    /**
     * Unlike ChatTranslateFragment, this leaves messageRef and storedAudio untouched.
     */
    override fun createViewModel(factory: ViewModelProvider): MessageTranslateViewModel =
        factory.get(MessageTranslateViewModel::class).apply {
            sourceText = navArgs.text
        }

    @Composable
    public fun ComposeContentView(viewModel: MessageTranslateViewModel) {
        val audioPlayerUiState by viewModel.playbackFlow.collectAsStateWithLifecycle()
        val textTranslation by viewModel.translationState.collectAsStateWithLifecycle()
        // The value sent as isAudioLoading comes from the view model's isPlaying flow, exposed
        // read-only with asStateFlow before it is collected.
        val isAudioLoading by viewModel.isPlaying.asStateFlow().collectAsStateWithLifecycle()

        AppHelpers.chatTranslateHeader(
            modifier = Modifier.wrapContentHeight(),
            text = navArgs.text,
            audio = audioPlayerUiState.value.orEmpty(),
            textTranslation = textTranslation.orEmpty(),
            isLoading = !viewModel.isLoading.value,
            isAudioLoading = isAudioLoading,
            onBackClick = ::dismiss,
            onAudioClick = viewModel::playTextAudio,
        )
    }
}
