/*
 * Navigation arguments for a screen, parsed from a Bundle into a map under the keys fromChat and
 * item. fromBundle requires both keys and a non-null item, and each failure throws
 * IllegalArgumentException. The getters, equals, hashCode and toString all read back from that
 * map.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.presentation.parcelable.lessons.ArticleItemUi;

import java.io.Serializable;
import java.util.HashMap;

public final class ReadAndTalkFragmentArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ReadAndTalkFragmentArgs fromBundle(Bundle bundle) {
    ReadAndTalkFragmentArgs __result = new ReadAndTalkFragmentArgs();
    // Setting the class loader lets the Bundle unparcel ArticleItemUi before get is called.
    bundle.setClassLoader(ReadAndTalkFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fromChat")) {
      boolean fromChat;
      // The value is read only after containsKey succeeds, because getBoolean alone would report
      // an absent key as false.
      fromChat = bundle.getBoolean("fromChat");
      __result.arguments.put("fromChat", fromChat);
    } else {
      throw new IllegalArgumentException("Required argument \"fromChat\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("item")) {
      ArticleItemUi item;
      // This checks the class itself rather than the value: ArticleItemUi must implement
      // Parcelable or Serializable, or fromBundle throws.
      if (!Parcelable.class.isAssignableFrom(ArticleItemUi.class) && !Serializable.class.isAssignableFrom(ArticleItemUi.class)) {
        throw new IllegalArgumentException(ArticleItemUi.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
      } else {
        // The cast throws ClassCastException if the stored object is of another type.
        item = (ArticleItemUi) bundle.get("item");
        if (item != null) {
          __result.arguments.put("item", item);
        } else {
          throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
      }
    } else {
      throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getFromChat() {
    // Unboxing throws NullPointerException when fromChat was never put, for example on an instance
    // made with new instead of fromBundle.
    return (boolean) arguments.get("fromChat");
  }

  public ArticleItemUi getItem() {
    return (ArticleItemUi) arguments.get("item");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ReadAndTalkFragmentArgs that = (ReadAndTalkFragmentArgs) object;
    // Key presence is compared before values, so an instance missing a key never equals one that
    // has it.
    if (arguments.containsKey("fromChat") != that.arguments.containsKey("fromChat")) {
      return false;
    }
    if (getFromChat() != that.getFromChat()) {
      return false;
    }
    if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
      return false;
    }
    if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines fromChat as 1 or 0 with the item hash using multiplier 31. For example, fromChat
    // true and a null item gives 31 * (31 * 1 + 1) + 0 = 992.
    result = 31 * result + (getFromChat() ? 1 : 0);
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReadAndTalkFragmentArgs{"
        + "fromChat=" + getFromChat()
        + ", item=" + getItem()
        + "}";
  }
}
