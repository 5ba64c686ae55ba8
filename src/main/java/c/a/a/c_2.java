/*
 * Reports online only when the ConnectivityManager has an active network that is also connected.
 */
package c.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The network check. */
public class c_2 {
    /** Returns true when the device has a connected network. */
    public static boolean a(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline here.
        return info != null && info.isConnected();
    }
}
