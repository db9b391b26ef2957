/*
 * Stateless identity event named logout_success, used through INSTANCE; equality is by type, so
 * every instance equals INSTANCE and shares one fixed hash.
 */
package unnamed;

public final class LogoutSuccess implements IdentityEvent {
    public static final LogoutSuccess INSTANCE = new LogoutSuccess();

    @Override
        public String getName() {
            return "logout_success";
        }

    public boolean equals(Object object) {
        return this == object || (object instanceof LogoutSuccess);
    }

    public int hashCode() {
    return -453630745;
    }

        public String toString() {
            return "LogoutSuccess";
        }
}
