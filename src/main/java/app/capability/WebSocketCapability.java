/*
 * Singleton Ktor engine capability marker; use the shared INSTANCE, whose toString returns its
 * fixed name.
 */
package app.capability;

import io.ktor.client.engine.HttpClientEngineCapability;

public final class WebSocketCapability implements HttpClientEngineCapability {
    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    @Override
    public final String toString() {
        return "WebSocketCapability";
    }
}
