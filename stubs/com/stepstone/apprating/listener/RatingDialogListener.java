/*
 * Stand-in for the app-rating dialog library's listener, which no registry here serves: the host
 * activity implements it and AppRatingDialog reports its three buttons to it.
 */
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
