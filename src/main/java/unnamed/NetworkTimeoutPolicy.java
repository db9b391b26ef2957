/*
 * Picks a timeout value per network type and fans sample notifications out to listeners. Built
 * with a Context, it reads the current type from the shared NetworkTypeMonitor, resolves that
 * type's timeout and registers itself with the monitor through a Wrapper. Built without one, it
 * uses type 0 and 1000000. resolveTimeout prefers the override map. When an override holds the
 * sentinel -9223372036854775807, it instead indexes one of the descending lists below by a 3-bit
 * field taken from a per-country packed value. Listeners live as SampleListenerHandle entries in a
 * copy-on-write list and are notified by posting to each handle's Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class NetworkTimeoutPolicy {
    public static NetworkTimeoutPolicy instance;

    /**
     * Five values in descending order, indexed by bits 0 to 2 of the packed value for network
     * types 2 and 7; index 0 is the largest.
     */
    public static final ImmutableList TIMEOUTS_TYPE_2_AND_7 = ImmutableList.of(4300000L, 3200000L, 2400000L, 1700000L, 860000L);

    /**
     * Descending list for type 3, indexed by bits 3 to 5 of the packed value.
     */
    public static final ImmutableList TIMEOUTS_TYPE_3 = ImmutableList.of(1500000L, 980000L, 750000L, 520000L, 290000L);

    /**
     * Descending list for type 4, indexed by bits 6 to 8.
     */
    public static final ImmutableList TIMEOUTS_TYPE_4 = ImmutableList.of(2000000L, 1300000L, 1000000L, 860000L, 610000L);

    /**
     * Descending list for type 5, indexed by bits 9 to 11.
     */
    public static final ImmutableList TIMEOUTS_TYPE_5 = ImmutableList.of(2500000L, 1700000L, 1200000L, 970000L, 680000L);

    /**
     * Descending list for type 10, indexed by bits 12 to 14.
     */
    public static final ImmutableList TIMEOUTS_TYPE_10 = ImmutableList.of(4700000L, 2800000L, 2100000L, 1700000L, 980000L);

    /**
     * Descending list for type 9, indexed by bits 15 to 17, so the fields do not follow type
     * order.
     */
    public static final ImmutableList TIMEOUTS_TYPE_9 = ImmutableList.of(2700000L, 2000000L, 1600000L, 1300000L, 1000000L);
    public int lastStatus;
    public long lastTimestampMillis;
    public long lastUpdateMillis;
    public long minIntervalMillis;
    public long maxIntervalMillis;
    public long lastValue;
    /**
     * Read only on resolveTimeout's sentinel path; null counts as the empty string, which matches
     * no case and takes the default packed value.
     */
    public String countryCode;
    public final Context context;
    /**
     * Per-network-type overrides keyed by Integer; the entry under key 0 serves as the fallback
     * for any type without its own entry.
     */
    public final ImmutableMap timeoutOverrides;
    /**
     * Its value is a CopyOnWriteArrayList of SampleListenerHandle, so notifyListeners can iterate
     * while addListener removes and adds entries.
     */
    public final MultiRoleHolder listeners;
    public final GridSpan retryPolicy;
    public final ClockSource clock;
    public final boolean enabled;
    /**
     * Network type last read from the monitor; 0 when built without a Context.
     */
    public int networkType;
    /**
     * Resolved for networkType at construction; without a Context it is 1000000, the same number
     * resolveTimeout uses as its fallback.
     */
    public long timeoutMillis;

    public NetworkTimeoutPolicy(Context context, HashMap hashMap) {
        GridSpan gridSpan = new GridSpan();
        ClockSource defaultClock = ClockSource.DEFAULT;
        // Only the application Context is kept, so a shorter-lived Context passed in is not
        // retained.
        this.context = context == null ? null : context.getApplicationContext();
        // copyOf takes a snapshot, so later changes to the caller's HashMap are not seen; Guava
        // rejects null keys or values here with NullPointerException.
        this.timeoutOverrides = ImmutableMap.copyOf(hashMap);
        this.listeners = new MultiRoleHolder((byte) 8);
        this.retryPolicy = gridSpan;
        this.clock = defaultClock;
        this.enabled = true;
        if (context != null) {
            NetworkTypeMonitor monitor = NetworkTypeMonitor.getInstance(context);
            this.networkType = monitor.getNetworkType();
            // countryCode is still null at this point, so a sentinel override resolves through the
            // default packed value.
            this.timeoutMillis = resolveTimeout(this.networkType);
            Wrapper wrapper = new Wrapper(this);
            Executor executor = UiHelpers.getBackgroundExecutor();
            CopyOnWriteArrayList registrations = monitor.registrations;
            // drop registrations whose listener is already gone
            for (MonitorRegistration registration : (CopyOnWriteArrayList<MonitorRegistration>) registrations) {
                if (registration.listenerRef.get() == null) {
                    registrations.remove(registration);
                }
            }
            MonitorRegistration registration = new MonitorRegistration(monitor, wrapper, executor);
            boolean started;
            // The add and the read of started happen under the monitor's lock, so the started
            // value read matches the list as it was when the registration joined it.
            synchronized (monitor.lock) {
                monitor.registrations.add(registration);
                started = monitor.started;
            }
            // If the monitor had already started, a DispatchRunnable for the new registration runs
            // once on the background executor; otherwise nothing is dispatched here.
            if (started) {
                registration.executor.execute(new DispatchRunnable(registration, (byte) 14));
            }
            return;
        }
        // Without a Context no monitor is used, and the timeout takes the plain fallback without
        // consulting the overrides.
        this.networkType = 0;
        this.timeoutMillis = 1000000L;
    }

    /**
     * Keeps at most one live handle per listener, matched by identity: earlier handles for the
     * same listener are marked released, so notifyListeners skips them, and removed before the new
     * handle is appended. Calling it again with another Handler therefore moves delivery to that
     * Handler.
     */
    public final void addListener(Handler handler, SampleListener listener) {
        // Throws NullPointerException for a null listener before the list is touched.
        listener.getClass();
        MultiRoleHolder multiRoleHolder = this.listeners;
        multiRoleHolder.getClass();
        // The iterator works on a snapshot, so removing matches inside the loop is allowed and
        // every matching handle is released and removed.
        Iterator it = ((CopyOnWriteArrayList) multiRoleHolder.value).iterator();
        while (it.hasNext()) {
            SampleListenerHandle handle = (SampleListenerHandle) it.next();
            if (handle.listener == listener) {
                handle.released = true;
                ((CopyOnWriteArrayList) multiRoleHolder.value).remove(handle);
            }
        }
        ((CopyOnWriteArrayList) multiRoleHolder.value).add(new SampleListenerHandle(handler, listener));
    }

    /**
     * Returns the timeout for network type i: the override for i, else the override under key 0,
     * else 1000000. Only an override equal to the sentinel switches to the country-indexed lists.
     */
    public final long resolveTimeout(int i) {
        int bits = 0;
        ImmutableMap immutableMap = this.timeoutOverrides;
        Integer valueOf = Integer.valueOf(i);
        Long l = (Long) immutableMap.get(valueOf);
        // Example: with overrides {0: 500}, type 3 has no entry, so 500 from key 0 is returned as
        // is.
        if (l == null) {
            l = (Long) immutableMap.get(0);
        }
        // The sentinel has to come from the map; with no override at all the lists are skipped and
        // 1000000 is returned.
        if (l != null && l.longValue() == -9223372036854775807L) {
            String country = this.countryCode;
            if (country == null) {
                country = "";
            }
            // each country packs one 3-bit list index per network type
            switch (country) {
                // Codes listed together share one packed value.
                case "AD":
                case "AI":
                case "BB":
                case "BQ":
                case "CW":
                case "DM":
                case "KN":
                case "KY":
                case "SX":
                case "VC":
                    bits = 73745;
                    break;
                case "AE":
                    bits = 50849;
                    break;
                case "AF":
                case "SZ":
                    bits = 76004;
                    break;
                case "AG":
                case "CI":
                    bits = 76002;
                    break;
                case "AL":
                    bits = 74825;
                    break;
                case "AM":
                case "PA":
                    bits = 75418;
                    break;
                case "AO":
                    bits = 75555;
                    break;
                case "AQ":
                case "ER":
                case "NU":
                case "SC":
                case "SH":
                    bits = 74900;
                    break;
                case "AR":
                    bits = 70802;
                    break;
                case "AS":
                    bits = 75474;
                    break;
                case "AT":
                case "EE":
                case "HU":
                case "IS":
                case "LV":
                case "MT":
                case "SE":
                    bits = 65536;
                    break;
                case "AU":
                    bits = 12888;
                    break;
                case "AW":
                    bits = 75986;
                    break;
                case "AX":
                case "CX":
                case "LI":
                case "MS":
                case "PM":
                case "SM":
                case "VA":
                    bits = 74896;
                    break;
                case "AZ":
                case "DJ":
                case "LY":
                case "SL":
                    bits = 75476;
                    break;
                case "BA":
                case "JO":
                case "TR":
                    bits = 74313;
                    break;
                case "BD":
                    bits = 83146;
                    break;
                case "BE":
                    bits = 69696;
                    break;
                case "BF":
                case "SD":
                case "SY":
                case "TD":
                    bits = 76060;
                    break;
                case "BG":
                case "PT":
                case "SI":
                    bits = 69632;
                    break;
                case "BH":
                    bits = 83545;
                    break;
                case "BI":
                case "GQ":
                case "HT":
                case "NE":
                case "VE":
                case "YE":
                    bits = 76068;
                    break;
                case "BJ":
                    bits = 75428;
                    break;
                case "BL":
                case "MP":
                case "PY":
                    bits = 74897;
                    break;
                case "BM":
                    bits = 73744;
                    break;
                case "BN":
                    bits = 73747;
                    break;
                case "BO":
                    bits = 76049;
                    break;
                case "BR":
                    bits = 139849;
                    break;
                case "BS":
                    bits = 74323;
                    break;
                case "BT":
                    bits = 78987;
                    break;
                case "BW":
                    bits = 73811;
                    break;
                case "BY":
                    bits = 75473;
                    break;
                case "BZ":
                case "CK":
                    bits = 74386;
                    break;
                case "CA":
                case "UA":
                    bits = 111696;
                    break;
                case "CD":
                case "ML":
                    bits = 74907;
                    break;
                case "CF":
                    bits = 75028;
                    break;
                case "CG":
                case "EG":
                case "MG":
                    bits = 75491;
                    break;
                case "CH":
                    bits = 65544;
                    break;
                case "CL":
                case "TH":
                    bits = 74888;
                    break;
                case "CM":
                case "MR":
                    bits = 75996;
                    break;
                case "CN":
                    bits = 45634;
                    break;
                case "CO":
                    bits = 74970;
                    break;
                case "CR":
                case "NI":
                    bits = 76066;
                    break;
                case "CU":
                case "KI":
                case "NR":
                case "TL":
                    bits = 76052;
                    break;
                case "CV":
                    bits = 74266;
                    break;
                case "CY":
                    bits = 65601;
                    break;
                case "CZ":
                    bits = 69760;
                    break;
                case "DE":
                    bits = 42248;
                    break;
                case "DK":
                    bits = 65664;
                    break;
                case "DO":
                case "LR":
                    bits = 76067;
                    break;
                case "DZ":
                case "TJ":
                    bits = 76059;
                    break;
                case "EC":
                    bits = 74393;
                    break;
                case "ES":
                    bits = 4096;
                    break;
                case "ET":
                    bits = 84252;
                    break;
                case "FI":
                    bits = 66048;
                    break;
                case "FJ":
                    bits = 75411;
                    break;
                case "FK":
                case "NF":
                case "SJ":
                    bits = 74899;
                    break;
                case "FM":
                    bits = 74004;
                    break;
                case "FO":
                    bits = 73872;
                    break;
                case "FR":
                    bits = 66121;
                    break;
                case "GA":
                    bits = 73763;
                    break;
                case "GB":
                    bits = 74953;
                    break;
                case "GD":
                    bits = 73746;
                    break;
                case "GE":
                    bits = 74761;
                    break;
                case "GF":
                    bits = 75475;
                    break;
                case "GG":
                    bits = 74320;
                    break;
                case "GH":
                    bits = 74971;
                    break;
                case "GI":
                case "IM":
                case "JE":
                    bits = 74256;
                    break;
                case "GL":
                case "MC":
                    bits = 73873;
                    break;
                case "GM":
                case "SS":
                    bits = 75932;
                    break;
                case "GN":
                    bits = 75043;
                    break;
                case "GP":
                    bits = 75338;
                    break;
                case "GR":
                    bits = 69633;
                    break;
                case "GT":
                    bits = 74378;
                    break;
                case "GU":
                    bits = 79634;
                    break;
                case "GW":
                    bits = 74852;
                    break;
                case "GY":
                    bits = 75339;
                    break;
                case "HK":
                    bits = 4616;
                    break;
                case "HR":
                case "KW":
                    bits = 65537;
                    break;
                case "ID":
                    bits = 141003;
                    break;
                case "IE":
                    bits = 70217;
                    break;
                case "IL":
                    bits = 83601;
                    break;
                case "IN":
                    bits = 107721;
                    break;
                case "IO":
                    bits = 73875;
                    break;
                case "IQ":
                    bits = 74963;
                    break;
                case "IR":
                    bits = 116436;
                    break;
                case "IT":
                    bits = 70728;
                    break;
                case "JM":
                    bits = 74466;
                    break;
                case "JP":
                    bits = 83608;
                    break;
                case "KE":
                    bits = 70227;
                    break;
                case "KG":
                    bits = 74826;
                    break;
                case "KH":
                    bits = 75009;
                    break;
                case "KM":
                case "VU":
                    bits = 74972;
                    break;
                case "KR":
                    bits = 149648;
                    break;
                case "KZ":
                    bits = 78986;
                    break;
                case "LA":
                    bits = 75345;
                    break;
                case "LB":
                    bits = 74827;
                    break;
                case "LC":
                    bits = 74322;
                    break;
                case "LK":
                case "MM":
                    bits = 83667;
                    break;
                case "LS":
                case "PG":
                    bits = 75484;
                    break;
                case "LT":
                    bits = 66056;
                    break;
                case "LU":
                    bits = 103620;
                    break;
                case "MA":
                    bits = 74331;
                    break;
                case "MD":
                    bits = 73729;
                    break;
                case "ME":
                    bits = 78338;
                    break;
                case "MF":
                    bits = 75409;
                    break;
                case "MH":
                case "TM":
                case "TV":
                case "WF":
                    bits = 75924;
                    break;
                case "MK":
                    bits = 78337;
                    break;
                case "MN":
                    bits = 74882;
                    break;
                case "MO":
                    bits = 47376;
                    break;
                case "MQ":
                    bits = 75402;
                    break;
                case "MU":
                    bits = 74763;
                    break;
                case "MV":
                    bits = 83539;
                    break;
                case "MW":
                    bits = 74387;
                    break;
                case "MX":
                    bits = 80162;
                    break;
                case "MY":
                    bits = 4865;
                    break;
                case "MZ":
                case "WS":
                    bits = 74891;
                    break;
                case "NA":
                    bits = 74979;
                    break;
                case "NC":
                case "YT":
                    bits = 75994;
                    break;
                case "NG":
                    bits = 74403;
                    break;
                case "NL":
                    bits = 132874;
                    break;
                case "NO":
                    bits = 65728;
                    break;
                case "NP":
                    bits = 75538;
                    break;
                case "NZ":
                    bits = 83008;
                    break;
                case "OM":
                    bits = 83034;
                    break;
                case "PE":
                    bits = 80145;
                    break;
                case "PF":
                    bits = 74450;
                    break;
                case "PH":
                    bits = 42634;
                    break;
                case "PK":
                    bits = 75483;
                    break;
                case "PL":
                    bits = 148609;
                    break;
                case "PR":
                    bits = 8834;
                    break;
                case "PS":
                    bits = 75363;
                    break;
                case "PW":
                    bits = 74514;
                    break;
                case "QA":
                    bits = 84257;
                    break;
                case "RE":
                    bits = 71320;
                    break;
                case "RO":
                    bits = 78400;
                    break;
                case "RS":
                    bits = 74241;
                    break;
                case "RU":
                    bits = 111105;
                    break;
                case "RW":
                    bits = 73883;
                    break;
                case "SA":
                    bits = 9291;
                    break;
                case "SB":
                case "ZW":
                    bits = 75540;
                    break;
                case "SG":
                    bits = 38618;
                    break;
                case "SK":
                    bits = 74312;
                    break;
                case "SN":
                    bits = 74980;
                    break;
                case "SO":
                    bits = 84178;
                    break;
                case "SR":
                    bits = 74530;
                    break;
                case "ST":
                    bits = 74834;
                    break;
                case "SV":
                    bits = 74394;
                    break;
                case "TC":
                    bits = 74835;
                    break;
                case "TG":
                    bits = 73827;
                    break;
                case "TN":
                    bits = 74315;
                    break;
                case "TO":
                    bits = 75539;
                    break;
                case "TT":
                    bits = 73826;
                    break;
                // TW assigns nothing and leaves the packed value at its initial 0, so every field
                // reads index 0 and each list gives its largest entry.
                case "TW":
                    break;
                case "TZ":
                    bits = 78499;
                    break;
                case "UG":
                    bits = 83611;
                    break;
                case "US":
                    bits = 45842;
                    break;
                case "UY":
                    bits = 70730;
                    break;
                case "UZ":
                    bits = 80081;
                    break;
                case "VG":
                    bits = 139858;
                    break;
                case "VI":
                    bits = 74832;
                    break;
                case "VN":
                    bits = 74816;
                    break;
                case "XK":
                    bits = 74321;
                    break;
                case "ZA":
                    bits = 70306;
                    break;
                case "ZM":
                    bits = 75556;
                    break;
                // Any code not listed, including the empty string from a null countryCode, uses
                // this packed value.
                default:
                    bits = 74898;
                    break;
            }
            // Each branch shifts by three times its field position and masks with 7; a packed
            // value of 19 (binary 010011), for example, gives index 3 for types 2 and 7 and index
            // 2 for type 3.
            if (i != 2) {
                if (i == 3) {
                    l = (Long) TIMEOUTS_TYPE_3.get((bits >> 3) & 7);
                } else if (i == 4) {
                    l = (Long) TIMEOUTS_TYPE_4.get((bits >> 6) & 7);
                } else if (i == 5) {
                    l = (Long) TIMEOUTS_TYPE_5.get((bits >> 9) & 7);
                } else if (i != 7) {
                    if (i != 9) {
                        if (i != 10) {
                            // A sentinel override for a type with no list, such as 0 or 1, yields
                            // 1000000 without any lookup.
                            l = 1000000L;
                        } else {
                            l = (Long) TIMEOUTS_TYPE_10.get((bits >> 12) & 7);
                        }
                    } else {
                        l = (Long) TIMEOUTS_TYPE_9.get((bits >> 15) & 7);
                    }
                } else {
                    // Type 7 shares both the list and the bit field with type 2.
                    l = (Long) TIMEOUTS_TYPE_2_AND_7.get(bits & 7);
                }
            } else {
                l = (Long) TIMEOUTS_TYPE_2_AND_7.get(bits & 7);
            }
        }
        // A null here means neither i nor key 0 had an override.
        return l == null ? 1000000L : l.longValue();
    }

    /**
     * Posts a SampleNotification to each unreleased handle on that handle's Handler, so the
     * listener runs on that Handler's thread rather than the caller's. A call with zero count,
     * zero elapsed and an unchanged value is dropped as a repeat: with lastValue 500, the call (0,
     * 0, 500) posts nothing, while (0, 0, 600) posts and stores 600.
     */
    public final void notifyListeners(long elapsed, int count, long value) {
        if (count == 0 && elapsed == 0 && value == this.lastValue) {
            return;
        }
        // lastValue is updated on every call that passes the check, including calls with a nonzero
        // count or elapsed.
        this.lastValue = value;
        for (SampleListenerHandle handle : (CopyOnWriteArrayList<SampleListenerHandle>) this.listeners.value) {
            // A handle released by addListener can still appear in the snapshot being iterated;
            // this flag keeps it from being posted to.
            if (!handle.released) {
                handle.handler.post(new SampleNotification(handle, count, elapsed, value));
            }
        }
    }
}
