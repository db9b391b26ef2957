/*
 * One callback object serving two variants chosen by mode: mode 0 and any other value differ in
 * which status codes lead to firebaseAuth.b() and in whether a token result is checked and stored
 * on the user first. Both variants then pass the token result to FirebaseAuth.e with both flags
 * true.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzahv;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzaf;

public final class FirebaseAuthCallback implements TokenResultCallback, StatusResultCallback {
   // Selects which of the two callback variants this instance implements
   public final byte mode;
   public final FirebaseAuth firebaseAuth;

   public FirebaseAuthCallback(FirebaseAuth auth, byte mode) {
      super();
      this.mode = mode;
      this.firebaseAuth = auth;
   }

   @Override
   public final void onStatus(Status status) {
      switch(this.mode) {
         case 0:
            int statusCode = status.a;
            // Mode 0 reacts to one more status code, 17091, than the other variant; every other
            // code is ignored.
            if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005 || statusCode == 17091) {
               FirebaseAuth auth = this.firebaseAuth;
               auth.b();
            }

            return;
         default:
            int code = status.a;
            if (code == 17011 || code == 17021 || code == 17005) {
               FirebaseAuth otherAuth = this.firebaseAuth;
               otherAuth.b();
            }

      }
   }

   @Override
   public final void onTokenResult(zzahv response, FirebaseUser firebaseUser) {
      switch(this.mode) {
         case 0:
            ViewUtils2.checkNotNull(response);
            ViewUtils2.checkNotNull(firebaseUser);
            // The user must be a zzaf or this cast throws; the response is stored on it before
            // FirebaseAuth.e is called.
            zzaf user = (zzaf)firebaseUser;
            user.a = response;
            FirebaseAuth.e(this.firebaseAuth, firebaseUser, response, true, true);
            break;
         default:
            // The other variant skips the null checks and the store on the user.
            FirebaseAuth.e(this.firebaseAuth, firebaseUser, response, true, true);
      }

   }
}
