/*
 * Immutable value holder: the constructor stores the three manifest values unchanged in public
 * final fields that readers access directly.
 */
package overlay;

/**
 * One entry of a survey's asset manifest: where the file goes under the cache folder (key), the
 * URL it comes from (value) and its file type.
 */
public final class AssetEntry {
    public final int fileType;
    public final String key;
    public final String value;

    public AssetEntry(int fileType, String key, String value) {
        this.fileType = fileType;
        this.key = key;
        this.value = value;
    }
}
