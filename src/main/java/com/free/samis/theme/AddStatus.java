/*
 * Lets the user type status texts, store them through DatabaseHelper and see them in a ListView.
 * The static adapter, database, list and instance fields let other classes call refreshStatuses or
 * notifyStatusChanged. These fields are filled only in onCreate, so those calls work only after
 * this activity has been created. ActivityNavigator's id and text lists hold the loaded rows and
 * are emptied both on entry and on back.
 */
package com.free.samis.theme;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ActivityNavigator;
import database.DatabaseHelper;
import app.emoji.StatusAdapter;

public class AddStatus extends AppCompatActivity {
    ImageView backButton;
    public static StatusAdapter statusAdapter;
    public static DatabaseHelper statusDb;
    public static ListView statusList;
    EditText statusText;
    Button addButton;
    public static AddStatus instance;

    //定义了一个方法 用于刷新状态ListView中的内容
    public static void refreshStatuses(){
        // Column 0 is read as the integer id and column 1 as the text. Both are added in the same
        // loop, so index i of statusIds and statusTexts always describe the same row.
        Cursor cursor = statusDb.getAllStatuses();

        ActivityNavigator.statusTexts.clear();
        ActivityNavigator.statusIds.clear();
        while (cursor.moveToNext()) {
            ActivityNavigator.statusIds.add(cursor.getInt(0));
            ActivityNavigator.statusTexts.add(cursor.getString(1));
        }
        cursor.close();

        // A new adapter is built on each refresh, with the last created activity as its context.
        statusAdapter = new StatusAdapter(instance, ActivityNavigator.statusIds, ActivityNavigator.statusTexts);
        statusList.setAdapter(statusAdapter);
    }

    @Override
    public void onBackPressed() {
        //清空 ActivityNavigator 中的 状态列表
        ActivityNavigator.statusTexts.clear();
        // Clearing both lists together keeps them the same length, so no stale rows remain for the
        // next screen that reads them.
        ActivityNavigator.statusIds.clear();
        super.onBackPressed();

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_status);

        ActivityNavigator.statusTexts.clear();
        ActivityNavigator.statusIds.clear();

        backButton=(ImageView)findViewById(R.id.iv_back);
        statusDb = new DatabaseHelper(getApplicationContext());
        // statusDb, instance and statusList must all be set before refreshStatuses on the next
        // lines, because it reads each of them.
        instance = this;
        statusList = (ListView) findViewById(R.id.lv_status);
        refreshStatuses();

        //当前界面的Edittext控件绑定'statusText'
        statusText = (EditText) findViewById(R.id.ed_status);
        //当前界面的Button控件绑定'addButton'
        addButton = (Button) findViewById(R.id.iv_add_status);

        //后退按钮点击事件
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //执行后退按钮的功能
                onBackPressed();
            }
        });

        //添加按钮点击事件
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //变量status获取输入框的文本
                String status = statusText.getText().toString();

                //判断：输入框中的文本是不是空，不是空就将文本添加到数据库中且更新状态列表，是空就弹出提示
                if (!status.isEmpty()) {
                    statusDb.insertStatus(status);
                    Toast.makeText(getApplicationContext(), "Text Add Successfull", Toast.LENGTH_SHORT).show();
                    // Emptying the field comes before the refresh, which rereads every row,
                    // including the one just inserted.
                    statusText.setText("");
                    refreshStatuses();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * statusAdapter is null until refreshStatuses has run at least once, so calling this before
     * onCreate throws a NullPointerException.
     */
    public static void notifyStatusChanged() {
        statusAdapter.notifyDataSetChanged();
    }
}
