/*
 * Describes one navigation action, from the articles screen to the read-and-talk screen. The
 * constructor fills a raw map with two keys, "fromChat" (always false here) and "item".
 * getArguments copies that map into a new Bundle that navigation passes to the destination. The
 * getters read the same map back. equals and hashCode compare both arguments, so two directions
 * built from equal items are interchangeable.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.lessons.ArticleItemUi;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public final class ActionArticlesToReadAndTalk implements NavDirections {
  /**
   * Raw map keyed by argument name, so every getter has to cast its value back to the concrete
   * type.
   */
  public final HashMap arguments = new HashMap();

  public ActionArticlesToReadAndTalk(ArticleItemUi item) {
    // No setter is shown, so fromChat stays false for every instance.
    this.arguments.put("fromChat", false);
    this.arguments.put("item", item);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final int getActionId() {
    return R.id.action_articlesFragment_to_readAndTalkFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    // A fresh Bundle on each call, so callers can change it without touching this object's map.
    Bundle __result = new Bundle();
    if (arguments.containsKey("fromChat")) {
      boolean fromChat = (boolean) arguments.get("fromChat");
      __result.putBoolean("fromChat", fromChat);
    }
    if (arguments.containsKey("item")) {
      ArticleItemUi item = (ArticleItemUi) arguments.get("item");
      // The type check is made on the declared class, not on the runtime object. A null item takes
      // the Parcelable branch and is stored as a null parcelable.
      if (Parcelable.class.isAssignableFrom(ArticleItemUi.class) || item == null) {
        __result.putParcelable("item", (Parcelable) Parcelable.class.cast(item));
      } else if (Serializable.class.isAssignableFrom(ArticleItemUi.class)) {
        __result.putSerializable("item", (Serializable) Serializable.class.cast(item));
      } else {
        // Only reached when the declared class is neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(ArticleItemUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final boolean isFromChat() {
    // Unboxes the stored Boolean. The constructor always puts this key, so the map lookup never
    // returns null here.
    return (boolean) arguments.get("fromChat");
  }

  @SuppressWarnings("unchecked")
  public final ArticleItemUi getItem() {
    return (ArticleItemUi) arguments.get("item");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionArticlesToReadAndTalk that = (ActionArticlesToReadAndTalk) object;
    // Both objects must agree on whether the key exists and on its value before the item is
    // compared.
    if (arguments.containsKey("fromChat") != that.arguments.containsKey("fromChat") || isFromChat() != that.isFromChat()) {
        return false;
    }
    if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
        return false;
    }
    // Null-safe item comparison: two null items count as equal.
    if (getItem() != null) {
      return getItem().equals(that.getItem());
    }
    else {
      return that.getItem() == null;
    }
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: fromChat false and item null give 1, then 31, then 961, then 29791 plus the action
    // ID.
    result = 31 * result + (isFromChat() ? 1 : 0);
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionArticlesFragmentToReadAndTalkFragment(actionId=" + getActionId() + "){fromChat=" + isFromChat()
        + ", item=" + getItem() + "}";
  }
}
