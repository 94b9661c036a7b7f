/*
 * Describes one downloadable font: its id, name parts, remote link, preview URL, local file path
 * and download progress. It has field-by-field equality, a matching hash and a debug string.
 * equals and hashCode use the same eight fields, so they stay consistent only if both are changed
 * together.
 */
package com.bravotor.wallpaper_greenmango.utils;

public final class FontVO {
    public String filePath;
    public long fontId;
    public String fontName;
    public String fontPrefix;
    public String fontSuffix;
    /**
     * Part of equality, so the same font at two progress values compares unequal.
     */
    public int downloadProgress;
    public String obsLink;
    public String previewUrl;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FontVO)) {
            return false;
        }
        FontVO fontVO = (FontVO) obj;
        fontVO.getClass();
        // The two numeric fields are checked first, and any mismatch returns false before the
        // strings are compared.
        if (this.fontId != fontVO.fontId || this.downloadProgress != fontVO.downloadProgress) {
            return false;
        }
        String str = this.fontName;
        String str2 = fontVO.fontName;
        // Null-safe: two nulls count as equal, while null against a value does not.
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        String str3 = this.fontPrefix;
        String str4 = fontVO.fontPrefix;
        if (str3 == null ? str4 != null : !str3.equals(str4)) {
            return false;
        }
        String str5 = this.fontSuffix;
        String str6 = fontVO.fontSuffix;
        if (str5 == null ? str6 != null : !str5.equals(str6)) {
            return false;
        }
        String str7 = this.obsLink;
        String str8 = fontVO.obsLink;
        if (str7 == null ? str8 != null : !str7.equals(str8)) {
            return false;
        }
        String str9 = this.filePath;
        String str10 = fontVO.filePath;
        // A font with no local file yet matches only another with a null filePath.
        if (str9 == null ? str10 != null : !str9.equals(str10)) {
            return false;
        }
        String str11 = this.previewUrl;
        String str12 = fontVO.previewUrl;
        return str11 == null ? str12 == null : str11.equals(str12);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long id = this.fontId;
        // Folds the 64-bit id as Long.hashCode does: fontId 5 gives 5, then (5 + 59) * 59 +
        // downloadProgress.
        int i = (((int) (id ^ (id >>> 32))) + 59) * 59 + this.downloadProgress;
        String str = this.fontName;
        int i2 = 43;
        // Each string step multiplies the running value by 59 and adds the field hash, wrapping on
        // overflow.
        int hashCode = (i * 59) + (str == null ? 43 : str.hashCode());
        String str2 = this.fontPrefix;
        int hashCode2 = (hashCode * 59) + (str2 == null ? 43 : str2.hashCode());
        String str3 = this.fontSuffix;
        int hashCode3 = (hashCode2 * 59) + (str3 == null ? 43 : str3.hashCode());
        String str4 = this.obsLink;
        int hashCode4 = (hashCode3 * 59) + (str4 == null ? 43 : str4.hashCode());
        String str5 = this.filePath;
        int hashCode5 = (hashCode4 * 59) + (str5 == null ? 43 : str5.hashCode());
        String str6 = this.previewUrl;
        int i3 = hashCode5 * 59;
        if (str6 != null) {
            i2 = str6.hashCode();
        }
        return i3 + i2;
    }

    @Override // java.lang.Object
    public final String toString() {
        // downloadProgress is printed last, although it is hashed second.
        StringBuilder sb = new StringBuilder("FontsUtils.FontVO(fontId=");
        sb.append(this.fontId);
        sb.append(", fontName=");
        sb.append(this.fontName);
        sb.append(", fontPrefix=");
        sb.append(this.fontPrefix);
        sb.append(", fontSuffix=");
        sb.append(this.fontSuffix);
        sb.append(", obsLink=");
        sb.append(this.obsLink);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", previewUrl=");
        sb.append(this.previewUrl);
        sb.append(", downloadProgress=");
        return android.support.v4.media.a_2.j(")", this.downloadProgress, sb);
    }
}
