// Stand-in for the update library hm.mod.update: no update service here, so it does nothing.
package hm.mod.update;

import android.app.Activity;

public class up {

    public static void process(Activity activity) {
    }
}
