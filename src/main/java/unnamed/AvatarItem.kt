/*
 * Wraps a profile image option so it can be shown as a gallery item.
 */
package unnamed

public data class AvatarItem(val avatarData: ProfileImageOption) : GalleryItem
