/*
 * Small working replacement for the app-rating dialog library, which no registry here serves. It
 * shows the title, the description, five stars starting at the default rating with the note of the
 * chosen star under them, a comment box, and three buttons that call the host activity's
 * RatingDialogListener; Submit passes the stars chosen and the comment typed.
 */
package com.stepstone.apprating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

public class AppRatingDialog {
    private final Activity activity;
    private final Builder builder;

    private AppRatingDialog(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    public void show() {
        final RatingDialogListener listener = (RatingDialogListener) activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text(builder.title, builder.titleTextColor));
        layout.addView(text(builder.description, builder.descriptionTextColor));

        final RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setRating(builder.defaultRating);
        stars.setProgressTintList(ColorStateList.valueOf(color(builder.starColor)));
        layout.addView(stars, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final TextView note = text(noteFor(builder.defaultRating), builder.noteDescriptionTextColor);
        layout.addView(note);
        stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                note.setText(noteFor((int) rating));
            }
        });

        final EditText comment = new EditText(activity);
        comment.setText(builder.defaultComment);
        comment.setHint(builder.hint);
        comment.setTextColor(color(builder.commentTextColor));
        comment.setHintTextColor(color(builder.hintTextColor));
        comment.setBackgroundColor(color(builder.commentBackgroundColor));
        comment.setVisibility(builder.commentInputEnabled ? View.VISIBLE : View.GONE);
        layout.addView(comment);

        // A plain AlertDialog rather than the library's dialog fragment, so it is not restored
        // when the activity is recreated, for example on rotation.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(builder.positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onPositiveButtonClicked((int) stars.getRating(), comment.getText().toString());
                    }
                })
                .setNegativeButton(builder.negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onNegativeButtonClicked();
                    }
                })
                .setNeutralButton(builder.neutralButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onNeutralButtonClicked();
                    }
                })
                .setCancelable(builder.cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.getWindow().setWindowAnimations(builder.windowAnimation);
        dialog.show();
    }

    private String noteFor(int rating) {
        return rating > 0 ? builder.noteDescriptions.get(rating - 1) : "";
    }

    private TextView text(String value, int colorRes) {
        TextView textView = new TextView(activity);
        textView.setText(value);
        textView.setTextColor(color(colorRes));
        return textView;
    }

    private int color(int colorRes) {
        return activity.getResources().getColor(colorRes);
    }

    public static class Builder {
        private String positiveButtonText, negativeButtonText, neutralButtonText;
        private String title, description, defaultComment, hint;
        private List<String> noteDescriptions;
        private int defaultRating;
        private boolean commentInputEnabled, cancelable, canceledOnTouchOutside;
        private int starColor, noteDescriptionTextColor, titleTextColor, descriptionTextColor;
        private int hintTextColor, commentTextColor, commentBackgroundColor, windowAnimation;

        public Builder setPositiveButtonText(String text) {
            positiveButtonText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            negativeButtonText = text;
            return this;
        }

        public Builder setNeutralButtonText(String text) {
            neutralButtonText = text;
            return this;
        }

        public Builder setNoteDescriptions(List<String> notes) {
            noteDescriptions = notes;
            return this;
        }

        public Builder setDefaultRating(int rating) {
            defaultRating = rating;
            return this;
        }

        public Builder setTitle(String text) {
            title = text;
            return this;
        }

        public Builder setDescription(String text) {
            description = text;
            return this;
        }

        public Builder setCommentInputEnabled(boolean enabled) {
            commentInputEnabled = enabled;
            return this;
        }

        public Builder setDefaultComment(String text) {
            defaultComment = text;
            return this;
        }

        public Builder setStarColor(int colorRes) {
            starColor = colorRes;
            return this;
        }

        public Builder setNoteDescriptionTextColor(int colorRes) {
            noteDescriptionTextColor = colorRes;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            titleTextColor = colorRes;
            return this;
        }

        public Builder setDescriptionTextColor(int colorRes) {
            descriptionTextColor = colorRes;
            return this;
        }

        public Builder setHint(String text) {
            hint = text;
            return this;
        }

        public Builder setHintTextColor(int colorRes) {
            hintTextColor = colorRes;
            return this;
        }

        public Builder setCommentTextColor(int colorRes) {
            commentTextColor = colorRes;
            return this;
        }

        public Builder setCommentBackgroundColor(int colorRes) {
            commentBackgroundColor = colorRes;
            return this;
        }

        public Builder setWindowAnimation(int styleRes) {
            windowAnimation = styleRes;
            return this;
        }

        public Builder setCancelable(boolean value) {
            cancelable = value;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean value) {
            canceledOnTouchOutside = value;
            return this;
        }

        public AppRatingDialog create(Activity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
