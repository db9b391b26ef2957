package com.rentavo.presentation.features.support

/**
 * What a support screen button does, in the order its click handler branches on: open a link,
 * write an email to support, open the contact support form, or restore purchases.
 */
enum class SupportButtonType { URL, EMAIL, CONTACT, RESTORE_PURCHASES }
