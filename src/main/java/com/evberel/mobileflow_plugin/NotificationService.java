package com.evberel.mobileflow_plugin;

/**
 * Service responsible for creating, presenting and customizing notifications.
 */
public interface NotificationService {
}
