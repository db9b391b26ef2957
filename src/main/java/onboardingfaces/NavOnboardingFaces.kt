package onboardingfaces

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.onboarding.faces.FacesField

/** To the onboarding faces screen, carrying the field the faces move in (argument "facesField"). */
data class NavOnboardingFaces(val facesField: FacesField) : NavDirections {
    override val actionId: Int get() = R.id.to_onboardingFacesFragment
    override val arguments: Bundle get() = Bundle().apply { putParcelable("facesField", facesField) }
}
