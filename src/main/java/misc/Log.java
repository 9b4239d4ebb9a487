package misc;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.calmeto.wifi.misc.Misc;

/** 日志: 格式化后交给 java.util.logging ("misc"), Android 上进入 logcat */
public class Log {

	private static final Logger LOGGER = Logger.getLogger("misc");

	public static boolean isError() {
		return LOGGER.isLoggable(Level.SEVERE);
	}

	public static boolean isDebug() {
		return LOGGER.isLoggable(Level.FINE);
	}

	public static void debug(String fmt, Object... args) {
		if (isDebug()) {
			LOGGER.fine(Misc.printf2Str(fmt, args));
		}
	}

	public static void warn(String fmt, Object... args) {
		LOGGER.warning(Misc.printf2Str(fmt, args));
	}

	public static void error(String fmt, Object... args) {
		LOGGER.severe(Misc.printf2Str(fmt, args));
	}

	/** 程序缺陷(不应出现的情况) */
	public static void fault(String fmt, Object... args) {
		LOGGER.severe("FAULT: " + Misc.printf2Str(fmt, args));
	}

	/** 异常及其调用栈 */
	public static String trace(Throwable e) {
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
