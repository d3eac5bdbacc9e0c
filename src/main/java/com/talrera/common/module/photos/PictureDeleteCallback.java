/*
 * Applies a delete chosen in the photo action menu. Index 1 removes the current thumb, moves
 * currentIndex to a neighbour and commits the list; other indexes and taken photos are ignored.
 */
package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.common.module.photos.business.PhotoLogic;

import java.io.File;

class PictureDeleteCallback implements PhotoLogic.PhotoActionListener {
    final PictureShowActivity activity;

    PictureDeleteCallback(final PictureShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, View view) {
        switch (index) {
            // delete
            case 1:
                activity.imgThumbs.remove(activity.currentIndex);
                activity.currentIndex--;
                // Removing index 0 of 3 gives -1, which is raised back to 0. Removing the only
                // photo leaves -1, the value on which PictureOperationCallback finishes the
                // activity.
                if (activity.currentIndex == -1 && activity.imgThumbs.size() > 0) {
                    activity.currentIndex++;

                }
                activity.commitPhotos2();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPhotoTaken(File pic) {

    }
}
