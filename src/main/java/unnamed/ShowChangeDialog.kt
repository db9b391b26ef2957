package unnamed

/** Data class для хранения состояния показа диалога изменения языка */
internal data class ShowChangeDialog(
    val remoteLangCode: String
)
