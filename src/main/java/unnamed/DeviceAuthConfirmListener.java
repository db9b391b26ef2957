/*
 * Dialog click listener that carries a user code, request, access token and two expiry dates and,
 * on any button, hands them all to the owning DeviceAuthDialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;

import java.util.Date;

public final class DeviceAuthConfirmListener implements DialogInterface.OnClickListener {
    public final DeviceAuthDialog dialog;
    public final String userCode;
    public final AccessTokenRequest request;
    public final String accessToken;
    public final Date expirationDate;
    public final Date dataAccessExpirationDate;

    public DeviceAuthConfirmListener(DeviceAuthDialog dialog, String userCode, AccessTokenRequest request, String accessToken, Date expirationDate, Date dataAccessExpirationDate) {
        this.dialog = dialog;
        this.userCode = userCode;
        this.request = request;
        this.accessToken = accessToken;
        this.expirationDate = expirationDate;
        this.dataAccessExpirationDate = dataAccessExpirationDate;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String userCode = this.userCode;
        // getClass() makes a null userCode or accessToken fail with NullPointerException here,
        // before anything reaches the dialog; the request and both dates are passed unchecked.
        userCode.getClass();
        String accessToken = this.accessToken;
        accessToken.getClass();
        this.dialog.l(userCode, this.request, accessToken, this.expirationDate, this.dataAccessExpirationDate);
    }
}
