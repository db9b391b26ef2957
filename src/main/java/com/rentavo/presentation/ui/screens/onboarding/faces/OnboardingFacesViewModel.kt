package com.rentavo.presentation.ui.screens.onboarding.faces

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import com.rentavo.app.R
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlin.random.Random
import kotlinx.coroutines.launch

/** What the faces screen reads of its view model: each face's fade, size and place, the rating's opacity and the alert. */
abstract class OnboardingFacesViewModel : NavDirectionsViewModelImpl() {
    abstract val animatedOpacity: State<Float>
    abstract val isNoCreditAlertShows: State<Boolean>
    abstract val noCreditAlertText: String

    abstract fun faceAlpha(position: Int): MutableState<Float>

    abstract fun faceTransform(position: Int): MutableState<Float>

    abstract fun faceColor(index: Int): MutableState<IntOffset>
}

/**
 * The faces screen: after the rating's pulse (runFaceAnimationLoop) the rating shows, then the
 * eight faces rise one by one from random places in [screenSize] and fade; the no-credit alert
 * shows once the last face has started.
 */
class OnboardingFacesViewModelImpl(val screenSize: FacesField, context: Context) : OnboardingFacesViewModel() {
    private val scales = List(9) { mutableStateOf(0f) }
    private val positions = List(9) { mutableStateOf(IntOffset(Random.nextInt(screenSize.width.coerceAtLeast(1)), Random.nextInt(screenSize.height.coerceAtLeast(1)))) }
    private val alphas = List(9) { mutableStateOf(1f) }
    val scale = mutableStateOf(1f)
    val visible = mutableStateOf(false)
    private val alert = mutableStateOf(false)

    override val animatedOpacity: State<Float> = derivedStateOf { if (visible.value) 1f else 0f }
    override val isNoCreditAlertShows: State<Boolean> = alert
    override val noCreditAlertText: String = context.getString(R.string.onboarding_intro_no_credit)

    init {
        viewModelScope.launch {
            runFaceAnimationLoop()
            alert.value = true
        }
    }

    fun faceScale(index: Int): MutableState<Float> = scales[index]

    fun facePosition(index: Int): MutableState<IntOffset> = positions[index]

    override fun faceAlpha(position: Int): MutableState<Float> = alphas[position]

    override fun faceTransform(position: Int): MutableState<Float> = faceScale(position)

    override fun faceColor(index: Int): MutableState<IntOffset> = facePosition(index)
}
