/*
 * Keeps the app's local SQLite store: system notices, a one-row-per-peer conversation list, and a
 * message-history table for each peer whose name is built from the peer id. A constructor or
 * openDefault opens a writable file through the inner helper. On first open the helper creates
 * four fixed tables; on a version upgrade it renames every table to a _tmp copy, recreates the
 * schema and copies the shared columns back. Public methods map ChatMessage fields to columns with
 * ContentValues on write and read them back with cursor getters. Apart from createChatTable, the
 * conversation-list and history methods synchronize on one static lock shared by all instances;
 * the system-message methods take no lock.
 */
package com.talrera.common.constant;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.chat.ChatMessageListState;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.utils.formater.NumberParser;
import com.talrera.common.utils.log.DebugLog;

import java.util.ArrayList;

/**
 * 本地数据管理
 */
public class MessageDatabase {

    /**
     * Both fields are replaced together by the constructors and openDefault and set to null by
     * closeDatabase. Every data method uses database directly, so after closeDatabase one of the
     * open paths has to run again before any other call.
     */
    private MessageDbHelper dbHelper;
    private SQLiteDatabase database;

    /**
     * 默认数据库名
     */
    private final String appName = "mloovee";
    private boolean recovering = true;

    /**
     * Static, so every instance serializes on the same monitor even when each has a different file
     * open. Java monitors are reentrant, so the nested calls updateChatMessage to getChatMessage
     * and getChatRecords to countChatRecords do not block themselves.
     */
    private static Object LOCK = new Object();

    /**
     * Set after the file opens: to the suffix given to the constructor, or back to appName by
     * openDefault.
     */
    private String dbName = appName;
    /**
     * Field initializers run before any constructor body, so this is always appName plus .db,
     * whatever suffix a constructor later receives.
     */
    private final String defaultDbName = dbName + ".db";
    private final String systemMessageTable = "talrera_molove_system_message";
    private final String keyValueTable = "talrera_table_key_value";
    /**
     * 聊天消息列表
     */
    private final String chatListTable = "talrera_chatMessage_list_table";
    /**
     * Appended to every table name during an upgrade so the current schema can be recreated under
     * the original names while the old rows wait in the renamed copies.
     */
    private final String tempSuffix = "_tmp";

    /**
     * 匹配列表
     */
    private final String matchListTable = "match_list_table";

    /**
     * SQLiteOpenHelper compares this with the version stored in the file. Raising it is what makes
     * the next open run onUpgrade and its rename-and-copy migration.
     */
    private final int dbVersion = 1;
    
    /**
     * Opens the file named suffix plus .db instead of the default one. For a new object both
     * fields are still null, so the closeDatabase call here only resets them.
     */
    public MessageDatabase(String suffix) {
    	closeDatabase();
        if (database == null) {
            this.dbHelper = new MessageDbHelper(TalreraApplication.getLocalTalrera().getContext(), suffix + ".db", dbVersion);
            // getWritableDatabase runs the helper's onCreate or onUpgrade on this thread before
            // returning whenever the file is new or its stored version is lower.
            this.database = dbHelper.getWritableDatabase();
            dbName = suffix;
        }
    }
    
    public MessageDatabase() {
	openDefault();
    }
    
    /**
     * Closes whatever file this instance holds, then opens mloovee.db. This switches an instance
     * that was built with a suffix back to the default store.
     */
    public void openDefault(){
    	closeDatabase();
        if (database == null) {
            this.dbHelper = new MessageDbHelper(TalreraApplication.getLocalTalrera().getContext(), defaultDbName, dbVersion);
            this.database = dbHelper.getWritableDatabase();
            dbName = appName;
        }
    }

    /**
     * Nulling both references afterwards is what lets the null checks in the open paths pass, so a
     * later open always builds a fresh helper.
     */
    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        dbHelper = null;
        database = null;
    }

    /**
     * A non-static inner class, so it reads the outer table-name constants and can write the outer
     * recovering flag during an upgrade.
     */
    private class MessageDbHelper extends SQLiteOpenHelper {

        public MessageDbHelper(Context context, String name, int version) {
            super(context, name, null, version);
            DebugLog.debug("打开数据库" + name);
        }

        /**
         * 检查是否存在表
         *
         * @param db
         * @param tableName
         * @return
         */
        private boolean tableExists(SQLiteDatabase db, String tableName) {
            // Matches only rows of type table, on the trimmed name. A null name returns false,
            // which makes renameOldTables skip the null slots that getTableNames can leave at the
            // end of its array.
            boolean result = false;
            if (tableName == null) {
                return false;
            }
            Cursor cursor = null;
            try {
                String sql = "select count(*) from Sqlite_master  where type ='table' and name =? ";
                cursor = db.rawQuery(sql, new String[]{tableName.trim()});
                if (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    if (count > 0) {
                        cursor.close();
                        result = true;
                    }
                }
            } catch (Exception e) {
                DebugLog.debug("check table exits failed: " + e.toString());
            }
            cursor.close();
            return result;
        }

        private String[] tableNames;

        /**
         * Lists the user tables and views in the main and temp schemas, ordered by name; internal
         * sqlite_ tables are excluded from the main list. The array is sized by row count but
         * empty names are skipped without advancing i, so any such rows leave null slots at the
         * end of the array.
         */
        private String[] getTableNames(SQLiteDatabase db) {
            String[] tmp = null;
            try {
                Cursor c = db.rawQuery("SELECT name FROM sqlite_master "
                        + "WHERE type IN ('table','view') AND name NOT LIKE 'sqlite_%' "
                        + "UNION ALL " + "SELECT name FROM sqlite_temp_master "
                        + "WHERE type IN ('table','view') "
                        + "ORDER BY 1", null);
                if (c != null) {
                    // Places the cursor before the first row so the moveToNext loop starts with
                    // row zero.
                    c.moveToPosition(-1);
                    tmp = new String[c.getCount()];
                    int i = 0;

                    while (c.moveToNext()) {
                        String name = c.getString(c
                                .getColumnIndex("name"));
                        if (!TextUtils.isEmpty(name)) {
                            tmp[i] = name;
                            i++;
                        }
                    }
                    c.close();
                }
            } catch (SQLiteException e) {
                DebugLog.debug(e.toString());
            }
            for (String s : tmp)
                DebugLog.debug("表名 " + s);
            return tmp;
        }

        /**
         * Stays -1 when the helper creates a brand-new file. onUpgrade sets it before calling
         * onCreate, so onCreate can tell a migration from a first install.
         */
        private int oldVersion = -1;

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DebugLog.debug("version is " + oldVersion + "," + newVersion);
            try {
                recovering = true;
                // Stores the stored version in the field, which the parameter of the same name
                // shadows here; onCreate reads it to choose whether to call createIndexes.
                this.oldVersion = oldVersion;
                // The order matters: the tables must be renamed first so that the CREATE TABLE IF
                // NOT EXISTS statements in onCreate build fresh tables, and they must exist again
                // before recoverTables copies rows into them. Any exception stops the sequence at
                // that point and is only logged.
                renameOldTables(db);
                onCreate(db);
                recoverTables(db);
            } catch (Exception ex) {
                ex.printStackTrace();
                DebugLog.debug("迁移数据库出错: " + ex.toString());
            }
        }

        /**
         * Keeps the name list in tableNames so recoverTables walks the same names. Views fail the
         * tableExists check and are left as they are. For example, talrera_table_key_value becomes
         * talrera_table_key_value_tmp.
         */
        private void renameOldTables(SQLiteDatabase db) {
            tableNames = getTableNames(db);
            for (String tmpName : tableNames) {
                if (tableExists(db, tmpName)) {
                    db.execSQL("alter table " + quoteIdentifier(tmpName) + " rename to "
                            + quoteIdentifier(tmpName + tempSuffix));
                    DebugLog.debug("重命名表 " + tmpName + " 为 "
                            + tmpName + tempSuffix);
                }
            }
        }

        /**
         * Visits every name that was listed, renamed or not. copyTableData returns early for names
         * that have no _tmp table, such as views.
         */
        private void recoverTables(SQLiteDatabase db) {
            for (String tmpName : tableNames) {
                DebugLog.debug("重新插表 " + tmpName);
                copyTableData(db, tmpName + tempSuffix, tmpName);
            }
            DebugLog.debug("Recover Success");
        }

        /**
         * Copies only the columns that both tables have, in the new table's order. For example,
         * old (uid, nick, age) and new (uid, nick, sex) give insert into new (uid,nick) select
         * uid,nick from old. A table that onCreate does not recreate, such as a per-peer history
         * table, has no columns under its original name, so for it only the drop runs.
         */
        private void copyTableData(SQLiteDatabase db, String oldTable,
                                   String newTable) {
            ArrayList<String> oldColumnNames = getColumnNames(db, oldTable);
            ArrayList<String> newColumnNames = getColumnNames(db, newTable);
            String sameColumns = "";
            for (String name : newColumnNames) {
                if (oldColumnNames.contains(name))
                    sameColumns += name + ",";
            }
            if (!tableExists(db, oldTable))
                return;

            if (!sameColumns.equals("")) {
                // Removes the trailing comma left by the loop, turning uid,nick, into uid,nick.
                sameColumns = sameColumns.substring(0,
                        sameColumns.length() - 1);
                String sqlInsertTabel = "insert into " + quoteIdentifier(newTable) + " ("
                        + sameColumns + ")"
                        + "   select  " + sameColumns + "  from  "
                        + quoteIdentifier(oldTable);
                db.execSQL(sqlInsertTabel);
                DebugLog.debug("正在执行迁移语句: " + sqlInsertTabel);
            }
            // Runs whether or not any columns were copied, so every renamed _tmp table is removed
            // once it has been visited.
            db.execSQL("DROP TABLE IF EXISTS " + quoteIdentifier(oldTable));
            DebugLog.debug("删除老表: " + oldTable);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DebugLog.debug("创建数据库");
            try {
                // 创建系统消息表
                db.execSQL("CREATE TABLE IF NOT EXISTS " + systemMessageTable + " (msgid TEXT PRIMARY KEY, type TEXT, time INTEGER, title TEXT, text TEXT, link TEXT, pic TEXT, btntitle TEXT, audio TEXT, optType TEXT)");

                // 创建键值对表
                db.execSQL("CREATE TABLE IF NOT EXISTS " + keyValueTable + " (_key TEXT, _value TEXT)");

                // 创建聊天消息列表
                db.execSQL("CREATE TABLE IF NOT EXISTS " + chatListTable + "(uid TEXT PRIMARY KEY, avatarUrl TEXT,sex TEXT, nick TEXT, chattype TEXT NOT NULL, msgtype TEXT, time INTEGER, " +
                        "msg TEXT, msgCount INTEGER, success INTEGER, issend INTEGER,isTurnafterread TEXT,isVip TEXT,reserve1 TEXT)");

                // 匹配列表
                db.execSQL("CREATE TABLE IF NOT EXISTS " + matchListTable + "(uid TEXT PRIMARY KEY, newsid TEXT, msgtype TEXT, avatar TEXT, nick TEXT, sex TEXT, age TEXT, sign TEXT, linetime TEXT, time INTEGER)");

                // A fresh install (-1) and upgrades from stored versions 0 to 10 reach
                // createIndexes; any other stored version skips it.
                if (oldVersion != -1) {
                    switch (oldVersion) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            createIndexes();
                            break;
                    }
                } else {
                    createIndexes();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


    /**
     * 保存系统消息
     *
     * @param message
     * @return
     */
    public boolean saveSystemMessage(ChatMessage message) {
        // Rows need a non-empty newsid because it becomes the msgid primary key. A null message or
        // an empty id only logs and returns false.
        if (message != null && !TextUtils.isEmpty(message.getNewsid())) {// 有消息ID才存
            ContentValues cv = new ContentValues();
            cv.put("msgid", message.getNewsid());
            cv.put("type", message.getType());
            // The time is stored as an int column. getSystemMessages turns it back into a string
            // with getInt and String.valueOf.
            cv.put("time", NumberParser.parseIntSafe(message.getMsgTime()));
            cv.put("title", message.getTitle());
            cv.put("text", message.getText());
            cv.put("link", message.getLink());
            cv.put("pic", message.getPic());
            cv.put("btntitle", message.getBtntitle());
            cv.put("audio", message.getAudio());
            cv.put("optType", message.getOptType());
            try {
                // msgid is the primary key and insert reports a constraint failure as -1, so
                // saving the same newsid twice returns false. The catch handles other exceptions,
                // which return false as well.
                if (database.insert(systemMessageTable, "", cv) == -1) {
                    DebugLog.debug("保存系统消息失败");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.debug("保存系统消息失败");
                return false;
            }
            DebugLog.debug("保存系统消息成功");
            return true;
        } else {
            DebugLog.debug("传个空系统消息，怎么保存呐");
        }
        return false;
    }

    /**
     * 获取系统消息
     *
     * @param page 页码，1为第一页，全部为0，一页10条
     * @return
     */
    public ArrayList<ChatMessage> getSystemMessages(int page) {
        // Pages hold ten rows, newest first. Pages 1 and above become an offset,count LIMIT; page
        // 0 or below leaves the limit null and returns every row.
        Cursor cursor = null;
        ArrayList<String> param = new ArrayList<String>();
        String limit = null;
        if (page >= 1) {
            // For example, page 3 gives the limit 20,10, which means skip 20 rows and take the
            // next 10.
            limit = (page - 1) * 10 + ",10";
        }
        ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
        try {
            // The always-true selection " 1=1 " has no placeholders, which matches the empty
            // argument array built from param.
            cursor = database.query(systemMessageTable, new String[]{
                            "msgid", "type", "title", "text", "link",
                            "time", "pic", "btntitle", "audio", "optType"},
                    " 1=1 ",
                    toStringArray(param),
                    null,
                    null,
                    "time DESC",
                    limit);
        } catch (Exception e) {
            DebugLog.debug(e.getMessage());
        }

        // If the query threw, cursor stays null and an empty list is returned.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ChatMessage message = new ChatMessage();
                message.setNewsid(cursor.getString(cursor
                        .getColumnIndex("msgid")));
                message.setType(cursor.getString(cursor
                        .getColumnIndex("type")));
                message.setTitle(cursor.getString(cursor
                        .getColumnIndex("title")));
                message.setText(cursor.getString(cursor
                        .getColumnIndex("text")));
                message.setLink(cursor.getString(cursor
                        .getColumnIndex("link")));
                message.setPic(cursor.getString(cursor
                        .getColumnIndex("pic")));
                message.setMsgTime(String.valueOf(cursor.getInt(cursor
                        .getColumnIndex("time"))));
                message.setBtntitle(cursor.getString(cursor
                        .getColumnIndex("btntitle")));
                message.setAudio(cursor.getString(cursor
                        .getColumnIndex("audio")));
                message.setOptType(cursor.getString(cursor
                        .getColumnIndex("optType")));
                // Duplicates are judged by ChatMessage.equals, so rows equal under it appear once,
                // at the position of the first one.
                if (!messages.contains(message)) {
                    messages.add(message);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return messages;
    }

    /**
     * Returns the column names of a table in declared order, or an empty list when the table does
     * not exist.
     */
    private ArrayList<String> getColumnNames(SQLiteDatabase db, String table) {
        DebugLog.debug("searching " + table);
        ArrayList<String> columns = new ArrayList<String>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + quoteIdentifier(table) + ")", null);
        if (c.moveToFirst()) {
            do {
                columns.add(c.getString(1));
            } while (c.moveToNext());
        }

        if (c != null) {
            try {
                c.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return columns;
    }

    /**
     * 新插入一条消息记录
     *
     * @param message
     */
    public boolean saveChatMessage(ChatMessage message) {
        // Inserts a new conversation-list row. uid is the primary key, so a second save for the
        // same peer returns false; existing conversations go through updateChatMessage. chattype
        // is NOT NULL, so a null chat type also fails.
        synchronized (LOCK) {
            if (message != null) {
                ContentValues cv = new ContentValues();
                cv.put("uid", message.getId());
                cv.put("avatarUrl", message.getAvatarUrl());
                cv.put("nick", message.getNick());
                cv.put("chattype", message.getChatType());
                cv.put("msgtype", message.getMsgType());
                cv.put("time", NumberParser.parseIntSafe(message.getMsgTime()));
                cv.put("msg", message.getMsgText());
                cv.put("msgCount", message.getMsgCount());
                cv.put("success", message.getIsSuccess());
                cv.put("issend", message.getIssend());
                cv.put("sex", message.getSex());
                cv.put("isTurnafterread", String.valueOf(message.isTurnafterread()));
                cv.put("isVip", String.valueOf(message.isVip()));
                cv.put("reserve1", message.getReserve1());
                if (database.insert(chatListTable, "", cv) != -1) {
                    DebugLog.debug("保存消息记录成功");
                    return true;
                } else {
                    DebugLog.debug("保存消息记录失败");
                    return false;
                }
            } else {
                DebugLog.debug("来了一条空的消息数据");
            }
            return false;
        }
    }

    /**
     * 删除会话消息
     *
     * @param uid
     * @return
     */
    public boolean deleteChatMessage(String uid) {
        synchronized (LOCK) {
            String where = "(uid=?)";
            String[] whereValue = {uid};
            // delete returns the number of rows removed, so this reports true even when no row had
            // that uid.
            if (database.delete(chatListTable, where, whereValue) != -1) {
                DebugLog.debug("删除uid为" + uid + "的消息记录成功");
                return true;
            } else {
                DebugLog.debug("删除uid为" + uid + "的消息记录失败");
                return false;
            }
        }
    }

    /**
     * 更新消息
     *
     * @param message
     * @return
     */
    public boolean updateChatMessage(ChatMessage message) {
        synchronized (LOCK) {
            // Needs a message with a non-empty id, since the id selects both the stored row and
            // the update target.
            if (message != null && !message.getId().equals("")) {
                String where = "uid=?";
                String[] whereValue = {message.getId()};
                ContentValues cv = new ContentValues();
                // Loads the stored row first. The time comparisons and the msgCount sum below read
                // from it.
                ChatMessage tempMessage = getChatMessage(message.getId());

                if (message.getAvatarUrl() != null && !message.getAvatarUrl().equals("")) {
                    cv.put("avatarUrl", message.getAvatarUrl());
                }
                if (message.getNick() != null && !message.getNick().equals("")) {
                    cv.put("nick", message.getNick());
                }
                if (message.getChatType() != null && !message.getChatType().equals("")) {
                    cv.put("chattype", message.getChatType());
                }
                if (message.getMsgType() != null && !message.getMsgType().equals("")) {
                    cv.put("msgtype", message.getMsgType());
                }
                if (message.getMsgTime() != null && !message.getMsgTime().equals("")) {
                    // Time only moves forward. With 100 stored and 120 incoming, time is written;
                    // with 120 incoming against 150 stored, it is left alone.
                    if (Long.parseLong(tempMessage.getMsgTime()) < Long.parseLong(message
                            .getMsgTime())) { // 如果原来里面的时间比要存的消息时间小，
                        cv.put("time", NumberParser.parseIntSafe(message.getMsgTime()));// 才会更新消息时间
                    }
                }
                // The text follows the same rule as the time, so older text never replaces the
                // preview of a newer message.
                if (message.getMsgText() != null && !message.getMsgText().equals("")
                        && !TextUtils.isEmpty(message.getMsgTime())) {
                    if (Long.parseLong(tempMessage.getMsgTime()) < Long.parseLong(message
                            .getMsgTime())) { // 如果原来里面的时间比要存的消息时间小，
                        cv.put("msg", message.getMsgText());// 才会更新消息内容
                    }
                }
                if (message.getSex() != null && !message.getSex().equals("")) {
                    cv.put("sex", message.getSex());
                }
                // Written on every call, unlike the string fields above, so these five columns
                // always take the incoming values.
                cv.put("success", message.getIsSuccess());
                cv.put("issend", message.getIssend());
                cv.put("isTurnafterread", String.valueOf(message.isTurnafterread()));
                cv.put("isVip", String.valueOf(message.isVip()));
                cv.put("reserve1", message.getReserve1());
                // A non-zero count is added to the stored one: with 3 stored and 2 incoming, both
                // the column and message end up at 5. A zero count leaves the column unchanged.
                // Use clearMsgCount to reset it.
                if (message.getMsgCount() != 0) {
                    int cnt = message.getMsgCount();
                    message.setMsgCount(tempMessage.getMsgCount() + cnt);
                    cv.put("msgCount", message.getMsgCount());
                }

                // update returns the number of rows changed, so a uid with no row still reports
                // true.
                if (database.update(chatListTable, cv, where, whereValue) != -1) {
                    DebugLog.debug("更新消息记录成功");
                    return true;
                } else {
                    DebugLog.debug("更新消息记录失败");
                    return false;
                }
            } else {
                DebugLog.debug("传了个空消息对象，搞毛呀");
            }
            return false;
        }
    }

    /**
     * 清除未读数量
     */
    public boolean clearMsgCount(String uid) {
        synchronized (LOCK) {
            // Sets the unread count of one conversation to zero. An empty or null uid only logs
            // and returns false.
            if (uid != null && !uid.equals("")) {
                String where = "uid=?";
                String[] whereValue = {uid};
                ContentValues cv = new ContentValues();
                cv.put("msgCount", 0);
                if (database.update(chatListTable, cv, where, whereValue) != -1) {
                    DebugLog.debug("更新消息记录成功");
                    return true;
                } else {
                    DebugLog.debug("更新消息记录失败");
                    return false;
                }
            } else {
                DebugLog.debug("传了个空消息对象，搞毛呀");
            }
            return false;
        }
    }

    /**
     * 是否有uid的聊天消息
     *
     * @param uid
     * @return
     */
    public boolean hasChatMessage(String uid) {
        // Returns true when the conversation list has a row for uid. The table name is written out
        // in the SQL and matches chatListTable.
        synchronized (LOCK) {
            String[] whereValue = {uid};
            Cursor cursor = null;
            try {
                cursor = database
                        .rawQuery("select * from talrera_chatMessage_list_table where uid=?", whereValue);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }


    /**
     * 获取uid的聊天消息
     *
     * @param uid
     * @return
     */
    public ChatMessage getChatMessage(String uid) {
        synchronized (LOCK) {
            // Always returns an object. When no row matches, it is a new ChatMessage with none of
            // the setters below applied.
            ChatMessage message = new ChatMessage();
            String[] whereValue = {uid};
            Cursor cursor = null;
            try {
                cursor = database
                        .rawQuery("select * from talrera_chatMessage_list_table where uid=?", whereValue);
            } catch (Exception e) {
                DebugLog.debug(e.toString());
            }
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // uid is the primary key, so at most one row is read.
                    while (cursor.moveToNext()) {
                        message.setId(cursor
                                .getString(cursor.getColumnIndex("uid")));
                        message.setAvatarUrl(cursor.getString(cursor.getColumnIndex("avatarUrl")));
                        message.setNick(cursor.getString(cursor
                                .getColumnIndex("nick")));
                        message.setChatType(cursor.getString(cursor.getColumnIndex("chattype")));
                        message.setMsgType(cursor.getString(cursor
                                .getColumnIndex("msgtype")));
                        message.setMsgTime(String.valueOf(cursor.getInt(cursor
                                .getColumnIndex("time"))));
                        message.setMsgText(cursor.getString(cursor
                                .getColumnIndex("msg")));
                        message.setMsgCount(cursor.getInt(cursor
                                .getColumnIndex("msgCount")));
                        message.setIsSuccess(cursor.getInt(cursor
                                .getColumnIndex("success")));
                        message.setIssend(cursor.getInt(cursor
                                .getColumnIndex("issend")));
                        message.setSex(cursor.getString(cursor
                                .getColumnIndex("sex")));
                        // The flags are stored as the strings true or false. Boolean.parseBoolean
                        // maps null or any other text to false.
                        message.setTurnafterread(Boolean.parseBoolean(cursor.getString(cursor
                                .getColumnIndex("isTurnafterread"))));
                        message.setVip(Boolean.parseBoolean(cursor.getString(cursor
                                .getColumnIndex("isVip"))));
                        message.setReserve1(cursor.getString(cursor
                                .getColumnIndex("reserve1")));
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return message;
        }
    }

    /**
     * 获取所有消息记录
     *
     * @param page 页索引，当前不做分页，总是返回全部记录
     * @return
     */
    public ArrayList<ChatMessage> getChatMessages(int page) {
        // Returns the conversation list, newest first.
        synchronized (LOCK) {
            ArrayList<String> param = new ArrayList<String>();
            String limit = null;
            // For example, page 2 gives the limit 20,20, but this string is not passed on: the
            // query's last argument is null, so every row comes back.
            if (page >= 1) {
                long limitStart = (page - 1) * 20;// 页数从1开始
                limit = limitStart + ",20";
            }
            Cursor cursor = null;
            ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
            try {
                cursor = database.query(chatListTable, new String[]{
                                "uid", "avatarUrl", "nick",
                                "sex", "chattype", "msgtype",
                                "time", "msg", "msgCount",
                                "success", "issend", "isTurnafterread", "isVip", "reserve1"},
                        " 1=1 ",
                        toStringArray(param),
                        null,
                        null,
                        "time DESC",
                        null);

            } catch (Exception e) {
                DebugLog.debug(e.getMessage());
            }

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ChatMessage message = new ChatMessage();
                    message.setId(cursor
                            .getString(cursor.getColumnIndex("uid")));
                    message.setAvatarUrl(cursor.getString(cursor.getColumnIndex("avatarUrl")));
                    message.setNick(cursor.getString(cursor
                            .getColumnIndex("nick")));
                    message.setChatType(cursor.getString(cursor.getColumnIndex("chattype")));
                    message.setMsgType(cursor.getString(cursor
                            .getColumnIndex("msgtype")));
                    message.setMsgTime(String.valueOf(cursor.getInt(cursor
                            .getColumnIndex("time"))));
                    message.setMsgText(cursor.getString(cursor
                            .getColumnIndex("msg")));
                    message.setMsgCount(cursor.getInt(cursor
                            .getColumnIndex("msgCount")));
                    message.setIsSuccess(cursor.getInt(cursor
                            .getColumnIndex("success")));
                    message.setIssend(cursor.getInt(cursor
                            .getColumnIndex("issend")));
                    message.setSex(cursor.getString(cursor
                            .getColumnIndex("sex")));
                    message.setTurnafterread(Boolean.parseBoolean(cursor.getString(cursor
                            .getColumnIndex("isTurnafterread"))));
                    message.setVip(Boolean.parseBoolean(cursor.getString(cursor
                            .getColumnIndex("isVip"))));
                    message.setReserve1(cursor.getString(cursor
                            .getColumnIndex("reserve1")));
                    if (!messages.contains(message)) {
                        messages.add(message);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return messages;
        }
    }

    /**
     * 创建相关索引的入口，目前只输出日志
     */
    public void createIndexes() {
        // Called from onCreate on first creation and on upgrades from stored versions 0 to 10.
        DebugLog.debug("新建相关索引");
    }

    /**
     * Wraps the name in double quotes and doubles any quote inside it, so a"b becomes "a""b" and
     * an id cannot end the identifier early.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * For example, the id 42 becomes the quoted name "table_chat_42".
     */
    private static String chatTableName(String id) {
        return quoteIdentifier("table_chat_" + id);
    }

    /**
     * Creates one history table per peer, keyed by newsid. IF NOT EXISTS makes it idempotent,
     * which is why save, update, read and delete call it first. It takes no lock of its own and
     * relies on those locked callers.
     */
    public void createChatTable(String id) {
        database
                .execSQL("CREATE TABLE IF NOT EXISTS "
                        + chatTableName(id)
                        + " (newsid TEXT PRIMARY KEY, issend INTEGER, success INTEGER, msgtype TEXT, time INTEGER, msg TEXT, voicetime TEXT, voicefield TEXT, thumbfield TEXT, largefield " +
                        "TEXT, localVoicePath TEXT, localPicPath TEXT, isTurnafterread TEXT, rbSessionid TEXT, rbIndex TEXT,magicPic TEXT," +
                        "isMessageLimit TEXT)");
    }

    /**
     * 保存聊天记录对象到本地
     *
     * @param message
     * @return
     */
    public boolean saveChatRecord(ChatMessage message) {
        synchronized (LOCK) {
            // The history table is chosen by the peer id and the row by newsid. An empty id only
            // logs and returns false.
            if (message != null && !message.getId().equals("")) {
                createChatTable(message.getId());
                ContentValues cv = new ContentValues();
                cv.put("issend", message.getIssend());
                cv.put("newsid", message.getNewsid());
                cv.put("success", message.getIsSuccess());
                cv.put("msgtype", message.getMsgType());
                cv.put("time", NumberParser.parseIntSafe(message.getMsgTime()));
                cv.put("msg", message.getMsgText());
                cv.put("voicetime", message.getVoicetime());
                cv.put("voicefield", message.getVoicefield());
                cv.put("thumbfield", message.getThumbfield());
                cv.put("largefield", message.getLargefield());
                cv.put("localVoicePath", message.getLocalVoicePath());
                cv.put("localPicPath", message.getLocalPicPath());
                cv.put("isTurnafterread", String.valueOf(message.isTurnafterread()));
                cv.put("rbSessionid", message.getRbSessionid());
                cv.put("rbIndex", message.getRbIndex());
                cv.put("magicPic", message.getMagicPic());
                cv.put("isMessageLimit", String.valueOf(message.isMessageLimit()));
                // newsid is the primary key, so storing the same message twice makes insert return
                // -1 and this return false.
                if (database.insert(chatTableName(message.getId()), "", cv) != -1) {
                    DebugLog.debug("新添消息记录成功");
                    return true;
                } else {
                    DebugLog.debug("新添消息记录失败");
                    return false;
                }
            } else {
                DebugLog.debug("给我传个空消息对象，咋搞的");
            }
            return false;
        }
    }

    /**
     * 更新消息
     *
     * @param message 消息对象里必须有newsid
     */
    public boolean updateChatRecord(ChatMessage message) {
        synchronized (LOCK) {
            // Needs both ids: newsid selects the row and getId selects the table.
            if (message != null && !message.getNewsid().equals("")) {
                createChatTable(message.getId());
                String where = "newsid=?";
                String[] whereValue = {message.getNewsid()};
                ContentValues cv = new ContentValues();

                cv.put("success", message.getIsSuccess());
                if (!TextUtils.isEmpty(message.getMsgTime())) {
                    // Written here as the raw string, while saveChatRecord parses it to an int.
                    // The column has INTEGER affinity, so numeric text is stored as a number.
                    cv.put("time", message.getMsgTime());
                }
                // Media fields are written only when non-empty, so an update without them keeps
                // the stored URLs and local paths.
                if (!message.getVoicefield().equals("") && !message.getVoicefield().isEmpty()) {
                    cv.put("voicefield", message.getVoicefield());
                }
                if (!message.getThumbfield().equals("") && !message.getThumbfield().isEmpty()) {
                    cv.put("thumbfield", message.getThumbfield());
                }
                if (!message.getLargefield().equals("") && !message.getLargefield().isEmpty()) {
                    cv.put("largefield", message.getLargefield());
                }
                if (!message.getLocalVoicePath().equals("") && !message.getLocalVoicePath().isEmpty()) {
                    cv.put("localVoicePath", message.getLocalVoicePath());
                }
                if (!message.getLocalPicPath().equals("") && !message.getLocalPicPath().isEmpty()) {
                    cv.put("localPicPath", message.getLocalPicPath());
                }
                // Only a true flag is written, so this method can set isTurnafterread or
                // isMessageLimit but cannot turn either back to false.
                if (message.isTurnafterread()){
                    cv.put("isTurnafterread", String.valueOf(message.isTurnafterread()));
                }
                if (message.isMessageLimit()){
                    cv.put("isMessageLimit", String.valueOf(message.isMessageLimit()));
                }
                if (!TextUtils.isEmpty(message.getRbSessionid())){
                    cv.put("rbSessionid", message.getRbSessionid());
                }
                if (!TextUtils.isEmpty(message.getRbIndex())){
                    cv.put("rbIndex", message.getRbIndex());
                }
                if (!TextUtils.isEmpty(message.getMagicPic())){
                    cv.put("magicPic", message.getMagicPic());
                }

                // update returns the number of rows changed, so an unknown newsid still reports
                // true.
                if (database.update(chatTableName(message.getId()), cv, where, whereValue) != -1) {
                    DebugLog.debug("更新聊天消息记录成功");
                    return true;
                } else {
                    DebugLog.debug("更新聊天消息记录失败");
                    return false;
                }
            } else {
                DebugLog.debug("传个空消息对象，不行啊");
            }
            return false;
        }
    }

    /**
     * 获取聊天记录对象
     *
     * @param uid  用户id
     * @param page 页码，1为第一页，全部为0
     * @return
     */
    public ChatMessageListState getChatRecords(String uid, int page) {
        // Pages count back from the newest record, ten per page, and each page is returned oldest
        // first. Page 0 or below loads the whole table.
        synchronized (LOCK) {

            // The table must exist before countChatRecords runs its count query.
            createChatTable(uid);
            ArrayList<String> param = new ArrayList<String>();
            long totalChatCount = countChatRecords(uid);
            ChatMessageListState messageListState = new ChatMessageListState();

            String limit = null;
            boolean loadedAll = false;
            if (page >= 1) {
                // With 25 records: page 1 gives the offset 15 and limit 15,10; page 2 gives 5,10;
                // page 3 gives -5, so the other branch loads the 5 oldest rows.
                long limitStart = totalChatCount - page * 10;

                if (limitStart <= 0) {
                    loadedAll = false;
                    // In the page 3 case with 25 records, 25 - 20 = 5 gives the limit 0,5. Page 4
                    // gives max(0, -5) = 0, an empty page.
                    long loadedCount = Math.max(0, totalChatCount - (page - 1) * 10);
                    limit = "0," + loadedCount;// 从0开始取剩余的记录

                } else {
                    loadedAll = true;
                    limit = limitStart + ",10";
                }
            }
            Cursor cursor = null;
            String tableName = chatTableName(uid);

            try {
                // Sorted by time ascending, so the offset counted back from the total lands on the
                // newest rows for page 1.
                cursor = database.query(tableName, new String[]{
                                "newsid", "issend", "success", "msgtype", "time", "msg", "voicetime",
                                "voicefield", "thumbfield", "largefield", "localVoicePath", "localPicPath", "isTurnafterread", "rbSessionid","rbIndex",
                                "magicPic", "isMessageLimit" },
                        " 1=1 ",
                        toStringArray(param),
                        null,
                        null,
                        "time asc",
                        limit);

            } catch (Exception e) {
                DebugLog.debug(e.toString());
            }
            ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ChatMessage message = new ChatMessage();
                    message.setNewsid(cursor
                            .getString(cursor.getColumnIndex("newsid")));
                    message.setIssend(cursor.getInt(cursor
                            .getColumnIndex("issend")));
                    message.setIsSuccess(cursor.getInt(cursor
                            .getColumnIndex("success")));
                    message.setMsgType(cursor.getString(cursor
                            .getColumnIndex("msgtype")));
                    message.setMsgText(cursor.getString(cursor
                            .getColumnIndex("msg")));
                    message.setVoicetime(cursor.getString(cursor
                            .getColumnIndex("voicetime")));
                    message.setVoicefield(cursor.getString(cursor
                            .getColumnIndex("voicefield")));
                    message.setMsgTime(String.valueOf(cursor.getInt(cursor
                            .getColumnIndex("time"))));
                    message.setThumbfield(cursor.getString(cursor
                            .getColumnIndex("thumbfield")));
                    message.setLargefield(cursor.getString(cursor
                            .getColumnIndex("largefield")));
                    message.setLocalVoicePath(cursor.getString(cursor
                            .getColumnIndex("localVoicePath")));
                    message.setLocalPicPath(cursor.getString(cursor
                            .getColumnIndex("localPicPath")));
                    message.setTurnafterread(Boolean.parseBoolean(cursor.getString(cursor
                            .getColumnIndex("isTurnafterread"))));
                    message.setMessageLimit(Boolean.parseBoolean(cursor.getString(cursor
                            .getColumnIndex("isMessageLimit"))));
                    message.setRbSessionid(cursor.getString(cursor
                            .getColumnIndex("rbSessionid")));
                    message.setRbIndex(cursor.getString(cursor
                            .getColumnIndex("rbIndex")));
                    message.setMagicPic(cursor.getString(cursor
                            .getColumnIndex("magicPic")));

                    if (!messages.contains(message)) {
                        messages.add(message);
                    }
                }
            }

            if (cursor != null) {
                cursor.close();
            }
            // true when the page was cut from the middle of the table; false for page 0 and for
            // the final page that reaches the oldest record.
            messageListState.setLoaded(loadedAll);
            messageListState.setMessages(messages);

            return messageListState;
        }
    }

    /**
     * 计算获取聊天记录数量
     *
     * @param uid 用户uid
     */
    public long countChatRecords(String uid) {
        synchronized (LOCK) {
            // Has no createChatTable call of its own, so the peer's table must already exist;
            // getChatRecords creates it first.
            Cursor cursor = database.rawQuery("select count(*) from " + chatTableName(uid), null);
            cursor.moveToFirst();
            long count = cursor.getLong(0);
            cursor.close();
            return count;
        }
    }

    /**
     * 删除聊天记录对象,对应条目
     *
     * @param newsid 消息id
     * @return
     */
    public boolean deleteChatRecord(String newsid, String uid) {
        synchronized (LOCK) {
            // Creating the table first keeps the delete from failing on a peer whose table was
            // never made.
            createChatTable(uid);
            String where = "newsid=?";
            String[] whereValue = {newsid};
            // delete returns the row count, so an unknown newsid still reports true.
            if (database.delete(chatTableName(uid), where, whereValue) != -1) {
                DebugLog.debug("删除消息记录成功");
                return true;
            } else {
                DebugLog.debug("删除消息记录失败");
                return false;
            }
        }
    }

    /**
     * Copies each element through String.valueOf, so a null element becomes the text null. Every
     * caller here passes an empty list, giving an empty argument array.
     */
    protected String[] toStringArray(ArrayList<String> array) {
        // 将ArrayList转换为数组
        String[] array2 = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            array2[i] = String.valueOf(array.get(i));
        }
        return array2;
    }
}
