// Stand-in for Firebase Dynamic Links: builds the long link locally (no link service here) and hands it back as the short link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public final class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix = "";
        private AndroidParameters android;
        private GoogleAnalyticsParameters analytics;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            this.domainUriPrefix = prefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            this.android = parameters;
            return this;
        }

        /**
         * Ignored, so iOS parameters never reach the link, while the Firebase builder adds them as
         * query parameters.
         */
        public Builder setIosParameters(IosParameters parameters) {
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            this.analytics = parameters;
            return this;
        }

        /**
         * Ignored, so the redirect setting never reaches the link, unlike in the Firebase builder.
         */
        public Builder setNavigationInfoParameters(NavigationInfoParameters parameters) {
            return this;
        }

        /**
         * Ignored, so the title, description and image never reach the link, unlike in the
         * Firebase builder.
         */
        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            return this;
        }

        public DynamicLink buildDynamicLink() {
            Uri.Builder b = Uri.parse(domainUriPrefix + "/").buildUpon();
            if (link != null) b.appendQueryParameter("link", link.toString());
            if (android != null) {
                b.appendQueryParameter("apn", android.packageName);
                if (android.fallbackUrl != null) b.appendQueryParameter("afl", android.fallbackUrl.toString());
            }
            if (analytics != null) {
                b.appendQueryParameter("utm_source", analytics.source).appendQueryParameter("utm_medium", analytics.medium)
                        .appendQueryParameter("utm_campaign", analytics.campaign).appendQueryParameter("utm_content", analytics.content);
            }
            return new DynamicLink(b.build());
        }

        /**
         * Hands back the long link unshortened, in a task that has already finished, whereas
         * Firebase asks its link service for a short link asynchronously.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return Task.forResult(new ShortDynamicLink(buildDynamicLink().getUri()));
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final Uri fallbackUrl;

        AndroidParameters(String packageName, Uri fallbackUrl) {
            this.packageName = packageName;
            this.fallbackUrl = fallbackUrl;
        }

        public static final class Builder {
            private final String packageName;
            private Uri fallbackUrl;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                this.fallbackUrl = fallbackUrl;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, fallbackUrl);
            }
        }
    }

    public static final class IosParameters {
        public static final class Builder {
            public Builder(String bundleId) {
            }

            public Builder setAppStoreId(String appStoreId) {
                return this;
            }

            public IosParameters build() {
                return new IosParameters();
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        String source = "", medium = "", campaign = "", content = "";

        public static final class Builder {
            private final GoogleAnalyticsParameters p = new GoogleAnalyticsParameters();

            public Builder setSource(String v) {
                p.source = v;
                return this;
            }

            public Builder setMedium(String v) {
                p.medium = v;
                return this;
            }

            public Builder setCampaign(String v) {
                p.campaign = v;
                return this;
            }

            public Builder setContent(String v) {
                p.content = v;
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return p;
            }
        }
    }

    public static final class NavigationInfoParameters {
        public static final class Builder {
            public Builder setForcedRedirectEnabled(boolean enabled) {
                return this;
            }

            public NavigationInfoParameters build() {
                return new NavigationInfoParameters();
            }
        }
    }

    public static final class SocialMetaTagParameters {
        public static final class Builder {
            public Builder setTitle(String title) {
                return this;
            }

            public Builder setDescription(String description) {
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters();
            }
        }
    }
}
