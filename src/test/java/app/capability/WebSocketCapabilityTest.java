/*
 * Checks that the shared WebSocketCapability instance works as a capability key on a request: a
 * request built without it reads back null, and one built after setting it reads back the value
 * that was stored.
 */
package app.capability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestData;

import org.junit.Test;

public class WebSocketCapabilityTest {
    @Test
    public void sharedInstanceKeysARequestCapability() {
        // A fresh builder sets no capabilities, so the lookup on the built request gives null
        // rather than throwing.
        assertNull(new HttpRequestBuilder().build().getCapabilityOrNull(WebSocketCapability.INSTANCE));
        HttpRequestBuilder builder = new HttpRequestBuilder();
        // The value set on the builder is carried into the immutable request data made by build().
        builder.setCapability(WebSocketCapability.INSTANCE, "session");
        HttpRequestData request = builder.build();
        assertEquals("session", request.getCapabilityOrNull(WebSocketCapability.INSTANCE));
    }
}
