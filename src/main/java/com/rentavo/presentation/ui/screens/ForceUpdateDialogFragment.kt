/*
 * Hosts a Compose layout inside a dialog fragment the user cannot cancel. onCreate turns off
 * cancelling before any view exists, onCreateView builds a ComposeView whose composition is torn
 * down with the view's lifecycle, and the content draws the title, message and update button
 * inside the app theme. The button's click is an OpenPlayStoreAction built with this fragment.
 */
package com.rentavo.presentation.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import com.rentavo.presentation.ui.composetheme.CustomTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.rentavo.app.R

/**
 * The dialog MainActivity shows while the device config asks for a newer app version than this
 * one: it can't be dismissed, and its button opens the app's Play Store page ([OpenPlayStoreAction]).
 */
class ForceUpdateDialogFragment : DialogFragment() {
    /**
     * A plain instance property, so it can only be read from an instance of the fragment.
     */
    val dialogTag = "ForceUpDialogFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle ties the composition to the fragment's view,
            // so a recreated view starts a fresh composition instead of keeping the old one alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ComposeContent(Modifier) }
        }

    @Composable
    fun ComposeContent(modifier: Modifier) {
        CustomTheme {
            Column(modifier.padding(24.dp)) {
                Text(stringResource(R.string.force_update_title), style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.force_update_message))
                Spacer(Modifier.height(20.dp))
                Button(onClick = OpenPlayStoreAction(this@ForceUpdateDialogFragment)) {
                    Text(stringResource(R.string.force_update_cta))
                }
            }
        }
    }
}
