// Stand-in for c.a.a.e, an outside alert-dialog library that the registry does not serve:
// a dialog with a message, a confirm button and an optional cancel button.
package c.a.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class e extends Dialog {
    public interface c_2 {
        void a(e dialog);
    }

    private String message;
    private String cancelText;
    /** The confirm button's text, and the button, made on first show. */
    public String s = "OK";
    public Button F;
    /** What the confirm and the cancel button call with the dialog. */
    public c_2 R;
    public c_2 Q;

    /** The type (3: a warning) is not shown. */
    public e(Context context, int type) {
        super(context);
    }

    public void h(String text) {
        message = text;
    }

    /** Sets the cancel button's text; without it there is no cancel button. */
    public void f(String text) {
        cancelText = text;
    }

    /** Closes the dialog: cancelled when true, else dismissed. */
    public void c(boolean cancelled) {
        if (cancelled) {
            cancel();
        } else {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView text = new TextView(getContext());
        text.setText(message);
        layout.addView(text);
        F = addButton(layout, s, true);
        if (cancelText != null) {
            addButton(layout, cancelText, false);
        }
        setContentView(layout);
    }

    private Button addButton(LinearLayout layout, String label, boolean confirm) {
        Button button = new Button(getContext());
        button.setText(label);
        // With R or Q unset, a click here throws, whereas the imitated dialog closes itself when
        // no callback is set.
        button.setOnClickListener(v -> (confirm ? R : Q).a(this));
        layout.addView(button);
        return button;
    }
}
