package com.rentavo.audio.recording.impl

/** The name the app's recording screens and callbacks give the audio recording. */
typealias AudioRecorder = AudioRecordingImpl
