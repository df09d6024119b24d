package app.room;

import Observers.ChangeObserver;

/**
 * Abstract base implementing ChangeObserver without adding any members.
 */
public abstract class ObserverBase implements ChangeObserver {
}
