/*
 * Dialog fragment that builds a SheetDialog with a resolved theme, both cancel flags on, a
 * SheetCallback bound to the dialog and an edge-to-edge setting read from the theme. dismiss
 * always ends with the parent's dismissal.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;

import com.rentavo.app.R;

public class EdgeToEdgeBottomSheetFragment extends CompatDialogFragment {
   @Override
   public final void dismiss() {
      Dialog dialog = this.dialog;
      if (dialog instanceof SheetDialog) {
         boolean hideable = ((SheetDialog) dialog).getBehavior().hideable;
      }

      super.dismiss();
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Context context = this.getContext();
      int theme = this.theme;
      // A theme of 0 means none was set, so the context theme's bottomSheetDialogTheme attribute
      // is used, or the light bottom-sheet dialog style when that attribute does not resolve.
      if (theme == 0) {
         TypedValue value = new TypedValue();
         if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, value, true)) {
            theme = value.resourceId;
         } else {
            theme = R.style.Theme_Design_Light_BottomSheetDialog;
         }
      }

      SheetDialog sheetDialog = new SheetDialog(context, theme);
      sheetDialog.cancelable = true;
      sheetDialog.canceledOnTouchOutside = true;
      sheetDialog.sheetCallback = new SheetCallback(sheetDialog);
      sheetDialog.getDelegate().requestWindowFeature(1);
      // Reads enableEdgeToEdge from the dialog's own themed context and defaults to false; the
      // TypedArray is recycled right after, so it must not be read again.
      TypedArray array = sheetDialog.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
      sheetDialog.edgeToEdgeEnabled = array.getBoolean(0, false);
      array.recycle();
      return sheetDialog;
   }
}
