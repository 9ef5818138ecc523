/*
 * Gives the RequestOptions chain calls a return type of this final subclass, so options built from
 * here keep that type through a chain. Each override calls the superclass method and casts the
 * result; no extra state is held. GlideRequests.s depends on this class: it passes options on only
 * once they are of this type, wrapping any other RequestOptions by calling a on a fresh instance.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import z3.e_2;
import z3.k_2;

/**
 * Declared final, so no further subclass can override these methods again or change the type the
 * casts produce.
 */
public final class GlideRequestOptions extends RequestOptions {
    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    public GlideRequestOptions W(int first, int second) {
        return (GlideRequestOptions) super.W(first, second);
    }

    @Override
    public GlideRequestOptions X(int value) {
        return (GlideRequestOptions) super.X(value);
    }

    @Override
    public GlideRequestOptions Y(Drawable drawable) {
        return (GlideRequestOptions) super.Y(drawable);
    }

    @Override
    public GlideRequestOptions Z(Priority priority) {
        return (GlideRequestOptions) super.Z(priority);
    }

    @Override
    public GlideRequestOptions f0(z3.f_2 option, Object value) {
        return (GlideRequestOptions) super.f0(option, value);
    }

    @Override
    public GlideRequestOptions g0(e_2 key) {
        return (GlideRequestOptions) super.g0(key);
    }

    @Override
    public GlideRequestOptions h0(float value) {
        return (GlideRequestOptions) super.h0(value);
    }

    @Override
    public GlideRequestOptions i0(boolean enabled) {
        return (GlideRequestOptions) super.i0(enabled);
    }

    @Override
    public GlideRequestOptions j0(Resources.Theme theme) {
        return (GlideRequestOptions) super.j0(theme);
    }

    @Override
    public GlideRequestOptions m0(k_2 transformation) {
        return (GlideRequestOptions) super.m0(transformation);
    }

    @Override
    public GlideRequestOptions o0(boolean enabled) {
        return (GlideRequestOptions) super.o0(enabled);
    }

    @Override
    public GlideRequestOptions a(BaseRequestOptions options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions f(Class cls) {
        return (GlideRequestOptions) super.f(cls);
    }

    @Override
    public GlideRequestOptions g(b4.a_2 strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public GlideRequestOptions i(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.i(strategy);
    }

    @Override
    public GlideRequestOptions j(int value) {
        return (GlideRequestOptions) super.j(value);
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }
}
