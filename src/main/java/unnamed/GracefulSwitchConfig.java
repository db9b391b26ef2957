/*
 * Value object pairing a child balancer factory with that child's config; equality, hashing and
 * the text form all use exactly those two fields.
 */
package unnamed;

import java.util.Objects;

public final class GracefulSwitchConfig {

    public final Object childConfig;
    public final ChildBalancerFactory childFactory;

    public GracefulSwitchConfig(final ChildBalancerFactory childFactory, final Object childConfig) {
        this.childFactory = childFactory;
        this.childConfig = childConfig;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof GracefulSwitchConfig) {
                final GracefulSwitchConfig config = (GracefulSwitchConfig) other;
                // childFactory is compared with its own equals, so it must be non-null on this
                // side, while childConfig may be null on either side through Objects.equals.
                if (this.childFactory.equals(config.childFactory) && Objects.equals(this.childConfig, config.childConfig)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal configs hash alike.
        return Objects.hash(this.childFactory, this.childConfig);
    }

    @Override
    public final String toString() {
        final MultiRoleHolder2 helper = new MultiRoleHolder2("GracefulSwitchLoadBalancer.Config");
        helper.addField(this.childFactory, "childFactory");
        helper.addField(this.childConfig, "childConfig");
        return helper.toString();
    }
}
