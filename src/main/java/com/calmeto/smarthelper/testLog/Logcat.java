/*
 * Static logging helpers that pass each message, with an Android log priority, to one shared
 * MyPrettyFormatStrategy instance. Object overloads turn the value into text with
 * LogCatUtils.toString first. json and xml reformat their input with two-space indentation and log
 * it at debug level, or log an error line when it cannot be parsed. Every path ends in log, which
 * swaps an empty message for a placeholder.
 */
package com.calmeto.smarthelper.testLog;

import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logcat {

    /**
     * These values equal android.util.Log's constants, VERBOSE 2 through ASSERT 7.
     */
    public static final int ASSERT = 7;
    public static final int DEBUG = 3;
    public static final int ERROR = 6;
    public static final int INFO = 4;

    private static final int JSON_INDENT = 2;
    public static final int VERBOSE = 2;

    public static final int WARN = 5;

    /**
     * Single instance that receives every message sent through log.
     */
    private static MyPrettyFormatStrategy myLog = new MyPrettyFormatStrategy();

    public static void d(final String tag, final String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void d(final String tag, final Object object) {
        log(Log.DEBUG, tag, LogCatUtils.toString(object));
    }

    public static void e(final String tag, final String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void e(final String tag, final Object object) {
        log(Log.ERROR, tag, LogCatUtils.toString(object));
    }

    public static void i(final String tag, final String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void i(final String tag, final Object object) {
        log(Log.INFO, tag, LogCatUtils.toString(object));
    }

    public static void v(final String tag, final String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void v(final String tag, final Object object) {
        log(Log.VERBOSE, tag, LogCatUtils.toString(object));
    }

    public static void w(final String tag, final String msg) {
        log(Log.WARN, tag, msg);
    }


    /**
     * Picks the parser by the first character after trimming: "  [1,2]" becomes "[1,2]", parses as
     * a JSONArray and is logged with each element on its own line. Text that starts with anything
     * other than a brace or bracket gives the same "Invalid Json" error as text that fails to
     * parse.
     */
    public static void json(String tag, String json) {
        if (LogCatUtils.isEmpty(json)) {
            d(tag, "Empty/Null json content");
            return;
        }
        try {
            json = json.trim();
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                String message = jsonObject.toString(JSON_INDENT);
                d(tag, message);
                return;
            }
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                String message = jsonArray.toString(JSON_INDENT);
                d(tag, message);
                return;
            }
            e(tag, "Invalid Json");
        } catch (JSONException e) {
            e(tag, "Invalid Json");
        }
    }

    public static void xml(String tag, String xml) {
        if (LogCatUtils.isEmpty(xml)) {
            d(tag, "Empty/Null xml content");
            return;
        }
        try {
            Source xmlInput = new StreamSource(new StringReader(xml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // OutputKeys.INDENT only turns indenting on; this Apache-specific property sets its
            // width to two spaces.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(xmlInput, xmlOutput);
            // Adds a line break after the first closing angle bracket, so output that begins with
            // an XML declaration puts it on its own line.
            d(tag, xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
        } catch (TransformerException e) {
            e(tag, "Invalid xml");
        }
    }

    /**
     * Messages that LogCatUtils.isEmpty reports as empty are replaced by a placeholder, so a line
     * is still written.
     */
    public static void log(int priority, String tag, String message) {
        if (LogCatUtils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }
        myLog.log(priority, tag, message);
    }
}
