/*
 * Concrete immutable value and builder behind SessionProjectIdModel. Setters reject null and
 * build() names whichever ID is missing, so both stored strings are non-null, which equals and
 * hashCode depend on.
 */
package app.platform.model;

import java.util.Objects;

/**
 * Implementation for {@link SessionProjectIdModel}.
 * This is not exposed publicly.
 */
final class SessionProjectIdValue extends SessionProjectIdModel {

    private final String sessionId;

    private final String projectId;

    /**
     * Takes the session ID first and the project ID second, the reverse of the getter order in
     * SessionProjectIdModel. build() passes them in this order, so any new caller must match it or
     * the two IDs are swapped without any error.
     */
    private SessionProjectIdValue(String sessionId, String projectId) {
        this.sessionId = sessionId;
        this.projectId = projectId;
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionProjectIdModel) {
            SessionProjectIdModel that = (SessionProjectIdModel) o;
            // Compares the session ID first and then the project ID, reading both through the
            // other object's getters.
            return this.sessionId.equals(that.getSessionId())
                    && (this.projectId.equals(that.getProjectId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.sessionId.hashCode();
        h$ *= 1000003;
        h$ ^= this.projectId.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // The labels read sessionID and projectID.
        return "SessionProjectIdModel{"
                + "sessionID=" + sessionId + ", "
                + "projectID=" + projectId
                + "}";
    }

    static final class SessionProjectIdBuilderImpl extends SessionProjectIdBuilder {

        private String sessionId;

        private String projectId;

        @Override
        public SessionProjectIdBuilder setProjectId(String projectId) {
            // A null argument throws NullPointerException with the message 'Null projectID' before
            // the field changes.
            this.projectId = Objects.requireNonNull(projectId, "Null projectID");
            return this;
        }

        @Override
        public SessionProjectIdBuilder setSessionId(String sessionId) {
            this.sessionId = Objects.requireNonNull(sessionId, "Null sessionID");
            return this;
        }

        @Override
        public SessionProjectIdModel build() {
            // With neither ID set, the message is 'Missing required properties: sessionID
            // projectID'.
            String missing = "";
            if (this.sessionId == null) {
                missing += " sessionID";
            }
            if (this.projectId == null) {
                missing += " projectID";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SessionProjectIdValue(
                    this.sessionId,
                    this.projectId);
        }

    }

}
