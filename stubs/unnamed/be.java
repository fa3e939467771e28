package unnamed;

import android.content.Context;

/**
 * Stand-in: PreferenceManager.onCreate calls be.l(context) first, as a library's start-up call,
 * but nothing in the code says which library it belongs to. It does nothing.
 */
public final class be {
    private be() {
    }

    public static void l(Context context) {
    }
}
