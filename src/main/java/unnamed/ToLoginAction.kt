package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentavo.app.R

/** To the login screen, carrying the email to prefill (argument "email", "" when unset). */
class ToLoginAction : NavDirections {
    private var prefillEmail = ""

    fun setPrefillEmail(email: String) = apply { prefillEmail = email }

    override val actionId: Int get() = R.id.to_loginFragment
    override val arguments: Bundle get() = Bundle().apply { putString("email", prefillEmail) }
}
