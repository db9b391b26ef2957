/*
 * Draws an onboarding screen in Compose. Eight animated face images sit behind a scrolling column
 * that holds an intro heading, a title split by a regex into styled parts, a fading rating badge
 * and an alert that slides in near the bottom. injectDependencies builds the view model from the
 * FacesField in the fragment arguments. createViewModel then fetches it by the interface class
 * that the factory map is keyed on. The view model holds the target values for opacity, alert
 * visibility and each face's alpha, scale and position, and the composables only tween toward
 * those targets.
 */
package com.rentavo.presentation.ui.screens.onboarding.faces

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.text.buildSpannable
import javax.inject.Provider
import onboardingfaces.HighlightText
import onboardingfaces.OnboardingFacesFragmentArgs
import textpatterns.titleRegex
import theme.RatingBackground
import unnamed.ComposeFragment
import unnamed.InjectingViewModelFactory
import unnamed.LocalAppTypography
import unnamed.Navigator

/**
 * Screen that hides the bottom navigation and renders through the Content composable below, with
 * its view model built in injectDependencies.
 */
class OnboardingFacesFragment :
    ComposeFragment<OnboardingFacesViewModel>() {
    override fun isBottomNavVisible(): Boolean = false

    @Composable
    override fun Content(modifier: Modifier) {
        // Relies on viewModel having been set through createViewModel before composition starts,
        // since the non-null assertion throws otherwise.
        Content(viewModel!!)
    }

    override fun injectDependencies(app: App) {
        // requireArguments throws if the fragment was opened without arguments, so navigation must
        // always supply the facesField argument.
        val facesField: FacesField = OnboardingFacesFragmentArgs.fromBundle(requireArguments()).facesField
        val component = app.getFragmentComponent(requireActivity())
        // The view model is made over the field from the arguments (as the avatar screen's over its
        // source); the map holds only OnboardingFacesViewModel, the class createViewModel asks for.
        val context = component.appComponent.context
        viewModelProviderFactory = InjectingViewModelFactory(mapOf(OnboardingFacesViewModel::class.java to Provider { OnboardingFacesViewModelImpl(facesField, context) }))
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): OnboardingFacesViewModel {
        // The lookup key is the interface, which matches the single key in the factory map built
        // in injectDependencies, so this returns an OnboardingFacesViewModelImpl.
        // ViewModelProvider reuses the instance it already holds for this store rather than asking
        // the factory again.
        return viewModelProvider.get(OnboardingFacesViewModel::class.java)
    }

    @Composable
    fun Content(viewModel: OnboardingFacesViewModel) {
        // BoxWithConstraints supplies the maxHeight used below. The faces are emitted before the
        // column, so they are drawn underneath it.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            (1..8).forEach { FacesDraw(position = it) }
            // Inside verticalScroll the column has no upper height bound. The minimum of maxHeight
            // lets the weighted spacer below stretch up to the screen height, which pins the alert
            // to the bottom, while taller content still scrolls.
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).heightIn(min = maxHeight)) {
                Text(
                    text = stringResource(R.string.onboarding_intro_accent_text),
                    style = LocalAppTypography.current.h4,
                    modifier = Modifier
                        .padding(start = 40.dp, top = 56.dp, end = 40.dp)
                )

                // find returns null when the title string does not match, and both styled parts
                // then fall back to empty text.
                val match = titleRegex.find(stringResource(R.string.onboarding_intro_title))
                // Groups 1 and 2 of the title pattern become the styled parts; a missing group is empty
                val title = buildSpannable(
                    headerTextStyle = LocalAppTypography.current.titleAccent,
                    mainTextStyle = LocalAppTypography.current.h2,
                    bodyTextStyle = LocalAppTypography.current.titleBody,
                    headerText = match?.groups?.get(1)?.value ?: "",
                    mainText = match?.groups?.get(2)?.value ?: ""
                )
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = 40.dp, top = 8.dp, end = 40.dp)
                )

                // Each change of the view model's opacity target starts a 600 ms tween from the
                // current value, so the badge fades rather than jumping.
                val opacity by androidx.compose.animation.core.animateFloatAsState(
                    targetValue = viewModel.animatedOpacity.value,
                    animationSpec = tween(600),
                    label = ""
                )

                Spacer(modifier = Modifier.height(57.dp))

                // A 220 dp circular rating badge, faded as a whole by the animated opacity. The
                // label sits at its top, the score block in its centre and the store caption near
                // its bottom.
                Box(
                    modifier = Modifier
                        .alpha(opacity)
                        .size(220.dp)
                        .background(RatingBackground, CircleShape)
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.Center
                ) {
                    HighlightText(
                        stringResource(R.string.onboarding_intro_top_rated_app),
                        modifier = Modifier.align(Alignment.TopCenter)
                    )

                    // A fixed 172 by 78 dp area, pushed down 15 dp, that stacks the rating image
                    // in the middle, the score text at the top and the star row at the bottom.
                    Box(
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .height(78.dp)
                            .width(172.dp)
                            .align(Alignment.Center)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_rate_group),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                        )

                        Text(
                            text = stringResource(R.string.str_4_9),
                            style = LocalAppTypography.current.rate.copy(
                                fontSize = 48.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 67.sp
                            ),
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                        )

                        Row(modifier = Modifier.align(Alignment.BottomCenter)) {
                            // Five stars of 16 dp each make an 80 dp wide row centred along the
                            // bottom of the 172 dp score area.
                            repeat(5) {
                                StarDraw()
                            }
                        }
                    }

                    Text(
                        text = stringResource(R.string.onboarding_intro_play_store),
                        style = LocalAppTypography.current.caption,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 30.dp)
                    )
                }

                // Takes whatever height remains up to the column's minimum, so the alert below
                // ends up at the bottom of a short screen.
                Spacer(modifier = Modifier.weight(1f))

                // Only the entry is customised: a 50 ms linear vertical slide that shows the alert
                // text whenever the view model's flag turns true.
                androidx.compose.animation.AnimatedVisibility(
                    visible = viewModel.isNoCreditAlertShows.value,
                    enter = slideInVertically(tween(durationMillis = 50, easing = LinearEasing)),
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .align(Alignment.CenterHorizontally)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_alert),
                            contentDescription = null
                        )

                        Text(
                            text = viewModel.noCreditAlertText,
                            style = LocalAppTypography.current.error,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun FacesDraw(
        position: Int
    ) {
        // Reads the fragment's viewModel field rather than a parameter. Alpha tweens over 4000 ms
        // toward the view model's per-position target.
        val alpha by androidx.compose.animation.core.animateFloatAsState(
            targetValue = viewModel!!.faceAlpha(position).value,
            animationSpec = tween(durationMillis = 4000, easing = LinearEasing),
            label = ""
        )

        // Despite its name, this value drives scale in the modifier below, and it tweens over 1000
        // ms toward faceTransform for this position.
        val offset by androidx.compose.animation.core.animateFloatAsState(
            targetValue = viewModel!!.faceTransform(position).value,
            animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
            label = ""
        )

        // Despite its name, this IntOffset tweens over 4000 ms toward faceColor for this position
        // and is used as the image's position offset.
        val colorVar = animateIntOffsetAsState(
            targetValue = viewModel!!.faceColor(index = position).value,
            animationSpec = tween(durationMillis = 4000, easing = LinearEasing),
        )

        // The positions map to face images out of numeric order: for example, position 1 draws
        // ic_face_7 and position 5 draws ic_face_1. Any position outside 1 to 8 throws
        // IllegalStateException.
        val image = when (position) {
            1 -> R.mipmap.ic_face_7
            2 -> R.mipmap.ic_face_2
            3 -> R.mipmap.ic_face_8
            4 -> R.mipmap.ic_face_6
            5 -> R.mipmap.ic_face_1
            6 -> R.mipmap.ic_face_5
            7 -> R.mipmap.ic_face_3
            8 -> R.mipmap.ic_face_4
            else -> error("Invalid Index")
        }

        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier
                .offset { colorVar.value }
                .alpha(alpha)
                .scale(offset)
        )
    }

    @Composable
    fun StarDraw() {
        Image(
            painter = painterResource(R.drawable.ic_star_rate),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
        )
    }
}
