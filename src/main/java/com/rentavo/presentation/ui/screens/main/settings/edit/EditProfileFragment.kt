package com.rentavo.presentation.ui.screens.main.settings.edit

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.app.R
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ActivityResultLauncher
import unnamed.CancelClickListener
import unnamed.ComposeFragment
import unnamed.Modifier2
import unnamed.PhotoFileStore
import unnamed.PhotoResultCallback
import unnamed.PictureSourceClickListener
import unnamed.ProfileScreen
import unnamed.ResultContract
import unnamed.ViewModelProvider
import unnamed.collectAsValue
import unnamed.findNavController

class EditProfileFragment : ComposeFragment<EditProfileViewModel>() {

    lateinit var photoFileStore: PhotoFileStore
    var pendingPhotoUri: Uri? = null
    lateinit var takePictureLauncher: ActivityResultLauncher<Any?>
    lateinit var pickPhotoLauncher: ActivityResultLauncher<Any?>

    @Composable
    override fun Content(modifier: Modifier2) {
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
                // Source codes: the positive button passes 0 (choose picture), the negative passes
                // 1 (take picture). Cancel only dismisses.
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
                // A null uiEvents counts as inactive, so loading is only switched on when no
                // active job exists.
                if (viewModel.uiEvents?.isActive != true) {
                    viewModel.isLoading.value = true
                }
            },
            { raw ->
                val filtered = raw.replace(".", "")
                // Dots are stripped and each run of whitespace becomes one space, so "A. b\t\tc"
                // is stored as "A b c". Any edit to the name also clears the pending picture.
                viewModel.nameDraft.value = filtered.replace("\\s+".toRegex(), " ")
                viewModel.pendingPicture.value = null
            },
            collectAsValue(viewModel.isLoading),
            EditProfileDeleteAccountAction(this@EditProfileFragment),
            { viewModel.isLoading.value = false },
        )
    }

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        analytics = fragmentComponent.appComponent.listenerRegistry.get()
        bottomNavVisibilityController = fragmentComponent.appComponent.crashReporterProvider.get()
        appLanguageController = fragmentComponent.appLanguageController()
        photoFileStore = PhotoFileStore(fragmentComponent.appComponent.context)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): EditProfileViewModel =
        viewModelProvider[EditProfileViewModel::class]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restore the capture target stored in onSaveInstanceState.
        savedInstanceState?.getString("pending_photo_uri")?.let { pendingPhotoUri = Uri.parse(it) }
        // Launchers must be registered in onCreate, since registering after the fragment starts
        // throws. The saved capture URI is restored first, so it is in place before any result
        // arrives after recreation.
        takePictureLauncher = registerForActivityResult(ResultContract(0), PhotoResultCallback(this, 0))
        pickPhotoLauncher = registerForActivityResult(ResultContract(5), PhotoResultCallback(this, 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null URI is written as null; on restore getString returns null and pendingPhotoUri
        // stays null.
        outState.putString("pending_photo_uri", pendingPhotoUri?.toString())
    }

}
