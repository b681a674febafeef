package com.lib.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import localserver.LocalServer;
import okhttp3.ResponseBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fetchesConfigAndArarFromServerThenFromCacheOffline() throws Exception {
        File root = tmp.newFolder();
        File cfg = new File(root, "assets.example/launcher/bg_cfg/index.json");
        cfg.getParentFile().mkdirs();
        Files.write(cfg.toPath(), "{\"version\":\"1\",\"bg\":[{\"name\":\"blue\",\"preview\":\"p.png\",\"resources\":{\"c\":1}}]}".getBytes());
        byte[] arar = "secret1234payload".getBytes();
        for (int i = 0; i < 10; i++) arar[i] = (byte) ~arar[i];
        Files.write(new File(root, "assets.example/launcher/pack.arar").toPath(), arar);
        LocalServer server = LocalServer.start(root, 0);
        Context context = RuntimeEnvironment.getApplication();

        ArrayList<NodeBean<JsonObject>> got = new ArrayList<>();
        Request.requestConfig(context, "https://assets.example/launcher/", "bg_cfg", "bg", new Request.Callback<JsonObject>() {
            @Override public void onResult(ArrayList<NodeBean<JsonObject>> list) { got.addAll(list); }
        }, JsonObject.class);
        // The answer comes on the main thread.
        for (int i = 0; i < 200 && got.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals("blue", got.get(0).getName());
        assertEquals("android", server.lastHeaders.getFirst("platform"));

        String url = Request.baseUrl("https://assets.example/launcher/pack.arar");
        retrofit2.Response<ResponseBody> first = Request.service(context, "https://assets.example/launcher/").downloadFile(url).execute();
        assertEquals("secret1234", first.headers().get("zip_password"));
        assertEquals("payload", first.body().string());

        // No network and no server: the download comes from the offline cache.
        server.stop();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        retrofit2.Response<ResponseBody> cached = Request.service(context, "https://assets.example/launcher/").downloadFile(url).execute();
        assertEquals("secret1234", cached.headers().get("zip_password"));
        assertEquals("payload", cached.body().string());
    }
}
