/*
 * Exercises the behaviours a single kind-switched registrar class carries. The int passed to the
 * constructor picks one of them: default settings, a logger, component creation, a float test, or
 * wrapping recognition options. A static method builds sign-in credentials. A Bundle constructor
 * gives a creator whose lookup is deferred.
 */
package app.registrar;

import static org.junit.Assert.*;

import A1.LazyComponent;
import B1.AppComponent;
import B1.ContextProvider;
import B1.DefaultComponent;
import J0.RetryPolicy;
import K1.TextRecognitionWrapper;
import M1.ServiceImpl;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;
import com.google.firebase.auth.FirebaseAuth;
import f1.RequestContext;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.slf4j.helpers.NOPLogger;
import t0.AuthCredential;

public class ComponentRegistrar2Test {
    @Test
    public void defaultSettingsExpireInAnHour() {
        // The clock is read before and after the call, so the expiry must fall within an hour of
        // one or the other.
        long before = System.currentTimeMillis();
        // An empty JSON object yields the defaults: expiry one hour ahead, 8 events, reports
        // collected but not ANRs or build IDs, rate 10 per minute, backoff base 1.2 and a
        // 60-second step.
        RetryPolicy p = new ComponentRegistrar2(0).createConfig(new RequestContext(), new JSONObject());
        assertTrue(p.expiresAt >= before + 3600000 && p.expiresAt <= System.currentTimeMillis() + 3600000);
        assertEquals(8, p.backoff.maxEvents);
        assertTrue(p.config.collectReports && !p.config.collectAnrs && !p.config.collectBuildIds);
        assertEquals(10.0, p.ratePerMinute, 0);
        assertEquals(1.2, p.backoffBase, 0);
        assertEquals(60, p.backoffStepSeconds);
    }

    @Test
    public void signInCredential() {
        FirebaseAuth auth = new FirebaseAuth("app");
        AuthCredential c = ComponentRegistrar2.createAuthCredential("google.com", auth);
        assertEquals("google.com", c.provider);
        assertSame(auth, c.auth);
        // Only the first provider string is accepted. Another provider or an empty string is
        // rejected, and a null auth instance throws a null-pointer exception.
        assertThrows(IllegalArgumentException.class, () -> ComponentRegistrar2.createAuthCredential("facebook.com", auth));
        assertThrows(IllegalArgumentException.class, () -> ComponentRegistrar2.createAuthCredential("", auth));
        assertThrows(NullPointerException.class, () -> ComponentRegistrar2.createAuthCredential("google.com", null));
    }

    @Test
    public void everyNameGetsTheNoOpLogger() {
        // Distinct names give the same shared no-op logger, not a new one per name.
        assertSame(NOPLogger.NOP_LOGGER, new ComponentRegistrar2(0).getLogger("a"));
        assertSame(NOPLogger.NOP_LOGGER, new ComponentRegistrar2(0).getLogger("b"));
    }

    @Test
    public void componentFactoryByKind() {
        Context context = new ContextWrapper(null);
        AppComponent app = new AppComponent();
        List<Class<?>> asked = new ArrayList<>();
        // The container records each type it is asked for. It answers Context and AppComponent
        // with the test's objects, and anything else with "lazy".
        H0.ComponentContainer c = type -> {
            asked.add(type);
            return type == Context.class ? context : type == AppComponent.class ? app : "lazy";
        };
        assertSame(context, ((ContextProvider) new ComponentRegistrar2(1).create(c)).context);
        assertSame(app, ((ServiceImpl) new ComponentRegistrar2(4).create(c)).component);
        // Kind 10 builds its default component without asking the container for anything.
        assertTrue(new ComponentRegistrar2(10).create(c) instanceof DefaultComponent);
        LazyComponent lazy = (LazyComponent) new ComponentRegistrar2(new Bundle()).create(c);
        // Only kinds 1 and 4 have asked by now, for Context and AppComponent. The Bundle-built
        // creator has not looked anything up yet.
        assertEquals(2, asked.size());
        // Calling get() on the provider is what triggers the lookup, so the container is asked a
        // third time and returns "lazy".
        assertEquals("lazy", lazy.provider.get());
        assertEquals(ComponentRegistrar2.class, asked.get(2));
    }

    @Test
    public void acceptsOnlyFloats() {
        // The check is by boxed type: a Float passes and a Double of the same value does not.
        assertTrue(new ComponentRegistrar2(0).test(1f));
        assertFalse(new ComponentRegistrar2(0).test(1.0));
    }

    @Test
    public void wrapsTextRecognitionOptions() {
        zzvb options = new zzvb();
        assertSame(options, ((TextRecognitionWrapper) new ComponentRegistrar2(0).zza(options)).options);
        // Anything but the options type fails the cast inside zza.
        assertThrows(ClassCastException.class, () -> new ComponentRegistrar2(0).zza("x"));
    }
}
