package com.welrovan.theme.store;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Lists the newest themes; the user filters them by tags. */
public class NewThemeTabActivity extends AppCompatActivity {
    public final ArrayList allThemes = new ArrayList();
    public final ArrayList filteredThemes = new ArrayList();
    public final ArrayList<String> selectedTags = new ArrayList<>();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** Chosen filters, each the index (as a string) into its list below; null when not set. */
    public String selectedTag;
    public String selectedStyle;
    public String selectedColor;
    public String selectedSize;
    public final ArrayList tags = new ArrayList();
    public final ArrayList styles = new ArrayList();
    public final ArrayList colors = new ArrayList();
    public final ArrayList sizes = new ArrayList();
    /** Labels of the chosen filters, shown in the selection bar. */
    public final ArrayList<String> selectedItems = new ArrayList<>();
    public RecyclerView.Adapter selectedAdapter;
    public View selectedContainer;
    public Handler handler = uiHandler;
}
