/*
 * Handles pointer input for the story pager by handing it to t.e together with three handlers. The
 * constructor stores every value those handlers need. invoke builds a MultiActionFunction1 around
 * onStart, a drag block over dragState, and a PagerSwipeHandler holding the constraints, enabled
 * flag, index state, count and the previous, next, finish and index-change callbacks.
 */
package com.rentavo.presentation.ui.screens.home.stories.general;

import androidx.compose.foundation.gestures.t;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.BoxWithConstraintsScope;
import unnamed.MutableState;
import unnamed.ResumableCallback;
import unnamed.MutableIntState;
import unnamed.MultiActionFunction1;
import unnamed.PagerSwipeHandler;
import unnamed.ScopedProvider3;

public final class SlideGestureHandler implements PointerInputEventHandler {
	public final Function0 onStart;
	public final MutableState dragState;
	public final BoxWithConstraintsScope constraintsScope;
	public final boolean enabled;
	public final Function0 onPrevious;
	public final MutableIntState currentIndex;
	public final int count;
	public final Function0 onNext;
	public final Function0 onFinish;
	public final Function1 onIndexChange;

	public SlideGestureHandler(Function0 onStart, MutableState dragState, BoxWithConstraintsScope constraintsScope, boolean enabled, Function0 onPrevious, MutableIntState currentIndex, int count, Function0 onNext, Function0 onFinish, Function1 onIndexChange) {
		this.onStart = onStart;
		this.dragState = dragState;
		this.constraintsScope = constraintsScope;
		this.enabled = enabled;
		this.onPrevious = onPrevious;
		this.currentIndex = currentIndex;
		this.count = count;
		this.onNext = onNext;
		this.onFinish = onFinish;
		this.onIndexChange = onIndexChange;
	}

	@Override
	public final Object invoke(ScopedProvider3 scopedProvider3, ResumableCallback resumableCallback) {
		// Each call builds new handler objects from the stored fields, so they use the values
		// fixed at construction plus whatever the two state objects hold at that moment.
		Object result = t.e(scopedProvider3, new MultiActionFunction1(this.onStart, (byte) 9), new MyStoriesKt$MyStories$1$slideModifier$1$1$2(this.dragState, null), new PagerSwipeHandler(this.constraintsScope, this.enabled, this.onPrevious, this.currentIndex, this.count, this.onNext, this.onFinish, this.onIndexChange), resumableCallback, 1);
		// When t.e suspends, its marker is returned as is so the calling coroutine suspends too;
		// otherwise the call has completed and Unit is returned.
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return result;
		}
		return Unit.INSTANCE;
	}
}
