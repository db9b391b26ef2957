package unnamed

import android.net.Uri

/** The learner's pick on the onboarding's avatar screen: a preset avatar or an image of their own. */
sealed interface ProfilePictureSelection

/** A preset avatar the backend offers. */
data class AvatarSelection(val avatar: Avatar) : ProfilePictureSelection

/** An image taken with the camera or picked from the gallery, by its uri. */
data class GallerySelection(val uri: Uri) : ProfilePictureSelection
