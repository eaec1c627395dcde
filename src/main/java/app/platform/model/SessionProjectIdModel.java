/*
 * Declares an immutable pair of a project ID and a session ID. builder() returns the
 * package-private builder, whose build() requires both to be set and non-null.
 */
package app.platform.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SessionProjectIdModel {
    public static SessionProjectIdBuilder builder() {
        return new SessionProjectIdValue.SessionProjectIdBuilderImpl();
    }

    public abstract String getProjectId();

    public abstract String getSessionId();

    @AutoValue.Builder
    public abstract static class SessionProjectIdBuilder {
        public abstract SessionProjectIdBuilder setProjectId(String projectId);

        public abstract SessionProjectIdBuilder setSessionId(String sessionId);

        public abstract SessionProjectIdModel build();
    }
}
