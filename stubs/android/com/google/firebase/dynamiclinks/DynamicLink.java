// Stand-in for Firebase Dynamic Links' DynamicLink and its builders: a long link under the domain prefix; the "short" link is that long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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
        private String domainUriPrefix;
        private AndroidParameters android;
        private IosParameters ios;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            domainUriPrefix = prefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            android = parameters;
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            ios = parameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (link == null || domainUriPrefix == null) throw new IllegalArgumentException("link and domain prefix are needed");
            // path("/") drops any path in the domain prefix, so a prefix ending in /links yields a
            // link at the host root; Firebase keeps a path given in the prefix.
            Uri.Builder b = Uri.parse(domainUriPrefix).buildUpon().path("/").appendQueryParameter("link", link.toString());
            if (android != null) {
                b.appendQueryParameter("apn", android.packageName);
                if (android.minimumVersion != 0) b.appendQueryParameter("amv", String.valueOf(android.minimumVersion));
            }
            if (ios != null) {
                b.appendQueryParameter("ibi", ios.bundleId);
                if (ios.appStoreId != null) b.appendQueryParameter("isi", ios.appStoreId);
                if (ios.minimumVersion != null) b.appendQueryParameter("imv", ios.minimumVersion);
            }
            return new DynamicLink(b.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri longLink;
            try {
                longLink = buildDynamicLink().getUri();
            } catch (IllegalArgumentException e) {
                // Firebase's short-link task can also fail on service errors; here it fails only
                // when the link or domain prefix is missing.
                return Tasks.forException(e);
            }
            Uri preview = longLink.buildUpon().appendQueryParameter("d", "1").build();
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return longLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return preview;
                }
            });
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final int minimumVersion;

        private AndroidParameters(String packageName, int minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String packageName;
            private int minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int version) {
                minimumVersion = version;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;
        final String minimumVersion;

        private IosParameters(String bundleId, String appStoreId, String minimumVersion) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;
            private String minimumVersion;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public Builder setMinimumVersion(String version) {
                minimumVersion = version;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId, minimumVersion);
            }
        }
    }
}
