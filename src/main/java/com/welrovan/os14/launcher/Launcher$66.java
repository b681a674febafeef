/*
 * Runnable with four behaviours chosen by idB, where each constructor stores its arguments in the
 * shared Object fields under its own layout. Kind 0 starts a pending state animation only if it is
 * still the launcher's current one. Kind 1 cleans up a Cling and runs an optional completion
 * runnable. Kind 2 deletes an item row from the content provider and removes the item from the
 * background model, along with any saved data for its widget. The default kind writes a batch of
 * item updates to the provider. Kind 2 holds LauncherModel.sBgLock while it edits the shared
 * model.
 */
package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.os14.launcher.util.LongArrayMap;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;
import com.welrovan.os14.widget.flip.FlipWidgetView;
import app.store.FeedCacheStore;
import config.WidgetConfigStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

final class Launcher$66 implements Runnable {
   final Object valueD;
   final Object valueC;
   final Object valueB;
   final Object valueA;
   /**
    * Selects the branch in run; the first constructor takes any value, and any value other than 0,
    * 1 and 2 runs the batch-update branch.
    */
   public final int idB;

   /**
    * Stores the launcher in valueD and the other arguments in valueA to valueC; kind 0 reads them
    * as the animation, from view and to view, and kind 1 reads valueA as a Cling and valueC as an
    * optional completion runnable.
    */
   public Launcher$66(Launcher launcher, Object first, Object second, Object third, int kind) {
      this.idB = kind;
      this.valueD = launcher;
      this.valueA = first;
      this.valueB = second;
      this.valueC = third;
   }

   /**
    * Kind 2 layout: valueA is the resolver, valueB the row URI, valueC the context and valueD the
    * item being deleted.
    */
   public Launcher$66(ContentResolver resolver, Uri uri, Context context, ItemInfo info, LauncherModel model) {
      this.idB = 2;
      this.valueA = resolver;
      this.valueB = uri;
      this.valueC = context;
      this.valueD = info;
   }

   /**
    * Kind 3 layout: items and valuesList are parallel lists matched by index, so valuesList needs
    * at least as many entries as items.
    */
   public Launcher$66(ArrayList items, ArrayList valuesList, StackTraceElement[] stackTrace, ContentResolver resolver) {
      this.idB = 3;
      this.valueA = items;
      this.valueB = valuesList;
      this.valueC = stackTrace;
      this.valueD = resolver;
   }

   @Override
   public final void run() {
      switch(this.idB) {
      case 0: {
         Launcher launcher = (Launcher)this.valueD;
         AnimatorSet current = Launcher.accessStateAnimation(launcher);
         AnimatorSet stateAnimation = (AnimatorSet)this.valueA;
         // If another state animation has replaced this one before the runnable runs, nothing is
         // started.
         if(current == stateAnimation) {
            // Both views get the transition-start callback, and the destination view takes focus
            // before the animation starts.
            launcher.dispatchOnLauncherTransitionStart((View)this.valueB, true, false);
            View toView = (View)this.valueC;
            launcher.dispatchOnLauncherTransitionStart(toView, true, false);
            toView.requestFocus();
            stateAnimation.start();
         }
         break;
      }
      case 1: {
         ((Cling)this.valueA).cleanup();
         (new Launcher$109$1(this)).start();
         // The completion runnable runs right after the cleanup calls above return.
         Runnable onComplete = (Runnable)this.valueC;
         if(onComplete != null) {
            onComplete.run();
         }
         break;
      }
      case 2: {
         ContentResolver resolver = (ContentResolver)this.valueA;
         Uri uri = (Uri)this.valueB;
         Context context = (Context)this.valueC;
         ItemInfo info = (ItemInfo)this.valueD;
         // The provider row is deleted first, and the gesture save check runs before the lock is
         // taken.
         resolver.delete(uri, (String)null, (String[])null);
         LauncherModel.checkRemoveSmallGuestureSave(context, info.id);
         Object lock = LauncherModel.sBgLock;
         // All model edits below happen under sBgLock, so other code holding that lock cannot
         // interleave with them.
         synchronized(lock) {
            int itemType = info.itemType;
            // Types 0 and 1 leave sBgDataModel.b and their multi-user record, -4 and 2 are handled
            // as folders, 4 leaves sBgDataModel.c, and 5 is a widget whose stored data is cleared
            // according to its appWidgetId.
            if(itemType == 0 || itemType == 1) {
               ((ArrayList)LauncherModel.sBgDataModel.b).remove(info);
               UIUtil.removeMultiUser(context, info.id);
            } else if(itemType == -4 || itemType == 2) {
               LauncherModel.removeFolderKey(context, (FolderInfo)info);
               ((LongArrayMap)LauncherModel.sBgDataModel.d).remove(info.id);
               // The scan only logs the first child whose container is this folder's id; it does
               // not remove that child.
               for(ItemInfo child : (LongArrayMap<ItemInfo>)LauncherModel.sBgDataModel.a) {
                  if(child.container == info.id) {
                     Log.e("Launcher.Model", "deleting a folder (" + info + ") which still contains items (" + child + ")");
                     break;
                  }
               }

               ((ArrayList)LauncherModel.sBgDataModel.b).remove(info);
            } else if(itemType == 4) {
               ((ArrayList)LauncherModel.sBgDataModel.c).remove(info);
            } else if(itemType == 5) {
               LauncherAppWidgetInfo widgetInfo = (LauncherAppWidgetInfo)info;
               // Each appWidgetId branch clears data keyed by the item id; a widget id with no
               // branch of its own only leaves the model.
               if(widgetInfo.appWidgetId == 8087) {
                  (new FeedCacheStore(context)).clearEntry(context, (int)info.id);
               } else if(widgetInfo.appWidgetId == 8030) {
                  // The photo path and four source paths are read in turn, and each non-empty one
                  // is passed to com.bumptech.glide.d.h; then all six keys, including the frame
                  // name, are removed in one commit.
                  SharedPreferences prefs = context.getSharedPreferences("widget_box_pref", 0);
                  String path = prefs.getString("frame_widget_" + info.id + "_photo_path", "");
                  if(!TextUtils.isEmpty(path)) {
                     com.bumptech.glide.d.h(context, path);
                  }

                  path = prefs.getString("frame_widget_" + info.id + "_photo_source_paths_0", "");
                  if(!TextUtils.isEmpty(path)) {
                     com.bumptech.glide.d.h(context, path);
                  }

                  path = prefs.getString("frame_widget_" + info.id + "_photo_source_paths_1", "");
                  if(!TextUtils.isEmpty(path)) {
                     com.bumptech.glide.d.h(context, path);
                  }

                  path = prefs.getString("frame_widget_" + info.id + "_photo_source_paths_2", "");
                  if(!TextUtils.isEmpty(path)) {
                     com.bumptech.glide.d.h(context, path);
                  }

                  path = prefs.getString("frame_widget_" + info.id + "_photo_source_paths_3", "");
                  if(!TextUtils.isEmpty(path)) {
                     com.bumptech.glide.d.h(context, path);
                  }

                  prefs.edit().remove("frame_widget_" + info.id + "_photo_path").remove("frame_widget_" + info.id + "_frame_name").remove("frame_widget_" + info.id + "_photo_source_paths_0").remove("frame_widget_" + info.id + "_photo_source_paths_1").remove("frame_widget_" + info.id + "_photo_source_paths_2").remove("frame_widget_" + info.id + "_photo_source_paths_3").commit();
               } else if(widgetInfo.appWidgetId == 8091) {
                  WidgetConfigStore.clearConfig(context, (int)info.id);
               } else if(widgetInfo.appWidgetId == 8102) {
                  try {
                     // The stored set defaults to empty, and when com.bumptech.glide.e_2.y accepts
                     // it, each non-empty path is deleted as a file, with a failure on one file
                     // ignored.
                     Set<String> uris = context.getSharedPreferences("com.welrovan.os14.launcher.prefs", 0).getStringSet("pref_gallery_content_uri_" + info.id, new HashSet<>());
                     if(com.bumptech.glide.e_2.y(uris)) {
                        for(String path : uris) {
                           if(TextUtils.isEmpty(path)) {
                              continue;
                           }

                           String launcherPath = FileUtil.DATA_LAUNCHER_PATH;
                           try {
                              (new File(path)).delete();
                           } catch (Exception ignored) {
                           }
                        }
                     }

                     // The preference entry is removed even if a file deletion failed; an
                     // exception while reading or writing the preferences is only printed.
                     context.getSharedPreferences("com.welrovan.os14.launcher.prefs", 0).edit().remove("pref_gallery_content_uri_" + info.id).commit();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               } else if(widgetInfo.appWidgetId != 8023 && widgetInfo.appWidgetId != 8024 && widgetInfo.appWidgetId != 8025) {
                  if(widgetInfo.appWidgetId == 8089) {
                     // Removes the entry whose key is the item id written as a decimal string.
                     context.getSharedPreferences("switch_order", 4).edit().remove("" + (int)info.id).commit();
                  } else if(widgetInfo.appWidgetId == 8081) {
                     SharedPreferences.Editor editor = context.getSharedPreferences("search_widget_pref", 4).edit();
                     int widgetId = (int)info.id;
                     editor.remove("" + widgetId).commit();
                  } else if(widgetInfo.appWidgetId != 8026 && widgetInfo.appWidgetId != 8027 && widgetInfo.appWidgetId != 8028) {
                     // For 8032 the compose cache is cleared only when Utilities.ATLEAST_JB_MR1 is
                     // set.
                     if(widgetInfo.appWidgetId == 8032 && Utilities.ATLEAST_JB_MR1) {
                        int composeValue = ComposeWidgetView.initialValue;
                        com.bumptech.glide.d.removeComposeWidgetCache(context, (int)info.id);
                     }
                  } else {
                     // Ids 8026, 8027 and 8028 clear their data through FlipWidgetView.
                     FlipWidgetView.clearWidgetData(context, (int)info.id);
                  }
               } else {
                  try {
                     // Ids 8023, 8024 and 8025 read a single path string under the same gallery
                     // key, where 8102 reads a string set.
                     String path = context.getSharedPreferences("com.welrovan.os14.launcher.prefs", 0).getString("pref_gallery_content_uri_" + info.id, "");
                     if(!TextUtils.isEmpty(path)) {
                        String launcherPath = FileUtil.DATA_LAUNCHER_PATH;
                        try {
                           (new File(path)).delete();
                        } catch (Exception ignored) {
                        }
                     }

                     context.getSharedPreferences("com.welrovan.os14.launcher.prefs", 0).edit().remove("pref_gallery_content_uri_" + info.id).commit();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               ((ArrayList)LauncherModel.sBgDataModel.c).remove(info);
            }

            ((LongArrayMap)LauncherModel.sBgDataModel.a).remove(info.id);
            LauncherModel.sBgDbIconCache.remove(info);
         }
         break;
      }
      default: {
         // Builds one update per item, from the content URI of the item's id and the values at the
         // same index, then applies them all as a single batch; updateItemArrays receives the
         // stored stack trace for each item.
         ArrayList<ContentProviderOperation> operations = new ArrayList<>();
         ArrayList items = (ArrayList)this.valueA;
         int size = items.size();

         for(int i = 0; i < size; ++i) {
            ItemInfo item = (ItemInfo)items.get(i);
            long itemId = item.id;
            Uri contentUri = LauncherSettings$Favorites.getContentUri(itemId);
            ContentValues values = (ContentValues)((ArrayList)this.valueB).get(i);
            ContentProviderOperation operation = ContentProviderOperation.newUpdate(contentUri).withValues(values).build();
            operations.add(operation);
            LauncherModel.updateItemArrays(itemId, item, (StackTraceElement[])this.valueC);
         }

         // The in-memory arrays have already been updated when the batch runs, and a failed batch
         // is only printed.
         try {
            ((ContentResolver)this.valueD).applyBatch("com.welrovan.os14.launcher.settings", operations);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      }

   }
}
