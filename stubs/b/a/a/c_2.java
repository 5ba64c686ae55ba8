// Stand-in for b.a.a.c_2, an outside loading-dialog library that the registry does not serve:
// a dialog with a spinning progress indicator above its message, made from its builder b_2.
package b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class c_2 extends Dialog {
    /** The second argument is not used. */
    public c_2(b_2 builder, Object unused) {
        super(builder.a);
        Context context = builder.a;
        int size = Math.round(builder.d * context.getResources().getDisplayMetrics().density);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminateTintList(ColorStateList.valueOf(builder.b));
        TextView message = new TextView(context);
        message.setText(builder.e);
        message.setTextColor(builder.b);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(32, 32, 32, 32);
        layout.addView(progress, size, size);
        layout.addView(message);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(builder.c));
    }

    /** b: colour of the indicator and the message, c: background colour, d: indicator size in dp. */
    public static class b_2 {
        final Context a;
        public int b;
        public int c;
        public int d;
        public String e;

        public b_2(Context context) {
            a = context;
        }
    }
}
