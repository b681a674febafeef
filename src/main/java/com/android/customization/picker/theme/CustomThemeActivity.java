package com.android.customization.picker.theme;

import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.wallpaper.theme.AccentColorProvider;
import app.wallpaper.theme.CustomThemeSelection;
import app.wallpaper.theme.FontProvider;
import app.wallpaper.theme.IconPackProvider;
import app.wallpaper.theme.ShapeProvider;
import app.wallpaper.theme.ThemeOption;
import app.wallpaper.theme.ThemeRuleSet;
import overlay.ThemeConflictRule;

/** The custom theme wizard: shows its steps one at a time; back returns to the previous step. */
public class CustomThemeActivity extends FragmentActivity implements CustomThemeStepHost {
    public static int requestCode = 1;
    /** Each step sits at the index its definition's position names. */
    public final ArrayList<StepDefinition> steps = new ArrayList<>();
    public int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_theme);
        findViewById(R.id.custom_theme_next).setOnClickListener(new MultiActionClickListener(this, 0));
        HashMap<String, String> current = new HashMap<>();
        try {
            JSONObject json = new JSONObject(String.valueOf(Settings.Secure.getString(getContentResolver(), "theme_customization_overlay_packages")));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                current.put(key, json.optString(key, null));
            }
        } catch (JSONException e) {
        }
        selection = new CustomThemeSelection(current, new ThemeOption("custom", null, current, null));
        steps.add(new ShapeStepDefinition(new FontProvider(this, null)));
        steps.add(new IconStepDefinition(new IconPackProvider(this, null)));
        steps.add(new AppearanceStepDefinition(new AccentColorProvider(this, null, selection)));
        steps.add(new FontStepDefinition(new ShapeProvider(this, null)));
        steps.add(new SummaryStepDefinition());
        if (savedInstanceState == null && !steps.isEmpty()) {
            showStep(0);
        }
    }

    public void showStep(int position) {
        if (position < 0 || position >= steps.size()) {
            return;
        }
        step = position;
        StepDefinition definition = steps.get(position);
        definition.fragment = definition.createFragment(getString(definition.titleRes));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.custom_theme_step_container, definition.fragment)
                .commitNow();
    }

    @Override
    public void onBackPressed() {
        if (step > 0) {
            showStep(step - 1);
        } else {
            super.onBackPressed();
        }
    }

    /** The custom theme being made: the theme it started from and the builder of the new one. */
    public CustomThemeSelection selection;

    @Override
    public CustomThemeSelection getSelection() {
        return selection;
    }
    public final ThemeRuleSet ruleSet = new ThemeRuleSet();

    /** Stores the theme's overlay packages as the device's overlay setting and closes the wizard. */
    public void applyOption(ThemeConflictRule option) {
        JSONObject json = new JSONObject(option.packages);
        Settings.Secure.putString(getContentResolver(), "theme_customization_overlay_packages", json.toString());
        setResult(RESULT_OK);
        finish();
    }

    /** The user chose the offered theme that the new one matches: that theme is applied instead. */
    public void resolveConflict(ThemeConflictRule rule) {
        applyOption(rule);
    }
}
