package com.rentavo.presentation.ui.screens.main.settings.edit

import com.google.firebase.auth.FirebaseAuth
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
import org.robolectric.annotation.GraphicsMode

/** The edit profile screen over the app's component and the backend's stand-in: a saved name is kept and read back; deleting the account signs out. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileFragmentTest {
    private val host = FeatureFragmentHost(null)

    @After fun stop() = host.close()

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
        host.idleUntil { fragment.viewModel.savedName.value == "Ann Lee" && !fragment.viewModel.isSaving.value }
        val again = opened()
        host.idleUntil { again.viewModel.savedName.value == "Ann Lee" }
        assertEquals("Ann Lee", again.viewModel.nameDraft.value)
    }

    @Test
    fun deletingTheAccountSignsOut() {
        val fragment = opened()
        var deleted = false
        fragment.viewModel.onClickDeleteAccountConfirmed { deleted = true }
        host.idleUntil { deleted }
        assertTrue(deleted)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
