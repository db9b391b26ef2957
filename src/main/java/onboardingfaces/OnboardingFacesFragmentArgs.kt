package onboardingfaces

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.rentavo.presentation.ui.screens.onboarding.faces.FacesField

/** The faces screen's arguments: the field the faces move in ("facesField", as NavOnboardingFaces puts it). */
data class OnboardingFacesFragmentArgs(val facesField: FacesField) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingFacesFragmentArgs =
            OnboardingFacesFragmentArgs(requireNotNull(BundleCompat.getParcelable(bundle, "facesField", FacesField::class.java)) { "Required argument \"facesField\" is missing" })
    }
}
