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
        long startTime = System.currentTimeMillis();

        String str = com.quavafen.template.StringDecryptor.decodeText("") + this.packageName + "'"
                + com.quavafen.template.StringDecryptor.decodeText("") + this.clickTime + '}';

        long usedTime1 = System.currentTimeMillis() - startTime;
        if (usedTime1 > 1697623057569L) {
            System.out.println(usedTime1 + com.quavafen.template.StringDecryptor.decodeText(""));
        }
        return str;
    }

    public void setSourceUrl(String sourceUrl) {
        long startTime = System.currentTimeMillis();

        this.sourceUrl = sourceUrl;

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1697623057569L) {
            System.out.println(usedTime + com.quavafen.template.StringDecryptor.decodeText(""));
        }
    }

    public boolean isExpired() {
        long startTime = System.currentTimeMillis();

        boolean z = System.currentTimeMillis() - this.clickTime >= 259200000;

        long usedTime1 = System.currentTimeMillis() - startTime;
        if (usedTime1 > 1697623057569L) {
            System.out.println(usedTime1 + com.quavafen.template.StringDecryptor.decodeText(""));
        }
        return z;
    }

    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();

        this.clickTime = clickTime;

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1697623057569L) {
            System.out.println(usedTime + com.quavafen.template.StringDecryptor.decodeText(""));
        }
    }

    public void setPackageName(String packageName) {
        long startTime = System.currentTimeMillis();

        this.packageName = packageName;

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1697623057569L) {
            System.out.println(usedTime + com.quavafen.template.StringDecryptor.decodeText(""));
        }
    }

    public String getSourceUrl() {
        long startTime = System.currentTimeMillis();

        String str = this.sourceUrl;

        long usedTime1 = System.currentTimeMillis() - startTime;
        if (usedTime1 > 1697623057569L) {
            System.out.println(usedTime1 + com.quavafen.template.StringDecryptor.decodeText(""));
        }
        return str;
    }

    public String getPackageName() {
        long startTime = System.currentTimeMillis();

        String str = this.packageName;

        long usedTime1 = System.currentTimeMillis() - startTime;
        if (usedTime1 > 1697623057569L) {
            System.out.println(usedTime1 + com.quavafen.template.StringDecryptor.decodeText(""));
        }
        return str;
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();

        long j = this.clickTime;

        long usedTime1 = System.currentTimeMillis() - startTime;
        if (usedTime1 > 1697623057569L) {
            System.out.println(usedTime1 + com.quavafen.template.StringDecryptor.decodeText(""));
        }
        return j;
    }
}
