/*
 * Immutable result of an installation request, holding a uri, fid, refresh token, auth token and
 * response code. equals and hashCode use all five fields and treat null as a valid value for the
 * first four. responseCode is dereferenced directly in both methods, so it must be non-null.
 */
package unnamed;

import com.google.firebase.installations.remote.InstallationResponse$ResponseCode;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final InstallationResponse$ResponseCode responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, InstallationResponse$ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

        public boolean equals(Object object) {
            if (object != this) {
                if (object instanceof InstallationResponse) {
                    InstallationResponse that = (InstallationResponse) object;
                    // Each of uri, fid, refreshToken and authToken matches when both sides are
                    // null or when equals holds, and the nesting stops at the first mismatch.
                    if (this.uri == null ? that.uri == null : this.uri.equals(that.uri)) {
                        if (this.fid == null ? that.fid == null : this.fid.equals(that.fid)) {
                            if (this.refreshToken == null ? that.refreshToken == null : this.refreshToken.equals(that.refreshToken)) {
                                if ((this.authToken == null ? that.authToken == null : this.authToken.equals(that.authToken))
                                        && this.responseCode.equals(that.responseCode)) {
                                    return true;
                                }
                            }
                        }
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // Fields are folded in order with XOR and the multiplier 1000003, a null contributing
            // 0; with a null uri, the first step is (0 ^ 1000003) * 1000003 in int arithmetic,
            // where overflow wraps.
            int result = ((this.uri == null ? 0 : this.uri.hashCode()) ^ 1000003) * 1000003;
            result = (result ^ (this.fid == null ? 0 : this.fid.hashCode())) * 1000003;
            result = (result ^ (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 1000003;
            result = ((this.authToken != null ? this.authToken.hashCode() : 0) ^ result) * 1000003;
            // responseCode is mixed in last, with no further multiply after it.
            return this.responseCode.hashCode() ^ result;
        }

    public String toString() {
    return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }
}
