/*
 * Answers questions about one network's state for B4A code. Every getter guards against a null
 * NetworkInfo, so an absent network reads as false or "" instead of throwing.
 */
package sylavio.retrofit;

import android.net.NetworkInfo;

/** Read-only view of one network's state; a network the device lacks reads as absent. */
public class Amir_NetworkInfo {
    private final NetworkInfo info;

    public Amir_NetworkInfo(NetworkInfo info) {
        this.info = info;
    }

    /**
     * This tells an absent network apart from one that is present but down.
     */
    public boolean IsInitialized() {
        return info != null;
    }

    public boolean getIsAvailable() {
        return info != null && info.isAvailable();
    }

    public boolean getIsConnected() {
        return info != null && info.isConnected();
    }

    public boolean getIsConnectedOrConnecting() {
        return info != null && info.isConnectedOrConnecting();
    }

    public boolean getIsRoaming() {
        return info != null && info.isRoaming();
    }

    public String getTypeName() {
        return info == null ? "" : info.getTypeName();
    }

    public String getState() {
        // Returns the state's enum name, such as CONNECTED or DISCONNECTED.
        return info == null ? "" : info.getState().name();
    }
}
