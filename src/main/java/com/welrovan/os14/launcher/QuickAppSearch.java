package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The app drawer's quick search: a search box above the installed apps whose names hold its text. */
public class QuickAppSearch extends LinearLayout {
    final EditText mSearchText;
    final LinearLayout mResults;

    public QuickAppSearch(Context context) {
        this(context, null);
    }

    public QuickAppSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSearchText = new EditText(context);
        mSearchText.setSingleLine();
        // As tall as the drawer's top bar (its 48dp buttons), above the pages.
        addView(mSearchText, new LayoutParams(LayoutParams.MATCH_PARENT, DynamicGrid.pxFromDp(48, getResources().getDisplayMetrics())));
        mResults = new LinearLayout(context);
        mResults.setOrientation(VERTICAL);
        addView(mResults);
        // Each edit runs the search again once the text is set (Folder$9's quick search branch).
        mSearchText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                post(new Folder$9(QuickAppSearch.this, 13));
            }
        });
    }

    /** Shows the search box and puts the cursor and keyboard in it. */
    public void enterSearch(int mode) {
        setVisibility(VISIBLE);
        mSearchText.requestFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchText, 0);
    }

    /** Clears the search, its results and the keyboard. */
    public void exitSearch() {
        mSearchText.setText("");
        mResults.removeAllViews();
        mSearchText.clearFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    static String getSearchText(QuickAppSearch search) {
        return search.mSearchText.getText().toString().trim();
    }

    /** Lists the apps whose label holds text, ignoring case; an empty text lists none. */
    static void showSearchResult(QuickAppSearch search, String text) {
        search.mResults.removeAllViews();
        if (text.isEmpty()) {
            return;
        }
        String query = text.toLowerCase();
        for (AppInfo app : LauncherAppState.getInstance(search.getContext()).getModel().mBgAllAppsList.data) {
            if (app.title != null && app.title.toString().toLowerCase().contains(query)) {
                BubbleTextView icon = new BubbleTextView(search.getContext());
                icon.applyFromApplicationInfo(app);
                icon.setOnClickListener(v -> search.getContext().startActivity(app.intent));
                search.mResults.addView(icon);
            }
        }
    }
}
