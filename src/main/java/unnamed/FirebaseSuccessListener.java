/*
 * One success listener for three FirebaseMessaging callbacks, selected by the kind byte given at
 * construction. Kind 0 expects a TopicsSyncTask result, kind 1 a Void result, and any other value
 * a CloudMessage. The result is cast to match, so a kind paired with the wrong result type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseSuccessListener implements OnSuccessListener {
    public final byte switch_field;
    public final FirebaseMessaging messaging;

    public FirebaseSuccessListener(FirebaseMessaging firebaseMessaging, byte kind) {
        this.switch_field = kind;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (this.switch_field) {
            case 0:
                FirebaseMessaging.j(this.messaging, (TopicsSyncTask) o);
                return;
            case 1:
                FirebaseMessaging.a(this.messaging, (Void) o);
                return;
            default:
                FirebaseMessaging.h(this.messaging, (CloudMessage) o);
        }
    }
}
