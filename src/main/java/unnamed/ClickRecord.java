/*
 * Holds one ad click as a package name, source URL and click time in epoch milliseconds, with Gson
 * keys mapped for the name and time; isExpired compares that time to the current clock.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Click record of an ad app package; expires three days after the click.
 */
public class ClickRecord {
    @SerializedName("adAppPackageName")
    private String packageName;
    private String sourceUrl;
    @SerializedName("clickTime")
    private long clickTime;

    @Override
    public String toString() {
        return com.quavafen.template.StringDecryptor.decodeText("") + this.packageName + "'"
                + com.quavafen.template.StringDecryptor.decodeText("") + this.clickTime + '}';
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public boolean isExpired() {
        // 259200000 ms is 72 hours (3 × 24 × 3600 × 1000); a click time in the future gives a
        // negative difference and counts as not expired.
        return System.currentTimeMillis() - this.clickTime >= 259200000;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public long getClickTime() {
        return this.clickTime;
    }
}
