/*
 * Screen that shows the entries kept by a Logger for app_logs.txt, one per line, with buttons to
 * clear them, export them and go back. Clearing is followed by a reload so the text view matches
 * what remains.
 */
package com.calmeto.smarthelper.testLog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.utils.Logger;

public class LogsActivity extends AppCompatActivity {

    private Logger logger;
    private TextView logsTextView;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logs);

        //初始化日志获取类
        context = this;
        // Must be created before LoadLogs runs, since LoadLogs does nothing while logger is null.
        logger = new Logger(this, "app_logs.txt");
        logsTextView = findViewById(R.id.logsTextView);

        LoadLogs();//获取所有文件内容。

        // 删除日志按钮
        TextView clearLogs = findViewById(R.id.tv_clear_log);
        clearLogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logger.clearLogs();//清空
                LoadLogs();//刷新并重新加载
            }
        });

        // 导出日志按钮
        TextView exportLogs = findViewById(R.id.exportLogs);
        exportLogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logger.exportLogs();//导出
            }
        });

        //头部导航 back
        ImageView back = findViewById(R.id.title_finish);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //头部导航 title 文本
        TextView title = findViewById(R.id.title_text);
        title.setText(getString(R.string.LogsTitle));
    }

    /**
     * Rebuilds the whole text from Logger.getLogs on each call, adding a newline after every
     * entry: entries "a" and "b" give "a\nb\n", and an empty list clears the view.
     */
    private void LoadLogs() {
        if (logger != null && logsTextView != null) {
            StringBuilder logContent = new StringBuilder();
            for (String log : logger.getLogs()) {
                logContent.append(log).append("\n");
            }
            logsTextView.setText(logContent.toString());
        }
    }
}
