// Stand-in for the app compiler's runtime: a text box raising TextChanged(old, new) and EnterPressed.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new EditText(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_textchanged")) getObject().addTextChangedListener(new TextWatcher() {
            private String old;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { old = s.toString(); }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) { ba.raiseEvent(EditTextWrapper.this, eventName + "_textchanged", old, s.toString()); }
        });
        if (ba.subExists(eventName + "_enterpressed")) getObject().setOnEditorActionListener((v, actionId, event) -> {
            ba.raiseEvent(this, eventName + "_enterpressed");
            return false;
        });
    }
}
