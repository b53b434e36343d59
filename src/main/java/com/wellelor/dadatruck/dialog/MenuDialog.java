/*
 * Shows a string array as a tappable list in BaseDialog's content area, with the button bar
 * hidden. Each string becomes a MenuBean title. A tap goes through MenuDialogItemClickListener,
 * which closes the dialog and then calls the MenuItemClickListener stored in listener.
 */
package com.wellelor.dadatruck.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.adapter.MenuAdapter;
import com.wellelor.dadatruck.beans.MenuBean;
import com.wellelor.dadatruck.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择对话框
 */
public class MenuDialog extends BaseDialog {
    private Context context;
    private String title;
    // 选项列表
    private List<MenuBean> items = new ArrayList<>();
    // 选中项位置
    private int selectedPosition = 0;
    // 列表点击事件
    private AdapterView.OnItemClickListener itemClickListener = new MenuDialogItemClickListener(this);
    MenuItemClickListener listener;


    /**
     * items and itemClickListener are already set here, because field initializers run after
     * super(context) and before this body. A null array gives an empty list.
     */
    public MenuDialog(Context context, String[] arrays) {
        super(context);
        this.context = context;
        if (arrays != null) {
            for (int i = 0; i < arrays.length; i++) {
                MenuBean menuBean = new MenuBean();
                menuBean.setTitle(arrays[i]);
                items.add(menuBean);
            }
        }
        initViews();
    }

    public void setMenuItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_menu, null);
        ListView listView = (ListView) v.findViewById(R.id.list_menu);
        // With 9 or more entries the view gets a fixed 400dp height so the list scrolls; with 8
        // entries it keeps the layout's own height.
        if (items.size() >= 9) {
            v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 400f)));// 选项较多时限制列表高度
        }
        MenuAdapter adapter = new MenuAdapter(context, items, selectedPosition);
        listView.setOnItemClickListener(itemClickListener);
        listView.setAdapter(adapter);
        // title is still null at this point, so BaseDialog.setTitle keeps the layout's title text.
        setTitle(title);
        setButtonVisibility(0);
        setContentView(v);
    }
}
