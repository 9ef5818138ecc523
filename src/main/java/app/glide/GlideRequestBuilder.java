/*
 * Gives the inherited Glide request-building calls a return type of this subclass, so a chain of
 * calls started here keeps the app's builder type. Java lets an override narrow its return type to
 * a subtype. Each method calls the same method on RequestBuilder and casts the result; the class
 * adds no state of its own. A cast succeeds only when the superclass returns an instance of this
 * class, and otherwise throws ClassCastException. GlideRequests.b creates instances through the
 * package-private constructor.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import z3.f_2;

public class GlideRequestBuilder extends RequestBuilder {
    /**
     * Package-private, so only classes in app.glide can create instances. All four arguments go to
     * RequestBuilder unchanged and in the same order.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public GlideRequestBuilder p0(RequestListener listener) {
        return (GlideRequestBuilder) super.p0(listener);
    }

    @Override
    public GlideRequestBuilder a(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.a(options);
    }

    @Override
    public GlideRequestBuilder clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder f(Class cls) {
        return (GlideRequestBuilder) super.f(cls);
    }

    @Override
    public GlideRequestBuilder g(b4.a_2 strategy) {
        return (GlideRequestBuilder) super.g(strategy);
    }

    @Override
    public GlideRequestBuilder i(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.i(strategy);
    }

    @Override
    public GlideRequestBuilder j(int value) {
        return (GlideRequestBuilder) super.j(value);
    }

    @Override
    public GlideRequestBuilder k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public GlideRequestBuilder D0(RequestListener listener) {
        return (GlideRequestBuilder) super.D0(listener);
    }

    @Override
    public GlideRequestBuilder E0(Integer value) {
        return (GlideRequestBuilder) super.E0(value);
    }

    @Override
    public GlideRequestBuilder F0(Object value) {
        return (GlideRequestBuilder) super.F0(value);
    }

    @Override
    public GlideRequestBuilder G0(String value) {
        return (GlideRequestBuilder) super.G0(value);
    }

    @Override
    public GlideRequestBuilder Q() {
        return (GlideRequestBuilder) super.Q();
    }

    @Override
    public GlideRequestBuilder R() {
        return (GlideRequestBuilder) super.R();
    }

    @Override
    public GlideRequestBuilder S() {
        return (GlideRequestBuilder) super.S();
    }

    @Override
    public GlideRequestBuilder T() {
        return (GlideRequestBuilder) super.T();
    }

    @Override
    public GlideRequestBuilder W(int first, int second) {
        return (GlideRequestBuilder) super.W(first, second);
    }

    @Override
    public GlideRequestBuilder X(int value) {
        return (GlideRequestBuilder) super.X(value);
    }

    @Override
    public GlideRequestBuilder Y(Drawable drawable) {
        return (GlideRequestBuilder) super.Y(drawable);
    }

    @Override
    public GlideRequestBuilder Z(Priority priority) {
        return (GlideRequestBuilder) super.Z(priority);
    }

    @Override
    public GlideRequestBuilder f0(f_2 option, Object value) {
        return (GlideRequestBuilder) super.f0(option, value);
    }

    @Override
    public GlideRequestBuilder g0(z3.e_2 key) {
        return (GlideRequestBuilder) super.g0(key);
    }

    @Override
    public GlideRequestBuilder h0(float value) {
        return (GlideRequestBuilder) super.h0(value);
    }

    @Override
    public GlideRequestBuilder i0(boolean enabled) {
        return (GlideRequestBuilder) super.i0(enabled);
    }

    @Override
    public GlideRequestBuilder j0(Resources.Theme theme) {
        return (GlideRequestBuilder) super.j0(theme);
    }

    @Override
    public GlideRequestBuilder m0(z3.k_2 transformation) {
        return (GlideRequestBuilder) super.m0(transformation);
    }

    @Override
    public GlideRequestBuilder o0(boolean enabled) {
        return (GlideRequestBuilder) super.o0(enabled);
    }
}
