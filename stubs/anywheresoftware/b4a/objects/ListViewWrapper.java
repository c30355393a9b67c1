// Stand-in for the app compiler's runtime: a list of one- or two-line items, raising ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

@SuppressWarnings("deprecation")
public class ListViewWrapper extends ViewWrapper<ListView> {
    /** The look of one-line items: Label is the template each item's text is drawn with. */
    public static class SingleLineLayout {
        public LabelWrapper Label;
        int itemHeight;

        public void setItemHeight(int height) { itemHeight = height; }

        public int getItemHeight() { return itemHeight; }
    }

    /** The look of two-line items. */
    public static class TwoLinesLayout extends SingleLineLayout {
        public LabelWrapper SecondLabel;
    }

    private final ArrayList<Object[]> items = new ArrayList<>();
    private final SingleLineLayout single = new SingleLineLayout();
    private final TwoLinesLayout two = new TwoLinesLayout();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() { return items.size(); }

        @Override
        public Object getItem(int position) { return items.get(position)[2]; }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object[] item = items.get(position);
            SingleLineLayout look = item[1] == null ? single : two;
            BALayout row = new BALayout(parent.getContext());
            row.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, look.itemHeight));
            row.addView(copyOf(look.Label, (CharSequence) item[0]));
            if (item[1] != null) row.addView(copyOf(two.SecondLabel, (CharSequence) item[1]));
            return row;
        }
    };

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new ListView(ba.context));
        single.Label = template(ba, 0, 0, -1, 50, 18);
        single.itemHeight = Common.DipToCurrent(50);
        two.Label = template(ba, 5, 2, -1, 35, 18);
        two.SecondLabel = template(ba, 5, 37, -1, 20, 14);
        two.itemHeight = Common.DipToCurrent(60);
        getObject().setAdapter(adapter);
        super.innerInitialize(ba, eventName, true);
        // Only ItemClick is wired up; the library's ListView also raises ItemLongClick.
        getObject().setOnItemClickListener((parent, view, position, id) ->
                ba.raiseEvent(this, eventName + "_itemclick", position, items.get(position)[2]));
    }

    private static LabelWrapper template(BA ba, int left, int top, int width, int height, float textSize) {
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "");
        l.getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Common.DipToCurrent(width),
                Common.DipToCurrent(height), Common.DipToCurrent(left), Common.DipToCurrent(top)));
        l.setTextSize(textSize);
        l.setTextColor(0xFFFFFFFF);
        return l;
    }

    private static TextView copyOf(LabelWrapper template, CharSequence text) {
        TextView t = template.getObject(), c = new TextView(t.getContext());
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) t.getLayoutParams();
        c.setLayoutParams(new AbsoluteLayout.LayoutParams(lp.width, lp.height, lp.x, lp.y));
        c.setText(text);
        c.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
        c.setTextColor(t.getTextColors());
        c.setGravity(t.getGravity());
        c.setTypeface(t.getTypeface());
        Drawable bg = t.getBackground();
        if (bg != null) c.setBackground(bg.getConstantState().newDrawable());
        return c;
    }

    private void add(CharSequence text1, CharSequence text2, Object value) {
        items.add(new Object[]{text1, text2, value});
        adapter.notifyDataSetChanged();
    }

    public void AddSingleLine2(CharSequence text, Object value) { add(text, null, value); }

    public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) { add(text1, text2, value); }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public Object GetItem(int index) { return items.get(index)[2]; }

    public int getSize() { return items.size(); }

    public SingleLineLayout getSingleLineLayout() { return single; }

    public TwoLinesLayout getTwoLinesLayout() { return two; }
}
