/*
 * Turns a raw service config map into a PickResult2 that holds either a ServiceConfig or an error
 * status. The injected parser runs first on the same map. Its error, if present, is returned
 * directly; otherwise its config, or null when it returned nothing, is passed on with the lenient
 * flag and both limits. A RuntimeException becomes PARSE_FAILURE, and any other throwable becomes
 * UNEXPECTED.
 */
package unnamed;

import java.util.Map;

public final class ServiceConfigParser {
    public final ConfigMapParser parser;
    public final boolean lenient;
    public final byte maxAttempts;
    public final byte maxHedges;

    public ServiceConfigParser(boolean z, int i, int i2, ConfigMapParser configParser) {
        this.lenient = z;
        // Both limits are narrowed to bytes, so values above 127 wrap. For example, 200 becomes
        // -56.
        this.maxAttempts = (byte) i;
        this.maxHedges = (byte) i2;
        this.parser = configParser;
    }

    public final PickResult2 parse(Map map) {
        try {
            PickResult2 policyResult = this.parser.parse(map);
            Object policyConfig;
            // A null parser result is accepted and means there is no policy config.
            if (policyResult == null) {
                policyConfig = null;
            } else {
                Status2 error = policyResult.error;
                if (error != null) {
                    return new PickResult2(error);
                }
                policyConfig = policyResult.config;
            }
            ServiceConfig serviceConfig = ServiceConfig.fromMap(map, this.lenient, this.maxAttempts, this.maxHedges, policyConfig);
            return new PickResult2(serviceConfig);
        } catch (RuntimeException e) {
            Status2 status = Status2.PARSE_FAILURE.withDescription("failed to parse service config").withCause(e);
            return new PickResult2(status);
        } catch (Throwable th) {
            Status2 status2 = Status2.UNEXPECTED.withDescription("Unexpected error parsing service config").withCause(th);
            return new PickResult2(status2);
        }
    }
}
