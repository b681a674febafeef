/*
 * Animation listener for a folder icon animation in the launcher. On start it captures the folder
 * icon into an image through copyFolderIconToImage. When a grid preview provider is in use, the
 * iOS launcher flag is set and the folder is off its first page, it also records that page's views
 * in the shared FolderPreviewStyleProvider.mCurrentPageView list and starts the slide-away preview
 * animation. On end it clears the folder leave-behind on the owning CellLayout, removes the icon
 * image view from the drag layer and shows the folder icon again.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

final class Launcher$61 extends AnimatorListenerAdapter {
   final FolderIcon folderIcon;
   final Launcher owner;
   /**
    * Either a CellLayout itself or a view two levels below one; when null, all end-of-animation
    * cleanup is skipped, including making the icon visible again.
    */
   final ViewGroup container;

   public Launcher$61(Launcher launcher, FolderIcon icon, ViewGroup group) {
      super();
      this.owner = launcher;
      this.folderIcon = icon;
      this.container = group;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      ViewGroup group = this.container;
      if(group != null) {
         // When the container is not a CellLayout, its grandparent is checked instead, and nothing
         // is cleared if that is not a CellLayout either.
         if(!(group instanceof CellLayout)) {
            ViewGroup parent = (ViewGroup)group.getParent().getParent();
            if(parent != null && parent instanceof CellLayout) {
               ((CellLayout)parent).clearFolderLeaveBehind();
            }
         } else {
            ((CellLayout)group).clearFolderLeaveBehind();
         }

         Launcher launcher = this.owner;
         // The captured image comes off the drag layer and the real icon is made visible again (0
         // is View.VISIBLE).
         Launcher.accessDragLayer(launcher).removeView(Launcher.accessFolderIconImageView(launcher));
         this.folderIcon.setVisibility(0);
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      FolderIcon icon = this.folderIcon;
      FolderPreviewStyleProvider provider = icon.mPreviewProvider;
      if((provider instanceof FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider || provider instanceof FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider || provider instanceof FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider) && Utilities.IS_IOS_LAUNCHER) {
         FolderPagedView pagedView = icon.mFolder.mFolderPagedView;
         // Page 0 needs no slide, so the preview is only swapped when another page is showing.
         if(pagedView != null && pagedView.mCurrentPage != 0) {
            // Remember the views of the current folder page for the preview slide animation
            if(pagedView.getCurrentCellLayout().getChildAt(0) instanceof ShortcutAndWidgetContainer) {
               ShortcutAndWidgetContainer children = (ShortcutAndWidgetContainer)icon.mFolder.mFolderPagedView.getCurrentCellLayout().getChildAt(0);
               int childCount = children.getChildCount();
               // The shared list is created once and then reused, and it is cleared before the
               // refill so it holds only this page's children, in child order.
               if(FolderPreviewStyleProvider.mCurrentPageView == null) {
                  FolderPreviewStyleProvider.mCurrentPageView = new ArrayList();
               } else {
                  FolderPreviewStyleProvider.mCurrentPageView.clear();
               }

               for(int i = 0; i < childCount; ++i) {
                  FolderPreviewStyleProvider.mCurrentPageView.add(children.getChildAt(i));
               }
            }

            FolderPreviewStyleProvider currentProvider = this.folderIcon.mPreviewProvider;
            // The provider is marked as off its first page before its current preview contents
            // slide away; each of the three grid providers has its own animateSlideAwayCurrent.
            currentProvider.isFirstPage = false;
            if(currentProvider instanceof FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider) {
               ((FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider)currentProvider).animateSlideAwayCurrent(true);
            } else if(currentProvider instanceof FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider) {
               ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider)currentProvider).animateSlideAwayCurrent(true);
            } else if(currentProvider instanceof FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider) {
               ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider)currentProvider).animateSlideAwayCurrent(true);
            }
         }
      }

      // Runs on every animation start, whether or not the preview branch above applied.
      this.owner.copyFolderIconToImage(this.folderIcon);
   }
}
