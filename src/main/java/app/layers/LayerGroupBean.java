/*
 * Holds the file path of one image in a picked-image group. Equality and hashing use only that
 * path, and a null or empty path marks the pick-image slot in LayerGroupAdapter.
 */
package app.layers;

public final class LayerGroupBean {
    public String filePath;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LayerGroupBean)) {
            return false;
        }
        LayerGroupBean other = (LayerGroupBean) object;
        String thisPath = this.filePath;
        String otherPath = other.filePath;
        // Null-safe comparison: two null paths are equal, while null versus non-null is not.
        boolean differs = thisPath == null ? otherPath != null : !thisPath.equals(otherPath);
        if (differs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String path = this.filePath;
        int pathHash = path == null ? 43 : path.hashCode();
        // A null path hashes to 59 + 43 = 102; otherwise the result is 59 plus the string's hash.
        return 59 + pathHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EditLayersImageGroupView.LayersImageGroupAdapterBean(filePath=");
        stringBuilder.append(this.filePath);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public LayerGroupBean(String filePath) {
        this.filePath = filePath;
    }
}
