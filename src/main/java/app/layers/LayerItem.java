/*
 * Immutable pair of a layer name and a file path, compared and hashed by both fields, with nulls
 * allowed.
 */
package app.layers;

public final class LayerItem {

    /** 图层名称 */
    public final String   name;
    /** 文件路径 */
    public final String filePath;

    public LayerItem(String name, String filePath) {
        this.name = name;
        this.filePath = filePath;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LayerItem)) {
            return false;
        }
        LayerItem other = (LayerItem) o;
        // Two null names count as equal, while a null name and a non-null name do not.
        if (name == null ? other.name != null : !name.equals(other.name)) {
            return false;
        }
        if (filePath == null ? other.filePath != null : !filePath.equals(other.filePath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field contributes 43, so with both fields null the hash is (43+59)*59+43 = 6061.
        int result = ((name == null ? 43 : name.hashCode()) + 59) * 59;
        return result + (filePath != null ? filePath.hashCode() : 43);
    }

    @Override
    public final String toString() {
        return "EditLayersImageView.LayersImageAdapterBean(name=" + name + ", filePath=" + filePath + ")";
    }
}
