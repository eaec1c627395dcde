// Stand-in for the Survicate surveys SDK's survey listener (com.survicate.surveys.SurveyListener),
// which no registry serves. Callers override what they need; the defaults do nothing.
package com.survicate.surveys;

public abstract class SurveyListener {

    public void onSurveyDisplayed(String surveyId) {
    }

    public void onQuestionAnswered(String surveyId, long questionId, Survey survey) {
    }

    public void onSurveyClosed(String surveyId) {
    }

    public void onSurveyCompleted(String surveyId) {
    }
}
