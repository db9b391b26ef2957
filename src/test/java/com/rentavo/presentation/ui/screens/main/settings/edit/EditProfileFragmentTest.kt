package com.rentavo.presentation.ui.screens.main.settings.edit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.ContentValues
import android.provider.MediaStore
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** The edit profile screen over the app's component and the backend's stand-in: a saved name is kept and read back; a picked photo is uploaded and read back; deleting the account signs out. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileFragmentTest {
    private val host = FeatureFragmentHost(null)

    @After fun stop() = host.close()

    /**
     * Waits for the avatar list, the sign that the screen's first load has arrived, before a test
     * touches the view model.
     */
    private fun opened(): EditProfileFragment {
        val fragment = host.start(EditProfileFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.avatars.value.isNotEmpty() }
        return fragment
    }

    @Test
    fun aSavedNameIsKeptAndReadBack() {
        val fragment = opened()
        fragment.viewModel.nameDraft.value = "Ann Lee"
        fragment.viewModel.onClickSave()
        // Waiting for saving to end, as well as for the name, keeps the reopen below from racing
        // the save.
        host.idleUntil { fragment.viewModel.savedName.value == "Ann Lee" && !fragment.viewModel.isSaving.value }
        val again = opened()
        host.idleUntil { again.viewModel.savedName.value == "Ann Lee" }
        assertEquals("Ann Lee", again.viewModel.nameDraft.value)
    }

    @Test
    fun aPickedPhotoIsUploadedAndReadBack() {
        val fragment = opened()
        // The gallery's answer: a 40x20 image, an entry of the device's image store.
        val resolver = fragment.requireContext().applicationContext.contentResolver
        // The resolver's insert gives a content URI that the picker result can carry. The stream
        // registered next is what reading that URI returns.
        val picked = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "me.png") })!!
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(resolver).registerInputStream(picked, ByteArrayInputStream(png.toByteArray()))
        // Save needs a name; a typed name drops a photo waiting, so it comes first.
        host.type(fragment.requireView(), "Ann")
        host.tap(fragment.requireView(), fragment.getString(R.string.Set_a_new_picture_or_view_the_current_one))
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper after the dialog button lets the picker launch reach the activity
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = shadowOf(fragment.requireActivity())
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The result goes back through the activity as the gallery's OK answer, with the inserted
        // URI as its data.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        host.idleUntil { fragment.viewModel.isSaveButtonEnabled.value }
        host.tap(fragment.requireView(), fragment.getString(R.string.save))
        // A picture that is no longer pending, with saving over, marks the upload done.
        host.idleUntil { fragment.viewModel.pendingPicture.value == null && !fragment.viewModel.isSaving.value }

        val again = opened()
        host.idleUntil { again.viewModel.selectedPictureFlow.value != null }
        // The picture URL is opened and decoded. It is expected at 1000x500, which is the picked
        // 40x20 image's 2:1 shape scaled by 25.
        val shown = BitmapFactory.decodeStream(URL(again.viewModel.selectedPictureFlow.value).openStream())
        assertEquals(1000 to 500, shown.width to shown.height)
    }

    @Test
    fun deletingTheAccountSignsOut() {
        val fragment = opened()
        var deleted = false
        // The callback runs once deletion completes, and afterwards no Firebase user remains.
        fragment.viewModel.onClickDeleteAccountConfirmed { deleted = true }
        host.idleUntil { deleted }
        assertTrue(deleted)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
