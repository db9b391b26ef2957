package com.rentavo.presentation.ui.screens.home.chat;

import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase;
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase;
import com.rentavo.domain.usecase.story.GetLessonStoriesUseCase;

import unnamed.AppComponent;
import unnamed.ChatComponent;
import unnamed.ChatSession;

/**
 * The chat screen's component factory, as ChatFragment asks for it: the app component and the
 * activity's daily word, lesson stories, chat navigation arguments holder and practice info; the
 * component it makes (ChatComponent) injects the screen.
 */
public final class DaggerChatFragmentComponent {
    private DaggerChatFragmentComponent() {
    }

    public static Factory factory() {
        return new Factory();
    }

    public static final class Factory {
        public ChatComponent create(AppComponent appComponent, GetDailyWordUseCase getDailyWordUseCase,
                GetLessonStoriesUseCase getLessonStoriesUseCase, ChatSession chatNavArgumentsHolder,
                GetPracticeInfoUseCase getPracticeInfoUseCase) {
            return new ChatComponent(appComponent, getDailyWordUseCase, getLessonStoriesUseCase, chatNavArgumentsHolder, getPracticeInfoUseCase);
        }
    }
}
