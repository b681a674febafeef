/*
 * Groups unrelated jobs behind one class. Static helpers find native libraries inside the
 * installed APKs: getApkPaths lists the base APK and then any splits, and findNativeLibrary and
 * listLibraryAbis open those files as zips and match lib/<abi>/<name> entries. Two more static
 * helpers attach a stream allocation to an eligible pooled connection. The instance methods
 * implement several UI callback interfaces, most as no-ops or fixed values, plus bitmap creation,
 * section controller setup and cutout padding.
 */
package app.graphics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.android.wallpaper.model.WallpaperSectionController;
import com.android.wallpaper.module.SectionControllerProvider;

import okhttp3.Address;
import http.ConnectionPool;
import http.Route;

import httpconn.RealConnection;
import httpconn.StreamAllocation;
import httpconn.StreamAllocationReference;

import imaging.BitmapProvider;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import nativelib.LoaderLog;
import app.resize.state.LotusParams;

import preview.PreviewCallbacks;

import section.SectionCallbacks;
import section.SectionState;

import wallpaper.picker.IconHostActivity;
import wallpaper.picker.IconHostListener;
import wallpaper.picker.IconSettingsViewModel;
import wallpaper.picker.RecommendViewModel;
import wallpaper.picker.SectionContainer;
import wallpaper.picker.SectionViewModel;

import startup.ContextInitializer;

public class NativeLibHelper implements OnApplyWindowInsetsListener, SectionControllerProvider,
        com.bumptech.glide.manager.f, PreviewCallbacks, SectionCallbacks, BitmapProvider {
    public static NativeLibHelper instance;

    /**
     * Does nothing for null and swallows IOException from close, so cleanup paths need no try
     * block of their own.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (IOException ignored) {
            }
        }
    }

    /**
     * Looks for a pooled connection that has an http2Connection, is eligible for the address and
     * is not the allocation's current connection. On the first match it moves the allocation's
     * single reference onto that connection and returns the socket that deallocate gives back.
     * With no match nothing changes and the method returns null.
     */
    public static Socket findReusableSocket(ConnectionPool connectionPool, Address address, StreamAllocation streamAllocation) {
        Socket socket = null;
        for (RealConnection socketConnection : (ArrayDeque<RealConnection>) connectionPool.connections) {
            if (!socketConnection.isEligible(address, null) || socketConnection.http2Connection == null || socketConnection == streamAllocation.connection()) {
                continue;
            }
            // The move is valid only for an allocation with no codec whose connection carries
            // exactly this one allocation. Anything else throws IllegalStateException.
            if (streamAllocation.codec != null || streamAllocation.connection.allocations.size() != 1) {
                throw new IllegalStateException();
            }
            // The reference is read before deallocate runs, so it can then be added to the new
            // connection's allocation list.
            Reference reference = (Reference) streamAllocation.connection.allocations.get(0);
            socket = streamAllocation.deallocate(true, false, false);
            streamAllocation.connection = socketConnection;
            socketConnection.allocations.add(reference);
            break;
        }
        return socket;
    }

    /**
     * Searches each APK in getApkPaths order, and within an APK each ABI in supportedAbis order,
     * so earlier ABIs win. A hit returns LotusParams holding the still-open ZipFile, which the
     * caller then owns. APKs without the entry are closed, and null means no APK contained it.
     */
    public static LotusParams findNativeLibrary(Context context, String[] supportedAbis, String libraryName, LoaderLog logger) {
        String[] apkPaths = NativeLibHelper.getApkPaths(context);
        for (String apkPath : apkPaths) {
            ZipFile zipFile = null;
            // Opening the APK is tried up to five times
            int attempt = 0;
            while (attempt++ < 5) {
                try {
                    zipFile = new ZipFile(new File(apkPath), 1);
                } catch (IOException ignored) {
                    continue;
                }
                break;
            }
            // Null here means all five open attempts failed, so this APK is skipped.
            if (zipFile != null) {
                int pass = 0;
                while (pass++ < 5) {
                    for (String abi : supportedAbis) {
                        // With abi "x86" and libraryName "libx.so" this builds "lib/x86/libx.so",
                        // the layout APKs use for native code.
                        String entryName = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                        LoaderLog.log("Looking for %s in APK %s...", new Object[]{entryName, apkPath});
                        ZipEntry entry = zipFile.getEntry(entryName);
                        if (entry != null) {
                            return new LotusParams(zipFile, entry);
                        }
                    }
                }
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Attaches the allocation to the first pooled connection eligible for both address and route.
     * It marks the allocation as reported acquired and records a reference that carries its call
     * stack trace. If no connection is eligible, the allocation is left as it was.
     */
    public static void acquireConnection(ConnectionPool connectionPool, Address address, StreamAllocation streamAllocation, Route route) {
        for (RealConnection socketConnection : (ArrayDeque<RealConnection>) connectionPool.connections) {
            if (!socketConnection.isEligible(address, route)) {
                continue;
            }
            // The allocation must not already hold a connection. This is checked only once an
            // eligible connection is found.
            if (streamAllocation.connection != null) {
                throw new IllegalStateException();
            }

            streamAllocation.connection = socketConnection;
            streamAllocation.reportedAcquired = true;
            socketConnection.allocations.add(new StreamAllocationReference(streamAllocation, streamAllocation.callStackTrace));
            break;
        }
    }

    /**
     * Collects every ABI directory under which libName appears across all APKs. Entries
     * "lib/armeabi-v7a/libx.so" and "lib/arm64-v8a/libx.so" yield those two names, in no fixed
     * order. The HashSet drops duplicates from split APKs, and APKs that fail to open are skipped.
     */
    public static String[] listLibraryAbis(Context context, String libName) {
        // The character class excludes the separator, so the captured group is exactly one
        // directory level.
        Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName);
        HashSet<String> supportedAbis = new HashSet<>();
        String[] arrstring = NativeLibHelper.getApkPaths(context);
        int n = arrstring.length;
        for (int i = 0; i < n; ++i) {
            ZipFile zipFile;
            String string = arrstring[i];
            try {
                zipFile = new ZipFile(new File(string), 1);
            }
            catch (IOException iOException) {
                continue;
            }
            Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
            while (enumeration.hasMoreElements()) {
                Matcher matcher = pattern.matcher(enumeration.nextElement().getName());
                if (!matcher.matches()) continue;
                supportedAbis.add(matcher.group(1));
            }
            NativeLibHelper.closeQuietly(zipFile);
        }
        return supportedAbis.toArray(new String[supportedAbis.size()]);
    }

    /**
     * The base APK always comes first. Split APKs follow when the platform level supports splits
     * and any are installed.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (Build.VERSION.SDK_INT >= 21 && applicationInfo.splitSourceDirs != null && applicationInfo.splitSourceDirs.length != 0) {
            String[] arrstring = new String[1 + applicationInfo.splitSourceDirs.length];
            arrstring[0] = applicationInfo.sourceDir;
            System.arraycopy(applicationInfo.splitSourceDirs, 0, arrstring, 1, applicationInfo.splitSourceDirs.length);
            return arrstring;
        }

        return new String[]{applicationInfo.sourceDir};
    }

    @Override
    public void a(float scale) {
    }

    /**
     * Allocates a fresh bitmap on each call; j does the same.
     */
    @Override
    public Bitmap b(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Recycles the bitmap it receives, so callers must not draw it afterwards.
     */
    @Override
    public void c(Bitmap paramBitmap) {
        paramBitmap.recycle();
    }

    @Override
    public float d() {
        return 0.5f;
    }

    @Override
    public void e(int paramInt) {
    }

    @Override
    public void f() {
    }

    /**
     * Returns a list holding one WallpaperSectionController, built from the activity, lifecycle
     * owner, view models, permission requester, navigators and saved state.
     */
    @Override
    public ArrayList createSectionControllers(FragmentActivity activity, LifecycleOwner lifecycleOwner, IconSettingsViewModel colorsViewModel, RecommendViewModel workspaceViewModel, SectionViewModel displayHelper, IconHostActivity permissionRequester, IconHostListener previewNavigator, SectionContainer navigationController, Bundle savedInstanceState) {
        ArrayList localArrayList = new ArrayList();
        WallpaperSectionController localWallpaperSectionController = new WallpaperSectionController(activity, lifecycleOwner, permissionRequester, colorsViewModel, workspaceViewModel, navigationController, previewNavigator, savedInstanceState);
        localArrayList.add(localWallpaperSectionController);
        return localArrayList;
    }

    @Override
    public void h() {
    }

    @Override
    public float i(Point screenSize, RectF bounds) {
        return 1.0f;
    }

    @Override
    public Bitmap j(int paramInt1, int paramInt2, Bitmap.Config paramConfig) {
        return Bitmap.createBitmap(paramInt1, paramInt2, paramConfig);
    }

    @Override
    public void k(SectionState state) {
    }

    /**
     * When a display cutout is present, sets the top padding to the cutout's safe top inset and
     * zeroes the other three sides. Without a cutout the padding is left as it was. In both cases
     * the insets are returned without being consumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View paramView, WindowInsetsCompat windowInsets) {
        DisplayCutoutCompat displayCutoutCompat = windowInsets.getDisplayCutout();
        if (displayCutoutCompat != null) {
            paramView.setPadding(0, displayCutoutCompat.getSafeInsetTop(), 0, 0);
            return windowInsets;
        }
        return windowInsets;
    }

    /**
     * Runs ContextInitializer.init with the given context; the no-argument form does no setup.
     */
    public NativeLibHelper(Context context) {
        ContextInitializer.init(context);
    }

    public NativeLibHelper() {
    }
}
