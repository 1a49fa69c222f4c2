/*
 * Subclasses decide what each received broadcast Intent does.
 */
package tracker;

import android.content.Intent;

/** Stand-in for a library's broadcast-based state tracker: what a caller does with each broadcast. */
public abstract class BroadcastTracker {
    public abstract void onBroadcastReceive(Intent intent);
}
