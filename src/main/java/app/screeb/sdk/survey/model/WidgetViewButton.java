package app.screeb.sdk.survey.model;

/**
 * A button of a buttons or choice widget; selected marks the one chosen.
 */
public final class WidgetViewButton {
    public String label;
    /**
     * Starts false; the decoded JSON sets it.
     */
    public boolean selected;
}
