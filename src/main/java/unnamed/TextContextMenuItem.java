package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Describes a context-menu entry with a label, an icon id and a click handler, keyed through the
 * superclass.
 */
public final class TextContextMenuItem extends ValueHolder5 {
   public final String label;
   public final int leadingIcon;
   public final Function1 onClick;

   public TextContextMenuItem(Object key, String label, int leadingIcon, Function1 onClick) {
      // The key is stored by the superclass, and toString later reads it back as this.key.
      super(key);
      this.label = label;
      this.leadingIcon = leadingIcon;
      this.onClick = onClick;
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("TextContextMenuItem(key=");
      Object keyValue = this.key;
      builder = builder.append(keyValue).append(", label=\"");
      builder = builder.append(this.label);
      StringBuilder prefix = builder.append("\", leadingIcon=");
      // The helper gets the icon id and ')', so key "copy", label "Copy", icon 0 reads
      // TextContextMenuItem(key=copy, label="Copy", leadingIcon=0).
      return MiscUtils.appendIntChar(prefix, this.leadingIcon, ')');
   }
}
