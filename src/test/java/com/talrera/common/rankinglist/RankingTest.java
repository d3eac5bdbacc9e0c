/*
 * Covers the ranking screens: the MainActivity tab showing the top three of the charm and wealth
 * boards, the full charm board paged in a grid, and my own ranks with the rules page. receiver()
 * builds the data on the server by having a new male account buy gifts for a woman, so her charm
 * and his spending both equal the gifts' total price. Account phones come from a counter field,
 * keeping every helper-made number distinct. Boards are read from laid-out row views and adapters.
 */
package com.talrera.common.rankinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrera.common.AppTestBase;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.rankinglist.MineRankActivity;
import com.talrera.common.module.rankinglist.RanikingIntro;
import com.talrera.common.module.rankinglist.RankinglistActivity;
import com.talrera.common.module.rankinglist.bean.RankItem;
import com.talrera.common.module.userinfo.VcardActivity;
import com.talrera.common.ui.view.LoadMoreGridView;
import com.talrera.reliao.R;
import com.talrera.stub.server.Account;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RankingTest extends AppTestBase {

    /**
     * The next free phone number, of which receiver() takes two per call.
     */
    private long phones = 8613800001000L;

    /** A woman who received count gifts of giftId, sent by a new man who spends the gold on them. */
    private Account receiver(String nick, String giftId, int count) {
        Account she = account(String.valueOf(phones++), "secret1", "female", nick);
        Account he = account(String.valueOf(phones++), "secret1", "male", nick + "'s fan");
        // 10000 gold is well above the most any call here spends, which is 520 for Bea or 160 for
        // Girl16.
        he.gold = 10000;
        for (int i = 0; i < count; i++) {
            // Every send must succeed, and each one raises her charm and his spending by the gift
            // price.
            assertTrue(server.shop.send(he, she, server.shop.gift(giftId), null) != null);
        }
        return she;
    }

    private ListView rankingTab(MainActivity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Switching the pager to item 1 creates the ranking page. At least two rows must be laid
        // out as child views, because row() scans children and not the adapter.
        waitFor(() -> main.findViewById(R.id.lv_ranking) != null);
        ListView list = (ListView) main.findViewById(R.id.lv_ranking);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2 && list.getChildCount() >= 2);
        return list;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The row of the ranking tab whose title is the given text. */
    private static View row(ListView list, String title) {
        // Searches only the rows currently laid out, skipping children that have no
        // tv_ranking_name.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_ranking_name) != null && title.equals(text(row, R.id.tv_ranking_name))) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The tab shows the top three of the charm and the wealth boards; a slot opens that profile. */
    @Test
    public void rankingTops() throws Exception {
        Account amy = receiver("Amy", "3", 2);   // charm 200, her fan spent 200
        Account bea = receiver("Bea", "4", 1);   // charm 520, her fan spent 520
        receiver("Cat", "1", 3);                 // charm 30, her fan spent 30
        receiver("Dot", "1", 1);                 // charm 10: fourth, not shown
        Account me = account("8613800000999", "secret1", "male", "Tom");
        MainActivity main = loginAs(me);
        ListView list = rankingTab(main);

        // Worked order: Bea 520 > Amy 200 > Cat 30, with Dot at 10 left out. The wealth board
        // mirrors this with the fans' spending.
        View charm = row(list, main.getString(R.string.charm_ranking));
        View first = charm.findViewById(R.id.view_first);
        assertEquals("Bea", text(first, R.id.tv_user_name));
        assertEquals("520", text(first, R.id.tv_user_charm));
        assertEquals("Amy", text(charm.findViewById(R.id.view_two), R.id.tv_user_name));
        assertEquals("30", text(charm.findViewById(R.id.view_three), R.id.tv_user_charm));
        View rich = row(list, main.getString(R.string.rich_ranking));
        assertEquals("Bea's fan", text(rich.findViewById(R.id.view_first), R.id.tv_user_name));
        assertEquals("200", text(rich.findViewById(R.id.view_two), R.id.tv_user_charm));
        // Positive widths show that both title rows were measured and laid out.
        assertTrue(charm.findViewById(R.id.tv_ranking_name).getWidth() > 0 && rich.findViewById(R.id.tv_ranking_name).getWidth() > 0);

        // view_two is Amy's slot on the charm board.
        charm.findViewById(R.id.view_two).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(VcardActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(amy.jid(), open.getStringExtra("user_vcard_id"));
        // Server glamour agrees with the order shown.
        assertTrue(bea.glamour > amy.glamour);
    }

    /** "more" opens the whole charm board: three on top, the rest in the grid, paged on scrolling. */
    @Test
    public void fullRankingListPaged() throws Exception {
        for (int i = 1; i <= 16; i++) {
            receiver("Girl" + i, "1", i); // Girl16 has the most charm
        }
        Account me = account("8613800000998", "secret1", "male", "Tom");
        MainActivity main = loginAs(me);
        View charm = row(rankingTab(main), main.getString(R.string.charm_ranking));
        charm.findViewById(R.id.tv_ranking_more).performClick();
        RankinglistActivity board = (RankinglistActivity) next();
        LoadMoreGridView grid = (LoadMoreGridView) board.findViewById(R.id.gv_ranking);
        // Girl i holds charm 10×i. The top three (Girl16, 15 and 14) fill the header views, the
        // grid's first page holds the next 11 (Girl13 to Girl3), and the second page the last 2.
        waitFor(() -> grid.getAdapter() != null && items(grid).size() == 11);
        View header = board.findViewById(R.id.view_first);
        assertEquals("Girl16", text(header, R.id.tv_user_name));
        assertEquals("160", text(header, R.id.tv_user_charm));
        assertEquals("Girl13", items(grid).get(0).getNick());

        // the user flings to the end of the grid: the next page comes
        int total = grid.getAdapter().getCount();
        // A fling followed by onScroll with every cell visible (first 0, visible count = total
        // count) is what requests the next page.
        grid.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        grid.onScroll(grid, 0, total, total);
        waitFor(() -> items(grid).size() == 13);
        assertEquals("Girl2", items(grid).get(11).getNick());
        assertEquals("Girl1", items(grid).get(12).getNick());

        // The grid adapter holds non-RankItem cells before the ranked ones. Count minus the 13
        // RankItems gives their number, so that position is Girl13's cell.
        int headerCells = grid.getAdapter().getCount() - 13;
        grid.performItemClick(null, headerCells, 0);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(VcardActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(server.accounts.byNick("Girl13").jid(), open.getStringExtra("user_vcard_id"));

        // The full board started again while offline must still reach the state that loaded()
        // accepts.
        offline();
        Activity again = start(new Intent(board.getIntent()));
        waitFor(() -> loaded(again));
    }

    private static List<RankItem> items(LoadMoreGridView grid) {
        // Keeps only the RankItem entries, dropping the grid's other cells.
        List<RankItem> items = new ArrayList<RankItem>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) instanceof RankItem) {
                items.add((RankItem) grid.getAdapter().getItem(i));
            }
        }
        return items;
    }

    /** My ranks and points on both boards, unranked where I have none; the help opens the rules page. */
    @Test
    public void myRankAndRules() throws Exception {
        receiver("Amy", "2", 2);            // her fan spent 60
        Account me = account("8613800000997", "secret1", "female", "Eve");
        Account fan = account("8613800000996", "secret1", "male", "Max");
        fan.gold = 100;
        server.shop.send(fan, me, server.shop.gift("1"), null); // my charm 10: second after Amy's 60
        MainActivity main = loginAs(me);
        rankingTab(main);
        main.findViewById(R.id.iv_my_ranking).performClick();
        MineRankActivity mine = (MineRankActivity) next();
        // Waits for my charm value to end in 10, from Max's single gift. The rank label then shows
        // place 2, behind Amy's 60.
        waitFor(() -> text(mine.getWindow().getDecorView(), R.id.tv_charm_value).endsWith("10"));
        View v = mine.getWindow().getDecorView();
        assertEquals("第2名", text(v, R.id.tv_charm_ranking));
        assertEquals(mine.getString(R.string.rich_value) + 0, text(v, R.id.tv_rich_value));
        assertEquals(mine.getString(R.string.no_ranking), text(v, R.id.tv_rich_ranking));

        // The first child of the title bar's right layout is the help button.
        View help = ((android.view.ViewGroup) mine.findViewById(R.id.title_bar_right_layout)).getChildAt(0);
        help.performClick();
        Activity intro = next();
        assertTrue(intro instanceof RanikingIntro);
        WebView web = (WebView) intro.findViewById(R.id.wv_ranking_intro);
        // The intro's WebView must have loaded the url_ranking_intro resource.
        assertEquals(intro.getString(R.string.url_ranking_intro), shadowOf(web).getLastLoadedUrl());
    }
}
