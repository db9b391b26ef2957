/*
 * Hosts the edit-profile screen: Content collects the view model's flows as lifecycle-aware state
 * and hands them to ProfileScreen, along with callbacks that write back into the view model. A
 * picture change starts in a dialog, where PictureSourceClickListener launches one of two
 * launchers. PhotoResultCallback then turns the launcher's result into the view model's
 * pendingPicture. For a capture, the target address is held in pendingPhotoUri, which is saved
 * with the instance state and restored in onCreate, so the result can still be matched after the
 * fragment is recreated.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.ProfileScreen
import unnamed.UriProvider
import android.content.DialogInterface
import androidx.activity.result.ActivityResultCallback

class EditProfileFragment : ComposeFragment<EditProfileViewModel>() {

    lateinit var photoFileStore: UriProvider
    /**
     * Capture target handed to the camera; read back by PhotoResultCallback kind 0 and kept across
     * recreation under the key pending_photo_uri.
     */
    var pendingPhotoUri: Uri? = null
    /**
     * Registered in onCreate; TakePicture writes to the given address and reports success as a
     * Boolean.
     */
    lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    lateinit var pickPhotoLauncher: ActivityResultLauncher<String>

    @Composable
    override fun Content(modifier: Modifier) {
        // isSaving is read through a read-only StateFlow view before being collected.
        val state = viewModel.isSaving.asStateFlow().collectAsStateWithLifecycle()
        val enabled = viewModel.isSaveButtonEnabled.collectAsStateWithLifecycle()
        val avatars = viewModel.avatars.collectAsStateWithLifecycle().value
        val draft = viewModel.nameDraft.collectAsStateWithLifecycle()
        val savedName = viewModel.savedName.collectAsStateWithLifecycle()
        val pending = viewModel.pendingPicture.collectAsStateWithLifecycle().value
        val remote = viewModel.selectedPictureFlow.collectAsStateWithLifecycle().value
        val navController = findNavController()

        ProfileScreen(
            avatars,
            remote,
            enabled.value,
            draft,
            savedName,
            state.value,
            pending,
            { navController.navigateUp() },
            { viewModel.onClickSave() },
            {
                // The positive button picks an existing image (source 0) and the negative one
                // takes a new photo (source 1); the neutral button, back or a tap outside only
                // closes the dialog.
                AlertDialog.Builder(requireContext())
                    .setCancelable(true)
                    .setMessage(getString(R.string.Set_a_new_picture_or_view_the_current_one))
                    .setPositiveButton(
                        getString(R.string.str_choose_picture),
                        PictureSourceClickListener(this@EditProfileFragment, 0)
                    )
                    .setNegativeButton(
                        getString(R.string.str_take_picture),
                        PictureSourceClickListener(this@EditProfileFragment, 1)
                    )
                    .setNeutralButton(getString(R.string.button_cancel), CancelClickListener())
                    .show()
            },
            { viewModel.onAvatarClicked(it) },
            {
                // Loading is switched on only when uiEvents is null or not active; an active job
                // leaves isLoading unchanged.
                if (viewModel.uiEvents?.isActive != true) {
                    viewModel.isLoading.value = true
                }
            },
            { raw ->
                val filtered = raw.replace(".", "")
                // Dots are dropped and runs of whitespace collapse to one space, so "A.  B."
                // becomes "A  B" and then "A B"; editing the name also clears any pending, unsaved
                // picture.
                viewModel.nameDraft.value = filtered.replace("\\s+".toRegex(), " ")
                viewModel.pendingPicture.value = null
            },
            viewModel.isLoading.collectAsStateWithLifecycle().value,
            EditProfileDeleteAccountAction(this@EditProfileFragment),
            { viewModel.isLoading.value = false },
        )
    }

    override fun injectDependencies(app: App) {
        // Each dependency comes from the component built for the hosting activity; the casts throw
        // ClassCastException if a provider yields another type.
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        analytics = fragmentComponent.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = fragmentComponent.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
        photoFileStore = UriProvider(fragmentComponent.appComponent.context)
    }

    /**
     * ViewModelProvider keys the instance by class, so a recreated fragment under the same owner
     * gets the existing view model and its state back.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): EditProfileViewModel =
        viewModelProvider[EditProfileViewModel::class]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restore the capture target stored in onSaveInstanceState.
        savedInstanceState?.getString("pending_photo_uri")?.let { pendingPhotoUri = Uri.parse(it) }
        // Kind 0 matches TakePicture's Boolean result and kind 1 matches GetContent's Uri?; both
        // are registered here, during creation, as the Activity Result API requires.
        takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), PhotoResultCallback(this, 0))
        pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), PhotoResultCallback(this, 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null pending address is stored as null, so onCreate then restores nothing.
        outState.putString("pending_photo_uri", pendingPhotoUri?.toString())
    }

}

/**
 * The picture source dialog's buttons (EditProfileFragment): source 0 picks an image from the
 * device, 1 takes a photo into a new entry of the image store.
 */
class PictureSourceClickListener(
    private val fragment: EditProfileFragment,
    private val source: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (source == 0) {
            fragment.pickPhotoLauncher.launch("image/*")
        } else {
            val uri = fragment.photoFileStore.get()
            // Kept so the capture's result (success only) can name the photo.
            fragment.pendingPhotoUri = uri
            fragment.takePictureLauncher.launch(uri)
        }
    }
}

/** The picture source dialog's cancel button: it only closes the dialog. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/**
 * The picture launchers' results (EditProfileFragment): kind 0 a taken photo (whether the camera
 * wrote it to the fragment's pending address), kind 1 a picked image's address; a picture becomes
 * the view model's pending one, nothing happens without one.
 */
class PhotoResultCallback<T>(
    private val fragment: EditProfileFragment,
    private val kind: Int,
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        // For kind 0 the pending address counts only when result is true, so a cancelled capture
        // gives false and therefore null; for kind 1 the result itself is the address, which is
        // null when nothing was picked.
        val picture = if (kind == 0) fragment.pendingPhotoUri.takeIf { result == true } else result as Uri?
        if (picture != null) fragment.viewModel.pendingPicture.value = picture
    }
}
