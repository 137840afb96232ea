/*
 * Multi-purpose factory: the int kind picks which object create builds from a component container,
 * while the other methods ignore kind. They supply a fixed retry policy, validate and build auth
 * credentials, hand out a no-op slf4j logger, test for Float values and wrap zzvb values.
 */
package app.registrar;

import B1.AppComponent;
import B1.DefaultComponent;
import B1.ContextProvider;

import J0.BackoffStrategy;
import J0.RetryPolicy;
import J0.RetryConfig;
import J0.ConfigProvider;

import M1.ServiceImpl;

import f1.RequestContext;

import H0.ComponentContainer;

import A1.LazyComponent;

import K1.TextRecognitionWrapper;

import t0.AuthCredential;

import v0.ComponentFactory;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzagd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;
import com.google.firebase.auth.FirebaseAuth;

import java.util.function.Predicate;

import org.json.JSONObject;
import org.slf4j.ILoggerFactory;
import org.slf4j.helpers.NOPLogger;

public final class ComponentRegistrar2 implements ComponentFactory, ConfigProvider, zzu, Predicate, ILoggerFactory {
    public final int kind;

    public ComponentRegistrar2(int kind) {
        this.kind = kind;
    }

    // The bundle is not read; this form always uses kind 9.
    public ComponentRegistrar2(Bundle bundle) {
        kind = 9;
    }

    /**
     * requestContext is unused; every call returns a new policy with the same fixed values apart
     * from the deadline.
     */
    public static RetryPolicy createDefaultConfig(RequestContext requestContext) {
        // Expires one hour from now.
        BackoffStrategy policy = new BackoffStrategy(8);
        RetryConfig config = new RetryConfig(true, false, false);

        // Epoch milliseconds plus 3,600,000, so a clock reading of 1,000,000 gives 3,601,000.
        long timeoutTime = System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS;

        return new RetryPolicy(timeoutTime, policy, config, 10.0, 1.2, 60);
    }

    public static AuthCredential createAuthCredential(String provider, FirebaseAuth firebaseAuth) {
        Preconditions.checkNotEmpty(provider);
        Preconditions.checkNotNull(firebaseAuth);
        // Rejects Facebook only when zzagd.zza on the auth's a field is false; other non-empty
        // providers pass straight through.
        if ("facebook.com".equals(provider) && !zzagd.zza(firebaseAuth.a)) {
            throw new IllegalArgumentException("Sign in with Facebook is not supported via this method; the Facebook TOS dictate that you must use the Facebook Android SDK for Facebook login.");
        }

        return new AuthCredential(provider, firebaseAuth);
    }

    @Override
    public org.slf4j.Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }

    @Override
    public RetryPolicy createConfig(RequestContext requestContext, JSONObject unused) {
        return createDefaultConfig(requestContext);
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Kinds 1, 4 and 10 build specific objects; every other kind, including 9 from the Bundle
        // constructor, falls to the lazy wrapper around this class's provider.
        switch (kind) {
            case 1:
                return new ContextProvider((Context) componentContainer.get(Context.class));
            case 4:
                return new ServiceImpl((AppComponent) componentContainer.get(AppComponent.class));
            case 10:
                return new DefaultComponent();
            default:
                return new LazyComponent(componentContainer.getProvider(ComponentRegistrar2.class));
        }
    }

    @Override
    public boolean test(Object value) {
        // True only for Float instances; null and other Number types such as Double give false.
        return Float.class.isInstance(value);
    }

    @Override
    public Object zza(Object value) {
        // The cast throws ClassCastException when value is not a zzvb.
        return new TextRecognitionWrapper((zzvb) value);
    }
}
