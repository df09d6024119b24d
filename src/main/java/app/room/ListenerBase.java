/*
 * Abstract base implementing ChangeObserver without adding any members.
 */
package app.room;

import Observers.ChangeObserver;

public abstract class ListenerBase implements ChangeObserver {
}
