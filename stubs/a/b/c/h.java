// Stand-in for a.b.c.h, the compat library's base activity, which the registry serves only as AARs
// that need a tree of further AARs and resources. The activities use only android.app.Activity's calls.
package a.b.c;

import android.app.Activity;

/**
 * The empty body adds nothing to Activity, unlike the compat base activity it imitates.
 */
public class h extends Activity {
}
