/*
 * Wraps one mutable token string as a value: equality, hashing and the text form all come from
 * that single field, with toString built through a TaggedHolder3 helper.
 */
package unnamed;

import java.util.Arrays;

public final class AuthToken2 {
    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken2)) {
            return false;
        }
        return SurfaceModifiers.objectsEqual(this.token, ((AuthToken2) obj).token);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 + token.hashCode(), or 31 when the token is null,
        // so a null token hashes without error.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        TaggedHolder3 helper = new TaggedHolder3(this);
        helper.add(this.token, "token");
        return helper.toString();
    }
}
