/*
 * Serves as a multi-role helper whose three untyped fields, host, state and handle, are filled
 * differently by each constructor. Each interface method casts those fields to the types it needs,
 * so a method only works on an instance built by the constructor that stored matching objects.
 * Roles include refreshing a category list, decoding and probing image buffers, forwarding dialog
 * results, logging daily-rotation counters on an alarm, and tracking package-change callbacks with
 * LauncherApps. The static methods are independent and parse icon-back options from JSON.
 */
package com.android.wallpaper.module;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings.icon.CategoryController;
import app.settings.icon.DialogListener;
import app.settings.icon.SectionUpdateEvent;

/**
 * Multi-purpose holder whose three fields are used differently by each constructor.
 */
public final class WallpaperHelper implements AlarmStateListener, DialogListener, app.preview.PointCallback, decode.ImageSource, wallpaper.picker.CategoryCallback {
	
	/**
	 * Untyped slots whose contents depend on the constructor; a mismatched pairing surfaces as
	 * ClassCastException in the method that casts them.
	 */
	public Object host;
	public final Object state, handle;
	
	/**
	 * The host slot gets the default content type, state gets an empty list, and handle gets the
	 * encoded form of a fresh random UUID string.
	 */
	public WallpaperHelper() {
		String out = UUID.randomUUID().toString();
		this.host = http.ContentTypes.DEFAULT;
		this.state = new ArrayList();
		this.handle = bytes.ByteStrings.encode(out);
	}

	/**
	 * Accepts either a JSON array of option objects or a single option object. The array parse is
	 * tried first, and when it throws, the same text is parsed as one object. Text that is neither
	 * form yields an empty list rather than an exception.
	 */
	public static ArrayList parseIconBackOptions(String jsonOptions) {
		ArrayList iconBackOptions = new ArrayList<>();
		try {
			JSONArray array = new JSONArray(jsonOptions);
			for (int i = 0; i < array.length(); i++) {
				// optJSONObject returns null for elements that are not objects, so numbers or
				// strings in the array are skipped.
				JSONObject object = array.optJSONObject(i);
				if (object != null) {
					IconBackOption option = parseIconBackOption(object);
					if (option != null) {
						iconBackOptions.add(option);
					}
				}
			}
		} catch (JSONException e) {
			try {
				JSONObject object = new JSONObject(jsonOptions);
				IconBackOption option = parseIconBackOption(object);
				if (option != null) {
					iconBackOptions.add(option);
				}
			} catch (JSONException ignored) {
			}
		}
		return iconBackOptions;
	}

	/**
	 * Missing fields fall back to org.json defaults. Scale and the offsets become NaN, the mask
	 * scale defaults to 1, the index to -1, and the strings to empty.
	 */
	public static IconBackOption parseIconBackOption(JSONObject jsonObject) {
		String name = jsonObject.optString("iconback_name");
		float deltaScale = (float) jsonObject.optDouble("iconback_scale");
		float offsetX = (float) jsonObject.optDouble("iconback_offsetX");
		float offsetY = (float) jsonObject.optDouble("iconback_offsetY");
		float maskScale = (float) jsonObject.optDouble("iconback_by_mask_scale", 1);
		int curIndex = jsonObject.optInt("iconback_index", -1);
		String dataUrl = jsonObject.optString("icon_back_res");
		// A name is required, and an entry without one yields null, which both callers drop.
		if (TextUtils.isEmpty(name)) {
			return null;
		}
		// The icon_back_res string is itself JSON and is deserialized with Gson into the mark
		// bean.
		IconMarkBean iconMarkBean = new Gson().fromJson(dataUrl, IconMarkBean.class);
		IconBackOption option = new IconBackOption(name, iconMarkBean);
		option.scale = deltaScale;
		option.offsetX = offsetX;
		option.offsetY = offsetY;
		option.maskScale = maskScale;
		option.index = curIndex;
		return option;
	}
	
	/**
	 * Kind 7 stores a list in host, a grid URI provider in handle and the context as given in
	 * state. Every other kind prepares the listener registry: an empty map in handle, the
	 * application context in state and the LauncherApps service in host, as registerListener and
	 * unregisterListener expect.
	 */
	public WallpaperHelper(Context context, int kind) {
		switch(kind) {
			case 7:
				host = new ArrayList();
				handle = new app.launcher.GridUriProvider(context);
				state = context;
			break;
			default:
				handle = new HashMap();
				state = context.getApplicationContext();
				host = (LauncherApps) context.getSystemService("launcherapps");
		}
	}
	
	/**
	 * Stores the objects as state, handle and host, the third one going into host.
	 */
	public WallpaperHelper(boolean is, Object state, Object handle, Object address) {
		this.state = state;
		this.handle = handle;
		this.host = address;
	}
	
	/**
	 * Glide pool form: bitmap pool in state, array pool in host, options in handle.
	 */
	public WallpaperHelper(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool, com.bumptech.glide.load.Options options) {
		state = bitmapPool;
		host = arrayPool;
 	    handle = options;
	}
	
	/**
	 * The argument order maps to handle, host, state, which differs from the other three-argument
	 * constructor.
	 */
	public WallpaperHelper(Object bitmapPrecache, Object byteArrayPool, Object transformations) {
		handle = bitmapPrecache;
		host = byteArrayPool;
		state = transformations;
	}

	/**
	 * Expects a CategoryController in state, a category key string in handle and the previously
	 * shown category, possibly null, in host. If the store no longer has the key, the old entry is
	 * removed from the section list. If both exist, the stored category replaces itself in place.
	 * If only the stored one exists, it is added through the controller.
	 */
	@Override
	public void reload() {
	   CategoryController ctrl = (CategoryController) state;
       wallpaper.picker.WallpaperCategory keyCategory = ctrl.categoryStore.find((String) handle);
	   wallpaper.picker.WallpaperCategory category = (wallpaper.picker.WallpaperCategory) host;
	   if (keyCategory == null) {
		   SectionUpdateEvent sectionUpdateEvent = ctrl.getUpdateEvent();
            if (sectionUpdateEvent != null) {
                // indexOf uses equals, and -1 (not in the list) leaves both the list and the
                // adapter untouched.
                int index = sectionUpdateEvent.items.indexOf(category);
                if (index >= 0) {
                    sectionUpdateEvent.items.remove(index);
                    // The list is changed before the adapter is notified so the adapter reads the
                    // new contents at that position.
                    sectionUpdateEvent.adapter.notifyItemRemoved(index);
                }
            }
	   } else {
		     if (category != null) {
				 SectionUpdateEvent sectionUpdateEvent = ctrl.getUpdateEvent();
                if (sectionUpdateEvent != null) {
                    int index = sectionUpdateEvent.items.indexOf(keyCategory);
                    if (index >= 0) {
                        sectionUpdateEvent.items.remove(index);
                        // Reinserting at the same index keeps the position stable, so
                        // notifyItemChanged refers to the right row.
                        sectionUpdateEvent.items.add(index, keyCategory);
                        sectionUpdateEvent.adapter.notifyItemChanged(index);
                    }
                }
			} else {
				ctrl.addCategory(keyCategory, false);
			}
	   }
	   
	}
	
	@Override
	public Bitmap decode(BitmapFactory.Options options) {
	 	ByteBuffer byteBuffer = app.util.ByteBuffers.rewind((ByteBuffer) handle);
        app.util.ByteBufferStream bufferStream = new app.util.ByteBufferStream(byteBuffer);
        Bitmap result = BitmapFactory.decodeStream(bufferStream, null, options);
     	return result;
	}
	
	@Override
	public void release() {
		
	}
    
	@Override
   	public void onSizeReady(Point size) {
   		// Needs the content URI asset in state and a BitmapCallback in handle.
   		final app.preview.ContentUriAsset asset = (app.preview.ContentUriAsset) state;
   		// A null size means the raw dimensions could not be read, so the callback receives null
   		// instead of a decode being attempted.
   		if (size == null) {
			Log.e("ContentUriAsset", "There was an error decoding the asset's raw dimensions with content URI: " + asset.uri);
  		  	// Report the failure with a null bitmap.
        	((app.preview.BitmapCallback) handle).onBitmapLoaded(null);
    		return;
		}
		// Decodes at the full reported size, e.g. a 1080 by 1920 asset is requested at 1080 by
		// 1920, with this helper passed into the completion object.
		asset.decodeBitmap(size.x, size.y, new com.android.billingclient.api.s_2(this, 13));
   	}
	
	@Override
	public void onValueSelected(int option) {
		 // Forwards the choice to the listener in handle when there is one; with a null handle the
		 // selection is dropped silently.
		 final DialogListener listener = (DialogListener) handle;
        if (listener != null) {
            listener.onValueSelected(option);
        }
	}
	
	@Override
    public int getOrientation() throws IOException {
        ByteBuffer byteBuffer = app.util.ByteBuffers.rewind((ByteBuffer) handle);
		buffer.ByteArrayPool byteArrayPool = (buffer.ByteArrayPool) state;
		int result = -1;
		if (byteBuffer != null) {
			List parsers = (List) host;
			for(int i = 0; i < parsers.size(); i++){
            	header.ImageTypeParser parser = (header.ImageTypeParser) parsers.get(i);
              	int rotate = -1;
            	try {
                	rotate = parser.getOrientation(byteBuffer, byteArrayPool);
            	} finally {
					// Rewinding in finally means the next parser sees the buffer from the start
					// even if one parser advanced it or threw.
					app.util.ByteBuffers.rewind(byteBuffer);
            	}
					if (rotate != -1) {
					result = rotate;
					break;
				}
          	}
       	} else {
		   result = -1;
		}
		return result;	
    }
    
    @Override
    public void onConfirmed(boolean confirmed) {
        // Declining runs OrientationConsumer on the stored lock, which restores that orientation
        // on the host activity and empties the Optional. Confirming leaves the lock in place.
        if (!confirmed) {
            // Unlock the screen orientation when the change was not confirmed.
            final WallpaperPickerLauncher helper = (WallpaperPickerLauncher) state;
            helper.screenOrientationLock.ifPresent(new OrientationConsumer(helper, (Activity) host));
        }

        // The result is forwarded either way, after any orientation change.
        final DialogListener listener = (DialogListener) handle;
        if (listener != null) {
            listener.onConfirmed(confirmed);
        }
    }
    
    @Override
    public void onAlarmStateChanged(wallpaper.picker.WallpaperState oldState, wallpaper.picker.WallpaperState newState, int attempt) {
		PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) handle;
        if (attempt != 2) {
            int level = DailyLoggingAlarmReceiver.level;
            // Releasing only when held avoids the exception a reference-counted wake lock throws
            // on an extra release.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            return;
        }

        WallpaperModule module = (WallpaperModule) host;
        Context appContext = (Context) state;
        app.resize.state.WallpaperDataSource repository = module.getDataSource(appContext);

        long dailyWallpaperEnabledTimestamp =
                ((SharedPreferences) repository.preferences)
                        .getLong("daily_wallpaper_enabled_timestamp", -1L);
        // The -1 default marks a missing timestamp, so no daily wallpaper has been recorded as
        // enabled.
        if (dailyWallpaperEnabledTimestamp < 0L) {
            Log.e("DailyLoggingAlarm", "There's no valid daily wallpaper enabled timestamp");
            int level = DailyLoggingAlarmReceiver.level;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            return;
        }

        // Compare the daily wallpaper enabled before 0:00:00 yesterday.
        Calendar midnight = Calendar.getInstance();
        // Calendar.add rolls across month ends, e.g. on the 1st of March it moves to the last day
        // of February. Seconds and milliseconds keep their current values, so at 14:30:25 on the
        // 10th the cutoff is 00:00:25 on the 9th.
        midnight.add(Calendar.DAY_OF_MONTH, -1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);

        // Enabled after the cutoff means less than a full previous day to judge, so no counters
        // change.
        if (dailyWallpaperEnabledTimestamp > midnight.getTimeInMillis()) {
            // Nothing is recorded while the daily wallpaper has been enabled for less than a day.
            int level = DailyLoggingAlarmReceiver.level;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            return;
        }

        // For when the daily wallpaper is being rotated.
        try {
            SharedPreferences sharedPreferences = (SharedPreferences) repository.preferences;
            // A missing timestamp defaults to 0, which is never after the cutoff and so counts as
            // no rotation attempt.
            long lastRotationStatusTimestamp =
                    sharedPreferences.getLong("last_rotation_status_timestamp", 0L);

            WallpaperSectionsFactory factory = module.getSectionsFactory(appContext);
            // Check the last rotation status timestamp if it is not before 0:00:00 yesterday.
            if (lastRotationStatusTimestamp > midnight.getTimeInMillis()) {
                SharedPreferences prefs = (SharedPreferences) repository.preferences;
                int lastRotationStatus =
                        prefs.getInt("last_rotation_status", -1);
                factory.getClass();
                // Status 5 counts as a failed day, e.g. a stored failure count of 2 becomes 3. Any
                // other recent status resets the failure count to 0, and the not-attempted count
                // is reset in both cases.
                if (5 == lastRotationStatus) {
                    // Count one more day of failed rotation.
                    ((SharedPreferences)repository.preferences)
                            .edit()
                            .putInt(
                                    "num_days_daily_rotation_failed",
                                    ((SharedPreferences)repository.preferences)
                                        .getInt(
                                                "num_days_daily_rotation_failed", 0)
                                        + 1)
                            .apply();
                    ((SharedPreferences)repository.preferences)
                            .getInt(
                                    "num_days_daily_rotation_failed", 0);
                } else {
                    // Reset the rotation failure count for any other status.
                    ((SharedPreferences)repository.preferences)
                            .edit()
                            .putInt(
                                    "num_days_daily_rotation_failed", 0)
                            .apply();
                }
                // Reset rotation not attempted value when there was an attempt to attempt the
                // rotation.
                ((SharedPreferences)repository.preferences)
                        .edit()
                        .putInt(
                                "num_days_daily_rotation_not_attempted",
                                0)
                        .apply();
            } else {
                // There was no attempt to rotate the daily
                // wallpaper.
                factory.getClass();
                // Count one more day without a rotation attempt.
                ((SharedPreferences)repository.preferences)
                        .edit()
                        .putInt(
                                "num_days_daily_rotation_not_attempted",
                                ((SharedPreferences)repository.preferences)
                                        .getInt(
                                                "num_days_daily_rotation_not_attempted",
                                                0)
                                        + 1)
                        .apply();
                ((SharedPreferences)repository.preferences)
                        .getInt(
                                "num_days_daily_rotation_not_attempted",
                                0);
                // Reset no rotation failure logger when there was no attempt to rotate the
                // daily wallpaper.
                ((SharedPreferences)repository.preferences)
                        .edit()
                        .putInt(
                                "num_days_daily_rotation_failed",
                                0)
                        .apply();
            }
        } finally {
            // The finally block releases the wake lock even when reading or writing the
            // preferences throws.
            int level = DailyLoggingAlarmReceiver.level;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
   	
	
	@Override
	public ImageHeaderParser$ImageType getImageType() throws IOException {
		 // Needs a ByteBuffer in handle and the parser list in host, both handed to
		 // ImageTypes.getType after the buffer is passed through rewind.
		 ByteBuffer byteBuffer = app.util.ByteBuffers.rewind((ByteBuffer) handle);
        return app.guard.ImageTypes.getType((List) host, byteBuffer);
	}
	
	public void registerListener(PackageChangeListener listener, String packageName) {
		// Needs the map form from the Context constructor with a kind other than 7. Unregistering
		// first means registering the same listener twice leaves only the newest callback with
		// LauncherApps, and the map holds one callback per listener.
		MapleParticle mapleParticle = new MapleParticle((Context) state, packageName, listener);
        unregisterListener(listener);
		@SuppressWarnings("unchecked")
		HashMap<PackageChangeListener, MapleParticle> hash = (HashMap<PackageChangeListener, MapleParticle>) handle;
        hash.put(listener, mapleParticle);
		LauncherApps launcherApps = (LauncherApps) host;
        launcherApps.registerCallback(mapleParticle);
    }
    
	public void unregisterListener(PackageChangeListener listener) {
		@SuppressWarnings("unchecked")
        HashMap<PackageChangeListener, MapleParticle> hash = (HashMap<PackageChangeListener, MapleParticle>) handle;
		// An unknown listener yields null from remove, and then nothing is unregistered.
		final MapleParticle mapleParticle = hash.remove(listener);
		if (mapleParticle != null) {
			LauncherApps launcherApps = (LauncherApps) host;
            launcherApps.unregisterCallback(mapleParticle);
		}
    }
	
	@Override
	public void onCategorySelected(wallpaper.picker.WallpaperCategory category) {
		
	}
}
