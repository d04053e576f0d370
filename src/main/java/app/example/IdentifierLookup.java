/*
 * Resolves a name to an int identifier for a Context, with an overload that takes an extra boolean
 * flag.
 */
package app.example;

import android.content.Context;

public interface IdentifierLookup {
    int lookupIdentifier(Context context, String name);

    int lookupIdentifier(Context context, String name, boolean flag);
}
