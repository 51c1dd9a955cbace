// Stand-in (stubs/): replaces the roughike BottomBar library, which is not served. A horizontal
// LinearLayout whose tabs are either its child views in the layout (each child's android:id is the
// tab id, e.g. @+id/tab_home) or the <tab id=".." title=".." icon=".."/> entries of the XML named
// by the app attribute bb_tabXmlResource (read only if the app declares that attr). Tapping a tab
// selects it and calls the select listener; tapping the selected tab calls the reselect listener.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

public class BottomBar extends LinearLayout implements View.OnClickListener {
    private int current = -1;
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Only bb_tabXmlResource is read, so the library's other bb_ attributes, such as
        // bb_activeTabColor or bb_behavior, have no effect here.
        int attr = context.getResources().getIdentifier("bb_tabXmlResource", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            int xml = a.getResourceId(0, 0);
            a.recycle();
            if (xml != 0) addTabs(xml);
        }
    }

    private void addTabs(int xmlRes) {
        XmlResourceParser p = getResources().getXml(xmlRes);
        try {
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG || !"tab".equals(p.getName())) continue;
                TextView tab = new TextView(getContext());
                tab.setId(p.getAttributeResourceValue(null, "id", View.NO_ID));
                int title = p.getAttributeResourceValue(null, "title", 0);
                tab.setText(title != 0 ? getContext().getString(title) : p.getAttributeValue(null, "title"));
                int icon = p.getAttributeResourceValue(null, "icon", 0);
                if (icon != 0) tab.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(getContext(), icon), null, null);
                tab.setGravity(Gravity.CENTER);
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        } catch (Exception ex) {
            throw new IllegalStateException("bad BottomBar tab xml", ex);
        } finally {
            p.close();
        }
        wire();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        wire();
    }

    private void wire() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setOnClickListener(this);
        if (current < 0 && getChildCount() > 0) mark(0);
    }

    private void mark(int pos) {
        current = pos;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == pos);
            getChildAt(i).setAlpha(i == pos ? 1f : 0.6f);
        }
    }

    private void select(int pos, boolean reselect) {
        // A position outside the tabs is silently ignored here, whereas the library throws
        // IndexOutOfBoundsException when asked to select it.
        if (pos < 0 || pos >= getChildCount()) return;
        int id = getChildAt(pos).getId();
        if (pos == current) {
            if (reselect && reselectListener != null) reselectListener.onTabReSelected(id);
            return;
        }
        mark(pos);
        if (selectListener != null) selectListener.onTabSelected(id);
    }

    @Override
    public void onClick(View v) {
        select(indexOfChild(v), true);
    }

    /** Like the library, the listener is told the current tab at once. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
        if (listener != null && current >= 0) listener.onTabSelected(getChildAt(current).getId());
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }

    public void setDefaultTabPosition(int position) {
        select(position, false);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle b = new Bundle();
        b.putParcelable("superState", super.onSaveInstanceState());
        b.putInt("position", current);
        return b;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((Bundle) state).getParcelable("superState"));
        select(((Bundle) state).getInt("position", current), false);
    }
}
