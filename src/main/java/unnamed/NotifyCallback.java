/*
 * Callback with two methods: one hands a callback object to a listener, the other reports that
 * notifying failed.
 */
package unnamed;

public interface NotifyCallback {

    void notifyListener(Object callback);

    void onNotifyListenerFailed();
}
