/*
 * Lets one object play many unrelated callback and holder roles: the int kind chosen at
 * construction decides what the value field holds. Most methods cast value to the type their role
 * needs and act on it, so calling a method meant for another kind can throw ClassCastException.
 * Constructors fill value per kind, for example with a list, a range map, a one-slot int array, an
 * AtomicReference, a deque or a big-endian ByteBuffer, while the Object constructor takes any
 * target as is. Static helpers turn a key and optional value into a combined name, map that name
 * to a file in a hidden folder under the storage path, write a bitmap there and record names in
 * the icon store. Two shared instances are built lazily, and the synchronized pool and waiter
 * methods all lock the same wrapper, so they exclude each other on one instance.
 */
package app.holder;

import kotlin.Pair;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import text.CharTable;

import tasks.ItemWrapper;

import item.WrappedItem;

import kotlin.collections.MapsKt;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.wallpaper.module.LauncherPrimeUtil;
import com.bumptech.glide.b_2;
import com.bumptech.glide.d;
import com.bumptech.glide.manager.o_2;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.facebook.ads.internal.api.AdNativeComponentView;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.ThemeTabActivity;
import com.tortadex.LiveEffectItem;
import com.tortadex.rgbLight.BreathLightItem;
import com.tortadex.rgbLight.BreathLightSettingActivity;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import model.ModelFactory;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import resource.ResourceHolder;

import callback.Callback;

import action.ActionListener;

import app.decorator.DelayedAction;

import events.Listener;

import app.iconshape.IconShapeSection;

import app.launcher.ValueSource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import prefs.IconStore;

import components.ComponentRegistry;
import components.ComponentState;

public final class TaggedWrapper
  implements
    ActivityResultCallback,
    b_2,
    o_2,
    AdComponentViewParentApi,
    ModelFactory,
    Listener,
    ResourceHolder,
    Callback,
    ActionListener,
    Encoder,
    callbacks.SaveResultCallback {
  /**
   * Volatile so that a thread passing the unlocked null check in getDefaultInstance sees a fully
   * built object; it has kind 0, which takes the default SparseArray branch.
   */
  public static volatile TaggedWrapper instance;
  /**
   * Built on the first getInstanceWithContext call with kind 17; later calls return it even when
   * they pass a different Context.
   */
  public static TaggedWrapper contextInstance;
  // Selects which role this shared wrapper plays; "value" holds the matching target.
  public final int kind;
  public Object value;

  /**
   * Kind 0 and every kind not listed get a SparseArray, while kind 2 leaves value null until it is
   * set elsewhere.
   */
  public TaggedWrapper(int kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        LinkedList linkedList = new LinkedList();
        this.value = linkedList;
        // The list starts with exactly one ItemWrapper at index 0.
        linkedList.add(0, new ItemWrapper(new WrappedItem()));
        break;
      case 2:
        break;
      case 11:
        this.value = new int[1];
        break;
      case 15:
        // mapOf with several pairs gives a read-only map that keeps this insertion order, so
        // iteration sees the keys rising from 0 to 360.
        Map map = MapsKt.mapOf(new Pair[] {
          new Pair(0, 18),
          new Pair(41, 15),
          new Pair(61, 10),
          new Pair(101, 12),
          new Pair(131, 15),
          new Pair(181, 18),
          new Pair(251, 15),
          new Pair(301, 12),
          new Pair(360, 12) });
        this.value = map;
        break;
      case 21:
        this.value = new AtomicReference((Object) null);
        break;
      case 29:
        char[] charTable = CharTable.CHARS;
        // Capacity 0 is only a starting size; the deque grows as recycle offers entries.
        this.value = new ArrayDeque(0);
        break;
      default:
        this.value = new SparseArray();
        break;
    }
  }

  /**
   * Kind 17 keeps the application context; any other kind stores the system AlarmManager looked up
   * by the "alarm" service name.
   */
  public TaggedWrapper(Context context, int kind) {
    this.kind = kind;
    switch (kind) {
      case 17:
        // Holding the application context keeps this long-lived holder from retaining a
        // short-lived activity.
        this.value = context.getApplicationContext();
        break;
      default:
        this.value = (AlarmManager) context.getSystemService("alarm");
        break;
    }
  }

  public TaggedWrapper(Object obj, int kind) {
    this.kind = kind;
    this.value = obj;
  }

  /**
   * The kind is fixed at 25, whatever limit is passed. wrap shares the caller's array rather than
   * copying it. limit is called through Buffer, whose limit returns Buffer, hence the cast back;
   * for a 10-byte array and limit 4, only bytes 0 to 3 are readable.
   */
  public TaggedWrapper(byte[] data, int limit) {
    this.kind = 25;
    this.value = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)).limit(limit);
  }

  private final void noOp() {}

  private final void emptyStep() {}

  private final void idle() {}

  /**
   * With a null value the key comes back unchanged, so key "k" yields "k"; otherwise the result is
   * whatever a_2.y returns for key, "_" and value.
   */
  public static String setValue(String key, String value) {
    String object2string;
    if (value == null) {
      object2string = key;
    } else {
      object2string = android.support.v4.media.a_2.y(key, "_", value);
    }
    return object2string;
  }

  /**
   * Only a null key returns null; otherwise the folder is created if absent, and value alone names
   * the file inside it.
   */
  public static File addText(String key, String value) {
    String FILE_CHANGEICON_DIR = "/.changeicon";
    if (key == null) {
      return null;
    }
    File extFile = new File(EditInfoActivity.getStoragePath() + FILE_CHANGEICON_DIR);
    if (!extFile.exists()) {
      extFile.mkdirs();
    }
    File iconFile = new File(extFile, value);
    return iconFile;
  }

  /**
   * The second null check inside the lock stops two threads that both saw null from building two
   * instances.
   */
  public static TaggedWrapper getDefaultInstance() {
    if (instance == null) {
      synchronized (TaggedWrapper.class) {
        if (instance == null) {
          instance = new TaggedWrapper(0);
        }
      }
    }
    return instance;
  }

  public static TaggedWrapper getInstanceWithContext(Context context) {
    if (contextInstance == null) {
      contextInstance = new TaggedWrapper(context, 17);
    }
    return contextInstance;
  }

  /**
   * A null key makes addText return null, so FileOutputStream throws and the catch swallows it. A
   * null bitmap still creates or truncates an empty file. For PNG the quality 100 has no effect,
   * since PNG is lossless.
   */
  public static void saveBitmap(Bitmap bitmap, String key, String value) {
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(addText(key, setValue(key, value)));
      if (null != bitmap) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
      }
    } catch (Exception e) {
      // Failures while writing the icon are ignored.
    } finally {
      if (null != fos) {
        try {
          fos.close();
        } catch (Exception ignored) {
        }
      }
    }
  }

  /**
   * An empty key or value returns false and stores nothing, and a null key throws
   * NullPointerException. The entry goes into the "change_icon" group under the combined name from
   * setValue.
   */
  public static boolean storeIconName(Launcher launcher, String key, String value, String name) {
    if (key.equals("") || value.equals("")) {
      return false;
    }
    IconStore store = IconStore.getInstance(launcher);
    store.putString("change_icon", setValue(key, value), name);
    return true;
  }

  @Override
  public void addView(View view) {
    // Like the other view callbacks here, this needs value to be the wrapped ad view and forwards
    // to its static helper unchanged.
    AdNativeComponentView.access$901((AdNativeComponentView) this.value, view);
  }

  @Override
  public void invoke() {
    int currentKind = this.kind;
  }

  @Override
  public void bringChildToFront(View view) {
    AdNativeComponentView.access$501((AdNativeComponentView) this.value, view);
  }

  /**
   * When value is null this returns a fresh builder on each call, and that builder is not kept.
   */
  @Override
  public request.Builder build() {
    request.Builder builder = (request.Builder) this.value;
    return builder != null ? builder : new request.Builder();
  }

  @Override
  public double evaluate(ValueSource valueSource) {
    return d.q(valueSource.value, (List) this.value);
  }

  @Override
  public ModelLoader create(MultiModelLoaderFactory multiModelLoaderFactory) {
    // The factory argument is ignored, so every call returns the same held loader.
    return (ModelLoader) this.value;
  }

  /**
   * The index is absolute, and the wrapped buffer's position is 0, so remaining is the limit: with
   * limit 4, index 2 reads bytes 2 and 3, while index 3 gets -1. A negative index passes the
   * check, and getShort then throws IndexOutOfBoundsException.
   */
  public short readShort(int index) {
    ByteBuffer byteBuffer = (ByteBuffer) this.value;
    if (byteBuffer.remaining() - index >= 2) {
      return byteBuffer.getShort(index);
    }
    return (short) -1;
  }

  /**
   * The activity's current item, its name and the preview update for every item. Only a
   * BreathLightItem also copies its colors, speed and size and reapplies the colors, and the light
   * view is recoloured only when the preview has one.
   */
  @Override
  public void onItemSelected(LiveEffectItem liveEffectItem) {
    BreathLightSettingActivity act = (BreathLightSettingActivity) this.value;
    act.currentItem = liveEffectItem;
    act.itemName = liveEffectItem.getName();
    act.previewView.setItem(act.currentItem);
    if (act.currentItem instanceof BreathLightItem) {
      BreathLightItem breathLightItem = (BreathLightItem) act.currentItem;
      act.colors = breathLightItem.colors;
      act.speed = breathLightItem.speed;
      act.size = breathLightItem.size;
      if (act.previewView.getLightView() != null) {
        act.previewView.getLightView().setColors(act.colors);
      }
      act.applyColors(act.colors);
    }
  }

  /**
   * Copies the input stream to the file in chunks through a pooled buffer and returns true only
   * once the first close has succeeded. The input stream itself is not closed here.
   */
  @Override
  public boolean encode(Object object, File file, Options options) {
    InputStream is = (InputStream) object;
    Class arrayClass = byte[].class;
    ArrayPool byteArrayPool = (ArrayPool) this.value;
    // Glide's ArrayPool returns an array of at least 65536 bytes, and each read fills up to the
    // array's full length.
    byte[] bytes = (byte[]) byteArrayPool.get(65536, arrayClass);
    boolean success = false;
    OutputStream outputStream = null;
    try {
      outputStream = new FileOutputStream(file);
      while (true) {
        int i = is.read(bytes);
        if (-1 == i) {
          break;
        }
        outputStream.write(bytes, 0, i);
      }
      outputStream.close();
      success = true;
    } catch (IOException e) {
      Log.isLoggable("StreamEncoder", 3);
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException ignored) {
        }
      }
      // The buffer goes back to the pool in every outcome, including a failed open or write.
      byteArrayPool.put(bytes);
    }
    return success;
  }

  /**
   * Both references are cleared before pooling so that idle entries do not keep objects alive;
   * value must be the deque from kind 29.
   */
  public synchronized void recycle(pool.PoolEntry entry) {
    entry.first = null;
    entry.second = null;
    ((ArrayDeque) this.value).offer(entry);
  }

  /**
   * value must be a Context, as with kind 17. A null key makes addText return null, so
   * iconFile.exists() throws after the store entry has already been removed.
   */
  public void removeIcon(String key, String value) {
    IconStore iconStore = IconStore.getInstance((Context) this.value);
    iconStore.remove("change_icon", setValue(key, value));
    File iconFile = addText(key, setValue(key, value));
    if (iconFile.exists()) {
      iconFile.delete();
    }
  }

  /**
   * Kind 3 passes the result intent's extras to the activity's ResultReceiver, when it has one,
   * under the response code read from the intent.
   */
  @Override
  public void onActivityResult(Object object) {
    switch (this.kind) {
      case 3:
        ActivityResult activityResult = (ActivityResult) object;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.value;
        Intent data = activityResult.getData();
        int responseCode = zzb.zze(data, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.c;
        if (resultReceiver != null) {
          Bundle bundle;
          if (data == null) {
            bundle = null;
          } else {
            bundle = data.getExtras();
          }
          resultReceiver.send(responseCode, bundle);
        }
        // -1 is Activity.RESULT_OK, so a log line is written unless the user result was OK and the
        // response code was 0.
        if (activityResult.getResultCode() != -1 || responseCode != 0) {
          zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + activityResult.getResultCode() + " and billing's responseCode: " + responseCode);
        }
        // The proxy activity finishes on every path, whether or not a receiver was present.
        proxyBillingActivityV2.finish();
        break;
      default:
        List list = (List) object;
        Launcher launcher = (Launcher) this.value;
        ComponentState componentState = (ComponentState) ComponentRegistry.activityStates.get(launcher);
        break;
    }
  }

  @Override
  public void onAttachedToWindow() {
    AdNativeComponentView.access$301((AdNativeComponentView) this.value);
  }

  /**
   * Kind 19 re-selects the tab at the activity's currentIndex; every other kind jumps the theme
   * tab activity to tab 0.
   */
  @Override
  public void onComplete(RippleView rippleView) {
    switch (this.kind) {
      case 19:
        MineTabActivity mineTabActivity = (MineTabActivity) this.value;
        mineTabActivity.setCurrentTab(mineTabActivity.currentIndex);
        break;
      default:
        ((ThemeTabActivity) this.value).selectTab(0);
        break;
    }
  }

  @Override
  public void onDetachedFromWindow() {
    AdNativeComponentView.access$401((AdNativeComponentView) this.value);
  }

  @Override
  public void onMeasure(int width, int height) {
    AdNativeComponentView.access$101((AdNativeComponentView) this.value, width, height);
  }

  /**
   * Kinds 22 and 27 act only when a selected option or controller exists. Any other kind finishes
   * the host fragment's activity.
   */
  @Override
  public void onSuccess() {
    switch (this.kind) {
      case 22:
        app.decorator.ViewState viewState = (app.decorator.ViewState) this.value;
        if (viewState.selectedOption != null) {
          app.connectivity.ConnectivityState state = (app.connectivity.ConnectivityState) LauncherPrimeUtil.getModuleInstance().getImageCache(viewState.sectionView.getContext());
          boolean connected = state.isConnected();
          // post defers the action to the view's UI thread with the connectivity flag read just
          // now; the last argument is 0 here and 1 in the icon-shape branch.
          viewState.sectionView.post(new DelayedAction(this, connected, 0));
        }
        break;
      case 27:
        IconShapeSection iconShapeSection = (IconShapeSection) this.value;
        if (iconShapeSection.controller != null) {
          app.connectivity.ConnectivityState sectionState = (app.connectivity.ConnectivityState) LauncherPrimeUtil.getModuleInstance().getImageCache(iconShapeSection.sectionView.getContext());
          boolean sectionConnected = sectionState.isConnected();
          iconShapeSection.sectionView.post(new DelayedAction(this, sectionConnected, 1));
        }
        break;
      default:
        ((app.settings.icon.HostFragment) this.value).getActivity().finish();
        break;
    }
  }

  @Override
  public void onVisibilityChanged(View view, int visibility) {
    AdNativeComponentView.access$701((AdNativeComponentView) this.value, view, visibility);
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    AdNativeComponentView.access$601((AdNativeComponentView) this.value, hasWindowFocus);
  }

  /**
   * Throws on an empty list. Otherwise it collects each product's b value other than
   * "play_pass_subs", and more than one distinct value throws: for values "x", "x" and "y" the set
   * has size 2. On success the list passed to zzai.zzj replaces value.
   */
  public void setProductList(ArrayList productList) {
    if (productList.isEmpty()) {
      throw new IllegalArgumentException("Product list cannot be empty.");
    }
    Iterator it = productList.iterator();
    Set hashSet = new HashSet();
    while (true) {
      Object object;
      if (it.hasNext()) {
        object = it.next();
        if (!"play_pass_subs".equals(((QueryProductDetailsParams.Product) object).b)) {
          hashSet.add(((QueryProductDetailsParams.Product) object).b);
        }
      } else {
        if (hashSet.size() > 1) {
          throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.value = zzai.zzj(productList);
        return;
      }
    }
  }

  /**
   * Marks the waiter finished and clears the holder only when this waiter is the one holding it,
   * then wakes every thread waiting on this wrapper's monitor.
   */
  public synchronized void release(sync.Waiter waiter) {
    waiter.finished = true;
    sync.Waiter owner = (sync.Waiter) this.value;
    if (owner.holder == waiter) {
      owner.holder = null;
    }
    notifyAll();
  }

  @Override
  public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
    AdNativeComponentView.access$001((AdNativeComponentView) this.value, layoutParams);
  }

  @Override
  public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
    AdNativeComponentView.access$201((AdNativeComponentView) this.value, measuredWidth, measuredHeight);
  }

  /**
   * Succeeds when the holder is free or already this same waiter, so a repeated call by the holder
   * also returns true; any other holder makes it return false without waiting.
   */
  public synchronized boolean tryAcquire(sync.Waiter waiter) {
    sync.Waiter waiter_seen = (sync.Waiter) this.value;
    sync.Waiter current = waiter_seen.holder;
    if (current != waiter && current != null) {
      return false;
    }
    waiter_seen.holder = waiter;
    notifyAll();
    return true;
  }

  /**
   * Kinds 6 and 7 append the held fragment; every other kind uses Object's default text.
   */
  @Override
  public String toString() {
    switch (this.kind) {
      case 6:
        return super.toString() + "{fragment=" + (com.bumptech.glide.manager.RequestManagerFragment) this.value + "}";
      case 7:
        return super.toString() + "{fragment=" + (com.bumptech.glide.manager.SupportRequestManagerFragment) this.value + "}";
      default:
        return super.toString();
    }
  }

  /**
   * Empties the held AtomicReference, so value must come from kind 21.
   */
  public void clear() {
    ((AtomicReference) this.value).set((Object) null);
  }

  @Override
  public void addView(View view, int index) {
    AdNativeComponentView.access$1001((AdNativeComponentView) this.value, view, index);
  }

  @Override
  public void addView(View view, int width, int height) {
    AdNativeComponentView.access$1201((AdNativeComponentView) this.value, view, width, height);
  }

  @Override
  public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
    AdNativeComponentView.access$801((AdNativeComponentView) this.value, view, index, layoutParams);
  }

  @Override
  public void addView(View view, ViewGroup.LayoutParams layoutParams) {
    AdNativeComponentView.access$1101((AdNativeComponentView) this.value, view, layoutParams);
  }

  /** Kind 21: the spin lock's owner reference. */
  public Object getOwner() {
    // Returns the AtomicReference object itself, not the owner it currently contains.
    return this.value;
  }

  /**
   * Releases the lock by setting the reference to null, whichever thread calls it.
   */
  public void unlock() {
    ((AtomicReference) this.value).set((Object) null);
  }
}
