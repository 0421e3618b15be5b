/*
 * Robolectric tests of the news screens: the headline tabs and paging, article detail with like,
 * share and copy-link, and the strategy guides grouped by category. Private fields of activities,
 * bindings and layouts are read by reflection to reach views and data. Server-side counts are
 * checked by fetching the article directly from the backend, outside the app.
 */
package com.rensaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensaNex.view.custom.SharePopWindow;
import com.rensaNex.view.view.Activity_Headline_List;
import com.rensaNex.view.view.Activity_High_Qual_Strategy;
import com.rensaNex.view.view.Activity_News_Detail;
import com.rensanex.framework.utils.UserSharedCacheUtils;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The Robolectric application, used for intents, the user cache and the clipboard.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static View row(RecyclerView list, int position) {
        // Creates and binds a new holder outside the list's own layout, so any row can be
        // inspected whether or not it has been laid out. The holder is never attached to the list.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void headlinesShowATabPerCategoryAndLoadTheNextPage() {
        TestBackend.url();
        Activity_Headline_List activity = Robolectric.buildActivity(Activity_Headline_List.class,
                Activity_Headline_List.getIntent(app)).setup().get();
        TabLayout tab = activity.findViewById(R.id.tab);
        // Waits until both category tabs have loaded.
        TestBackend.await(() -> tab.getTabCount() == 2);
        assertEquals("本地新闻", tab.getTabAt(0).getText().toString());
        assertEquals("旅游资讯", tab.getTabAt(1).getText().toString());

        ViewPager pager = activity.findViewById(R.id.view_pager);
        TestBackend.await(() -> pager.getChildCount() > 0);
        // The pager's first page is a LoadMoreSwipeRefreshLayout, and its list is read from the
        // private field "recyclerView".
        LoadMoreSwipeRefreshLayout layout = (LoadMoreSwipeRefreshLayout) pager.getChildAt(0);
        RecyclerView list = ReflectionHelpers.getField(layout, "recyclerView");
        // The first page holds 10 headlines.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("鼓浪屿音乐节开幕", ((HeadlineAdapterBinding) DataBindingUtil.bind(row(list, 0))).tvTitle.getText().toString());

        // Scrolling to the last position, 9, triggers the next load. The count reaching 11 shows
        // that the next page was requested and appended.
        list.scrollToPosition(9);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 11);
    }

    private Activity_News_Detail openArticle2() {
        TestBackend.url();
        Activity_News_Detail activity = Robolectric.buildActivity(Activity_News_Detail.class,
                Activity_News_Detail.getIntent(app, "2")).setup().get();
        // Waits until the binding's entity is set, which means article 2 has loaded.
        TestBackend.await(() -> binding(activity).getEntity() != null);
        return activity;
    }

    private static Activity_News_DetailBinding binding(Activity_News_Detail activity) {
        return ReflectionHelpers.getField(activity, "binding");
    }

    private static JsonObject article2() {
        // Reads article 2 straight from the backend's detail endpoint and returns its "data"
        // object.
        try (Reader in = new InputStreamReader(new URL(TestBackend.url() + "article/detail?id=2").openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            // Wrapped as unchecked so the method can be called inside the lambdas passed to await.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void articleShowsTitleAndBodyAndALikeReachesTheServer() {
        // A user is cached before the screen opens.
        UserSharedCacheUtils.getInstance(app).setUserInfo("2", "xiamen", "鹭岛客", 2, "");
        Activity_News_Detail activity = openArticle2();
        Activity_News_DetailBinding binding = binding(activity);
        // The title view has no id field on the binding, so it is read from the private
        // mboundView2.
        assertEquals("暑期轮渡加班", ((TextView) ReflectionHelpers.getField(binding, "mboundView2")).getText().toString());
        // The body goes in as is, its '#' not read as the start of a URL fragment.
        assertEquals("<p style=\"color:#c00\">暑期轮渡每半小时一班。</p>", shadowOf(binding.webview).getLastLoadDataWithBaseURL().data);

        // The like count is read before the click, so a count of 5 must become 6 both on screen
        // and on the server.
        int likes = article2().get("like_count").getAsInt();
        binding.rlZan.performClick();
        TestBackend.await(() -> binding.tvZanPoint.getText().toString().equals(String.valueOf(likes + 1)));
        assertEquals(likes + 1, article2().get("like_count").getAsInt());
    }

    @Test
    public void shareCountsOnTheServerAndCopyLinkCopiesTheArticleLink() {
        Activity_News_Detail activity = openArticle2();
        // The share count before the click; sharing to WeChat must raise it by one on the server.
        int shares = article2().get("share_count").getAsInt();
        binding(activity).rlShare.performClick();
        // The share popup is reached through the activity's private field after the share row is
        // clicked.
        SharePopWindow pop = ReflectionHelpers.getField(activity, "mSharePopWindow");
        pop.getContentView().findViewById(R.id.tv_share_wx).performClick();
        TestBackend.await(() -> article2().get("share_count").getAsInt() == shares + 1);

        pop.getContentView().findViewById(R.id.tv_copy_line).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link must end with the H5 article route, carrying articleId "2" as JSON. The
        // link itself is passed as the failure message.
        assertTrue(link, link.endsWith("/tah5/#/articleDetail/{\"articleId\":\"2\"}"));
    }

    @Test
    public void guidesAreGroupedByCategoryAndOpenTheirArticle() {
        TestBackend.url();
        Activity_High_Qual_Strategy activity = Robolectric.buildActivity(Activity_High_Qual_Strategy.class,
                Activity_High_Qual_Strategy.getIntent(app)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_strategy);
        // The two category rows have loaded.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView food = ((HighQualStrategyAdapterBinding) DataBindingUtil.bind(row(list, 0))).refreshLayout;
        RecyclerView sights = ((HighQualStrategyAdapterBinding) DataBindingUtil.bind(row(list, 1))).refreshLayout;
        // The food category holds two guides, and the sights category holds one.
        assertEquals(2, food.getAdapter().getItemCount());
        assertEquals(1, sights.getAdapter().getItemCount());

        // Opens the second food guide, and the next intent must open news detail with id "6".
        row(food, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_News_Detail.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("key_id"));
    }
}
