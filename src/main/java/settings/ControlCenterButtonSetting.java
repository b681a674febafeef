package settings;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Chooses the toggle buttons the control center shows (stored joined by ";"); "isDark" darkens the list. */
public class ControlCenterButtonSetting extends Activity {
    public static final String KEY_BUTTONS = "pref_control_center_buttons";
    public static final String[] BUTTONS = {"WIFI", "DATA", "BLUETOOTH", "AIRPLANE", "ROTATION"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> chosen = Arrays.asList(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(KEY_BUTTONS, TextUtils.join(";", BUTTONS)).split(";"));
        ListView list = new ListView(this);
        if (getIntent().getBooleanExtra("isDark", false)) {
            list.setBackgroundColor(Color.BLACK);
        }
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, BUTTONS));
        for (int i = 0; i < BUTTONS.length; i++) {
            list.setItemChecked(i, chosen.contains(BUTTONS[i]));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            List<String> buttons = new ArrayList<>();
            for (int i = 0; i < BUTTONS.length; i++) {
                if (list.isItemChecked(i)) {
                    buttons.add(BUTTONS[i]);
                }
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(KEY_BUTTONS, TextUtils.join(";", buttons)).apply();
        });
        setContentView(list);
    }
}
