// Stand-in for the Survicate surveys SDK's event entry point (com.survicate.surveys.Surveys), which
// no registry serves. An event is handed to Survicate's event log; no survey is shown here, so the
// listener set is kept but never called.
package com.survicate.surveys;

public final class Surveys {

    private static SurveyListener surveyListener;

    private Surveys() {
    }

    public static void setEventName(String eventName) {
        Survicate.invokeEvent(eventName);
    }

    public static synchronized void setSurveyListener(SurveyListener listener) {
        surveyListener = listener;
    }
}
