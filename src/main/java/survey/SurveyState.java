/*
 * Declaration order fixes each constant's ordinal: NOTHING_SHOWN is 0 and PANEL_OPEN is 2.
 */
package survey;

/**
 * What the survey overlay shows at the moment.
 */
public enum SurveyState {
    NOTHING_SHOWN,
    INDICATOR_SHOWN,
    PANEL_OPEN
}
