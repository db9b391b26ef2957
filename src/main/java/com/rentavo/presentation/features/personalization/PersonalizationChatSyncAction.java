/*
 * Collects the audio urls from a list of personalization messages and starts an async load for
 * each url missing from the view model's cache, storing the returned handle under that url. The
 * cache map is shared with the view model, so later calls skip urls already stored.
 */
package com.rentavo.presentation.features.personalization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AudioUrl;
import unnamed.CoroutineHelpers;
import unnamed.LessonPersonalizationMessage;
import unnamed.ViewModelScopes;

public final class PersonalizationChatSyncAction implements Function1 {
   public final PersonalizationViewModel viewModel;

   public PersonalizationChatSyncAction(PersonalizationViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object items) {
      // Throws ClassCastException unless the argument is a List whose elements are
      // LessonPersonalizationMessage.
      Iterable messages = (List) items;
      ArrayList<String> urls = new ArrayList<>();
      Iterator iterator = messages.iterator();

      while (iterator.hasNext()) {
         // Reset on each message, so one without audio or without a url adds nothing.
         String url = null;
         AudioUrl audio = ((LessonPersonalizationMessage) iterator.next()).audio;
         if (audio != null) {
            url = audio.url;
         }

         if (url != null) {
            urls.add(url);
         }
      }

      // Start loading each audio url once; urls already in the cache are skipped
      for (String url : urls) {
         PersonalizationViewModel viewModel = this.viewModel;
         LinkedHashMap cache = viewModel.cache;
         if (cache.get(url) == null) {
            // Storing the handle right away means a url repeated later in the same list finds an
            // entry and is loaded only once.
            cache.put(url, CoroutineHelpers.launchAsync(ViewModelScopes.getOrCreateViewModelScope(viewModel), null, null, new PersonalizationViewModel$5$2$1$1(viewModel, url, null), 3));
         }
      }

      return Unit.INSTANCE;
   }
}
