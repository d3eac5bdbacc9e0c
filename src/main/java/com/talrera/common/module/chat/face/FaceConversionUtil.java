/*
 * Loads face sets from asset lines, maps each face text to a drawable name, and splits each set
 * into picker pages. It also replaces bracketed face text in a string with image spans. The
 * loaders must run first, because they fill faceNameMap and the static page lists that
 * getExpressionString, getGifIdByGifName and the adapters depend on. faceNameMap is shared by all
 * five sets, so when the same text appears in two sets, the set loaded later wins. Emoji and panda
 * pages hold pageSize faces plus a delete item; the other three sets use pages of 8 with no delete
 * item.
 */
package com.talrera.common.module.chat.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.talrera.common.utils.log.DebugLog;
import com.talrera.reliao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceConversionUtil {
    /**
     * pageSize applies only to emoji and panda pages; the other page builders are passed 8.
     */
    private int pageSize = 20;// 每一个表情页的表情数量，不含删除图标

    /**
     * Maps face text, taken from the second field of an asset line, to the drawable name without
     * its extension. An entry is added even when no drawable of that name exists. Reloading a set
     * overwrites entries but removes none.
     */
    private HashMap<String, String> faceNameMap = new HashMap<String, String>();

    /**
     * Shared by addFace and dealExpression; it holds whichever drawable was created last.
     */
    Drawable drawable = null;

    /**
     * Page lists used by the picker, one inner list per page. Each load clears its own list and
     * rebuilds it.
     */
    public static List<List<FaceItem>> emojiLists = new ArrayList<List<FaceItem>>();

    public static List<List<FaceItem>> pandaLists = new ArrayList<List<FaceItem>>();

    public static List<List<FaceItem>> stupid_catLists = new ArrayList<List<FaceItem>>();

    public static List<List<FaceItem>> blockeye_manLists = new ArrayList<List<FaceItem>>();

    public static List<List<FaceItem>> blockeye_womanLists = new ArrayList<List<FaceItem>>();

    /**
     * Flat lists of the faces whose drawable was found, in asset-line order. The page builders
     * slice these lists.
     */
    private List<FaceItem> emojiList = new ArrayList<FaceItem>();

    private List<FaceItem> pandaList = new ArrayList<FaceItem>();

    private List<FaceItem> stupidCatList = new ArrayList<FaceItem>();

    private List<FaceItem> blockeyeManList = new ArrayList<FaceItem>();

    private List<FaceItem> blockeyeWomanList = new ArrayList<FaceItem>();
    
    private static FaceConversionUtil instance;

    private FaceConversionUtil() {

    }

    public static FaceConversionUtil getInstace() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    /**
     * 根据内容解析表情，例如 xxxgg[icon]xsffe
     */
    public SpannableString getExpressionString(Context context, String str, int type) {
        // The pattern matches "[" followed by one or more characters other than "]" and then "]".
        // For example, "hi[smile]!" yields the token "[smile]". If an error occurs, it is logged
        // and the string is returned with whatever spans were already set.
        SpannableString spannableString = new SpannableString(str);
        String zhengze = "\\[[^\\]]+\\]";
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            // A type of 1 sizes faces with faceBodyShareHeight; any other value uses
            // faceBodyChatFragmentHeight.
            dealExpression(context, spannableString, sinaPatten, 0, type);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }

    /**
     * Scans the bracketed tokens in order and keeps the resource id of the last known one, but
     * stops at the first token missing from faceNameMap. For example, with "[a][b]" where both are
     * known, it returns the id for b. With "[x][a]" where x is unknown, it returns 0. It also
     * returns 0 when there is no token or the drawable is missing.
     */
    public int getGifIdByGifName(Context context, String str) {
        int resId = 0;
        String zhengze = "\\[[^\\]]+\\]";
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        Matcher matcher = sinaPatten.matcher(str);
        while (matcher.find()) {
            String s = matcher.group();
            String resName = faceNameMap.get(s);
            if (TextUtils.isEmpty(resName)) {
                break;
            }
            resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());

        }
        return resId;
    }

    /**
     * Covers the whole name with one square ImageSpan of size faceShareHeight. It returns null for
     * a null or empty name.
     */
    public SpannableString addFace(Context context, int imgResId, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        int len = context.getResources().getDimensionPixelSize(R.dimen.faceShareHeight);
        drawable = context.getResources().getDrawable(imgResId);
        drawable.setBounds(0, 0, len, len);
        ImageSpan span = new ImageSpan(drawable);
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(span, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 将匹配到的表情文字替换为图片
     *
     * @param start 如果有递归就不从0开始
     */
    private void dealExpression(Context context, SpannableString spannableString, Pattern patten, int start, int type) throws Exception {
        // Each call spans the first token at or after start that resolves to a drawable, then
        // recurses from the end of that token and stops. Tokens before start are skipped because
        // the new matcher rescans from 0. For example, with "[a]x[b]", the first call spans 0 to 3
        // and recurses with start 3, which skips [a] and spans [b] at 4 to 7. Each face adds one
        // stack frame.
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }

            // Unknown tokens and names with no drawable are passed over, and the loop goes on to
            // the next match at this level.
            String resName = faceNameMap.get(key);
            if (TextUtils.isEmpty(resName)) {
                continue;
            }
            int resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            if (resId == 0) {
                continue;
            }
            int len = 0;
            if (type == 1) {
                len = context.getResources().getDimensionPixelSize(R.dimen.faceBodyShareHeight);
            } else {
                len = context.getResources().getDimensionPixelSize(R.dimen.faceBodyChatFragmentHeight);
            }
            // end is the exclusive index just after the token. It is both the span end and the
            // start for the recursive call.
            int end = matcher.start() + key.length();

            // If loading or spanning one face fails, that face is logged and left as text; the
            // recursion below still handles the faces after it.
            try {
                drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(0, 0, len, len);
                ImageSpan span = new ImageSpan(drawable);
                spannableString.setSpan(span, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            } catch (Exception e) {
                DebugLog.error("图片转换内存溢出了" + e.getMessage());
            }

            // When the face ends at the last character, nothing is left to scan, so no call is
            // made.
            if (end < spannableString.length()) { // 如果整个字符串还未验证完，则继续。。
                dealExpression(context, spannableString, patten, end, type);
            }
            // The recursive call has already handled everything after end. Going on with this loop
            // would only find tokens that the inner calls have already processed.
            break;
        }
    }

    /**
     * Loads all five sets in this order. Because faceNameMap is shared, when the same text appears
     * in two sets, the mapping from the later set is kept.
     */
    public void getFileText(Context context) {
        List<String> emojiList = FaceAssetLoader.loadEmojis(context);
        loadEmoji(emojiList, context);
        List<String> pandaList = FaceAssetLoader.loadPandas(context);
        loadPanda(pandaList, context);
        List<String> catsList = FaceAssetLoader.loadStupidCats(context);
        loadStupidCat(catsList, context);

        List<String> manList = FaceAssetLoader.loadBlockeyeMen(context);
        loadBlockeyeMan(manList, context);

        List<String> womanList = FaceAssetLoader.loadBlockeyeWomens(context);
        loadBlockeyeWoman(womanList, context);
    }

    /**
     * 解析熊猫表情
     */
    public void getPandaFileText(Context context) {
        // Reloads only the panda set. Its faceNameMap entries are overwritten, and the other sets
        // are left as they were.
        List<String> pandaList = FaceAssetLoader.loadPandas(context);
        loadPanda(pandaList, context);
    }

    /**
     * 解析Emoji表情
     */
    public void getEmojiFileText(Context context) {
        List<String> emojiList = FaceAssetLoader.loadEmojis(context);
        loadEmoji(emojiList, context);
    }


    public void getStipidCatFileText(Context context) {
        List<String> catsList = FaceAssetLoader.loadStupidCats(context);
        loadStupidCat(catsList, context);
    }

    public void getBlockeyeManFileText(Context context) {
        List<String> manList = FaceAssetLoader.loadBlockeyeMen(context);
        loadBlockeyeMan(manList, context);
    }

    public void getBlockeyeWomanFileText(Context context) {
        List<String> womanList = FaceAssetLoader.loadBlockeyeWomens(context);
        loadBlockeyeWoman(womanList, context);
    }

    /**
     * Each line is expected as "file.ext,text". The part before the comma, without its extension,
     * becomes the drawable name. A line with no comma or no dot throws inside the loop. The catch
     * then leaves the page list empty, because it was cleared and the pages are built only after
     * the loop. A null list leaves both lists as they were.
     */
    private void loadBlockeyeMan(List<String> strList, Context context) {
        if (strList != null)
            try {
                blockeyeManList.clear();
                blockeye_manLists.clear();
                for (String line : strList) {
                    String[] splits = line.split(",");
                    String fileNameString = splits[0].substring(0, splits[0].lastIndexOf("."));
                    faceNameMap.put(splits[1], fileNameString);
                    int resID = context.getResources().getIdentifier(fileNameString, "drawable", context.getPackageName());
                    if (resID != 0) {
                        FaceItem item = new FaceItem();
                        item.setResId(resID);
                        item.setText(splits[1]);
                        item.setCode(fileNameString);
                        blockeyeManList.add(item);
                    }
                }

                // Ceiling division into pages of 8. For example, 17 faces give 2 + 1 = 3 pages.
                int pageCount = blockeyeManList.size() % 8 > 0 ? blockeyeManList.size() / 8 + 1 : blockeyeManList.size() / 8;
                for (int i = 0; i < pageCount; i++) {
                    blockeye_manLists.add(getBlockeyeManPage(i, 8));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * Same parsing and error handling as loadBlockeyeMan, applied to the blockeye woman set.
     */
    private void loadBlockeyeWoman(List<String> strList, Context context) {
        if (strList != null)
            try {
                blockeyeWomanList.clear();
                blockeye_womanLists.clear();
                for (String line : strList) {
                    String[] splits = line.split(",");
                    String fileNameString = splits[0].substring(0, splits[0].lastIndexOf("."));
                    faceNameMap.put(splits[1], fileNameString);
                    int resID = context.getResources().getIdentifier(fileNameString, "drawable", context.getPackageName());
                    if (resID != 0) {
                        FaceItem item = new FaceItem();
                        item.setResId(resID);
                        item.setText(splits[1]);
                        item.setCode(fileNameString);
                        blockeyeWomanList.add(item);
                    }
                }

                int pageCount = blockeyeWomanList.size() % 8 > 0 ? blockeyeWomanList.size() / 8 + 1 : blockeyeWomanList.size() / 8;
                for (int i = 0; i < pageCount; i++) {
                    blockeye_womanLists.add(getBlockeyeWomanPage(i, 8));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * Same parsing and error handling as loadBlockeyeMan, applied to the stupid cat set.
     */
    private void loadStupidCat(List<String> strList, Context context) {
        if (strList != null)
            try {
                stupidCatList.clear();
                stupid_catLists.clear();
                for (String line : strList) {
                    String[] splits = line.split(",");
                    String fileNameString = splits[0].substring(0, splits[0].lastIndexOf("."));
                    faceNameMap.put(splits[1], fileNameString);
                    int resID = context.getResources().getIdentifier(fileNameString, "drawable", context.getPackageName());
                    if (resID != 0) {
                        FaceItem item = new FaceItem();
                        item.setResId(resID);
                        item.setText(splits[1]);
                        item.setCode(fileNameString);
                        stupidCatList.add(item);
                    }
                }

                int pageCount = stupidCatList.size() % 8 > 0 ? stupidCatList.size() / 8 + 1 : stupidCatList.size() / 8;
                for (int i = 0; i < pageCount; i++) {
                    stupid_catLists.add(getStupidCatPage(i, 8));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * A null list leaves the earlier panda pages in place. A parse error leaves pandaLists empty
     * after it has been cleared.
     */
    private void loadPanda(List<String> strList, Context context) {
        if (strList != null)
            try {
                pandaList.clear();
                pandaLists.clear();
                for (String line : strList) {
                    String[] splits = line.split(",");
                    String fileNameString = splits[0].substring(0, splits[0].lastIndexOf("."));
                    faceNameMap.put(splits[1], fileNameString);
                    int resID = context.getResources().getIdentifier(fileNameString, "drawable", context.getPackageName());
                    if (resID != 0) {
                        FaceItem item = new FaceItem();
                        item.setResId(resID);
                        item.setText(splits[1]);
                        item.setCode(fileNameString);
                        pandaList.add(item);
                    }
                }

                // Ceiling division into pages of pageSize.
                // For example, 45 faces give 2 + 1 = 3 pages, while 40 faces give 2 pages.
                int pageCount = pandaList.size() % pageSize > 0 ? pandaList.size() / pageSize + 1 : pandaList.size() / pageSize;
                for (int i = 0; i < pageCount; i++) {
                    pandaLists.add(getPandaPage(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * Same parsing as the panda loader, filling the emoji lists.
     */
    private void loadEmoji(List<String> strList, Context context) {
        if (strList != null)
            try {
                emojiList.clear();
                emojiLists.clear();

                for (String line : strList) {
                    String[] splits = line.split(",");
                    String fileNameString = splits[0].substring(0, splits[0].lastIndexOf("."));
                    faceNameMap.put(splits[1], fileNameString);
                    int resID = context.getResources().getIdentifier(fileNameString, "drawable", context.getPackageName());
                    if (resID != 0) {
                        FaceItem item = new FaceItem();
                        item.setResId(resID);
                        item.setText(splits[1]);
                        item.setCode(fileNameString);
                        emojiList.add(item);
                    }
                }

                // Same count as for pandas: ceiling division into pages of pageSize.
                int pageCount = emojiList.size() % pageSize > 0 ? emojiList.size() / pageSize + 1 : emojiList.size() / pageSize;
                for (int i = 0; i < pageCount; i++) {
                    emojiLists.add(getEmojiPage(i));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * Each page is padded with blank items up to pageSize, so the delete item always lands in the
     * last slot. For example, 45 emoji, page 2: start is 40, end is clamped from 60 to 45, and 5
     * faces plus 15 blanks make 20, plus the delete item makes 21.
     */
    private List<FaceItem> getEmojiPage(int page) {
        int startIndex = page * pageSize;
        int endIndex = startIndex + pageSize;

        if (endIndex > emojiList.size()) {
            endIndex = emojiList.size();
        }
        List<FaceItem> list = new ArrayList<>();
        list.addAll(emojiList.subList(startIndex, endIndex));
        if (list.size() < pageSize) {
            for (int i = list.size(); i < pageSize; i++) {
                FaceItem object = new FaceItem();
                list.add(object);
            }
        }
        if (list.size() == pageSize) {
            FaceItem object = new FaceItem();
            object.setResId(R.drawable.face_del_icon);
            list.add(object);
        }
        return list;
    }

    /**
     * Same slicing and padding as getEmojiPage, applied to the panda list.
     */
    private List<FaceItem> getPandaPage(int page) {
        int startIndex = page * pageSize;
        int endIndex = startIndex + pageSize;

        if (endIndex > pandaList.size()) {
            endIndex = pandaList.size();
        }
        List<FaceItem> list = new ArrayList<>();
        list.addAll(pandaList.subList(startIndex, endIndex));
        if (list.size() < pageSize) {
            for (int i = list.size(); i < pageSize; i++) {
                FaceItem object = new FaceItem();
                list.add(object);
            }
        }
        if (list.size() == pageSize) {
            FaceItem object = new FaceItem();
            object.setResId(R.drawable.face_del_icon);
            list.add(object);
        }
        return list;
    }

    /**
     * The page size comes from the first vararg and is 0 when none is given, which gives an empty
     * page. For example, with 10 cats and size 8, page 1 holds items 8 and 9 plus 6 blanks.
     */
    private List<FaceItem> getStupidCatPage(int page, int... _pageSize) {
        int sizePage = 0;
        if (_pageSize != null && _pageSize.length > 0) {
            sizePage = _pageSize[0];
        }
        int startIndex = page * sizePage;
        int endIndex = startIndex + sizePage;

        if (endIndex > stupidCatList.size()) {
            endIndex = stupidCatList.size();
        }
        List<FaceItem> list = new ArrayList<>();
        list.addAll(stupidCatList.subList(startIndex, endIndex));
        // do not need add delete item
        if (list.size() < sizePage) {
            for (int i = list.size(); i < sizePage; i++) {
                FaceItem object = new FaceItem();
                list.add(object);
            }
        }
        return list;
    }

    /**
     * Same slicing and padding as getStupidCatPage, applied to the blockeye man list, with no
     * delete item.
     */
    private List<FaceItem> getBlockeyeManPage(int page, int... _pageSize) {
        int sizePage = 0;
        if (_pageSize != null && _pageSize.length > 0) {
            sizePage = _pageSize[0];
        }
        int startIndex = page * sizePage;
        int endIndex = startIndex + sizePage;

        if (endIndex > blockeyeManList.size()) {
            endIndex = blockeyeManList.size();
        }
        List<FaceItem> list = new ArrayList<>();
        list.addAll(blockeyeManList.subList(startIndex, endIndex));
        if (list.size() < sizePage) {
            for (int i = list.size(); i < sizePage; i++) {
                FaceItem object = new FaceItem();
                list.add(object);
            }
        }
        return list;
    }

    /**
     * Same slicing and padding as getStupidCatPage, applied to the blockeye woman list, with no
     * delete item.
     */
    private List<FaceItem> getBlockeyeWomanPage(int page, int... _pageSize) {
        int sizePage = 0;
        if (_pageSize != null && _pageSize.length > 0) {
            sizePage = _pageSize[0];
        }
        int startIndex = page * sizePage;
        int endIndex = startIndex + sizePage;

        if (endIndex > blockeyeWomanList.size()) {
            endIndex = blockeyeWomanList.size();
        }
        List<FaceItem> list = new ArrayList<>();
        list.addAll(blockeyeWomanList.subList(startIndex, endIndex));
        if (list.size() < sizePage) {
            for (int i = list.size(); i < sizePage; i++) {
                FaceItem object = new FaceItem();
                list.add(object);
            }
        }
        return list;
    }

}
