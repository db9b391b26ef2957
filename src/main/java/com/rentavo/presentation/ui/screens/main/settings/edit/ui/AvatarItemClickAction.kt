package com.rentavo.presentation.ui.screens.main.settings.edit.ui

import model.AvatarItem

/** Forwards the clicked avatar to [onItemClick]. */
internal class AvatarItemClickAction(
    private val onItemClick: (AvatarItem) -> Unit,
) : (AvatarItem) -> Unit {
    /**
     * Each call forwards the item once, without filtering or deduplicating it.
     */
    override fun invoke(item: AvatarItem) = onItemClick(item)
}
