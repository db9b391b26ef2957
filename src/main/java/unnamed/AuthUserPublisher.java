package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzaf;

import com.rentavo.data.gateway.authentication.AuthStateHolder;

import java.util.Objects;

public final class AuthUserPublisher {

    public final ComposeScope sink;


    /**
     * Each call sends exactly one auth state to the sink. A signed-in user whose nested id is null
     * makes requireNonNull throw.
     */
    public final void publishUser(FirebaseAuth firebaseAuth) {

        FirebaseUser firebaseUser = firebaseAuth.f;
        // no current user is published as signed out
        ((ChannelCoroutine) this.sink).send(firebaseUser == null ? SignedOut.INSTANCE : new SignedIn(Objects.requireNonNull(((zzaf) firebaseUser).b.a)));
    }

    /**
     * authStateHolder is accepted but not stored.
     */
    public AuthUserPublisher(ComposeScope sink, AuthStateHolder authStateHolder) {
        this.sink = sink;
    }
}
