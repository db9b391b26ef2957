/*
 * Wraps the socket addresses of an address group as an order-insensitive key. The hash is the sum
 * of each address's hash, and equality compares that sum, then the size, then containment.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class AddressSet {
    public final Collection addresses;
    public final int addressHashSum;

    public AddressSet(AddressGroup eag) {
        Assertions.checkNotNull(eag, "eag");
        List addresses = eag.addresses;
        // Short lists are kept as they are; longer ones are copied into a set for faster containment checks
        if (addresses.size() < 10) {
            this.addresses = addresses;
        } else {
            this.addresses = new HashSet(addresses);
        }
        // Integer addition wraps on overflow and is commutative, so [a, b] and [b, a] give the
        // same sum.
        int sum = 0;
        for (SocketAddress address : (List<SocketAddress>) addresses) {
            sum += address.hashCode();
        }
        this.addressHashSum = sum;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressSet)) {
            return false;
        }
        AddressSet that = (AddressSet) obj;
        Collection thatAddresses = that.addresses;
        // The cheap hash and size checks run first; containsAll runs only when both match.
        return that.addressHashSum == this.addressHashSum &&
            thatAddresses.size() == this.addresses.size() &&
            thatAddresses.containsAll(this.addresses);
    }

    @Override
    public final int hashCode() {
        return this.addressHashSum;
    }

    @Override
    public final String toString() {
        return this.addresses.toString();
    }
}
