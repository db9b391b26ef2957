/*
 * Reacts to an audio-start event for an MlSpeechPlayback session by launching a coroutine in the
 * session's scope on the main dispatcher. The session and event go to
 * MlSpeechPlayback$enterEngine$onAudioStart$1$1. invoke returns Unit without waiting for that
 * coroutine.
 */
package com.rentavo.avatar.integration.core.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AudioStartEvent;
import unnamed.CoroutineContextProvider;
import unnamed.CoroutineDispatcher2;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherDefaults;
import unnamed.MainDispatcherHolder;

public final class AudioStartListener implements Function1 {
   public final MlSpeechPlayback session;

   public AudioStartListener(MlSpeechPlayback session) {
      this.session = session;
   }

   @Override
   public final Object invoke(Object value) {
      AudioStartEvent event = (AudioStartEvent) value;
      // A null event, like a null session dispatcher below, throws NullPointerException before
      // anything is launched.
      event.getClass();
      MlSpeechPlayback session = this.session;
      CoroutineContextProvider scope = session.scope;
      session.dispatcher.getClass();
      CoroutineDispatcher2 defaultDispatcher = DispatcherDefaults.defaultDispatcher;
      CoroutineLauncher.launch(scope, MainDispatcherHolder.main, null,
            new MlSpeechPlayback$enterEngine$onAudioStart$1$1(session, event, null), 2);
      return Unit.INSTANCE;
   }
}
