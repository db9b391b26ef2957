/*
 * Holds a value snapshot of a process: name, pid, importance and whether it is the default
 * process. Equality and hashing cover all four fields. toString prints them in declaration order.
 */
package unnamed;

public final class ProcessDetails2 extends ProcessDetailsBase {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetails2(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProcessDetailsBase) {
            ProcessDetails2 processDetails = (ProcessDetails2) obj;
            // Two instances are equal only when all four fields match; processName is compared
            // with equals.
            if (this.processName.equals(processDetails.processName) && this.pid == processDetails.pid && this.importance == processDetails.importance && this.defaultProcess == processDetails.defaultProcess) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field in turn is xored into the running value, which is then multiplied by 1000003.
        // The boolean contributes 1231 or 1237, the same values Boolean.hashCode uses, so equal
        // objects always hash alike.
        return ((((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance) * 1000003) ^ (this.defaultProcess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProcessDetails{processName=");
        sb.append(this.processName);
        sb.append(", pid=");
        sb.append(this.pid);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", defaultProcess=");
        // The helper appends the boolean and the closing brace and returns the finished string.
        return StringBuilders.finishWithBoolean(sb, this.defaultProcess, "}");
    }
}
