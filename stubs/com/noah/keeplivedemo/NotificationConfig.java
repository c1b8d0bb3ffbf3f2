// Stand-in for the keep-alive library's NotificationConfig: the type AppConfig carries (the start sets none).
package com.noah.keeplivedemo;

public class NotificationConfig {
}
