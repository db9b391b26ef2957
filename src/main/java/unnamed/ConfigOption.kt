package unnamed

/**
 * An option the DI hands the avatar frame engine ([com.rentavo.avatar.ml.core.impl.AvatarSession]),
 * chosen by [kind] (ComponentFactory #0 passes 3). What the option does is known from no file:
 * nothing reads it yet.
 */
class ConfigOption(val kind: Byte)
