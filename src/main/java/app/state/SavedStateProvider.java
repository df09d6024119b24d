/*
 * Single-method interface whose implementer returns its current state as a Bundle.
 */
package app.state;

import android.os.Bundle;

public interface SavedStateProvider {

    Bundle saveState();
}
