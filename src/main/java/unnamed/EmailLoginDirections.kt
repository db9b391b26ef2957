package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentavo.app.R

/** To the email sign-in screen, its email field filled with [prefillEmail] when set. */
class EmailLoginDirections : NavDirections {
    var prefillEmail: String? = null
        private set

    fun setPrefillEmail(email: String?): EmailLoginDirections = apply { prefillEmail = email }

    override val actionId: Int
        get() = R.id.to_loginFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("email", prefillEmail) }
}
