/*
 * Manages chat emoticon files on external storage and their database records. Static helpers test
 * whether the face directory looks populated and search it recursively for a file by name
 * fragment. Instance methods take the download URL from the XMPP dispatcher and create the
 * directory if needed. They queue download, update-check and save tasks on the executor
 * ActivityRouter returns for this class's name. saveFaceList expands a server face list into one
 * FaceRecord per face, clears the stored faces, then queues one save task per record.
 */
package com.talrera.common.module.chat.face;

import android.os.Environment;

import com.lidroid.xutils.HttpUtils;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.chat.face.faceBean.ChatFaceListResult;
import com.talrera.common.module.chat.face.faceBean.faceItems;
import com.talrera.common.module.chat.face.faceBean.item;
import com.talrera.common.utils.ActivityRouter;
import com.talrera.common.xmpp.core.XMPPConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 聊天表情处理逻辑
 */
public class FaceDownLoadLogic {
    /**
     * Resolved once at class load from the external storage root and shared by the static lookups
     * and the download path.
     */
    public static String faceFileSavePath = Environment.getExternalStorageDirectory() + "/hotchat/facegif/";
    HttpUtils httpUtils;
    /**
     * Default URL, replaced in getFaceDownLoad by the dispatcher's facedown URL when one is
     * present.
     */
    String downloadUrl = "http://down.facestore.example/download/face.zip";

    public static boolean isFaceEmpty() {
        String filePath = FaceDownLoadLogic.faceFileSavePath;
        File file = new File(filePath);
        // A missing path, a non-directory, or a directory with zero or one entries all count as
        // empty; for example, a folder holding a single item still returns true.
        if (!file.exists() || !file.exists() || !file.isDirectory() || file.list().length <= 1)
            return true;
        return false;
    }

    /**
     * 在表情目录及其子目录中查找文件名包含给定字符串的文件
     */
    public static File getFileByFace(String fileName) {
        String rootPath = faceFileSavePath;
        File root = new File(rootPath);
        LinkedList<File> dirs = new LinkedList<File>();
        List<File> filelist = new ArrayList<File>();
        // listFiles gives null when the root is missing or not a directory, so the search returns
        // null before walking anything.
        File dssb[] = root.listFiles();
        if (dssb == null)
            return null;
        for (int i = 0; i < dssb.length; i++) {
            if (dssb[i].isDirectory()) {
                dirs.add(dssb[i]);

            } else
                filelist.add(dssb[i]);
        }

        // Breadth-first walk: subdirectories are queued and expanded in turn, collecting every
        // plain file at any depth before any name is matched.
        while (!dirs.isEmpty()) {

            File head = dirs.removeFirst();

            if (head.isDirectory()) {
                File dss[] = head.listFiles();
                if (dss != null) {
                    for (int i = 0; i < dss.length; i++) {
                        if (dss[i].isDirectory()) {
                            dirs.add(dss[i]);

                        } else
                            filelist.add(dss[i]);
                    }
                }
            } else
                filelist.add(head);
        }

        // Matching is by substring, and the first hit in collection order wins, so top-level files
        // come before those in subdirectories; for example, the fragment "smile" matches
        // "smile_2.gif".
        for (File file : filelist) {
            if (file.getName().contains(fileName))
                return file;
        }
        return null;

    }

    public void getFaceDownLoad() {
        String filePath = faceFileSavePath;
        // Both the dispatcher and its facedown entry are null-checked; if either is missing, the
        // current downloadUrl stays in use.
        if (XMPPConnection.getDispatcher() != null) {
            if (XMPPConnection.getDispatcher().getFacedown() != null) {
                downloadUrl = XMPPConnection.getDispatcher().getFacedown().getUrl();
            }
        }
        File file = new File(filePath);
        // The face directory, including parents, is created if absent before the download task is
        // queued.
        if (!file.exists())
            file.mkdirs();
        ActivityRouter.get(FaceDownLoadLogic.class.getName()).execute(new FaceDownloadTask(this));
    }

    public void updateFacesubdir() {
    }

    public void checkFaceUpdate() {
        // The update check is queued only when the database utility exists; otherwise this call
        // does nothing.
        if (TalreraApplication.getLocalTalrera().getDatabaseUtil() != null)
            ActivityRouter.get(FaceDownLoadLogic.class.getName()).execute(new FaceUpdateTask(this));

    }

    final void saveFaceList(ChatFaceListResult report){

        if(report.getItems() != null && report.getItems().size() > 0){
            List<FaceRecord> savelist = new ArrayList<>();
            for (int i = 0; i < report.getItems().size(); i++) {
                // Each face in an item gets its own record, combining item-level fields (kind,
                // index, VIP flag, picture, subdir, provider, package-use flag) with the face's
                // id, flag, file name and use flag; for example, two items with 3 and 2 faces
                // yield 5 records.
                if(report.getItems().get(i).getFacelist().size() > 0){
                    for (int j = 0; j < report.getItems().get(i).getFacelist().size(); j++) {
                        FaceRecord record = new FaceRecord();
                        record.setFaceKind(report.getItems().get(i).getFaceKind());
                        record.setFaceIndex(report.getItems().get(i).getFaceIndex());
                        record.setIsVip(report.getItems().get(i).getIsVip());
                        record.setFacePic(report.getItems().get(i).getFacePic());
                        record.setPackageIsUse(report.getItems().get(i).getPackageIsUse());
                        record.setFaceId(report.getItems().get(i).getFacelist().get(j).getFaceId());
                        record.setFaceFlag(report.getItems().get(i).getFacelist().get(j).getFaceFlag());
                        record.setFileName(report.getItems().get(i).getFacelist().get(j).getFileName());
                        record.setSubdir(report.getItems().get(i).getSubdir());
                        record.setProvider(report.getItems().get(i).getProvider());
                        record.setIsUse(report.getItems().get(i).getFacelist().get(j).getIsUse());
                        savelist.add(record);
                    }
                }
            }
            // Stored faces are deleted only when at least one new record exists, so an empty
            // report leaves the table as it was; the delete runs before any save task is queued.
            if(savelist.size() > 0){
                com.talrera.common.utils.log.LogUtil.log("ChatFace savelist = "+savelist.size());
                TalreraApplication.getLocalTalrera().getDatabaseUtil().deleteAllFaces();
            }
            for (int i = 0; i < savelist.size(); i++) {
                FaceRecord record = savelist.get(i);
                // Each record is saved by its own task on the shared executor rather than in one
                // batch.
                ActivityRouter.get(FaceDownLoadLogic.class.getName()).execute(
                        new FaceSaveTask(this,record));
            }
        }
    }
}
