/*
 * Adapts one ChatViewModel operation to a no-argument Kotlin function, chosen by kind. Kinds 0 and
 * 1, and any kind outside 0 to 3, perform an action and return Unit. Kinds 2 and 3 return the
 * current Boolean of a view-model state, so callers must read the result according to the kind
 * they built.
 */
package unnamed;

import com.rentavo.presentation.features.chat.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatLambda implements Function0 {
   // Selects which chat action this callback performs.
   public final byte kind;
   public final ChatViewModel chatViewModel;

   public ChatLambda(ChatViewModel chatViewModel, byte kind) {
      this.kind = kind;
      this.chatViewModel = chatViewModel;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      ChatViewModel viewModel = this.chatViewModel;
      kotlinx.coroutines.flow.t state;
      switch(kind) {
      case 0:
         viewModel.mainDelegate.trigger();
         return Unit.INSTANCE;
      case 1:
         viewModel.onUiAction(ChatUiAction.INSTANCE);
         return Unit.INSTANCE;
      case 2:
         state = viewModel.isInputEnabled;
         return (Boolean)state.getValue();
      case 3:
         state = viewModel.isNavigatingToStories;
         return (Boolean)state.getValue();
      default:
         viewModel.isInputEnabled.j(null, Boolean.FALSE);
         return Unit.INSTANCE;
      }
   }
}
