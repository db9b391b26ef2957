/*
 * UI event fired when a word in the given range is clicked.
 */
package unnamed

public data class RentavoWordClicked(val range: WordRange) : UiEvent
