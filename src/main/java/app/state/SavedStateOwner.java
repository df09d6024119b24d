package app.state;

import lifecycle.ServiceCodes;

/**
 * Owner that hands out the state registry; it also carries ServiceCodes.
 */
public interface SavedStateOwner extends ServiceCodes {
    StateRegistry getSavedStateRegistry();
}
