/*
 * Plain stand-in for the survey service, which is not rebuilt here: no survey is fetched or drawn.
 * A survey that is shown is opened, completed and closed, told on the main thread to the activity
 * given to initWith. Only the members this app calls.
 */
package com.pollfish.interfaces;

public interface PollfishSurveyReceivedListener {
    void onPollfishSurveyReceived(boolean playfulSurvey, int surveyPrice);
}
