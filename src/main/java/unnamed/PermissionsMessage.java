/*
 * Picks a user-facing permissions message from string resources by type. Type 1 uses one line of
 * the can't-hear-you text, and any other type uses the permissions-required text.
 */
package unnamed;

import android.content.Context;

import com.rentavo.app.R;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PermissionsMessage {
    public final String message;
    public final byte type;

    public PermissionsMessage(Context context1, byte b) {
        this.type = b;
        // Dereferencing the context makes a null argument fail at once with NullPointerException.
        context1.getClass();
        switch (b) {
            case 1:
                String string = context1.getResources().getString(R.string.str_permissions_rentavo_cant_hear_you);
                string.getClass();
                // Splits the resource text at newline characters and keeps the element that
                // CollectionsKt.M selects from those lines.
                Object objM = CollectionsKt.M(StringsKt.U(string, new String[]{"\n"}, 0, 6));
                this.message = (String) objM;
                break;
            default:
                String string2 = context1.getResources().getString(R.string.permissions_required);
                string2.getClass();
                this.message = string2;
                break;
        }
    }
}
