/*
 * Defers one of three static calls on a WebView hit-test result until invoke runs, with kind
 * choosing which call is made.
 */
package unnamed;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import kotlin.jvm.functions.Function0;

public final class HitTestAction implements Function0 {
   public final WebView.HitTestResult result;
   public final byte kind;

   public HitTestAction(WebView.HitTestResult result, byte kind) {
      this.kind = kind;
      this.result = result;
   }

   @Override
   public Object invoke() {
      Object value;
      switch (this.kind) {
         case 0:
            value = InAppMessageHtmlBaseView$messageWebView$6.c(this.result);
            break;
         case 1:
            value = InAppMessageHtmlBaseView$messageWebView$6.a(this.result);
            break;
         // Any kind other than 0 or 1 takes this branch.
         default:
            value = InAppMessageHtmlBaseView$messageWebView$6.f(this.result);
      }

      return value;
   }
}
