/*
 * Keeps a rolling list of at most 30 timestamped log lines in memory, mirrored oldest first in a
 * text file in the app's external files directory. The constructor reloads the newest lines from
 * that file. addLog trims, stamps, stores and saves each entry, exportLogs copies the list to a
 * new file under Downloads/AppLogs, and clearLogs empties both list and file. List and file stay
 * in step only through these methods.
 */
package com.calmeto.smarthelper.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 日志记录
 */
public class Logger {
    /**
     * Caps the in-memory list and, once the list is full, the file on disk.
     */
    private static final int MAX_LOG_COUNT = 30;
    /**
     * Oldest entry sits at index 0; getLogs returns this same list, so a caller's changes show up
     * in later saves and exports.
     */
    private ArrayList<String> logs;
    private Context context;
    private String logFileName;

    /**
     * 记录日志
     *
     * @param context     :上下文
     * @param logFileName :文件名
     */
    public Logger(Context context, String logFileName) {
        this.context = context;
        this.logFileName = logFileName;
        logs = new ArrayList<>(MAX_LOG_COUNT);
        // Loads the newest 30 lines at most.
        loadLogsFromFile();
    }

    public void addLog(String logEntry) {
        // Trimming before the add keeps the size at 30 afterwards, which is what makes
        // saveLogToFile rewrite the whole file.
        if (logs.size() >= MAX_LOG_COUNT) {
            logs.remove(0); // 超过最大限制，移除最旧的日志
        }
        String timestamp = getCurrentTimestamp();
        // Entries are stored and saved with the timestamp, while Logcat gets the entry without it.
        String timedEntry = timestamp + " - " + logEntry;
        logs.add(timedEntry);
        // Appends the new entry, or rewrites the file with the list once it is full.
        saveLogToFile(timedEntry);
        Log.d("Logger", logEntry);
    }

    public ArrayList<String> getLogs() {
        return logs;
    }

    private void saveLogToFile(String logEntry) {
        File logFile = new File(context.getExternalFilesDir(null), logFileName);
        // Below 30 entries the file is opened for appending and only the new line is written; at
        // 30 it is truncated and rewritten from the list. For example, the 31st addLog drops the
        // oldest entry and writes the 30 remaining lines.
        boolean full = logs.size() >= MAX_LOG_COUNT;
        try (FileWriter fileWriter = new FileWriter(logFile, !full);) {
            fileWriter.write((full ? TextUtils.join("\n", logs) : logEntry) + "\n");
            Log.d("Logger", "Log saved to file: " + logFile.getAbsolutePath());
        } catch (IOException e) {
            Log.e("Logger", "Failed to save log to file", e);
        }
    }

    // 导出日志到Downloads，并返回文件的Uri
    public Uri exportLogs() {
        // If the file cannot be opened or written, null is returned instead of a Uri.
        File exportFile = createLogFile();
        try (FileWriter fileWriter = new FileWriter(exportFile);) {
            for (String log : logs) {
                fileWriter.write(log + "\n");
            }
            Log.d("Logger", "Logs exported to file: " + exportFile.getAbsolutePath());
            // A file-scheme Uri pointing into the public Downloads folder.
            return Uri.fromFile(exportFile); // 返回导出文件的Uri
        } catch (IOException e) {
            Log.e("Logger", "Failed to export logs to file", e);
            return null;
        }
    }

    // 创建日志文件
    private File createLogFile() {
        // The name has one-second resolution, so a second export within the same second overwrites
        // the first file.
        String fileName = "app_logs_export_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".txt";

        File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AppLogs");
        if (!downloadDir.exists()) {
            // If the folder cannot be created, opening the writer throws and exportLogs returns
            // null.
            downloadDir.mkdirs();
        }

        return new File(downloadDir, fileName);
    }

    private void loadLogsFromFile() {
        File logFile = new File(context.getExternalFilesDir(null), logFileName);
        if (!logFile.exists()) {
            return;
        }
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(logFile));) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                logs.add(line);
                if (logs.size() > MAX_LOG_COUNT) {
                    logs.remove(0);
                }
            }
            Log.d("Logger", "Logs loaded from file: " + logFile.getAbsolutePath());
        } catch (IOException e) {
            Log.e("Logger", "Failed to load logs from file", e);
        }
    }

    private String getCurrentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        return sdf.format(new Date());
    }

    public void clearLogs() {
        // The list empties even if the file delete fails, in which case the old lines remain on
        // disk and come back when a new Logger loads the file.
        logs.clear();
        deleteLogFile();
        Log.d("Logger", "Logs cleared");
    }

    private void deleteLogFile() {
        File logFile = new File(context.getExternalFilesDir(null), logFileName);
        if (logFile.exists()) {
            if (logFile.delete()) {
                Log.d("Logger", "Log file deleted: " + logFile.getAbsolutePath());
            } else {
                Log.e("Logger", "Failed to delete log file: " + logFile.getAbsolutePath());
            }
        }
    }
}
