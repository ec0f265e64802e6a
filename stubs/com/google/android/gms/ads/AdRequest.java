// Stand-in for the ads library's ad request and its builder; the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /** Same as addTestDevice. */
        public Builder b(String deviceId) {
            return addTestDevice(deviceId);
        }

        public AdRequest build() {
            return new AdRequest();
        }

        /** Same as build. */
        public AdRequest a() {
            return build();
        }
    }
}
