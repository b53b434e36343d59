/*
 * Covers keyword search results, paged twenty per page. search starts SearchActivity with the
 * keyword as the data extra and settles. jumpTo opens the page dialog from the page label button,
 * types a page and confirms. ids collects result ids and asserts each result contains the keyword
 * in its title or contents. The paging test unions both pages' ids to check that every match
 * appears exactly once.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.utils.IntentKeys;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

/** Search results for a keyword, paged 20 a page; previous / next / jump; open a result. */
public class SearchActivityTest extends AppTest {

    private static SearchActivity search(String keyword) {
        Intent intent = new Intent(app(), SearchActivity.class).putExtra(IntentKeys.dataKey, keyword);
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        settle();
        return s;
    }

    private static ListView list(SearchActivity s) {
        return s.findViewById(R.id.search_result_list);
    }

    private static String label(SearchActivity s) {
        return ((TextView) s.findViewById(R.id.search_button)).getText().toString();
    }

    private static void click(SearchActivity s, int id) {
        s.findViewById(id).performClick();
        settle();
    }

    private static void jumpTo(SearchActivity s, String page) {
        click(s, R.id.search_button);
        ((TextView) lastDialog().findViewById(R.id.edit_input)).setText(page);
        lastDialog().findViewById(R.id.confirm_button).performClick();
        settle();
    }

    private static Set<Integer> ids(SearchActivity s) {
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < list(s).getAdapter().getCount(); i++) {
            ContentBean c = (ContentBean) list(s).getAdapter().getItem(i);
            assertTrue(c.getTitle().contains("货运") || c.getContents().contains("货运"));
            ids.add(c.getId());
        }
        return ids;
    }

    @Test
    public void resultsArePagedAndOpen() {
        SearchActivity s = search("货运");
        assertEquals("当前第1页,共2页", label(s));
        // The stub data has 24 matches for this keyword: 20 on page 1 and 4 on page 2, hence a
        // label of page 1 of 2.
        assertEquals(20, list(s).getAdapter().getCount());
        TextView first = list(s).getAdapter().getView(0, null, list(s)).findViewById(R.id.tv_title);
        assertEquals("【文章】货运知识：安全驾驶要点", first.getText().toString());
        list(s).performItemClick(null, 0, 0);
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(ResDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((ContentBean) next.getSerializableExtra(IntentKeys.dataKey)).getId());
        // Unlike position 0, a click on position 2 must start no screen.
        list(s).performItemClick(null, 2, 2);
        assertNull(shadowOf(s).getNextStartedActivity());
        click(s, R.id.search_page_next);
        assertEquals("当前第2页,共2页", label(s));
        assertEquals(4, list(s).getAdapter().getCount());
        click(s, R.id.search_page_prev);
        assertEquals("当前第1页,共2页", label(s));
        jumpTo(s, "2");
        assertEquals("当前第2页,共2页", label(s));
    }

    @Test
    public void pagingStaysWithinThePagesAndCoversEveryMatch() {
        SearchActivity s = search("货运");
        click(s, R.id.search_page_prev);
        assertEquals("已经是第一页", lastToast());
        Set<Integer> all = ids(s);
        click(s, R.id.search_page_next);
        all.addAll(ids(s));
        // Twenty ids from page 1 plus four from page 2 giving a set of 24 means no result repeats
        // across pages.
        assertEquals(24, all.size());
        click(s, R.id.search_page_next);
        assertEquals("已经是最后一页", lastToast());
        // Page 3 lies past the last of 2 pages and an empty entry is not a page number. Both are
        // refused with toasts and leave page 2 shown.
        jumpTo(s, "3");
        assertEquals("找不到该页码", lastToast());
        jumpTo(s, "");
        assertEquals("请输入正确的页码", lastToast());
        assertEquals("当前第2页,共2页", label(s));
        // A keyword with fewer matches fits on one page, and a keyword with no matches shows only
        // the no-content toast.
        assertEquals("当前第1页,共1页", label(search("健康")));
        search("没有这个词");
        assertEquals("无法搜索到内容", lastToast());
    }
}
