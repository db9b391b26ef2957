/*
 * Exception with a fixed message stating that the audio blob is null.
 */
package com.rentavo.chat_core.gateway

private class ConvertTextToSpeechException internal constructor() :
    Exception("Audio blob is null")
