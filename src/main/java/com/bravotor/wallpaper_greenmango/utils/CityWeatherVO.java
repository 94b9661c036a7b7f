/*
 * Holds one day's weather for a city, filled by Gson from the cached JSON. Equality is checked
 * field by field, the hash is built from the same fields, and toString gives a readable dump.
 * equals and hashCode cover all thirteen fields, so adding a field means updating both to keep
 * equal objects hashing alike.
 */
package com.bravotor.wallpaper_greenmango.utils;

/**
 * Plain public fields with no validation, so any field may be 0 or null after parsing.
 */
public final class CityWeatherVO {
    public int aqi;
    public String aqiLabel;
    public String day;
    public int pressure;
    public int preProDay;
    public int rhMax;
    public int rhMin;
    public String statusCode;
    public String statusZh;
    public String sunrise;
    public String sunset;
    public int tempMax;
    public int tempMin;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CityWeatherVO)) {
            return false;
        }
        CityWeatherVO cityWeatherVO = (CityWeatherVO) obj;
        cityWeatherVO.getClass();
        // The seven int fields are compared first, since they are cheap, and a single mismatch
        // ends the check.
        if (this.tempMin != cityWeatherVO.tempMin || this.tempMax != cityWeatherVO.tempMax || this.rhMin != cityWeatherVO.rhMin || this.rhMax != cityWeatherVO.rhMax || this.preProDay != cityWeatherVO.preProDay || this.pressure != cityWeatherVO.pressure || this.aqi != cityWeatherVO.aqi) {
            return false;
        }
        String str = this.statusCode;
        String str2 = cityWeatherVO.statusCode;
        // Null-safe comparison: two nulls count as equal, while null against a value does not.
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        String str3 = this.statusZh;
        String str4 = cityWeatherVO.statusZh;
        if (str3 == null ? str4 != null : !str3.equals(str4)) {
            return false;
        }
        String str5 = this.day;
        String str6 = cityWeatherVO.day;
        if (str5 == null ? str6 != null : !str5.equals(str6)) {
            return false;
        }
        String str7 = this.sunrise;
        String str8 = cityWeatherVO.sunrise;
        if (str7 == null ? str8 != null : !str7.equals(str8)) {
            return false;
        }
        String str9 = this.sunset;
        String str10 = cityWeatherVO.sunset;
        if (str9 == null ? str10 != null : !str9.equals(str10)) {
            return false;
        }
        String str11 = this.aqiLabel;
        String str12 = cityWeatherVO.aqiLabel;
        // aqiLabel is the last field checked, and its result is returned directly.
        return str11 == null ? str12 == null : str11.equals(str12);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Seeds with 59 and, for each int field, multiplies by 59 before adding it, wrapping
        // silently on overflow. With tempMin 1 and tempMax 2, the first two steps give (1 + 59) *
        // 59 + 2 = 3542.
        int result = ((((((this.tempMin + 59) * 59 + this.tempMax) * 59 + this.rhMin) * 59 + this.rhMax) * 59 + this.preProDay) * 59 + this.pressure) * 59 + this.aqi;
        String str = this.statusCode;
        // 43 stands in for a null aqiLabel, matching the 43 used for the other null strings.
        int i = 43;
        // The strings follow in the same order as in equals. Each null adds 43 in place of its
        // hash.
        int hashCode = (result * 59) + (str == null ? 43 : str.hashCode());
        String str2 = this.statusZh;
        int hashCode2 = (hashCode * 59) + (str2 == null ? 43 : str2.hashCode());
        String str3 = this.day;
        int hashCode3 = (hashCode2 * 59) + (str3 == null ? 43 : str3.hashCode());
        String str4 = this.sunrise;
        int hashCode4 = (hashCode3 * 59) + (str4 == null ? 43 : str4.hashCode());
        String str5 = this.sunset;
        int hashCode5 = (hashCode4 * 59) + (str5 == null ? 43 : str5.hashCode());
        String str6 = this.aqiLabel;
        int i2 = hashCode5 * 59;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return i2 + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Lists the fields in declaration-independent order, starting with statusCode.
        StringBuilder sb = new StringBuilder("CityWeatherUtils.CityWeatherVO(statusCode=");
        sb.append(this.statusCode);
        sb.append(", statusZh=");
        sb.append(this.statusZh);
        sb.append(", day=");
        sb.append(this.day);
        sb.append(", tempMin=");
        sb.append(this.tempMin);
        sb.append(", tempMax=");
        sb.append(this.tempMax);
        sb.append(", rhMin=");
        sb.append(this.rhMin);
        sb.append(", rhMax=");
        sb.append(this.rhMax);
        sb.append(", preProDay=");
        sb.append(this.preProDay);
        sb.append(", sunrise=");
        sb.append(this.sunrise);
        sb.append(", sunset=");
        sb.append(this.sunset);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", aqi=");
        sb.append(this.aqi);
        sb.append(", aqiLabel=");
        return android.support.v4.media.a_2.o(this.aqiLabel, ")", sb);
    }
}
