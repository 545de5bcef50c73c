// Working replacement for jdaddressselector's BottomDialog (not served): a dialog at the bottom of the screen
// choosing province, city, county and street in turn from the small region list regions.json shipped beside it.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Shows a dialog at the bottom of the window with one tab per level and a list of names. Picking a
 * name stores it and opens the next level, while tapping an earlier tab reopens that level and
 * clears the choices below it. names reads the nested regions.json, which is loaded once into a
 * static field: province, city and county are object keys, and streets are an array under the
 * county. The listener is told once a street is picked, or once a county with no streets is
 * picked, with a null Street in that case.
 */
public class BottomDialog extends Dialog {
    private static JSONObject regions;

    private final LinearLayout tabs;
    private final ArrayAdapter<String> adapter;
    /** Names chosen so far: province, city, county, street. */
    private final String[] chosen = new String[4];
    private int level;
    private OnAddressSelectedListener listener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tabs = new LinearLayout(context);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp));
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(adapter.getItem(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 320 * dp));
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showLevel(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void choose(String name) {
        chosen[level] = name;
        if (level == 3 || (level == 2 && names(3).isEmpty())) {
            dismiss();
            if (listener != null) {
                listener.onAddressSelected(new Province(chosen[0]), new City(chosen[1]), new County(chosen[2]),
                        chosen[3] == null ? null : new Street(chosen[3]));
            }
            return;
        }
        showLevel(level + 1);
    }

    /** Shows the choices of one level; choices made below it are dropped. */
    private void showLevel(final int newLevel) {
        level = newLevel;
        for (int i = newLevel; i < chosen.length; i++) {
            chosen[i] = null;
        }
        tabs.removeAllViews();
        for (int i = 0; i <= newLevel; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(getContext());
            tab.setText(i < newLevel ? chosen[i] : "请选择");
            tab.setTextColor(i == newLevel ? Color.RED : Color.DKGRAY);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        adapter.clear();
        adapter.addAll(names(newLevel));
    }

    /** The names of one level below the choices made above it. */
    private List<String> names(int forLevel) {
        List<String> names = new ArrayList<>();
        try {
            JSONObject node = regions();
            for (int i = 0; i < forLevel && i < 2; i++) {
                node = node.getJSONObject(chosen[i]);
            }
            if (forLevel == 3) {
                JSONArray streets = node.getJSONArray(chosen[2]);
                for (int i = 0; i < streets.length(); i++) {
                    names.add(streets.getString(i));
                }
            } else {
                for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                    names.add(keys.next());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    private static synchronized JSONObject regions() throws JSONException {
        if (regions == null) {
            try {
                InputStream in = BottomDialog.class.getResourceAsStream("regions.json");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                regions = new JSONObject(out.toString("UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException("regions.json unreadable", e);
            }
        }
        return regions;
    }
}
