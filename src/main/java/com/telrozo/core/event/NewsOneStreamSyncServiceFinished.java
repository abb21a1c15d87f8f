/*
 * Carries no fields or methods; only its class identity means anything.
 */
package com.telrozo.core.event;

public class NewsOneStreamSyncServiceFinished {
}
