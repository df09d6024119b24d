/*
 * A HostConfig that carries a kind number fixed at construction.
 */
package events;

import settings.HostConfig;

/**
 * The survey listener of the home screen; kind tells the screen's listeners apart.
 */
public final class SurveyListener implements HostConfig {
    public final int kind;

    public SurveyListener(int kind) {
        this.kind = kind;
    }
}
