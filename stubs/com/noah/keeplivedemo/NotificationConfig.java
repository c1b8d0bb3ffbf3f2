// Stand-in for the keep-alive library's notification settings: the type AppConfig holds (type only).
package com.noah.keeplivedemo;

public class NotificationConfig {
}
