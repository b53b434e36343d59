/*
 * Shows one content item passed in the intent: a title line with the source and a reformatted
 * date, the score, the type, and either its HTML body or, for audio items, a play button. On open
 * it saves the item to HistoryDao and reports a VisitClick for its id. A boolean typeKey extra
 * puts the screen in read-only mode, which drops the favourite menu and hides the action views.
 * Otherwise the favourite menu, the play button and res_detail_counchi, which opens a 1–5 score
 * dialog, are wired to listener classes that receive this activity.
 */
package com.wellelor.dadatruck.activity;

import android.app.DownloadManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.db.HistoryDao;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.beans.MenuBean;
import com.wellelor.dadatruck.dialog.MenuDialog;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.utils.DateUtils;
import com.wellelor.dadatruck.utils.IntentKeys;

import java.util.HashMap;

public class ResDetailActivity extends BaseActivity implements View.OnClickListener {
    
    long downloadId;
    private TextView titleView;
    TextView scoreView;
    private TextView typeView;
    private TextView contentView;
    ContentBean content;
    private HistoryDao contentManager;
    DownloadManager downloadManager;
    private TextView playButton;
    String resourceUrl;
    String cachePath;
    private boolean readOnly;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_res_detail);
        content = (ContentBean)getIntent().getSerializableExtra(IntentKeys.dataKey);
        // readOnly has to be read before initTitleBar, which uses it to decide whether to add the
        // favourite menu.
        readOnly = getIntent().getBooleanExtra(IntentKeys.typeKey, false);
        initTitleBar();
        // History is saved only when an item came with the intent.
        if (content != null) {
            contentManager = new HistoryDao(this);
            contentManager.save(content);
        }
        findViews();
        recordVisit();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Re-read from BaseActivity's getters on every resume, so values changed while the screen
        // was paused are picked up.
        resourceUrl = getUserName();
        cachePath = getUserPassword();
    }

    private void findViews() {
        titleView = (TextView)findViewById(R.id.res_detail_title);
        scoreView = (TextView)findViewById(R.id.res_detail_score);
        typeView = (TextView)findViewById(R.id.res_detail_type);
        contentView = (TextView)findViewById(R.id.res_detail_content);
        playButton = (TextView)findViewById(R.id.res_detail_play);
        playButton.setOnClickListener(new ResDownloadListener(this));
        // A null source is shown as a fixed placeholder. The creation time is converted from
        // yyyy/MM/dd to the year-month-day form with Chinese unit characters.
        String source = content.getSource() != null ? content.getSource() : "未填";
        titleView.setText(content.getTitle()
                          + "\n 来源：" + source + "   发布时间：" 
                          + new DateUtils().reformatTime(content.getCreateTime(), "yyyy/MM/dd", "yyyy年MM月dd日"));
        scoreView.setText("评分：" + content.getScore());
        contentView.setText(Html.fromHtml(content.getContents()));
        // Mode 2 is shown as audio, with the play button and description visible and the body text
        // hidden. Any other mode is shown as an article with the body visible.
        if (content.getMode() == 2) {
            playButton.setVisibility(View.VISIBLE);
            typeView.setText("类型：音频");
            contentView.setVisibility(View.GONE);
            findViewById(R.id.res_detail_desc).setVisibility(View.VISIBLE);
        } else {
            typeView.setText("类型：文章");
            contentView.setVisibility(View.VISIBLE);
            findViewById(R.id.res_detail_desc).setVisibility(View.GONE);
        }
        // In read-only mode four action views are hidden. Otherwise three of them route to
        // onClick, and res_detail_dafen gets no listener from this method.
        if (readOnly) {
            findViewById(R.id.res_detail_counchi).setVisibility(View.GONE);
            findViewById(R.id.res_detail_tousu).setVisibility(View.GONE);
            findViewById(R.id.res_detail_cuidan).setVisibility(View.GONE);
            findViewById(R.id.res_detail_dafen).setVisibility(View.GONE);
        } else {
            findViewById(R.id.res_detail_counchi).setOnClickListener(this);
            findViewById(R.id.res_detail_tousu).setOnClickListener(this);
            findViewById(R.id.res_detail_cuidan).setOnClickListener(this);
        }
    }
    
    private void initTitleBar() {
        setTitle("详情");
        setDefaultBackClick();
        if (!readOnly) {
            MenuBean menu = new MenuBean();
            menu.setTitle("收藏");
            getTitleBar().setMenus(menu);
            getTitleBar().setOnMenuClickListener(new ResFavouriteClickListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        // Only res_detail_counchi does anything here; it opens the score dialog.
        switch (view.getId()) {
            case R.id.res_detail_counchi:
                initViews();
                break;
            default:
                break;
        }
        
    }

    private void recordVisit() {
        HashMap<String, Object> visitMap = new HashMap<String, Object>();
        visitMap.put("ListId", content.getId());
        // The reply goes to ResDetailNoOpCallback. This task is built with false as its third
        // argument, where the other requests in these screens pass true.
        new OnlineMusicAsyncTask(getActivity(), new ResDetailNoOpCallback(this), false)
            .execute("VisitClick", ParserJson.toJson(visitMap));
    }

    /**
     * Builds a five-item dialog whose positions run from 1 to 5 points. The item listener is
     * attached after show, and ResScoreItemListener decides what a choice does.
     */
    public void initViews() {
        MenuDialog dialog = new MenuDialog(getActivity(), new String[]{"1分", "2分", "3分", "4分", "5分"});
        dialog.setTitle("打分");
        dialog.show();
        dialog.setMenuItemClickListener(new ResScoreItemListener(this));
    }
}
