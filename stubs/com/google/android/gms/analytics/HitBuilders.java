// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics, not served):
// builders that fill the hit's parameter map with the measurement-protocol keys.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    /**
     * This stub's builder has only custom dimensions and a protected set, whereas Google
     * Analytics' HitBuilder also has a public set, setAll, custom metrics, product data and
     * setNonInteraction for every hit type.
     */
    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> map = new HashMap<>();

        @SuppressWarnings("unchecked")
        protected T set(String key, String value) {
            if (value != null) {
                map.put(key, value);
            } else {
                map.remove(key);
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public Map<String, String> build() {
            return new HashMap<>(map);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }

        public EventBuilder setNonInteraction(boolean nonInteraction) {
            return set("&ni", nonInteraction ? "1" : null);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() {
            set("&t", "timing");
        }

        public TimingBuilder setCategory(String category) {
            return set("&utc", category);
        }

        /** The interval in milliseconds. */
        public TimingBuilder setValue(long interval) {
            return set("&utt", Long.toString(interval));
        }

        public TimingBuilder setVariable(String name) {
            return set("&utv", name);
        }

        public TimingBuilder setLabel(String label) {
            return set("&utl", label);
        }
    }
}
