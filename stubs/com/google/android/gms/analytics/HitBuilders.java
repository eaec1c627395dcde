// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics, not served):
// builders that fill the hit's parameter map with the measurement-protocol keys.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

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

        /** setCustomDimension. */
        public T c(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        /** build. */
        public Map<String, String> a() {
            return new HashMap<>(map);
        }

        public Map<String, String> build() {
            return a();
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        /** setCategory. */
        public EventBuilder f(String category) {
            return set("&ec", category);
        }

        /** setAction. */
        public EventBuilder e(String action) {
            return set("&ea", action);
        }

        /** setLabel. */
        public EventBuilder g(String label) {
            return set("&el", label);
        }

        /** setValue. */
        public EventBuilder h(long value) {
            return set("&ev", Long.toString(value));
        }

        /** setNonInteraction. */
        public EventBuilder d(boolean nonInteraction) {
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

        /** setCategory. */
        public TimingBuilder e(String category) {
            return set("&utc", category);
        }

        /** setValue (the interval in milliseconds). */
        public TimingBuilder g(long interval) {
            return set("&utt", Long.toString(interval));
        }

        /** setVariable. */
        public TimingBuilder h(String name) {
            return set("&utv", name);
        }

        /** setLabel. */
        public TimingBuilder f(String label) {
            return set("&utl", label);
        }
    }
}
