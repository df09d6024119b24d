/*
 * Immutable value object holding a survey's surveyCpa, surveyIr and surveyLoi integers, its class,
 * and a reward name and value, all set once in the constructor. toString joins every field into
 * one labelled line, e.g. "SurveyInfo: surveyCPA: 100 surveyIR: ...".
 */
package overlay;

public final class SurveyInfo {
    public final int surveyCpa;
    public final int surveyIr;
    public final int surveyLoi;
    public final String surveyClass;
    public final String rewardName;
    public final int rewardValue;

    public SurveyInfo(final int surveyCpa, final int surveyIr, final int surveyLoi, final String surveyClass, final String reward, final int rewardValue) {
        this.surveyCpa = surveyCpa;
        this.surveyIr = surveyIr;
        this.surveyLoi = surveyLoi;
        this.surveyClass = surveyClass;
        // The constructor's reward parameter is stored as rewardName.
        this.rewardName = reward;
        this.rewardValue = rewardValue;
    }

    @Override
    public final String toString() {
        return "SurveyInfo: surveyCPA: " + this.surveyCpa + " surveyIR: " + this.surveyIr + " surveyLOI: " + this.surveyLoi +
                " surveyClass: " + this.surveyClass + " rewardName: " + this.rewardName + " rewardValue: " + this.rewardValue;
    }
}
