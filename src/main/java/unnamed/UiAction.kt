package unnamed

/** What a view model asks its screen to do outside navigation: open an address, start a picker. */
interface UiAction
