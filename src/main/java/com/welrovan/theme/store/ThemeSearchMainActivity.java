package com.welrovan.theme.store;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/** Theme and wallpaper search of the store. */
public class ThemeSearchMainActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1001;
    public static int searchMode;
    public Views binding;

    /** The search field, its clear button (shown while there is text) and the results area. */
    public static final class Views {
        public EditText searchInput;
        public View clearButton;
        public View resultsView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Views();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        binding.searchInput = new EditText(this);
        binding.searchInput.setSingleLine(true);
        ImageView clear = new ImageView(this);
        clear.setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material);
        clear.setVisibility(View.GONE);
        clear.setOnClickListener(v -> binding.searchInput.setText(""));
        binding.clearButton = clear;
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bar.addView(binding.searchInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(clear);
        binding.resultsView = new FrameLayout(this);
        root.addView(bar);
        root.addView(binding.resultsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
