/*
 * Handles a purchase error by logging a PaywallError with the error's message through the view
 * model's analytics tracker, then resuming the waiting coroutine. It resumes with the shared
 * Purchases instance rather than an exception, so the awaiting code continues normally after a
 * failure.
 */
package unnamed;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseErrorCallback implements Function1 {

   public final com.rentavo.presentation.revenue.RevenueCatInstance viewModel;
   public final CancellableContinuation continuation;


   public PurchaseErrorCallback(com.rentavo.presentation.revenue.RevenueCatInstance viewModel, CancellableContinuation continuation) {
      this.viewModel = viewModel;
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object error) {
      PurchasesError purchasesError = (PurchasesError)error;
      // Tracking runs before the resume, so the event is logged before the waiting code continues.
      viewModel.analyticsTracker.track(new PaywallError(purchasesError.getMessage()), null);
      ResultCompanion companion = Result.b;
      Purchases sharedInstance = Purchases.Companion.getSharedInstance();
      // The continuation can be resumed only once, so this callback must be invoked at most once
      // per continuation.
      this.continuation.resumeWith(sharedInstance);
      return Unit.INSTANCE;
   }
}
