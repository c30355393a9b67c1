// Stand-in for a right-to-left dialog library of the app compiler: a custom modal dialog.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class ParsMSGBOX {
    public static class ParsCustomMSGBOX {
        private AlertDialog.Builder builder;
        private View view;
        private int viewWidth, viewHeight;
        private final Object[][] buttonStyles = new Object[3][];
        private int result;

        public void Initialize(BA ba, String eventName) {
            builder = new AlertDialog.Builder(ba.getActivity());
        }

        public void setTitle(BA ba, String text, int gravity, int color, float size, Typeface typeface) {
            TextView t = new TextView(ba.getActivity());
            t.setText(text);
            t.setGravity(gravity);
            t.setTextColor(color);
            t.setTextSize(size);
            t.setTypeface(typeface);
            t.setPadding(16, 16, 16, 16);
            builder.setCustomTitle(t);
        }

        public void setPositive(BA ba, String text, int color, float size, Typeface typeface) {
            setButton(DialogInterface.BUTTON_POSITIVE, text, color, size, typeface);
        }

        public void setNegative(BA ba, String text, int color, float size, Typeface typeface) {
            setButton(DialogInterface.BUTTON_NEGATIVE, text, color, size, typeface);
        }

        public void setNeutral(BA ba, String text, int color, float size, Typeface typeface) {
            setButton(DialogInterface.BUTTON_NEUTRAL, text, color, size, typeface);
        }

        private void setButton(int which, String text, int color, float size, Typeface typeface) {
            DialogInterface.OnClickListener l = (d, w) -> result = w;
            if (which == DialogInterface.BUTTON_POSITIVE) builder.setPositiveButton(text, l);
            else if (which == DialogInterface.BUTTON_NEGATIVE) builder.setNegativeButton(text, l);
            else builder.setNeutralButton(text, l);
            buttonStyles[-which - 1] = new Object[]{color, size, typeface};
        }

        public void AddView(View view, int width, int height) {
            this.view = view;
            viewWidth = width;
            viewHeight = height;
        }

        /** Shows the dialog and waits; the answer is the button pressed, or CANCEL when dismissed otherwise. */
        public int Create(BA ba) {
            result = DialogResponse.CANCEL;
            if (view != null) {
                FrameLayout f = new FrameLayout(ba.getActivity());
                f.addView(view, new FrameLayout.LayoutParams(viewWidth, viewHeight, android.view.Gravity.CENTER));
                builder.setView(f);
            }
            AlertDialog d = builder.create();
            d.setOnShowListener(x -> {
                for (int i = 0; i < 3; i++) {
                    Button b = d.getButton(-i - 1);
                    if (b == null || buttonStyles[i] == null) continue;
                    b.setTextColor((Integer) buttonStyles[i][0]);
                    b.setTextSize((Float) buttonStyles[i][1]);
                    b.setTypeface((Typeface) buttonStyles[i][2]);
                }
            });
            Msgbox.showAndWait(d);
            return result;
        }
    }
}
