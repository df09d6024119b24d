/*
 * Immutable holder pairing a label with a count, a kind code and an extra integer. The
 * three-argument constructor leaves extra at -1, while the four-argument one sets it explicitly.
 */
package app.data;

public final class TaggedValue {
    public final String label;
    public final int kind;
    public final int count;
    public final int extra;
    public TaggedValue(final String label, final int count, final int kind) {
        this.label = label;
        this.kind = kind;
        this.count = count;
        this.extra = -1;
    }
    public TaggedValue(final int count, final int kind, final int extra, final String label) {
        this.label = label;
        this.kind = kind;
        this.count = count;
        this.extra = extra;
    }
}
