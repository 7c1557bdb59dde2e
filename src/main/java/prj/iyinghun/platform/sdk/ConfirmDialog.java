/*
 * Builds a plain confirm dialog entirely in code, with no layout resource: a header and content
 * text above a row holding the cancel and confirm buttons. Callers fill in the texts and click
 * listeners through the setters and then show it.
 */
package prj.iyinghun.platform.sdk;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a header, a content text, and a confirm and a cancel button. The buttons carry
 * android.R.id.button1 (confirm) and button2 (cancel), as an AlertDialog's do.
 */
public class ConfirmDialog extends Dialog {

    private final TextView header;
    private final TextView content;
    private final Button confirm;
    private final Button cancel;

    public ConfirmDialog(Context context, boolean cancelable) {
        super(context);
        // The no-title feature has to be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        header = new TextView(context);
        // This text size is in scaled pixels, while the padding below is in plain pixels.
        header.setTextSize(18);
        content = new TextView(context);
        confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        LinearLayout buttons = new LinearLayout(context);
        // Cancel is added first, so it sits before confirm in this default horizontal row.
        buttons.addView(cancel);
        buttons.addView(confirm);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        layout.addView(header);
        layout.addView(content);
        layout.addView(buttons);
        setContentView(layout);
    }

    public void setHeaderText(String text) {
        header.setText(text);
    }

    public void setContextText(String text) {
        content.setText(text);
    }

    public void setConfirmText(String text) {
        confirm.setText(text);
    }

    public void setCancelText(String text) {
        cancel.setText(text);
    }

    /**
     * The listener replaces any earlier one. Nothing here dismisses the dialog, so the listener
     * must close it itself when it should close.
     */
    public void setConfirmButtonListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }

    public void setCancelButtonListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }
}
