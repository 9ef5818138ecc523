/*
 * Supplies a request manager whose builder and options calls return the app's Glide subclasses. b
 * creates each GlideRequestBuilder directly, and s passes options on only as GlideRequestOptions.
 * The remaining overrides call the superclass and cast its result.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import n4.j_2;
import n4.p_2;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, j_2 lifecycle, p_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public GlideRequestBuilder e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public GlideRequestBuilder l(Integer value) {
        return (GlideRequestBuilder) super.l(value);
    }

    @Override
    public GlideRequestBuilder m(Object value) {
        return (GlideRequestBuilder) super.m(value);
    }

    @Override
    public GlideRequestBuilder n(String value) {
        return (GlideRequestBuilder) super.n(value);
    }

    @Override
    protected void s(RequestOptions options) {
        // Options of any other class are first wrapped in a new GlideRequestOptions, so every
        // value passed to super.s is of that type and later casts to it hold.
        if (options instanceof GlideRequestOptions) {
            super.s(options);
        } else {
            super.s(new GlideRequestOptions().a(options));
        }
    }

    @Override
    public synchronized GlideRequests a(RequestOptions options) {
        return (GlideRequests) super.a(options);
    }

    @Override
    public GlideRequestBuilder b(Class cls) {
        // The builder constructor receives field a in its Glide position, this manager as the
        // RequestManager, and field b in its Context position.
        return new GlideRequestBuilder(this.a, this, cls, this.b);
    }

    @Override
    public GlideRequestBuilder c() {
        return (GlideRequestBuilder) super.c();
    }
}
