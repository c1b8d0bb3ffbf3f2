/*
 * Holds one set of app, device, channel and endpoint settings, filled through the nested Builder.
 * Callers chain setters on a Builder and then call build, which copies the builder's fields onto a
 * new AppConfig and returns it. After that the object is read through getters, and only interval,
 * extra and callback can still be changed through setters. Each build call also passes the
 * autoTrack and logEnabled values to DebugConfig and SdkUtils. It puts the device id in place of
 * an empty distinct id, so only the values held at build time matter, not the order of the setter
 * calls.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.obraren.tool.utils.DebugConfig;
import com.obraren.tool.utils.SdkUtils;

import java.util.List;

import unnamed.Callback;
import unnamed.Config;

/**
 * The implicit public constructor leaves every field at its initializer value. The values callers
 * normally read come from Builder.build, which writes these private fields directly because
 * Builder is nested inside this class.
 */
public class AppConfig {
    private String sessionId = "";
    private String oaid = "";
    private String userId = "";
    private boolean crashReportEnabled;
    /**
     * Unlike the string fields initialized to "", channel, flavor, channelCode, apiHost, appKey,
     * token and projectToken have no initializer here or in the builder. They read null until
     * their setters run.
     */
    private String channel;
    private String flavor;
    private String channelCode;
    private String apiHost;
    private String manufacturer = "";
    private String distinctId = "";
    private String appVersion = "";
    private String appKey;
    private String proxyUrl = "";
    private String deviceId = "";
    private String userAgent = "";
    private String model = "";
    private boolean enabled;
    private String sensorsUrl = "https://sensors.analytics.example:4006/sa?project=demo";
    private List<Class<?>> trackedClasses;
    private Object extra;
    private String sensorsTestUrl = "http://sensorstest.analytics.example/sa?project=demo_test";
    private boolean cacheEnabled;
    private String osVersion = "";
    /**
     * Kept as decimal text, not a number. Nothing in this class parses or checks it, so any string
     * given to setTimeoutMs comes back unchanged from getTimeoutMs.
     */
    private String timeoutMs = "200000";
    private String token;
    private String channelName = "";
    private NotificationConfig notificationConfig;
    private int retryCount;
    private String packageName = "";
    /**
     * The annotation is not enforced at runtime. The field has no initializer and build copies
     * whatever the builder holds, so it stays null when setServiceClass was never called.
     */
    @NonNull
    private Class<?> serviceClass;
    /**
     * build overwrites this initializer with the builder's level, which starts at 0. A built
     * instance therefore reports 1 only if setLevel(1) was called; the value 1 shows only on an
     * instance made without the builder.
     */
    private int level = 1;
    /**
     * build copies the builder's batchSize, which starts at 1, so a built config reads 1 unless
     * setBatchSize changed it. The 0 default here applies only to an instance created directly.
     */
    private int batchSize;
    private String projectToken;
    private boolean autoTrack;
    private String protocolVersion = "1";
    private Config config;
    @NonNull
    private String referrer = "";
    private boolean debugEnabled;
    private int interval;
    private String productIdPrefix = "17305_prdid_";
    private boolean logEnabled;
    private Callback callback;
    @NonNull
    private Class<?> trackerClass;
    /**
     * The builder has no setter for this URL or for the three URLs that follow, and neither does
     * this class. Every instance therefore keeps these initializer values.
     */
    private String reportUrl = "https://tool.service.example/";
    private String reportTestUrl = "https://testtool.service.example/";
    private String fallbackUrl = "https://tool.service.example/";
    private String fallbackTestUrl = "https://testtool.service.example/";
    private String brand = "";
    /**
     * Also fixed at its initializer, since neither class has a setter for it.
     */
    private String rebateUrl = "http://rebate.example/";
    private int appIcon;

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getReportTestUrl() {
        return reportTestUrl;
    }

    /**
     * True for a built config unless setDebugEnabled(false) was called, because the builder's flag
     * starts true while this field's own default is false.
     */
    public boolean isDebugEnabled() {
        return debugEnabled;
    }


    public String getToken() {
        return token;
    }

    public String getFallbackTestUrl() {
        return fallbackTestUrl;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public Callback getCallback() {
        return callback;
    }
    /**
     * Holds the device id when no distinct id was set, because build falls back to it. For
     * example, distinctId left as "" with deviceId "d1" gives "d1".
     */
    public String getDistinctId() {
        return distinctId;
    }

    /**
     * One of the three setters still available after build, along with setExtra and setCallback. A
     * change here is seen by every holder of the same instance.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }
    public int getInterval() {
        return interval;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
    public String getOaid() {
        return oaid;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getFlavor() {
        return flavor;
    }

    /**
     * Returns 0 for a built config unless Builder.setLevel was called, since the builder's default
     * replaces this field's initializer of 1.
     */
    @Deprecated
    public int getLevel() {
        return level;
    }

    public String getProjectToken() {
        return projectToken;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
    public String getSensorsUrl() {
        return sensorsUrl;
    }

    public Config getConfig() {
        return config;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    public boolean isAutoTrack() {
        return autoTrack;
    }

    public String getReportUrl() {
        return reportUrl;
    }



    public String getProductIdPrefix() {
        return productIdPrefix;
    }


    public String getChannelCode() {
        return channelCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public String getRebateUrl() {
        return rebateUrl;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    public String getBrand() {
        return brand;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public String getModel() {
        return model;
    }

    public String getSensorsTestUrl() {
        return sensorsTestUrl;
    }
    public String getAppVersion() {
        return appVersion;
    }

    public String getApiHost() {
        return apiHost;
    }

    public Class<?> getServiceClass() {
        return serviceClass;
    }

    public String getChannelName() {
        return channelName;
    }

    public Class<?> getTrackerClass() {
        return trackerClass;
    }

    public String getOsVersion() {
        return osVersion;
    }

    @NonNull
    public String getReferrer() {
        return referrer;
    }

    public String getUserId() {
        return userId;
    }

    public Object getExtra() {
        return extra;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Returns the list object that was passed to Builder.setTrackedClasses, so later changes the
     * caller makes to that list show up here. Returns null when no list was set.
     */
    public List<Class<?>> getTrackedClasses() {
        return trackedClasses;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getTimeoutMs() {
        return timeoutMs;
    }

    public int getAppIcon() {
        return appIcon;
    }

    /**
     * Mirrors AppConfig's fields with their own defaults. Each setter stores its argument
     * unchanged and returns this builder so calls can be chained; the only exception is
     * setRetryCount, which parses text. A setter called twice keeps the last value.
     */
    public static final class Builder {
        private String sessionId = "";
        private String oaid = "";
        private String userId = "";
        private boolean crashReportEnabled = false;
        private String channel;
        private String flavor;
        private String channelCode;
        private String apiHost;
        private String manufacturer = "";
        private String distinctId = "";
        private String appVersion = "";
        private String appKey;
        private String proxyUrl = "";
        private String deviceId = "";
        private String userAgent = "";
        private String model = "";
        private boolean enabled;
        private String sensorsUrl = "https://sensors.analytics.example:4006/sa?project=demo";
        private List<Class<?>> trackedClasses;
        private Object extra;
        private String sensorsTestUrl = "http://sensorstest.analytics.example/sa?project=demo_test";
        private boolean cacheEnabled = false;
        private String osVersion = "";
        private String timeoutMs = "200000";
        private String token;
        private String channelName = "";
        private NotificationConfig notificationConfig;
        private int retryCount = 0;
        private String packageName = "";
        @NonNull
        private Class<?> serviceClass;
        private int level;
        private int batchSize = 1;
        private String projectToken;
        private String protocolVersion = "1";
        private Config config;
        @NonNull
        private String referrer = "";
        private boolean debugEnabled = true;
        private int interval;
        private String productIdPrefix = "17305_prdid_";
        private boolean autoTrack;
        private boolean logEnabled;
        private Callback callback;
        @NonNull
        private Class<?> trackerClass;
        private String brand = "";
        private String defaultChannel = "bbznet";
        private int appIcon;
        /**
         * Static factory equal to new Builder(). Each call returns an independent builder holding
         * all the defaults.
         */
        public static Builder builder() {
            return new Builder();
        }

        public Builder setDistinctId(String distinctId) {
            this.distinctId = distinctId;
            return this;
        }

        public Builder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public Builder setProductIdPrefix(String productIdPrefix) {
            this.productIdPrefix = productIdPrefix;
            return this;
        }

        public Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder setFlavor(String flavor) {
            this.flavor = flavor;
            return this;
        }

        public Builder setDefaultChannel(String defaultChannel) {
            this.defaultChannel = defaultChannel;
            return this;
        }
        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }
        public Builder setServiceClass(@NonNull Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        public Builder setTimeoutMs(String timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setSensorsUrl(String sensorsUrl) {
            this.sensorsUrl = sensorsUrl;
            return this;
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }
        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setAutoTrack(boolean autoTrack) {
            this.autoTrack = autoTrack;
            return this;
        }

        public Builder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        @Deprecated
        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }
        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setBatchSize(int batchSize) {
            this.batchSize = batchSize;
            return this;
        }
        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }
        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }
        /** The count as text; an empty text keeps the default. */
        public Builder setRetryCount(String retryCount) {
            // TextUtils.isEmpty is true for null as well as "", so both skip parsing. Other text
            // goes to Integer.parseInt: "3" gives 3, while "3 " or "x" throws
            // NumberFormatException out of this setter and leaves the previous count unchanged.
            if (!TextUtils.isEmpty(retryCount)) this.retryCount = Integer.parseInt(retryCount);
            return this;
        }

        public Builder setAppIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public Builder setChannelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public Builder setProxyUrl(String proxyUrl) {
            this.proxyUrl = proxyUrl;
            return this;
        }
        public Builder setSensorsTestUrl(String sensorsTestUrl) {
            this.sensorsTestUrl = sensorsTestUrl;
            return this;
        }


        /**
         * The reference is stored as given, and build passes the same list on to the AppConfig.
         * Changes to that list after build are therefore visible through getTrackedClasses.
         */
        public Builder setTrackedClasses(@NonNull List<Class<?>> trackedClasses) {
            this.trackedClasses = trackedClasses;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * The annotation is not checked here, so whatever reference arrives is stored and later
         * copied by build.
         */
        public Builder setReferrer(@NonNull String referrer) {
            this.referrer = referrer;
            return this;
        }
        public Builder setCrashReportEnabled(boolean crashReportEnabled) {
            this.crashReportEnabled = crashReportEnabled;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public Builder setProjectToken(String projectToken) {
            this.projectToken = projectToken;
            return this;
        }




        public Builder setTrackerClass(@NonNull Class<?> trackerClass) {
            this.trackerClass = trackerClass;
            return this;
        }

        public Builder setApiHost(String apiHost) {
            this.apiHost = apiHost;
            return this;
        }

        public Builder setNotificationConfig(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        public Builder setConfig(Config config) {
            this.config = config;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * Creates a new AppConfig on every call, so one builder can produce several instances.
         * Those instances share any object fields they got from it, such as trackedClasses,
         * callback, config, extra and notificationConfig.
         */
        public AppConfig build() {
            AppConfig appConfig = new AppConfig();
            appConfig.proxyUrl = proxyUrl;
            appConfig.channelName = channelName;
            appConfig.model = model;
            appConfig.deviceId = deviceId;
            appConfig.productIdPrefix = productIdPrefix;
            appConfig.sensorsUrl = sensorsUrl;
            appConfig.manufacturer = manufacturer;
            appConfig.brand = brand;
            appConfig.timeoutMs = timeoutMs;
            appConfig.packageName = packageName;
            appConfig.appVersion = appVersion;
            appConfig.userAgent = userAgent;
            appConfig.protocolVersion = protocolVersion;
            appConfig.sensorsTestUrl = sensorsTestUrl;
            appConfig.distinctId = distinctId;

            appConfig.osVersion = osVersion;
            appConfig.sessionId = sessionId;
            appConfig.oaid = oaid;

            appConfig.userId = userId;
            appConfig.retryCount = retryCount;
            appConfig.autoTrack = autoTrack;
            appConfig.batchSize = batchSize;

            appConfig.notificationConfig = notificationConfig;
            appConfig.debugEnabled = debugEnabled;
            appConfig.channel = channel;
            appConfig.apiHost = apiHost;
            appConfig.enabled = enabled;
            appConfig.callback = callback;
            appConfig.serviceClass = serviceClass;
            appConfig.trackerClass = trackerClass;
            appConfig.referrer = referrer;
            appConfig.interval = interval;

            appConfig.extra = extra;
            appConfig.trackedClasses = trackedClasses;
            appConfig.flavor = flavor;
            appConfig.channelCode = channelCode;
            appConfig.cacheEnabled = cacheEnabled;
            appConfig.crashReportEnabled = crashReportEnabled;
            appConfig.config = config;
            appConfig.appKey = appKey;
            appConfig.projectToken = projectToken;
            appConfig.token = token;
            appConfig.logEnabled = logEnabled;
            appConfig.level = level;
            appConfig.appIcon = appIcon;
            // These two calls run on every build. The values most recently handed to DebugConfig
            // and SdkUtils therefore come from the last build called, not necessarily from the
            // instance a caller is using.
            DebugConfig.setAutoTrack(autoTrack);
            SdkUtils.setLogEnabled(logEnabled);
            // Without an explicit distinct id, the device id is used instead.
            if(TextUtils.isEmpty(distinctId)){
                // This overwrite runs after the copy above, so it replaces distinctId whether the
                // builder held null or "". If deviceId was also left at its default, the distinct
                // id ends up as the empty string.
                appConfig.distinctId = deviceId;
            }

            return appConfig;
        }
    }
}
