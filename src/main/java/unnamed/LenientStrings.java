/*
 * Lenient formatting helpers plus a lookup of the saved-state owner up a view tree. lenientFormat
 * fills a template with arguments, each turned into text by lenientToString so that one argument
 * whose toString throws does not make the whole format fail. findSavedStateOwner is independent of
 * the other two.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.rentavo.app.R;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientStrings {
  public static String lenientFormat(String template, Object... args) {
    // Capacity guess of the template length plus 16 characters per argument; a 20-character
    // template with 3 arguments starts at 68.
    StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
    int templateStart = 0;
    int i = 0;
    while (i < args.length) {
      int placeholderStart = template.indexOf("", templateStart);
      if (placeholderStart == -1) {
        break;
      }

      builder.append(template, templateStart, placeholderStart);
      builder.append(lenientToString(args[i]));
      templateStart = placeholderStart + 2;
      i += 1;
    }

    // The rest of the template after the last substituted argument is copied as is.
    builder.append(template, templateStart, template.length());
    // Arguments without a placeholder are appended in brackets
    if (i < args.length) {
      builder.append(" [");
      builder.append(lenientToString(args[i]));
      i += 1;

      while (i < args.length) {
        builder.append(", ");
        builder.append(lenientToString(args[i]));
        i += 1;
      }

      builder.append(']');
    }

    return builder.toString();
  }

  /**
   * An Exception from toString does not escape: null gives "null", and a failing toString is
   * logged as a warning and replaced with text naming the class, the identity hash in hex and the
   * exception class, such as <java.lang.Object@1b6d3586 threw java.lang.IllegalStateException>.
   */
  public static String lenientToString(Object tag) {
    if (tag == null) {
      return "null";
    } else {
      try {
        return tag.toString();
      } catch (Exception e) {
        int identityHash = System.identityHashCode(tag);
        String objectName = StringUtils3.concat3(
            tag.getClass().getName(), "@", Integer.toHexString(identityHash));
        Logger.getLogger("com.google.common.base.Strings")
            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
            "Exception during lenientFormat for ".concat(objectName), e);
        return MiscUtils.concatFive("<", objectName, " threw ", e.getClass().getName(), ">");
      }
    }
  }

  /**
   * Walks from view up through its parents and returns the first owner found in the
   * view_tree_saved_state_registry_owner tag; returns null when no view has such a tag or when a
   * parent is not a View.
   */
  public static final SavedStateOwner findSavedStateOwner(View view) {
    SavedStateOwner local;
    View v = view;
    while (v != null) {
      Object tag = v.getTag(R.id.view_tree_saved_state_registry_owner);
      if (tag instanceof SavedStateOwner) {
        local = (SavedStateOwner) tag;
      } else {
        local = null;
      }

      if (local != null) {
        return local;
      }

      ViewParent p = ViewHierarchyUtils.findParent(v);
      v = p instanceof View ? (View) p : null;
    }

    return null;
  }
}
