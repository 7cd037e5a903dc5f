/*
 * Builds a new ViewState on each get() from a context, a SurveyDisplay, a Serializer and a
 * Session. All four are resolved eagerly and passed in declaration order. Resolving the Session
 * also builds its Presenter, so a ViewState cannot be constructed without that part of the graph.
 */
package ui;

import android.content.Context;

import display.SurveyDisplay;
import auth.Session;
import core.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewFactory implements Factory<ViewState> {
    public final Provider<Context> context;
    public final Provider<SurveyDisplay> surveyDisplay;
    public final Provider<Serializer> formatter;
    public final Provider<Session> session;

    public ViewFactory(Provider<Context> context, Provider<SurveyDisplay> surveyDisplay, Provider<Serializer> formatter, Provider<Session> session) {
        this.context = context;
        this.surveyDisplay = surveyDisplay;
        this.formatter = formatter;
        this.session = session;
    }

    @Override
    public final ViewState get() {

        Context context = this.context.get();
        SurveyDisplay surveyDisplay = this.surveyDisplay.get();
        Serializer formatter = this.formatter.get();
        Session session = this.session.get();

        return new ViewState(context, surveyDisplay, formatter, session);
    }
}
