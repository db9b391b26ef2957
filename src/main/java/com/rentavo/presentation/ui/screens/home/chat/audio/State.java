/*
 * Enumerates five fixed states, among them recording, stopped and error.
 */
package com.rentavo.presentation.ui.screens.home.chat.audio;

public enum State {
    INITIALIZING, READY, RECORDING, ERROR, STOPPED
}
