package app.model;

/** An item that a collector adds to its collection. */
public interface DataItem {
}
