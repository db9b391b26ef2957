/*
 * Holds a screen's name, three flags and a set of parameter objects; copy produces a second config
 * that refers to the very same parameter objects rather than duplicates of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ScreenConfig {
   public String name;
   public boolean enabled;
   public boolean visible;
   public boolean animated;
   public AppSessionTracker transitionState;
   public LayoutParamsHolder layoutParams;
   public MultiRoleHelper styleParams;
   public AppSettings colorParams;
   public AppUtils eventParams;
   public TextParamsHolder textParams;
   public HashMap extras;
   public ArrayList children;

   // Fills in defaults for any unset parts, then returns a copy sharing them.
   public ScreenConfig copy() {
      // copy also changes this config: defaults written here stay on the original afterwards.
      if (this.transitionState == null) {
         this.transitionState = new AppSessionTracker((byte)13);
      }

      if (this.layoutParams == null) {
         this.layoutParams = new LayoutParamsHolder((byte)14);
      }

      if (this.styleParams == null) {
         this.styleParams = new MultiRoleHelper((byte)14);
      }

      if (this.colorParams == null) {
         this.colorParams = new AppSettings((byte)14);
      }

      if (this.eventParams == null) {
         this.eventParams = new AppUtils();
      }

      if (this.textParams == null) {
         this.textParams = new TextParamsHolder((byte)13);
      }

      if (this.extras == null) {
         // extras starts as a fresh HashMap seeded from XLogBase.DEFAULT.initialExtras(), so later
         // edits do not touch that source map.
         this.extras = new HashMap(XLogBase.DEFAULT.initialExtras());
      }

      ScreenConfig config = new ScreenConfig();
      config.name = this.name;
      config.enabled = this.enabled;
      config.visible = this.visible;
      config.animated = this.animated;
      config.transitionState = this.transitionState;
      config.layoutParams = this.layoutParams;
      config.styleParams = this.styleParams;
      config.colorParams = this.colorParams;
      config.eventParams = this.eventParams;
      config.textParams = this.textParams;
      // extras and every parameter object are shared, so a change made through one config shows in
      // the other.
      config.extras = this.extras;
      // children gets no default and can stay null in both configs.
      config.children = this.children;
      return config;
   }
}
