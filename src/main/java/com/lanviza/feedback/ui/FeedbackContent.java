package com.lanviza.feedback.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanviza.FeedbackOptions;
import com.lanviza.localization.Localizer;
import java.util.HashMap;
import java.util.Map;

/**
 * The feedback form: a subject, a description, the screenshot (tap it to draw on it; it can be
 * removed when screenshots are on), and Send and Cancel.
 */
public class FeedbackContent extends LinearLayout {
    private final EditText subject;
    private final EditText description;
    private final ImageView screenshotView;
    private final Button removeScreenshot;

    public FeedbackContent(Activity activity, Localizer localizer, String defaultSubject, String defaultDescription,
                           FeedbackOptions options, Bitmap screenshot, int sessionCount, boolean screenshotEnabled,
                           boolean drawingEnabled, ColorTheme theme, final FeedbackCallbacks callbacks) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(theme.getBackgroundColor());

        TextView title = new TextView(activity);
        title.setText(localizer.translate("Feedback"));
        title.setTextColor(theme.getHeaderColor());
        addView(title);

        subject = field(activity, theme, localizer.translate("Subject"), defaultSubject);
        description = field(activity, theme, localizer.translate("Description"), defaultDescription);
        description.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        description.setMinLines(3);

        screenshotView = new ImageView(activity);
        screenshotView.setAdjustViewBounds(true);
        if (drawingEnabled) {
            screenshotView.setOnClickListener(v -> callbacks.onViewShown(v));
        }
        // The screenshot takes the height the fields and buttons leave.
        addView(screenshotView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        removeScreenshot = new Button(activity);
        removeScreenshot.setText(localizer.translate("Remove screenshot"));
        removeScreenshot.setOnClickListener(v -> callbacks.onScreenshotRemoved());
        addView(removeScreenshot);
        screenshotView.setVisibility(screenshotEnabled ? VISIBLE : GONE);
        removeScreenshot.setVisibility(screenshotEnabled ? VISIBLE : GONE);
        setScreenshot(screenshot);

        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(localizer.translate("Cancel"));
        cancel.setOnClickListener(v -> callbacks.onDismiss());
        Button send = new Button(activity);
        send.setText(localizer.translate("Send"));
        send.setTextColor(theme.getAccentTextColor());
        send.setOnClickListener(v -> callbacks.onSubmit());
        buttons.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(send, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);
    }

    private EditText field(Activity activity, ColorTheme theme, String hint, String text) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        field.setHintTextColor(theme.getHintColor());
        field.setTextColor(theme.getTextColor());
        field.setText(text);
        addView(field);
        return field;
    }

    /** The form takes the whole width it is offered, though its container wraps its content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public void setScreenshot(final Bitmap screenshot) {
        post(() -> {
            screenshotView.setImageBitmap(screenshot);
            removeScreenshot.setEnabled(screenshot != null);
        });
    }

    public void onDrawingBoardShown() {
        setVisibility(View.INVISIBLE);
    }

    public void onDrawingChanged() {
    }

    public void onDrawingBoardHidden() {
        setVisibility(View.VISIBLE);
    }

    public Map<String, String> getFormValues() {
        Map<String, String> values = new HashMap<>();
        values.put("subject", getSubject());
        values.put("description", getDescription());
        return values;
    }

    public String getSubject() {
        return subject.getText().toString();
    }

    public String getDescription() {
        return description.getText().toString();
    }
}
