package settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/** Lists the installed apps that take media buttons (music players); a tap opens the app. */
public class AllSupportAudioAppActivity extends AppCompatActivity {
    public final List<String> packages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("isDark", false)) {
            setTheme(android.R.style.Theme_Material);
        }
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        List<String> labels = new ArrayList<>();
        for (ResolveInfo info : pm.queryBroadcastReceivers(new Intent(Intent.ACTION_MEDIA_BUTTON), 0)) {
            String pkg = info.activityInfo.packageName;
            if (!packages.contains(pkg)) {
                packages.add(pkg);
                labels.add(String.valueOf(info.activityInfo.applicationInfo.loadLabel(pm)));
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent launch = pm.getLaunchIntentForPackage(packages.get(position));
            if (launch != null) {
                startActivity(launch);
            }
        });
        setContentView(list);
    }
}
