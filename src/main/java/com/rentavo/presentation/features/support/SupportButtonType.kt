package com.rentavo.presentation.features.support

/** What a support screen button does: open a link, write to support, or restore purchases. */
enum class SupportButtonType { URL, CONTACT, RESTORE_PURCHASES }
