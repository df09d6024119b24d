package settings;

/**
 * The listener that the app hands to a survey session (SurveyHost keeps it as its config).
 */
public interface HostConfig {
}
