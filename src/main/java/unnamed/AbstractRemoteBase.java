/*
 * Abstract base that hands null to its parent's constructor and fixes DEFAULT_MODE at zero.
 */
package unnamed;

public abstract class AbstractRemoteBase extends RemoteBase implements RemoteContract {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected AbstractRemoteBase() {
        super(null);
    }

}
