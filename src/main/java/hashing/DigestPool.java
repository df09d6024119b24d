/*
 * Stores the ObjectFactory passed in; the class holds no digests itself.
 */
package hashing;

import provide.ObjectFactory;

/**
 * A pool of digests, each made by the factory.
 */
public final class DigestPool {
    public final ObjectFactory factory;

    public DigestPool(ObjectFactory factory) {
        this.factory = factory;
    }
}
