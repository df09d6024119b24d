/*
 * Abstract base implementing ValueObserver without adding any members.
 */
package app.room;

import Observers.ValueObserver;

public abstract class CallbackBase implements ValueObserver {
}
