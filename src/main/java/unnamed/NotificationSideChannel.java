package unnamed;

import android.os.IInterface;

public interface NotificationSideChannel extends IInterface {
    /**
     * Every '$' becomes '.', so the stored value is the dotted descriptor name.
     */
    String descriptor = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
