/*
 * Collects flow-layout settings for a constraint helper and, on apply, copies them onto a lazily
 * created flow widget. obtainHelperWidget builds the widget once with the same default values this
 * class uses. apply then overrides only the settings that have moved off those defaults, and calls
 * applyBase last. The public fields can be written at any time; nothing reaches the widget until
 * apply runs.
 */
package unnamed;

import androidx.constraintlayout.core.state.State;

import java.util.ArrayList;
import java.util.HashMap;

public final class FlowReference extends HelperConstraintReference {
   public HashMap keyReferences;
   public HashMap tagReferences;
   public HashMap sizeReferences;
   public int maxElementsPerRow;
   public int wrapMode = 0;
   /**
    * -1 marks a style or gap as unset, and apply skips any field still holding it.
    */
   public int firstHorizontalStyle = -1;
   public int firstVerticalStyle = -1;
   public int lastHorizontalStyle = -1;
   public int lastVerticalStyle = -1;
   public int horizontalGap = -1;
   public int verticalGap = -1;
   /**
    * Alignments use 2 as their unset value, paddings and margins use 0, and biases use 0.5; apply
    * copies only values that differ.
    */
   public byte verticalAlign = 2;
   public byte horizontalAlign = 2;
   public int firstPadding = 0;
   public int horizontalPadding = 0;
   public int firstHorizontalMargin = 0;
   public int horizontalMargin = 0;
   public int firstVerticalMargin = 0;
   public int verticalMargin = 0;
   public boolean vertical = false;
   public float horizontalBias = 0.5F;
   public float verticalBias = 0.5F;
   public float firstHorizontalBias = 0.5F;
   public float firstVerticalBias = 0.5F;
   public FlowLayoutWidget flowWidget;

   public FlowReference(ConstraintLayoutState state, State.Helper helper) {
      super(state, helper);
      // -1 is the unset value here, so by default apply leaves the widget's own setting alone.
      this.maxElementsPerRow = -1;
      // Only a vertical flow helper starts with vertical true; every other helper kind keeps it
      // false.
      if (helper == State.Helper.VERTICAL_FLOW) {
         this.vertical = true;
      }

   }

   @Override
   public final void apply() {
      // The widget must exist before it is bound and written to, and on first use this call
      // creates it.
      this.obtainHelperWidget();
      this.bindWidget(this.flowWidget);
      // Orientation and wrap mode are always copied, even at their defaults, unlike every setting
      // that follows.
      this.flowWidget.vertical = this.vertical;
      this.flowWidget.wrapMode = this.wrapMode;
      // Only values that differ from the defaults are copied onto the widget.
      int value = this.maxElementsPerRow;
      // For example, a maxElementsPerRow of 3 is copied, while -1 leaves the widget at the -1 it
      // was created with.
      if (value != -1) {
         this.flowWidget.maxElementsPerRow = value;
      }

      value = this.firstHorizontalMargin;
      if (value != 0) {
         this.flowWidget.firstHorizontalMargin = value;
      }

      value = this.firstVerticalMargin;
      if (value != 0) {
         this.flowWidget.firstVerticalMargin = value;
      }

      value = this.horizontalMargin;
      if (value != 0) {
         this.flowWidget.horizontalMargin = value;
      }

      value = this.verticalMargin;
      if (value != 0) {
         this.flowWidget.verticalMargin = value;
      }

      value = this.horizontalPadding;
      if (value != 0) {
         this.flowWidget.horizontalPadding = value;
      }

      value = this.firstPadding;
      if (value != 0) {
         this.flowWidget.firstPadding = value;
      }

      // baseHorizontalBias and baseVerticalBias are inherited fields, not declared in this class,
      // and they follow the same 0.5 rule.
      float bias = this.baseHorizontalBias;
      if (bias != 0.5F) {
         this.flowWidget.baseHorizontalBias = bias;
      }

      bias = this.firstHorizontalBias;
      if (bias != 0.5F) {
         this.flowWidget.firstHorizontalBias = bias;
      }

      bias = this.firstVerticalBias;
      if (bias != 0.5F) {
         this.flowWidget.firstVerticalBias = bias;
      }

      bias = this.baseVerticalBias;
      if (bias != 0.5F) {
         this.flowWidget.baseVerticalBias = bias;
      }

      bias = this.horizontalBias;
      if (bias != 0.5F) {
         this.flowWidget.horizontalBias = bias;
      }

      bias = this.verticalBias;
      if (bias != 0.5F) {
         this.flowWidget.verticalBias = bias;
      }

      byte align = this.horizontalAlign;
      if (align != 2) {
         this.flowWidget.horizontalAlign = align;
      }

      align = this.verticalAlign;
      if (align != 2) {
         this.flowWidget.verticalAlign = align;
      }

      value = this.firstHorizontalStyle;
      if (value != -1) {
         this.flowWidget.firstHorizontalStyle = value;
      }

      value = this.firstVerticalStyle;
      if (value != -1) {
         this.flowWidget.firstVerticalStyle = value;
      }

      value = this.lastHorizontalStyle;
      if (value != -1) {
         this.flowWidget.lastHorizontalStyle = value;
      }

      value = this.lastVerticalStyle;
      if (value != -1) {
         this.flowWidget.lastVerticalStyle = value;
      }

      value = this.horizontalGap;
      if (value != -1) {
         this.flowWidget.horizontalGap = value;
      }

      value = this.verticalGap;
      if (value != -1) {
         this.flowWidget.verticalGap = value;
      }

      // applyBase runs last, after the widget holds every flow setting.
      this.applyBase();
   }

   @Override
   public final HelperLayoutWidget obtainHelperWidget() {
      // The widget is built only once; later calls return the same instance, with whatever apply
      // has written to it.
      if (this.flowWidget == null) {
         FlowLayoutWidget widget = new FlowLayoutWidget();
         this.flowWidget = widget;
         widget.lastVerticalStyle = -1;
         widget.firstHorizontalStyle = -1;
         widget.horizontalGap = -1;
         widget.firstVerticalStyle = -1;
         widget.verticalGap = -1;
         widget.lastHorizontalStyle = -1;
         widget.baseHorizontalBias = 0.5F;
         widget.baseVerticalBias = 0.5F;
         widget.firstHorizontalBias = 0.5F;
         widget.horizontalBias = 0.5F;
         widget.firstVerticalBias = 0.5F;
         widget.verticalBias = 0.5F;
         widget.horizontalPadding = 0;
         widget.firstPadding = 0;
         widget.horizontalAlign = 2;
         widget.verticalAlign = 2;
         widget.wrapMode = 0;
         widget.maxElementsPerRow = -1;
         widget.vertical = false;
         widget.elements = new ArrayList();
         // The row, column and grid caches and the displayed count start cleared, so a new widget
         // holds nothing cached.
         FlowLayoutWidget current = this.flowWidget;
         current.cachedRows = null;
         current.cachedColumns = null;
         current.cachedGrid = null;
         current.displayedCount = 0;
      }

      return this.flowWidget;
   }
}
